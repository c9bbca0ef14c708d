/*
 * A coroutine lambda that takes a DataStore Preferences snapshot and reports whether some name in
 * its payload set is missing from the snapshot's keys. invoke builds a fresh copy through create,
 * which stores the snapshot as target. It then runs invokeSuspend with Unit, which collects the
 * key names into a list and checks the payload names against it. Each switch on caseId has only a
 * default branch, so every caseId behaves the same.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

import kotlin.ResultKt;
import com.gi.elmundo.main.utils.Utils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SuspendLambdaTask extends SuspendLambda implements Function2<Object, Object, Object> {
  public final int caseId;
  public final Object payload;
  public Object target;

  public SuspendLambdaTask(
      Object target,
      Object payload,
      Continuation continuation,
      int caseId) {
    super(2, continuation);
    this.caseId = caseId;
    this.target = target;
    this.payload = payload;
  }

  @Override
  public final Continuation create(Object value, Continuation next) {
    int caseId = this.caseId;
    Object payload = this.payload;
    switch (caseId) {
      default:
        {
          // The copy keeps this task's payload, cast to Set, and gets caseId 1 whatever this
          // task's caseId is.
          SuspendLambdaTask copy = new SuspendLambdaTask(
              (Set) payload, next, 1);
          copy.target = value;
          return copy;
        }
    }
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    int caseId = this.caseId;
    Object payload = this.payload;
    Unit unit = Unit.INSTANCE;
    switch (caseId) {
      default:
        return ((SuspendLambdaTask) create((androidx.datastore.preferences.core.Preferences) scope, (Continuation) continuation))
            .invokeSuspend(unit);
    }
  }

  @Override
  public final Object invokeSuspend(Object result) {
    int caseId = this.caseId;
    boolean flag = true;
    Unit unit = Unit.INSTANCE;
    Object payload = this.payload;
    switch (caseId) {
      default:
        {
          ResultKt.throwOnFailure(result);
          Iterable iterable = (Iterable) ((androidx.datastore.preferences.core.Preferences) this.target).asMap().keySet();
          // keySet is a Collection, so its own size is used; 10 is only the fallback for other
          // iterables.
          int size = kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10);
          ArrayList list = new ArrayList(size);
          for (androidx.datastore.preferences.core.Preferences.Key holder : (Iterable<androidx.datastore.preferences.core.Preferences.Key>) iterable) {
            list.add(holder.getName());
          }
          Set names = (Set) payload;
          // True when any requested name is not among the stored keys.
          if (names != ObjectRegistry.REGISTRY) {
            Iterable entries = (Iterable) names;
            l3: {
              // An empty collection gives false. With stored keys a and b, the payload {a, c}
              // stops at c and returns true. The payload {a, b} runs out of names, breaks out and
              // returns false.
              if (!(entries instanceof Collection) || !((Collection) entries).isEmpty()) {
                Iterator iterator = entries.iterator();
                do {
                  if (!iterator.hasNext()) {
                    break l3;
                  }
                } while (list.contains((String) iterator.next()));
                return flag;
              }
            }
            flag = false;
          }
          return flag;
        }
    }
  }

  /**
   * Used by create. target stays null until create assigns the Preferences argument.
   */
  public SuspendLambdaTask(Object payload, Continuation continuation, int caseId) {
    super(2, continuation);
    this.caseId = caseId;
    this.payload = payload;
  }
}
