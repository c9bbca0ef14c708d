/*
 * Attaches an explore-more feature to resumed activities. The constructor registers this binder
 * with the activity tracker, and on first registration it posts a runnable carrying this binder
 * and the activity already tracked. On each resume, the page manager is created once and its
 * explore-more unit and button view are built if absent. On a task-root activity, a back-press
 * handler is then hooked up and kept in step with the fragment back stack. The bound activity is
 * held weakly so a repeat resume of it is skipped, and each successful bind sends an
 * initialization event through the network manager.
 */
package unnamed;

import android.app.Activity;

import com.cyratra.android.global_components.network.TBLNetworkManager;
import com.cyratra.android.zeroimplementation.TBLZeroImplFeatureConfig;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import androidx.appcompat.app.AppCompatActivity;

public final class ZeroImplActivityBinder implements ActivityResumeListener {
    /**
     * Created lazily on the first accepted resume and reused for every later activity.
     */
    public PageFeatureManager classicPage;
    /**
     * Held weakly so the bound activity can still be garbage collected; it is compared by identity
     * to skip rebinding.
     */
    public WeakReference boundActivity;
    public final TBLZeroImplFeatureConfig featureConfig;
    public final TBLNetworkManager networkManager;
    public final com.cyratra.android.a sdkFactory;

    public ZeroImplActivityBinder(TBLZeroImplFeatureConfig featureConfig, TBLNetworkManager networkManager, com.cyratra.android.a sdkFactory, ActiveResources activeResources) {
        this.featureConfig = featureConfig;
        this.networkManager = networkManager;
        this.sdkFactory = sdkFactory;
        ActivityTracker activityTracker = (ActivityTracker) activeResources.tracker;
        // Membership is checked before adding, so the initial post happens only if this binder was
        // not already a callback. addCallback is called in both cases.
        boolean alreadyRegistered = activityTracker.callbacks.contains(this);
        activityTracker.addCallback(this);
        if (!alreadyRegistered) {
            // Bind to the tracked activity, if there is one
            Reference activityRef = activityTracker.currentActivity;
            Activity activity;
            // The tracker may hold no reference, or one whose activity was already collected;
            // either way there is nothing to bind.
            if (activityRef != null) {
                activity = (Activity) activityRef.get();
            } else {
                activity = null;
            }
            if (activity != null) {
                // Posted to the tracker's handler rather than run inline, so binding happens after
                // the constructor has finished.
                activityTracker.handler.post(new DispatchingRunnable(18, this, activity));
            }
        }
    }

