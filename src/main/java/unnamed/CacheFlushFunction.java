/*
 * Writes both contents of a cache snapshot to their files, each under its own lock, with disk
 * writes allowed on the calling thread for the duration.
 */
package unnamed;

import android.os.StrictMode;

import java.io.IOException;

public final class CacheFlushFunction implements ValueTransform {
    public final CacheStore store;

    public CacheFlushFunction(CacheStore store) {
        this.store = store;
    }

    @Override
    public final Object apply(Object o) {
        CacheSnapshot input = (CacheSnapshot) o;
        StrictMode.ThreadPolicy savedPolicy = StrictMode.allowThreadDiskWrites();
        try {
            synchronized (CacheStore.CE_LOCK) {
                // The in-memory copy is set only after the write returns, so an IOException leaves
                // it unchanged and is rethrown as unchecked.
                CacheStore.writeFile((String) store.cePath.get(), input.ceContent(), "ce-tmp");
                store.ceContent = input.ceContent();
            }
            synchronized (CacheStore.DE_LOCK) {
                CacheStore.writeFile((String) store.dePath.get(), input.deContent(), "de-tmp");
                input.deContent();
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            StrictMode.setThreadPolicy(savedPolicy);
        }
        return null;
    }
}
