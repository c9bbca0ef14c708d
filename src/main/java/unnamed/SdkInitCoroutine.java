/*
 * Runs one of four suspend bodies, chosen by label, against a receiver of a matching type: filling
 * a section-configuration screen's list, launching a show-related coroutine for a controller, a
 * once-only setup against the application Context, and releasing a service connection. create
 * builds a fresh copy with the same receiver and label, invoke runs that copy's body at once with
 * Unit, and invokeSuspend does the work. No body waits on anything, so each finishes in one call
 * and returns Unit, or null on the missing-Context path.
 */
package unnamed;

import kotlin.ResultKt;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.activities.mysection.ConfigMySectionActivity;
import com.ue.projects.framework.uecoreeditorial.views.UESearchEditText;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SdkInitCoroutine extends ArityFunction implements Function2 {
    /**
     * Chooses the body in create, invoke and invokeSuspend: 0, 1 and 2 pick their own cases, and
     * every other value falls to the last one.
     */
    public final int label;
    /**
     * Must have the type that create casts it to for the current label, or create throws
     * ClassCastException.
     */
    public final Object receiver;

    public SdkInitCoroutine(Object thread, Continuation thiz, int i) {
        // Arity 2 matches invoke's two arguments, the scope and the continuation.
        super(2, thiz);
        this.label = i;
        this.receiver = thread;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not kept; only the receiver and label carry over to the new
        // instance.
        switch (this.label) {
            case 0:
                return new SdkInitCoroutine((ConfigMySectionActivity) this.receiver, continuation, 0);
            case 1:
                return new SdkInitCoroutine((ads_mobile_sdk.gv3) this.receiver, continuation, 1);
            case 2:
                return new SdkInitCoroutine((ads_mobile_sdk.zf2) this.receiver, continuation, 2);
            default:
                return new SdkInitCoroutine((ads_mobile_sdk.yj1) this.receiver, continuation, 3);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch does the same thing: run the new copy's body synchronously, discard its
        // return value and hand back Unit, so the null from the Context failure path never reaches
        // the caller.
        switch (this.label) {
            case 0:
                ((SdkInitCoroutine) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((SdkInitCoroutine) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((SdkInitCoroutine) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((SdkInitCoroutine) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.label) {
            case 0:
                // Rethrows if the resumed value is a failed Result, before any UI is touched.
                ResultKt.throwOnFailure(obj);
                ConfigMySectionActivity configMySectionActivity = (ConfigMySectionActivity) this.receiver;
                View view = configMySectionActivity.loadingView;
                // 8 is View.GONE, so the loading view is hidden; each view field may be null and
                // is then skipped.
                if (view != null) {
                    view.setVisibility(8);
                }
                ArrayList arrayList = configMySectionActivity.selectedItems;
                if (arrayList != null) {
                    // The same adapter is stored as the activity's listener and bound to
                    // addedList.
                    SectionAdapter sectionAdapter = new SectionAdapter(arrayList, configMySectionActivity);
                    configMySectionActivity.listener = sectionAdapter;
                    RecyclerView recyclerView = configMySectionActivity.addedList;
                    if (recyclerView != null) {
                        recyclerView.setAdapter(sectionAdapter);
                    }
                    configMySectionActivity.updateSelectedSections(arrayList);
                    // With an empty selection the search field is set active; a null selectedItems
                    // skips this whole block.
                    if (arrayList.isEmpty()) {
                        UESearchEditText uESearchEditText = configMySectionActivity.searchEditText;
                        if (uESearchEditText != null) {
                            uESearchEditText.setActive(true);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                ads_mobile_sdk.bv3 controller = ((ads_mobile_sdk.gv3) this.receiver).c;
                ads_mobile_sdk.k2 showTrigger = controller.b.q0;
                // Only THIRD_PARTY_SDK_CALLBACK and ON_AD_SHOW start work; any other trigger
                // returns without launching.
                if (showTrigger == ads_mobile_sdk.k2.THIRD_PARTY_SDK_CALLBACK) {
                    kotlinx.coroutines.BuildersKt.launch(controller.a, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ads_mobile_sdk.lu3(controller, null, 1));
                } else if (showTrigger == ads_mobile_sdk.k2.ON_AD_SHOW) {
                    // Unlike the other branch, this job is kept in controller.g.
                    controller.g = kotlinx.coroutines.BuildersKt.launch(controller.a, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AdEventCoroutine(controller, null, 11));
                }
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(obj);
                Context context = ((ads_mobile_sdk.zf2) this.receiver).c;
                InitFlag initFlag = BeltaraUtils.initState;
                // A null application context skips all setup and goes to the failure at the end.
                Context applicationContext = context.getApplicationContext();
                if (applicationContext != null) {
                    // The flag is set before any setup, so a later run of this case finds it true
                    // and returns Unit without registering anything again.
                    if (!initFlag.initialized) {
                        initFlag.initialized = true;
                        ads_mobile_sdk.rh2 instance = ads_mobile_sdk.rh2.a();
                        HttpClient httpClient = new HttpClient(1);
                        instance.d = new ads_mobile_sdk.mo0(new Handler(), applicationContext, httpClient, instance);
                        ads_mobile_sdk.x9 lifecycleCallbacks = ads_mobile_sdk.x9.d;
                        // z is reused below: lifecycle callbacks are registered only when the
                        // context is an Application.
                        boolean z = applicationContext instanceof Application;
                        if (z) {
                            ((Application) applicationContext).registerActivityLifecycleCallbacks(lifecycleCallbacks);
                        }
                        // Stores the application context's own application context, falling back
                        // to the context itself when that call returns null.
                        ads_mobile_sdk.p.a_8 = applicationContext.getApplicationContext();
                        if (ads_mobile_sdk.p.a_8 == null) {
                            ads_mobile_sdk.p.a_8 = applicationContext;
                        }
                        ads_mobile_sdk.p.b = 0;
                        ExecutorService executor = ads_mobile_sdk.eh2.a;
                        ads_mobile_sdk.eh2.f = applicationContext.getResources().getDisplayMetrics().density;
                        ads_mobile_sdk.eh2.b = (WindowManager) applicationContext.getSystemService("window");
                        // Fields f and b are filled and c cleared before ScreenMetricsTask is
                        // submitted to the executor held in eh2.a.
                        ads_mobile_sdk.eh2.c = null;
                        ads_mobile_sdk.eh2.a.submit(new ScreenMetricsTask());
                        DisplayManager displayManager = (DisplayManager) applicationContext.getSystemService("display");
                        if (displayManager != null) {
                            // A listener left in eh2.d is unregistered and replaced, so at most
                            // one is registered through that field; a null DisplayManager skips
                            // this step.
                            DisplayChangeListener previousListener = ads_mobile_sdk.eh2.d;
                            if (previousListener != null) {
                                displayManager.unregisterDisplayListener(previousListener);
                                ads_mobile_sdk.eh2.d = null;
                            }
                            ads_mobile_sdk.eh2.d = new DisplayChangeListener();
                            displayManager.registerDisplayListener(ads_mobile_sdk.eh2.d, null);
                        }
                        // Registers a new receiver for HDMI audio plug broadcasts; a second
                        // receiver for screen on and off follows below.
                        IntentFilter hdmiFilter = new IntentFilter("android.media.action.HDMI_AUDIO_PLUG");
                        applicationContext.registerReceiver(new AudioPlugReceiver(0), hdmiFilter);
                        ads_mobile_sdk.bk1.b.a = applicationContext.getApplicationContext();
                        ads_mobile_sdk.r tracker = ads_mobile_sdk.r.f;
                        // tracker.c guards this block and is set last; inside, observer.c and
                        // observer.a are set before observer.a() is read into b, and tracker.e
                        // copies that b.
                        if (!tracker.c) {
                            ads_mobile_sdk.co callbacks = tracker.d;
                            if (z) {
                                ((Application) applicationContext).registerActivityLifecycleCallbacks(callbacks);
                            }
                            ads_mobile_sdk.co observer = tracker.d;
                            observer.c = tracker;
                            observer.a = true;
                            observer.b = observer.a();
                            tracker.e = tracker.d.b;
                            tracker.c = true;
                        }
                        // Only a weak reference to the context is kept here.
                        ads_mobile_sdk.dg3.d.a = new WeakReference(applicationContext);
                        IntentFilter intentFilter = new IntentFilter("android.intent.action.SCREEN_OFF");
                        intentFilter.addAction("android.intent.action.SCREEN_ON");
                        applicationContext.registerReceiver(new ads_mobile_sdk.cg3(), intentFilter);
                        // The ah2 work runs on a new single-thread executor, off the calling
                        // thread.
                        Executors.newSingleThreadExecutor().execute(new ads_mobile_sdk.ah2(applicationContext));
                    }
                    return Unit.INSTANCE;
                }
                // Reached only when getApplicationContext returned null; this case then returns
                // null instead of Unit.
                Failures.illegalArgument("Application Context cannot be null");
                return null;
            default:
                ResultKt.throwOnFailure(obj);
                // A null connection makes this case a no-op that still returns Unit.
                ads_mobile_sdk.ij1 connection = ((ads_mobile_sdk.yj1) this.receiver).h.b;
                if (connection != null) {
                    connection.a = 3;
                    // Unbinds only while e is set and clears it afterward, so this path does not
                    // call unbindService twice for one binding.
                    if (connection.e != null) {
                        CollectionViews.log("Unbinding from service.");
                        connection.b.unbindService(connection.e);
                        connection.e = null;
                    }
                    // d is cleared whether or not a binding was active.
                    connection.d = null;
                }
                return Unit.INSTANCE;
        }
    }
}
