package unnamed;

import java.io.File;

/**
 * The crash reporter's files directory. Common files (markers such as the crash marker) live
 * directly in it; the directory is created on first use.
 */
public final class FileStore {
    public final File rootDir;

    public FileStore(File rootDir) {
        this.rootDir = rootDir;
    }

    public final File getCommonFile(String name) {
        if (!this.rootDir.exists()) {
            this.rootDir.mkdirs();
        }
        return new File(this.rootDir, name);
    }
}