    @Override 
    public final void onActivityResumed(Activity activity) {
        WeakReference weakReference = this.boundActivity;
        // The check is by identity, so only the same activity instance is skipped; a recreated
        // activity of the same class binds again.
        if ((weakReference != null ? (Activity) weakReference.get() : null) == activity) {
            Logger3.log("nne", "[ZeroImpl] already bound to " + activity.getClass().getSimpleName() + ", skipping");
            return;
        }
        // Other activity types are rejected because the support fragment manager and back-press
        // dispatcher used below come from AppCompatActivity.
        if (!(activity instanceof AppCompatActivity)) {
            String name = activity.getClass().getName();
            Class superclass = activity.getClass().getSuperclass();
            Logger3.log("nne", LogUtils.concat5("[ZeroImpl] skipping — ", name, " (extends ", superclass != null ? superclass.getName() : null, ") is not AppCompatActivity"));
            return;
        }
        AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
        androidx.fragment.app.FragmentManager supportFragmentManager = appCompatActivity.getSupportFragmentManager();
        // This block runs only on the first accepted resume; later resumes reuse the page manager
        // and skip the unit and view setup.
        if (this.classicPage == null) {
            TBLZeroImplFeatureConfig featureConfig = this.featureConfig;
            String pageUrl = featureConfig.getPageUrl();
            String pageType = featureConfig.getPageType();
            this.classicPage = this.sdkFactory.a(pageUrl, pageType);
            Logger3.log("nne", "[ZeroImpl] initExploreMore placement = " + featureConfig.getPlacementName());
            PageFeatureManager pageFeatureManager = this.classicPage;
            // A null result from the factory throws, and throw null guarantees execution stops
            // here.
            if (pageFeatureManager == null) {
                StringUtils3.throwUninitialized("classicPage");
                throw null;
            }
            String placementName = featureConfig.getPlacementName();
            String mode = featureConfig.getMode();
            String cseg = featureConfig.getCseg();
            // The unit is created, added to the page with placement type 2, stored and asked to
            // fetch content, but only when the page has none yet.
            if (pageFeatureManager.exploreMore == null) {
                String simpleName = com.cyratra.android.c.class.getSimpleName();
                StringBuilder sb = new StringBuilder("API:");
                sb.append(simpleName);
                sb.append("build() - placement: ");
                sb.append(placementName);
                sb.append(" mode: ");
                sb.append(mode);
                sb.append(" placementType: 2");
                Logger3.log("TaboolaSDK", sb.toString());
                com.cyratra.android.c exploreMoreUnit = new com.cyratra.android.c(activity, pageFeatureManager.classicFetchManager, pageFeatureManager.mTBLNetworkManager, pageFeatureManager.mTBLConfigManager, pageFeatureManager.publisherInfo, pageFeatureManager.mTBLAdvertisingIdInfo, pageFeatureManager.mTBLMonitorHelper, pageFeatureManager.networkRequester, pageFeatureManager.contentProcessor, pageFeatureManager.adRequestBuilder, cseg, pageFeatureManager.viewabilityTracker, pageFeatureManager.reportingHelper, pageFeatureManager.interstitialTracker);
                pageFeatureManager.addUnitToPage2(exploreMoreUnit, placementName, mode, 2, null);
                pageFeatureManager.exploreMore = exploreMoreUnit;
                exploreMoreUnit.fetchContent();
            }
            // The button view is created once per page manager, so it keeps the activity and
            // fragment manager from the resume that first built it.
            if (pageFeatureManager.exploreMoreContainer == null) {
                pageFeatureManager.exploreMoreContainer = new ExploreMoreButtonView(activity, new DispatchingSupplier(6, pageFeatureManager, supportFragmentManager), new SwitchingSupplier(0, pageFeatureManager));
            }
        }
        // Read again because the block above runs only on the first resume.
        PageFeatureManager pageFeatureManager2 = this.classicPage;
        if (pageFeatureManager2 == null) {
            StringUtils3.throwUninitialized("classicPage");
            throw null;
        }
        Callback7 onBackPressedDispatcher = appCompatActivity.getOnBackPressedDispatcher();
        LifecycleProvider lifecycleProvider = (LifecycleProvider) activity;
        // Back handling is attached only on the task root. Other activities just log a warning,
        // but they still become the bound activity below.
        if (activity.isTaskRoot()) {
            WeakReference weakReference2 = pageFeatureManager2.cachedRef;
            // Skipped when this lifecycle owner already has the handler, which avoids registering
            // duplicate callbacks on the dispatcher.
            if ((weakReference2 != null ? (LifecycleProvider) weakReference2.get() : null) == lifecycleProvider) {
                Logger3.log("cme", "setExploreMoreBackButtonTrigger() | already bound to this viewLifecycleOwner, skipping");
            } else {
                BackPressHandler backPressHandler = new BackPressHandler(pageFeatureManager2, supportFragmentManager.H() == 0, supportFragmentManager, onBackPressedDispatcher);
                Lifecycle2 lifecycle = lifecycleProvider.getLifecycle();
                // The back-stack listener is added only for a live lifecycle, because its removal
                // is tied to a lifecycle observer. The back-press callback below is registered
                // either way.
                if (lifecycle.getCurrentState() == LifecycleState.DESTROYED) {
                    Logger3.error("cme", "syncBackPressedCallbackWithFragmentBackStack() | viewLifecycleOwner already DESTROYED, skipping back-stack listener registration");
                } else {
                    BackStackSyncListener backStackListener = new BackStackSyncListener(backPressHandler, supportFragmentManager);
                    // The listener is added straight to the manager's list, and the
                    // FragmentObserverRemover registered next gets the same manager and listener.
                    supportFragmentManager.o.add(backStackListener);
                    lifecycle.addObserver(new FragmentObserverRemover(supportFragmentManager, backStackListener));
                }
                // Registered against the lifecycle owner, which is then cached so a later resume
                // of the same owner skips this step.
                onBackPressedDispatcher.addCallback(lifecycleProvider, backPressHandler);
                pageFeatureManager2.cachedRef = new WeakReference(lifecycleProvider);
            }
        } else {
            Logger3.warn("cme", "setExploreMoreBackButtonTrigger() | back button trigger can only be set on the root screen");
        }
        // Set after all setup, including on the non-root path, so the next resume of this same
        // activity returns early.
        this.boundActivity = new WeakReference(activity);
        Logger3.log("nne", "[ZeroImpl] trigger bound on ".concat(activity.getClass().getSimpleName()));
        // Sent on every successful bind, not only the first.
        this.networkManager.getKustoHandler().sendEventToKusto(new KustoLogEvent("exploreMore initialized with back button"), null);
    }
}
