package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.amazon.aps.ads.activity.ApsInterstitialActivity;
import com.gi.elmundo.main.database.room.MySectionDatabase_Impl;
import com.welredor.android.TriggersProviderImpl;
import com.squareup.moshi.JsonAdapter;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

import io.piano.android.cxense.model.PerformanceEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import tv.melsadex.sdk.InReadAd;
import tv.melsadex.sdk.combinedsdk.adplacement.InterstitialFullScreenActivity;
import tv.melsadex.sdk.core.AdCore;
import tv.melsadex.sdk.core.components.AssetComponent;
import tv.melsadex.sdk.engine.bridges.OpenMeasurementBridge;
import tv.melsadex.sdk.renderer.ViewExtensionKt;
import tv.melsadex.sdk.utils.videoplayer.SoundButton;

// Runs one of several deferred actions, chosen by kind.
public final class SwitchCallable implements ResultSupplier {
    public final int kind;
    public final Object target;

    public SwitchCallable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object target = this.target;
        // kind must match the type of target, or the cast fails with ClassCastException.
        switch (this.kind) {
            case 0:
                ((AdCore) target).h.c(AdCore.c("notifyPlayerReady()"));
                return kotlin.Unit.INSTANCE;
            case 1: {
                // A missing dfp_contextual key yields an empty list, never null.
                List list = (List) ((ActivationsProvider) target).getCurrentActivations().get("dfp_contextual");
                return list == null ? EmptyCollections.EMPTY_LIST : list;
            }
            case 2:
                return ApsInterstitialActivity.a((ApsInterstitialActivity) target);
            case 3: {
                JsonAdapter adapter = ((TrackingModule) target).moshi.a(PerformanceEvent.class);
                return new PerformanceEventSerializer(adapter);
            }
            case 4:
                // Only builds the message text; nothing is logged here.
                return "Could not report error due to: " + (Throwable) target;
            case 5:
                return ((com.squareup.moshi.Moshi) target).adapter(com.squareup.moshi.Types.newParameterizedType(Map.class, Integer.class, StoredEntry.class), java.util.Collections.emptySet(), null);
            case 6: {
                AssetComponent component = ((InReadAd) target).d;
                if (component != null) {
                    View view = component.getView();
                    if (view != null) {
                        ViewExtensionKt.b(view);
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                Activity activity = (InterstitialFullScreenActivity) target;
                InterstitialFullScreenActivity.Companion companion = InterstitialFullScreenActivity.q;
                // Gives -1 when the intent carries no placement id.
                return activity.getIntent().getIntExtra("intent_interstitial_placement_id", -1);
            }
            case 8: {
                // Largest score among the items, or 0 when there are none.
                ArrayList items = (ArrayList) ((ManageSessionsPresenter) target).items;
                Object best = null;
                if (!items.isEmpty()) {
                    best = items.get(0);
                    float bestScore = ((RankedItem) best).content.score.floatValue();
                    int lastIndex = CommonUtilKt.getLastIndex(items);
                    if (1 <= lastIndex) {
                        int index = 1;
                        while (true) {
                            Object candidate = items.get(index);
                            float score = ((RankedItem) candidate).content.score.floatValue();
                            // Only a strictly larger score replaces the best, so on a tie the
                            // earlier item wins. For scores 2, 5, 5 the result is 5, taken from
                            // the second item.
                            if (Float.compare(bestScore, score) < 0) {
                                best = candidate;
                                bestScore = score;
                            }
                            if (index == lastIndex) {
                                break;
                            }
                            index++;
                        }
                    }
                }
                RankedItem bestItem = (RankedItem) best;
                return bestItem != null ? bestItem.content.score.floatValue() : 0.0F;
            }
            case 9:
                return new MySectionDaoImpl((MySectionDatabase_Impl) target);
            case 10:
                return "Operation: ".concat((String) target);
            case 11:
                return OpenMeasurementBridge.d((OpenMeasurementBridge) target);
            case 12:
                ((DoctorsFragment) target).applyFilters();
                return kotlin.Unit.INSTANCE;
            case 13: {
                RecomposerEngine recomposer = (RecomposerEngine) target;
                AwaitingContinuation continuation;
                // The awaiter is taken under stateLock but resumed after the lock is released.
                synchronized (recomposer.stateLock) {
                    continuation = recomposer.pendingFrameAwaiter();
                    // A state at or below ShuttingDown means no frame will come, so it throws,
                    // carrying closeCause as the cause.
                    if (((RecomposerState) recomposer.state.getValue()).compareTo(RecomposerState.ShuttingDown) <= 0) {
                        Throwable cause = recomposer.closeCause;
                        CancellationException exception = new CancellationException("Recomposer shutdown; frame clock awaiter will never resume");
                        exception.initCause(cause);
                        throw exception;
                    }
                }
                // Null when no frame awaiter is pending; then nothing is resumed.
                if (continuation != null) {
                    ((AwaitingContinuationImpl) continuation).resumeWith(kotlin.Unit.INSTANCE);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 14: {
                WelredorModule module = (WelredorModule) target;
                io.reactivex.Observable updates = module.timerScheduler.updates;
                SwitchMapper mapper = new SwitchMapper(9);
                // Each timer update is mapped before the provider sees it.
                io.reactivex.Observable mapped = updates.map(new DispatchingCallback(2, mapper));
                PiCxEventRepository eventRepository = module.eventRepository;
                AaidSource aaidSource = module.aaidSource;
                SessionStore sessionStore = module.sessionStore;
                return new TriggersProviderImpl(mapped, eventRepository, aaidSource, sessionStore);
            }
            case 15:
                SoundButton.a((SoundButton) target);
                return kotlin.Unit.INSTANCE;
            case 16:
                return "Error publishing tpd usage: " + (TpdUsage) target;
            default: {
                RegistroActivity activity = (RegistroActivity) target;
                // The loading dialog is closed first, whether or not the login tab is found.
                LoadingDialog dialog = activity.loadingDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Searches the child fragments of the last fragment in the support manager for the
                // password tab.
                Fragment fragment = ((Fragment) activity.getSupportFragmentManager()
                        .getFragments().get(activity.getSupportFragmentManager().getFragments().size() - 1))
                        .getChildFragmentManager().findFragmentByTag("FragmentTabLoginPassword");
                if (fragment != null) {
                    FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                    if (parentFragmentManager != null) {
                        parentFragmentManager.popBackStackImmediate();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
