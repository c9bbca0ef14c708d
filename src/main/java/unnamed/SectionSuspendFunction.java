/*
 * Runs a coroutine body whose behaviour depends on kind: 0 passes a string to SectionHandler, 1
 * stores the adapter positions of an activity's selected items, and any other value marks a
 * LockedDensity as locked and unlocks its mutex. create copies kind and target into a fresh
 * instance for each run. invoke runs that copy's invokeSuspend at once with Unit, so nothing here
 * suspends.
 */
package unnamed;

import kotlin.ResultKt;
import com.gi.elmundo.main.activities.mysection.ConfigMySectionActivity;
import com.gi.elmundo.main.database.room.MySectionDatabase;

public final class SectionSuspendFunction extends CoroutineImpl implements Function2 {

   public final int kind;
   public final Object target;

   public SectionSuspendFunction(Object target, Continuation completion, int kind) {
      super(2, completion);
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      int kind = this.kind;
      Object target = this.target;
      SectionSuspendFunction created;
      switch(kind) {
         case 0:
            created = new SectionSuspendFunction((String)target, completion, 0);
            break;
         case 1:
            created = new SectionSuspendFunction((ConfigMySectionActivity)target, completion, 1);
            break;
         // Any kind other than 0 or 1 is treated as 2, so the target must then be a LockedDensity
         // or the cast fails.
         default:
            created = new SectionSuspendFunction((LockedDensity)target, completion, 2);
      }

      return created;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      CoroutineScope2 coroutineScope = (CoroutineScope2)scope;
      Continuation completion = (Continuation)continuation;
      switch(kind) {
      case 0:
         ((SectionSuspendFunction)this.create(coroutineScope, completion)).invokeSuspend(unit);
         return unit;
      case 1:
         ((SectionSuspendFunction)this.create(coroutineScope, completion)).invokeSuspend(unit);
         return unit;
      default:
         ((SectionSuspendFunction)this.create(coroutineScope, completion)).invokeSuspend(unit);
         return unit;
      }
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      Object target = this.target;
      switch(kind) {
      case 0:
         // Rethrows the failure if the incoming result carries one, before any work is done.
         ResultKt.throwOnFailure($result);
         boolean enabled = SectionFlags.enabled;
         SectionHandler.handle((String)target);
         return unit;
      case 1:
         ResultKt.throwOnFailure($result);
         ConfigMySectionActivity activity = (ConfigMySectionActivity)target;
         Iterable selectedItems = activity.selectedItems;
         // A null list, database or DAO skips the update for that item without failing.
         if(selectedItems != null) {
            for(SectionItem item : (Iterable<SectionItem>)selectedItems) {
               MySectionDatabase database = activity.database;
               if(database != null) {
                  SectionDao dao = database.sectionDao();
                  if(dao != null) {
                     int itemId = item.id;
                     SectionAdapter adapter = activity.adapter;
                     // Positions are stored one-based; items missing from the adapter get 0.
                     int position = adapter != null ? adapter.items.indexOf(item) + 1 : 0;
                     // For example, an item at index 2 is written as position 3. Each write blocks
                     // the current thread until the database call finishes, one item at a time.
                     androidx.room.util.DBUtil.performBlocking(dao.db, false, true, new SectionPositionUpdate(position, itemId));
                  }
               }
            }
         }

         return unit;
      default:
         ResultKt.throwOnFailure($result);
         LockedDensity lockedDensity = (LockedDensity)target;
         // The flag is set before unlocking, so whoever takes the mutex next already sees it as
         // true.
         lockedDensity.isLocked = true;
         lockedDensity.mutex.unlock(null);
         return unit;
      }
   }
}
