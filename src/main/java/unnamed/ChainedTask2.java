/*
 * Task segment tied to a source segment: construction acquires the source, and the notified flag
 * makes cancel and execute release it at most once between them. When the source is done or
 * cancelled, execute only returns a new ScheduledExecutor. Otherwise it holds SyncRegistry.lock
 * while it registers itself and settles or hands off its pending map. It then folds its id,
 * snapshot, write index and indexes into the source, marks itself done, releases the source and
 * returns IN_PROGRESS.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;

public final class ChainedTask2 extends AbstractSegment {
   public final AbstractSegment source;
   /**
    * Set just before the single release of source, by whichever of cancel or execute gets there
    * first.
    */
   public boolean notified;

   public ChainedTask2(long id, TrackSnapshot snapshot, ObserverCallback readObserver, ObserverCallback writeObserver, AbstractSegment source) {
      super(id, snapshot, readObserver, writeObserver);
      this.source = source;
      // Paired with the one release that cancel or execute performs, guarded by notified.
      source.acquire();
   }

   @Override
   public final void cancel() {
      if (!this.cancelled) {
         super.cancel();
         if (!this.notified) {
            this.notified = true;
            this.source.release();
         }
      }
   }

   @Override
   public final ChannelSynchronizer execute() {
      AbstractSegment source = this.source;
      if (!source.done && !source.cancelled) {
         HashSetMap pending = this.pending;
         long id = this.id;
         // merge is computed before the lock is taken, and only when a pending map exists.
         HashMap merged = pending != null ? SyncRegistry.merge(source.getId(), this, this.source.getRoot()) : null;
         Object lock = SyncRegistry.lock;

         synchronized (lock) {
            SyncRegistry.register(this);
            if (pending != null && pending.count != 0) {
               ChannelSynchronizer result = this.tryPending(this.source.getId(), pending, merged, this.source.getRoot());
               // Any status other than IN_PROGRESS ends execute at once with that status, before
               // the source is updated.
               if (!result.equals(StatusCodes.IN_PROGRESS)) {
                  return result;
               }

               HashSetMap next = this.source.takeNext();
               // Pending entries move into the source's next map if it has one; otherwise they go
               // back to the source and this task drops its reference.
               if (next != null) {
                  next.absorb(pending);
               } else {
                  this.source.requeue(pending);
                  this.pending = null;
               }
            } else {
               this.dispose();
            }

            // The source is rewound only when its id orders before this task's id.
            if (StringUtils3.compare(this.source.getId(), id) < 0) {
               this.source.rewind();
            }

            SegmentBase parent = this.source;
            parent.setRoot(parent.getRoot().withId(id).merge(this.snapshot));
            this.source.setStart(id);
            AbstractSegment target = this.source;
            int index = this.writeCount;
            // Resetting to -1 makes the index append at most once; a negative value means there is
            // nothing to append.
            this.writeCount = -1;
            if (index >= 0) {
               int[] indexes = target.indexes;
               int length = indexes.length;
               int[] grown = Arrays.copyOf(indexes, length + 1);
               grown[length] = index;
               target.indexes = grown;
            }

            target = this.source;
            TrackSnapshot snapshot = this.snapshot;
            synchronized (lock) {
               target.snapshot = target.snapshot.combine(snapshot);
            }

            target = this.source;
            int[] ownIndexes = this.indexes;
            if (ownIndexes.length != 0) {
               int[] targetIndexes = target.indexes;
               if (targetIndexes.length != 0) {
                  // Example: target [3, 4] and own [7] give [3, 4, 7]; an empty target takes this
                  // task's array itself rather than a copy.
                  targetIndexes = Arrays.copyOf(targetIndexes, targetIndexes.length + ownIndexes.length);
                  System.arraycopy(ownIndexes, 0, targetIndexes, targetIndexes.length - ownIndexes.length, ownIndexes.length);
               } else {
                  targetIndexes = ownIndexes;
               }

               target.indexes = targetIndexes;
            }
         }

         this.done = true;
         if (!this.notified) {
            this.notified = true;
            this.source.release();
         }

         return StatusCodes.IN_PROGRESS;
      } else {
         // For a finished or cancelled source, nothing is registered and nothing is released.
         return new ScheduledExecutor();
      }
   }
}
