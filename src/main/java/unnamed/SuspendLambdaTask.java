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
      case 2:
        {
          SuspendLambdaTask copy = new SuspendLambdaTask(
              (SessionRepository) payload, next, 2);
          copy.target = value;
          return copy;
        }
      case 3:
        return new SuspendLambdaTask(
            (ads_mobile_sdk.n13) this.target, (RenderPayload) payload, next, 3);
      case 4:
        return new SuspendLambdaTask(
            (ads_mobile_sdk.s41) this.target, (String) payload, next, 4);
      case 5:
        return new SuspendLambdaTask(
            (ConfigSource) this.target, (ads_mobile_sdk.h32) payload, next, 5);
      case 6:
        return new SuspendLambdaTask(
            (ads_mobile_sdk.wd0) this.target, (Exception) payload, next, 6);
      case 7:
        return new SuspendLambdaTask(
            (String) this.target, (ActionSource) payload, next, 7);
      case 8:
        return new SuspendLambdaTask(
            (ads_mobile_sdk.yj3) this.target, (ads_mobile_sdk.s41) payload, next, 8);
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
        return ((SuspendLambdaTask) create((PreferencesSnapshot) scope, (Continuation) continuation))
            .invokeSuspend(unit);
      case 2:
        return ((SuspendLambdaTask) create((SessionState) scope, (Continuation) continuation))
            .invokeSuspend(unit);
      case 3:
        {
          CoroutineScope coroutineScope = (CoroutineScope) scope;
          Continuation next = (Continuation) continuation;
          new SuspendLambdaTask(
              (ads_mobile_sdk.n13) this.target, (RenderPayload) payload, next, 3).invokeSuspend(unit);
          return unit;
        }
      case 4:
        {
          CoroutineScope coroutineScope = (CoroutineScope) scope;
          Continuation next = (Continuation) continuation;
          new SuspendLambdaTask(
              (ads_mobile_sdk.s41) this.target, (String) payload, next, 4).invokeSuspend(unit);
          return unit;
        }
      case 5:
        {
          CoroutineScope coroutineScope = (CoroutineScope) scope;
          Continuation next = (Continuation) continuation;
          new SuspendLambdaTask(
              (ConfigSource) this.target, (ads_mobile_sdk.h32) payload, next, 5).invokeSuspend(unit);
          return unit;
        }
      case 6:
        {
          CoroutineScope coroutineScope = (CoroutineScope) scope;
          Continuation next = (Continuation) continuation;
          new SuspendLambdaTask(
              (ads_mobile_sdk.wd0) this.target, (Exception) payload, next, 6).invokeSuspend(unit);
          return unit;
        }
      case 7:
        {
          ((SuspendLambdaTask) create((CoroutineScope) scope, (Continuation) continuation))
              .invokeSuspend(unit);
          return unit;
        }
      case 8:
        {
          CoroutineScope coroutineScope = (CoroutineScope) scope;
          Continuation next = (Continuation) continuation;
          new SuspendLambdaTask(
              (ads_mobile_sdk.yj3) this.target, (ads_mobile_sdk.s41) payload, next, 8).invokeSuspend(unit);
          return unit;
        }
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
          Iterable iterable = (Iterable) ((PreferencesSnapshot) this.target).asMap().keySet();
          // 10 is only the starting capacity, used when the key set's size is not known.
          int size = CollectionUtils.collectionSizeOrDefault(iterable, 10);
          ArrayList list = new ArrayList(size);
          for (StringHolder holder : (Iterable<StringHolder>) iterable) {
            list.add(holder.value);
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
      case 2:
        {
          ResultKt.throwOnFailure(result);
          SessionState current = (SessionState) this.target;
          SessionRepository processor = (SessionRepository) payload;
          ProcessDataManager config = processor.processDataManager;
          // Decided from the state as it was passed in, before the process data map is rewritten
          // below.
          boolean changed = processor.needsNewSession(current);
          Map map = current.processDataMap;
          int coldStart;
          if (map != null) {
            // A cold start is assumed unless a running process still matches the stored data.
            l4: {
              l5: {
                // Once this process has generated a session, the scan is skipped and no cold start
                // is reported.
                if (!config.hasGeneratedSession) {
                  ArrayList list = ProcessUtils.getRunningProcesses(config.appContext);
                  ArrayList list1 = new ArrayList();
                  for (ProcessInfo item : (ArrayList<ProcessInfo>) list) {
                    ProcessData match = (ProcessData) map.get(item.processName);
                    Pair2 pair;
                    if (match != null) {
                      pair = new Pair2(item, match);
                    } else {
                      pair = null;
                    }
                    if (pair != null) {
                      list1.add(pair);
                    }
                  }
                  if (!list1.isEmpty()) {
                    for (Pair2 pair : (ArrayList<Pair2>) list1) {
                      ProcessInfo key = (ProcessInfo) pair.first;
                      ProcessData value = (ProcessData) pair.second;
                      // For this app's own process, both pid and uuid must match the stored data.
                      // For any other process, pid alone decides.
                      boolean sameName =
                          StringUtils3.areEqual(config.getProcessName(), key.processName);
                      int keyB = key.pid;
                      if (sameName
                          ? keyB != value.pid
                              || !((String) config.myUuid.getValue()).equals(value.uuid)
                          : keyB != value.pid) {
                        continue;
                      }
                      break l5;
                    }
                  }
                  coldStart = 1;
                  break l4;
                }
              }
              coldStart = 0;
            }
            if (coldStart != 0) {
              Log.d("FirebaseSessions", "Cold app start detected");
            }
          } else {
            Log.d("FirebaseSessions", "No process data map");
            coldStart = 1;
          }
          boolean flagged = processor.needsProcessUpdate(current);
          if (coldStart != 0) {
            // A cold start discards the stored map. The map is rewritten only when there is a cold
            // start or flagged is set.
            map = config.updateProcessDataMap(Empties.EMPTY_MAP);
          } else if (flagged) {
            map = config.updateProcessDataMap(map);
          }
          // On a cold start the previous session is not handed to the generator.
          SessionDetails previous = coldStart != 0 ? null : current.details;
          if (!changed && coldStart == 0) {
            if (flagged) {
              current = SessionState.copyWith(current, null, null, config.updateProcessDataMap(map), 3);
            }
          } else {
            SessionDetails updated = processor.sessionGenerator.generateSession(previous);
            SessionStore store = processor.sessionStore;
            // The new session is written on the store's background context. The new state is
            // returned without waiting for that write.
            kotlinx.coroutines.BuildersKt.launch$default(
                kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(store.backgroundContext),
                null,
                null,
                new SessionWriteTask(store, updated, null),
                3, null);
            // Set so that later runs in this process skip the running-process scan.
            config.hasGeneratedSession = true;
            current = new SessionState(updated, null, map);
          }
          return current;
        }
      case 3:
        {
          MultiHelper multiKey = MultiHelper.KEY;
          UtilityHub utilityKey = UtilityHub.KIND_TWO;
          ResultKt.throwOnFailure(result);
          ads_mobile_sdk.n13 target = (ads_mobile_sdk.n13) this.target;
          ads_mobile_sdk.jm1 overlay = target.y;
          ObfuscatedPrefetchCallbackHelper key = ads_mobile_sdk.my3.b;
          if (overlay != null) {
            LockObject2 lock = ads_mobile_sdk.p31.f;
            RenderPayload payloadValue = (RenderPayload) payload;
            NoJob job = NoJob.INSTANCE;
            // Every launch here uses this coroutine's context combined with NoJob, with key,
            // utilityKey and multiKey removed.
            kotlinx.coroutines.BuildersKt.launch$default(
                kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(
                    CommonUtils.combine(job, getContext())
                        .minusKey(key)
                        .minusKey(utilityKey)
                        .minusKey(multiKey)),
                null,
                null,
                new OverlayContentTask(null, overlay, payloadValue),
                3, null);
            kotlinx.coroutines.BuildersKt.launch$default(
                kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(
                    CommonUtils.combine(job, getContext())
                        .minusKey(key)
                        .minusKey(utilityKey)
                        .minusKey(multiKey)),
                null,
                null,
                new ads_mobile_sdk.f13(overlay, null, 0),
                3, null);
            // Cleared right after both launches, so the next run takes the else branch until y is
            // set again.
            target.y = null;
          } else {
            LockObject2 lock = ads_mobile_sdk.p31.f;
            kotlinx.coroutines.BuildersKt.launch$default(
                kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(
                    CommonUtils.combine(NoJob.INSTANCE, getContext())
                        .minusKey(key)
                        .minusKey(utilityKey)
                        .minusKey(multiKey)),
                null,
                null,
                new FrameReleaseTask(target, null, 1),
                3, null);
          }
          return unit;
        }
      case 4:
        ResultKt.throwOnFailure(result);
        ((ads_mobile_sdk.s41) this.target).loadUrl((String) payload);
        return unit;
      case 5:
        {
          ResultKt.throwOnFailure(result);
          ads_mobile_sdk.su1 adJsonUtils = ads_mobile_sdk.su1.a;
          String watermark =
              ads_mobile_sdk.su1.a(
                  "watermark_overlay_png_base64", "", (ConfigSource) this.target);
          ((ads_mobile_sdk.h32) payload).v = watermark;
          return unit;
        }
      case 6:
        {
          ResultKt.throwOnFailure(result);
          ads_mobile_sdk.vx3 logger = ((ads_mobile_sdk.wd0) this.target).d;
          Exception failure = (Exception) payload;
          // The failure is wrapped in a new Exception, so the original becomes its cause.
          logger.a("CustomTabsClient.newSession", new Exception(failure));
          return unit;
        }
      case 7:
        {
          ResultKt.throwOnFailure(result);
          ListenerRegistry registry = ads_mobile_sdk.f11.a;
          LogUtils.debug(
              "Invoking function [onRestart] asynchronously on listener [",
              (String) this.target,
              "]",
              null);
          ((ListenerProxy) (ActionSource) payload).onRestart();
          return unit;
        }
      case 8:
        {
          ResultKt.throwOnFailure(result);
          ((ads_mobile_sdk.yj3) this.target)
              .c.h.getAndSet(true);
          ((ads_mobile_sdk.s41) payload).setVisibility(0);
          return unit;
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
