/*
 * One class fills three roles, chosen by the constructor. It can be a fixed-capacity LIFO pool of
 * reusable objects, a holder for a number and a string, or a DeletionTask for a stored session.
 * The meaning of pool and size depends on which constructor ran. acquire and release cast pool to
 * Object[], so they only work after the first constructor. execute casts it to SessionStore, so it
 * only works after the third. No method locks anything; SynchronizedPool adds a lock around
 * acquire and release.
 */
package app.util;

import sessions.DeletionTask;
import sessions.SessionDeleteException;
import sessions.SessionEntry;
import sessions.SessionFileStore;
import sessions.SessionInfo;
import sessions.SessionStore;

public class ObjectPool implements DeletionTask {
    // Holds the pool array, a string value or the session store, depending on the constructor.
    public final Object pool;
    // Pool size, or the number / session id given to the other constructors.
    public int size;

    public ObjectPool(int maxPoolSize) {
        // Zero or negative capacities are rejected; the capacity cannot change afterwards.
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        } else {
            // size keeps its default of 0, so a new pool is empty.
            pool = new Object[maxPoolSize];
        }
    }

    public ObjectPool(int number, String text) {
        this.size = number;
        this.pool = text;
    }

    public ObjectPool(SessionStore store, int sessionId) {
        this.pool = store;
        this.size = sessionId;
    }

    // Deletes the files of a session; only allowed once the session is in state 4, 5 or 6.
    @Override
    public final Object execute() {
        SessionStore store = (SessionStore) this.pool;
        int sessionId = this.size;
        SessionEntry entry = store.getSession(sessionId);
        SessionInfo info = entry.info;
        int status = info.status;
        // For a session id such as 7 in another state, the exception message names 7 and the
        // exception carries the id.
        if (status != 5 && status != 6 && status != 4) {
            throw new SessionDeleteException(String.format("Could not safely delete session %d because it is not in a terminal state.",
                    Integer.valueOf(sessionId)), sessionId);
        }
        SessionFileStore files = store.fileStore;
        String name = info.name;
        int versionCode = entry.versionCode;
        long version = info.version;
        // The exists check avoids calling delete on a directory that is already gone.
        if (files.getSessionDir(name, versionCode, version).exists()) {
            SessionFileStore.delete(files.getSessionDir(name, versionCode, version));
        }
        // entry.info is read again here, and the output directory is deleted only for status 5 or
        // 6, so a session in state 4 keeps it.
        SessionInfo currentInfo = entry.info;
        int currentStatus = currentInfo.status;
        if (currentStatus == 5 || currentStatus == 6) {
            SessionFileStore outputFiles = store.fileStore;
            String outputName = currentInfo.name;
            int outputVersionCode = entry.versionCode;
            long outputVersion = currentInfo.version;
            if (outputFiles.getOutputDir(outputName, outputVersionCode, outputVersion).exists()) {
                SessionFileStore.delete(outputFiles.getOutputDir(outputName, outputVersionCode, outputVersion));
            }
        }
        return null;
    }

    public Object acquire() {
        if (size > 0) {
            // The pool works as a stack: with size 3, slot 2 is returned and cleared so the array
            // drops its reference, and size becomes 2.
            int lastPooledIndex = size - 1;
            Object instance = ((Object[]) pool)[lastPooledIndex];
            ((Object[]) pool)[lastPooledIndex] = null;
            size--;
            return instance;
        }

        // An empty pool returns null, and the caller must then create a new instance itself.
        return null;
    }

    public boolean release(Object instance) {
        // Scans only the occupied slots with an identity comparison, so releasing costs O(size),
        // and an object already pooled throws.
        sanityCheckNotInPool(instance);

        // When the pool is full, for example 12 of 12 slots, the instance is not stored and false
        // is returned.
        if (size < ((Object[]) pool).length) {
            ((Object[]) pool)[size] = instance;
            size++;
            return true;
        }

        return false;
    }

    private void sanityCheckNotInPool(Object instance) {
        for (int i = 0; i < size; i++) {
            if (((Object[]) pool)[i] == instance) {
                throw new IllegalStateException("Already in the pool!");
            }
        }
    }
}
