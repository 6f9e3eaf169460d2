/*
 * Maps a session's name, version code and version to two folders under one root, and deletes whole
 * folder trees. It only builds File objects, so nothing is created on disk here.
 */
package sessions;

import java.io.File;

/**
 * Lays out each session's working files and its output under one root folder.
 */
public final class SessionFileStore {
    public final File root;

    public SessionFileStore(File root) {
        this.root = root;
    }

    public File getSessionDir(String name, int versionCode, long version) {
        // For root r, name "g", version code 2 and version 3, this gives r/sessions/g/2/3;
        // getOutputDir gives r/output/g/2/3.
        return new File(root, "sessions/" + name + "/" + versionCode + "/" + version);
    }

    public File getOutputDir(String name, int versionCode, long version) {
        return new File(root, "output/" + name + "/" + versionCode + "/" + version);
    }

    /**
     * Deletes the file, or the folder with everything in it.
     */
    public static void delete(File file) {
        // listFiles returns null for a plain file or a missing path, so the recursion stops at
        // files.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // Children go first because File.delete fails on a folder that is not empty; its boolean
        // result is ignored.
        file.delete();
    }
}
