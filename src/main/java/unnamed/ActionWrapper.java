/*
 * Adapts one stored object to many single-method callback interfaces: Rx consumers, predicates and
 * functions, an ExoPlayer listener event, a Gson object constructor, a billing purchases listener,
 * a news-item filter and a match-result callback. Each callback method casts target to the type
 * that its interface needs at call time, so a wrapper built with the wrong target type fails with
 * ClassCastException only when it is invoked. Only apply(Object) and onResult branch on classId;
 * every other method behaves the same for every id. Nothing is mutated after construction.
 */
package unnamed;

import com.dailymotion.player.android.sdk.listeners.PlayerListener;

import com.gi.elmundo.main.activities.CMSDetailActivity;

import java.util.ArrayList;
import java.util.List;

/** Shared callback; {@code classId} selects which behaviour each callback method runs. */
public final class ActionWrapper implements com.google.android.exoplayer2.util.ListenerSet.Event, io.reactivex.functions.Predicate, ObjectFactory, ResultCallback13, com.android.billingclient.api.PurchasesUpdatedListener, io.reactivex.functions.Function, io.reactivex.functions.Consumer, io.reactivex.functions.BiFunction, EventFilter {
    /**
     * Read only by apply(Object), where ids 9, 10, 11, 12, 15, 21, 22, 23, 24 and 25 pick a result
     * cast, and by onResult, where id 5 picks the reload path.
     */
    public final int classId;
    /**
     * Its expected type depends on the interface in use: a Function1 for the Rx methods, a
     * RulesCallback, a Class, a CallbackDispatcher, a CmsListFragment, a CueGroup or a
     * ContextCombiner.
     */
    public final Object target;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object thenFunction) {
        // The switch has only a default branch, so every id forwards the value to the wrapped
        // Function1 and drops its result.
        switch (this.classId) {
            default:
                ((kotlin.jvm.functions.Function1) this.target).invoke(thenFunction);
                return;
        }
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // Every branch calls the same Function1, and only the result cast differs: a null result
        // passes any cast, while a result of another type throws ClassCastException here instead
        // of later in the Rx chain.
        switch (this.classId) {
            case 9:
                return (String) ((kotlin.jvm.functions.Function1) this.target).invoke(obj);
            case 10:
                return (io.reactivex.SingleSource) ((kotlin.jvm.functions.Function1) this.target).invoke(obj);
            case 11:
                return (Pair2) ((kotlin.jvm.functions.Function1) this.target).invoke(obj);
            case 12:
                return (io.reactivex.SingleSource) ((kotlin.jvm.functions.Function1) this.target).invoke(obj);
            case 15:
                return (io.reactivex.ObservableSource) ((kotlin.jvm.functions.Function1) this.target).invoke(obj);
            case 21:
                return (Boolean) ((kotlin.jvm.functions.Function1) this.target).invoke(obj);
            case 22:
                return (io.reactivex.CompletableSource) ((kotlin.jvm.functions.Function1) this.target).invoke(obj);
            case 23:
                return (Integer) ((kotlin.jvm.functions.Function1) this.target).invoke(obj);
            case 24:
                return (io.reactivex.ObservableSource) ((kotlin.jvm.functions.Function1) this.target).invoke(obj);
            case 25:
                return (QueryResult) ((kotlin.jvm.functions.Function1) this.target).invoke(obj);
            // Covers ids that are not listed, including id 5 or 0, and expects a Boolean.
            default:
                return (Boolean) ((kotlin.jvm.functions.Function1) this.target).invoke(obj);
        }
    }

    @Override
    public final void onResult(SportEvent2 result) {
        // The cast runs before the switch, so target must be a RulesCallback whatever the id.
        RulesCallback rulesCallback = (RulesCallback) this.target;
        switch (this.classId) {
            case 5:
                MatchDetails2 matchDetails = (MatchDetails2) result;
                ((LiveMatchDetailFragment) rulesCallback.owner).reloadMatch(matchDetails);
                return;
            // Every id except 5 treats the owner as a LiveDetailFragment2 and reports a first load
            // rather than a reload.
            default:
                MatchDetails2 matchDetails2 = (MatchDetails2) result;
                ((LiveDetailFragment2) rulesCallback.owner).onMatchLoaded(matchDetails2);
                return;
        }
    }

    @Override
    public final Object construct() {
        Class cls = (Class) this.target;
        try {
            // Gson's unsafe allocator creates the object without running any constructor, so its
            // fields keep JVM defaults (null, zero, false) until Gson fills them.
            return com.google.gson.internal.UnsafeAllocator.INSTANCE.newInstance(cls);
        } catch (Exception e) {
            // Reports the failure with the type name (Gson ConstructorConstructor's unsafe-allocator constructor).
            throw new RuntimeException("Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
        }
    }

    @Override
    public final void onPurchasesUpdated(com.android.billingclient.api.BillingResult event4, List list) {
        // The target is a dispatcher whose own target is the detail activity that owns the billing
        // client.
        CMSDetailActivity cMSDetailActivity = (CMSDetailActivity) ((CallbackDispatcher) this.target).target;
        ContentList contentList = CMSDetailActivity.articleList;
        // A null list skips acknowledgement, but verification and showing the content still run
        // below.
        if (list != null) {
            for (com.android.billingclient.api.Purchase purchase : (List<com.android.billingclient.api.Purchase>) list) {
                PurchaseFlowHelper.getInstance(cMSDetailActivity);
                com.android.billingclient.api.BillingClient purchaseClient = cMSDetailActivity.getBillingClient(cMSDetailActivity);
                // Each purchase is acknowledged through the activity's billing client before the
                // whole list is verified.
                PurchaseManager.acknowledgePurchase(purchaseClient, purchase);
            }
        }
        cMSDetailActivity.verifyPurchases(event4, list);
        // The content fragment is shown after every update, whatever the billing result.
        cMSDetailActivity.showContentFragment();
    }

    @Override
    public final boolean accepts(NewsItem newsItem) {
        CmsListFragment portadillaFragment = (CmsListFragment) this.target;
        // closeDatabase is reached only if toggleFavorite returns without throwing.
        portadillaFragment.getCacheManager().openDatabase();
        // Going by the branches below, 1 means the item was just saved and 0 means it was removed,
        // and any other value leaves the id list alone.
        int toggleFavorite = AppDataManager.toggleFavorite(portadillaFragment.getContext(), portadillaFragment.getCacheManager(), newsItem, null);
        portadillaFragment.getCacheManager().closeDatabase();
        String id = newsItem.getId();
        ArrayList arrayList = portadillaFragment.readItemIds;
        // With no id list, only the list update is skipped, and tracking and the return value
        // still follow the toggle result.
        if (arrayList != null) {
            if (toggleFavorite == 1) {
                arrayList.add(id);
            } else if (toggleFavorite == 0) {
                arrayList.remove(id);
            }
        }
        if (toggleFavorite == 1) {
            AnalyticsTracker.trackAddWishlist(portadillaFragment.getContext(), "portadilla", newsItem.getId(), newsItem.getTitulo(), newsItem.getLink());
            // The review prompt needs a host activity, so a detached fragment records the save
            // without prompting.
            if (portadillaFragment.getActivity() != null) {
                com.gi.elmundo.main.inappreviews.InAppReviewManager.Companion.getInstance().reviewApp(portadillaFragment.getActivity());
            }
        }
        // The item is accepted only when it was just added; a removal or any other code yields
        // false.
        return toggleFavorite == 1;
    }

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object it) {
        Boolean bool = (Boolean) ((kotlin.jvm.functions.Function1) this.target).invoke(it);
        // Unboxing a null result from the Function1 throws NullPointerException.
        return bool.booleanValue();
    }

    @Override
    public final void invoke(Object obj) {
        Object obj2 = this.target;
        // obj is the player's Player.Listener; target is the CueGroup of the cues event (kind 14).
        switch (this.classId) {
            default:
                com.google.android.exoplayer2.text.CueGroup cueGroup = (com.google.android.exoplayer2.text.CueGroup) obj2;
                ((com.google.android.exoplayer2.Player.Listener) obj).onCues(cueGroup);
                return;
        }
    }

    /**
     * The id and target are fixed here, and each later call decides from them which cast and which
     * path to use.
     */
    public ActionWrapper(int i, Object obj) {
        this.classId = i;
        this.target = obj;
    }

    @Override // io.reactivex.functions.BiFunction
    public final Object apply(Object obj, Object obj2) {
        // The first argument must be a Pair2, while the second goes to the combiner untyped.
        return (Pair2) ((ContextCombiner) this.target).invoke((Pair2) obj, obj2);
    }
}
