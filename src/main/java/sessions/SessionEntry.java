/*
 * Pairs a session's info with the version code that forms the middle folder of its paths.
 */
package sessions;

public final class SessionEntry {
    public SessionInfo info;
    public int versionCode;

    public SessionEntry(SessionInfo info, int versionCode) {
        this.info = info;
        this.versionCode = versionCode;
    }
}
