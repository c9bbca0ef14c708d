/*
 * Serializes one object into a sibling ".temp" file and then renames it over the target, so the
 * target is replaced only after the whole temp file is written. The serializer comes from the ts0
 * instance's c field.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

public final class AtomicFileWriteTask implements Callable {
    public final ads_mobile_sdk.ts0 atomicFile;
    public final Object data;

    public AtomicFileWriteTask(ads_mobile_sdk.ts0 atomicFile, Object obj) {
        this.atomicFile = atomicFile;
        this.data = obj;
    }

    @Override
    public final Object call() throws IOException {
        ads_mobile_sdk.ts0 atomicFile = this.atomicFile;
        Object obj = this.data;
        // Locking on the ts0 instance keeps concurrent tasks for the same file from writing the
        // shared temp file at the same time.
        synchronized (atomicFile) {
            Logger3.ensureParentDir(atomicFile.a);
            File file = atomicFile.a;
            File file2 = new File(file.getParent(), atomicFile.a.getName() + ".temp");
            try {
                try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
                    atomicFile.c.a(obj, fileOutputStream);
                }
                if (!file2.renameTo(atomicFile.a)) {
                    throw new IOException("Failed to rename file.");
                }
            } catch (IOException e) {
                // Covers write failures and a failed rename alike. The partial temp file is
                // removed and the exception is rethrown to whoever runs the Callable.
                file2.delete();
                throw e;
            }
        }
        return null;
    }
}
