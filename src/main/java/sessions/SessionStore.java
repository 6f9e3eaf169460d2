/*
 * Keeps sessions in a HashMap keyed by id, beside the file store that lays out their folders.
 */
package sessions;

import java.util.HashMap;
import java.util.Map;

/**
 * The sessions by id, and the files they keep.
 */
public final class SessionStore {
    public final SessionFileStore fileStore;
    public final Map<Integer, SessionEntry> sessions = new HashMap<>();

    public SessionStore(SessionFileStore fileStore) {
        this.fileStore = fileStore;
    }

    public SessionEntry getSession(int sessionId) {
        // Returns null for an id that was never put.
        return sessions.get(sessionId);
    }
}
