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

/**
 * Runs one of ten coroutine bodies, chosen by caseId 0 to 9. The types held in target and payload
 * depend on caseId, and the two constructors differ only in whether target is set.
 */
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
      case 0:
        return new SuspendLambdaTask(
            (AdapterHolder) this.target, (List) payload, next, 0);
      case 1:
        {
          SuspendLambdaTask copy = new SuspendLambdaTask(
              (Set) payload, next, 1);
          copy.target = value;
          return copy;
        }
      default:
        {
          SuspendLambdaTask copy = new SuspendLambdaTask(
              (ads_mobile_sdk.vi0) payload, next, 9);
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
      case 0:
        {
          ((SuspendLambdaTask) create((CoroutineScope) scope, (Continuation) continuation))
              .invokeSuspend(unit);
          return unit;
        }
      case 1:
        return ((SuspendLambdaTask) create((androidx.datastore.preferences.core.Preferences) scope, (Continuation) continuation))
            .invokeSuspend(unit);
      default:
        {
          ads_mobile_sdk.hm1 hm = (ads_mobile_sdk.hm1) scope;
          Continuation next = (Continuation) continuation;
          SuspendLambdaTask copy = new SuspendLambdaTask(
              (ads_mobile_sdk.vi0) payload, next, 9);
          copy.target = hm;
          return copy.invokeSuspend(unit);
        }
    }
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // Every branch calls throwOnFailure first, so a failed result is rethrown before any side
    // effect.
    int caseId = this.caseId;
    boolean flag = true;
    DecorationBase placeholder = null;
    Unit unit = Unit.INSTANCE;
    Object payload = this.payload;
    switch (caseId) {
      case 0:
        {
          ResultKt.throwOnFailure(result);
          AdapterHolder holder = (AdapterHolder) this.target;
          holder.showLoading(false);
          Iterable iterable = (List) payload;
          ArrayList list = new ArrayList();
          // Only "full_size" and "two_columns" items reach the adapter. Items of any other type
          // are dropped silently.
          for (Object element : iterable) {
            Object second;
            Object first = second = element;
            GameItem game = (GameItem) second;
            if (!StringUtils3.areEqual(game.getType(), "full_size")
                && !StringUtils3.areEqual(game.getType(), "two_columns")) {
              continue;
            }
            list.add(first);
          }
          View error = holder.errorView;
          if (error != null) {
            // 8 is View.GONE.
            error.setVisibility(8);
          }
          ActionCallback onAction = new ActionCallback(4, holder);
          SelectCallback onSelect = new SelectCallback(1, holder);
          // A new adapter replaces the old one on every run and is also kept in pendingHandle.
          RecyclerAdapter adapter = holder.pendingHandle =
              new RecyclerAdapter(list, onAction, onSelect);
          RecyclerView recycler = holder.recyclerView9;
          if (recycler != null) {
            recycler.setAdapter(adapter);
          }
          RecyclerView recycler1 = holder.recyclerView9;
          // Add the spacing decoration only once.
          l2: {
            // With no decorations yet, or a null recycler, control falls through to the add block.
            // The add is skipped only when decorations exist and R() yields a SpacingDecoration.
            if (recycler1 == null || recycler1.getItemDecorationCount() != 0) {
              RecyclerView recycler2 = holder.recyclerView9;
              if ((recycler2 != null ? recycler2.R() : placeholder)
                  instanceof SpacingDecoration) {
                break l2;
              }
            }
            RecyclerView recycler2 = holder.recyclerView9;
            if (recycler2 != null) {
              int padding = Utils.dpToPx(holder.getContext(), 20);
              recycler2.addItemDecoration(new SpacingDecoration(padding));
            }
          }
          View view = holder.recyclerView9;
          if (view != null) {
            // 0 is View.VISIBLE. The list is shown only after its adapter and decoration are in
            // place.
            view.setVisibility(0);
          }
          return unit;
        }
      case 1:
        {
          ResultKt.throwOnFailure(result);
          Iterable iterable = (Iterable) ((androidx.datastore.preferences.core.Preferences) this.target).asMap().keySet();
          // 10 is only the starting capacity, used when the key set's size is not known.
          int size = kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10);
          ArrayList list = new ArrayList(size);
          for (androidx.datastore.preferences.core.Preferences.Key holder : (Iterable<androidx.datastore.preferences.core.Preferences.Key>) iterable) {
            list.add(holder.getName());
          }
          // The REGISTRY set skips the check entirely, and the result stays true.
          Set names = (Set) payload;
          // True when any requested name is not among the stored keys.
          if (names != ObjectRegistry.REGISTRY) {
            Iterable entries = (Iterable) names;
            l3: {
              // An empty name set leaves the loop unrun and yields false.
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
      default:
        {
          ResultKt.throwOnFailure(result);
          ads_mobile_sdk.hm1 target = (ads_mobile_sdk.hm1) this.target;
          ads_mobile_sdk.vi0 owner = (ads_mobile_sdk.vi0) payload;
          ads_mobile_sdk.f83 frame = ((ads_mobile_sdk.n13) owner.k.get()).z;
          if (frame == null) {
            StringUtils3.throwUninitializedProperty("_adFrame");
            // If the call above returns, throw null raises a NullPointerException, so a null frame
            // is never used.
            throw null;
          }
          ads_mobile_sdk.n13 current = (ads_mobile_sdk.n13) owner.k.get();
          return new ads_mobile_sdk.b63(target, frame, current);
        }
    }
  }

  /**
   * target stays null here. create and invoke assign it afterwards for cases 1, 2 and 9.
   */
  public SuspendLambdaTask(Object payload, Continuation continuation, int caseId) {
    super(2, continuation);
    this.caseId = caseId;
    this.payload = payload;
  }
}
