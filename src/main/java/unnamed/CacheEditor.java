/*
 * Acts in one of two roles, chosen by the constructor. In the first it edits one entry of a
 * DiskCache and hands out an output stream for value index 0. In the second it is a key/value
 * writer for a DiskCacheHolder that records changes and queues at most one dispatch task at a
 * time. The untyped fields change meaning with the role: flags is either a boolean[] of per-value
 * markers or an AtomicReference to the pending task, and entry is either a CacheEntry or an
 * AtomicMarkableReference to a KeyValueStore. Calling a method of the other role fails its casts.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class CacheEditor {
   public Object cache;
   public Serializable flags;
   public Object entry;
   public boolean useLargeBuffer;

   public final OutputStream newOutputStream() {
      DiskCache diskCache = (DiskCache)this.cache;
      // Index 0 is valid only when the cache holds at least one value. With a valueCount of zero,
      // the bad index is reported through the helper below.
      if (diskCache.valueCount > 0) {
         EditorOutputStream result;
         synchronized(diskCache) {
            CacheEntry cacheEntry = (CacheEntry)this.entry;
            // Only the editor now attached to the entry may write, so a detached or stale editor
            // gets IllegalStateException.
            if (cacheEntry.editor != this) {
               throw new IllegalStateException();
            }
            // For an entry that has never been written, value 0 is flagged as written by this
            // editor.
            if (!cacheEntry.written) {
               ((boolean[])this.flags)[0] = true;
            }

            File file = cacheEntry.getFile(0);

            FileOutputStream stream;
            try {
               stream = new FileOutputStream(file);
            } catch (FileNotFoundException e) {
               // the directory may be gone; recreate it and retry once
               System.out.println("mkdirs: " + ((DiskCache)this.cache).directory.mkdirs());

               try {
                  stream = new FileOutputStream(file);
               } catch (FileNotFoundException e1) {
                  // If the second attempt also fails, the caller gets DiskCache.NULL_OUTPUT
                  // instead of an exception.
                  return DiskCache.NULL_OUTPUT;
               }
            }

            result = new EditorOutputStream(this, stream);
         }
         return result;
      }
      SwitchAdapter.throwIllegalArgument(((DiskCache)this.cache).valueCount, "Expected index 0 to be greater than 0 and less than the maximum value count of ");
      return null;
   }

   public final boolean putValue(String key, String value) {
      synchronized(this) {
         // When the store turns down the put, false is returned without marking or dispatching
         // anything.
         if (!((KeyValueStore)((AtomicMarkableReference)this.entry).getReference()).put(key, value)) {
            return false;
         }

         AtomicMarkableReference marked = (AtomicMarkableReference)this.entry;
         // Sets the mark to true while keeping the same store, so the store is flagged as changed.
         marked.set((KeyValueStore)marked.getReference(), true);
      }

      DispatchRunnable11 newTask = new DispatchRunnable11(24, this);
      AtomicReference pending = (AtomicReference)this.flags;
      // dispatch only if no task is pending yet
      do {
         // Only the thread that swaps null for its own task dispatches it. If a task is already
         // pending, the loop exits and this put relies on that task. The loop runs again only if
         // the slot was cleared between a failed swap and the check.
         if (pending.compareAndSet(null, newTask)) {
            ((AnalyticsDispatcher2)((DiskCacheHolder)this.cache).dispatcher.handler).dispatch(newTask);
            return true;
         }
      } while (pending.get() == null);
      return true;
   }

   public CacheEditor(DiskCache cache, CacheEntry entry) {
      this.cache = cache;
      this.entry = entry;
      // Entries that are already written need no flags, and any other entry gets one flag per
      // value.
      this.flags = entry.written ? null : new boolean[cache.valueCount];
   }

   public CacheEditor(DiskCacheHolder cache, boolean useLargeBuffer) {
      this.cache = cache;
      this.flags = new AtomicReference(null);
      this.useLargeBuffer = useLargeBuffer;
      // The store capacity is 1024, or 8192 when useLargeBuffer is set.
      short singleSize = 1024;
      if (useLargeBuffer) {
         singleSize = 8192;
      }

      KeyValueStore initialStore = new KeyValueStore(singleSize);
      this.entry = new AtomicMarkableReference(initialStore, false);
   }

   public CacheEditor() {
   }
}
