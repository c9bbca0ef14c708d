/*
 * Adapts one object to many callback interfaces, including RxJava, Play Services tasks, Material
 * tabs, APS ads and app types. Each callback casts the stored target to the type it expects and
 * calls it. Methods that switch on tag pick both the target type and the action; the rest ignore
 * the tag and assume a single target type. Tag and target are fixed at construction, so an
 * instance only works for the callbacks matching how it was built. A mismatched target fails with
 * ClassCastException at call time.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;


import com.amazon.aps.ads.Aps;
import com.amazon.aps.ads.listeners.ApsInitializationListener;
import com.amazon.aps.shared.util.ApsAsyncUtil;
import com.amazon.aps.shared.util.ApsResult;
import com.amazon.device.ads.AdRegistration;
import com.cyvinex.s2s.collector.Collector;
import com.cyvinex.s2s.utils.IHttpClientFullCallback;
import com.cyvinex.s2s.utils.http.HttpResponseData;
import com.gi.elmundo.main.R;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.nimbusds.jose.shaded.gson.internal.ConstructorConstructor;
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

// Shared callback object: each callback forwards to the target according to the tag it was built with.
public final class TaggedDispatcher implements io.reactivex.functions.Function, ComponentCreator, com.google.android.gms.tasks.OnCompleteListener,
        ApsAsyncUtil.ApsExecutionListener, Source, IHttpClientFullCallback, io.reactivex.functions.Consumer,
        ObjectConstructor, SuccessCallback, InstanceSupplier, ResultCallback5, com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy,
        io.reactivex.functions.Action, Selection, ResetCallback, Refreshable {
    /**
     * Selects the branch in apply, construct, invoke, handleResult and onSuccess; other callbacks
     * ignore it.
     */
    public final int tag;
    /**
     * Receiver of every forwarded call; its runtime type has to match what the branch chosen by
     * tag casts it to.
     */
    public final Object target;

    /**
     * Always sets tag 3, which makes invoke throw and sends apply, construct, handleResult and
     * onSuccess to their default branches; origin and time are not stored.
     */
    public TaggedDispatcher(Origin origin, Object target, long time) {
        this.tag = 3;
        this.target = target;
    }

    /**
     * Ignores tag: every value is passed to the target as a CompletionHandle.
     */
    @Override
    public final void accept(Object value) {
        ((CompletionHandle) this.target).invoke(value);
    }

    /**
     * Tag picks the target's function type and the cast on the result; for example, tag 15 calls a
     * MappingFunction2 and returns its result as a Long. Any tag other than 1, 2, 12, 15 or 16
     * uses the ResultMapper branch.
     */
    @Override
    public final Object apply(Object value) {
        int i = this.tag;
        Object receiver = this.target;
        switch (i) {
            case 1:
                return (Boolean) ((MappingFunction2) receiver).invoke(value);
            case 2:
                return (ResultItem) ((kotlin.jvm.functions.Function1) receiver).invoke(value);
            case 12:
                return (Pair2) ((ActionFunction) receiver).invoke(value);
            case 15:
                return (Long) ((MappingFunction2) receiver).invoke(value);
            case 16:
                return (List) ((kotlin.jvm.functions.Function1) receiver).invoke(value);
            default:
                return (io.reactivex.b0) ((ResultMapper) receiver).invoke(value);
        }
    }

    /**
     * Position 0 gets the login label and every other position the register label, so with three
     * tabs two would read register.
     */
    @Override
    public final void onConfigureTab(com.google.android.material.tabs.TabLayout.Tab tab, int i) {
        tab.setText(((LoginRegisterTabsFragment) this.target).getString(i == 0 ? R.string.login : R.string.register_in));
    }

    /**
     * Tag 10 treats the target as a Class, every other tag as a String, and passes it to the
     * matching ConstructorConstructor helper.
     */
    @Override
    public final Object construct() {
        switch (this.tag) {
            case 10:
                return ConstructorConstructor.n((Class) this.target);
            default:
                return ConstructorConstructor.a((String) this.target);
        }
    }

    /**
     * Only clears the fragment's refreshing flag; nothing is reloaded here.
     */
    @Override
    public final void refresh() {
        ((CmsItemDetailFragment2) this.target).refreshing = false;
    }

    /**
     * Returns a new ProvidedValue on each call, never the target.
     */
    @Override
    public final Object get() {
        return new ProvidedValue();
    }

    /**
     * With tag 3 this throws ClassCastException without touching listener; other tags report the
     * holder's stored error to the listener.
     */
    @Override
    public final void invoke(Object listener) {
        switch (this.tag) {
            case 3:
                throw new ClassCastException();
            default: {
                PlayerHolder playerHolder = (PlayerHolder) this.target;
                ((PlaybackListener) listener).onPlayerError(playerHolder.error);
                return;
            }
        }
    }

    /**
     * Tag 20 reloads the games list; other tags treat the target as a companies ranking fragment.
     */
    @Override
    public final void handleResult(Object result) {
        int i = this.tag;
        Object receiver = this.target;
        switch (i) {
            case 20: {
                GamesListFragment gamesListFragment = (GamesListFragment) receiver;
                IntentWithCode intentWithCode = (IntentWithCode) result;
                // The adapter is set to null before loadGames runs, and the result's contents are
                // not read on this path.
                gamesListFragment.adapter = null;
                gamesListFragment.loadGames();
                return;
            }
            default: {
                CompaniesRankingFragment companiesRankingFragment = (CompaniesRankingFragment) receiver;
                // Only a result code of -1 leads to any change; each nested condition below must
                // also hold, or the call returns having done nothing.
                if (((IntentWithCode) result).resultCode == -1) {
                    BaseAdapter2 baseAdapter2 = companiesRankingFragment.adapter;
                    if (baseAdapter2 != null) {
                        AdViewHolder adViewHolder = baseAdapter2.adHolder;
                        // Requires an adapter whose ad holder exists and is visible, and a context
                        // that passes StringUtils3.isAvailable.
                        if (adViewHolder != null && adViewHolder.visible && StringUtils3.isAvailable(companiesRankingFragment.getContext())) {
                            companiesRankingFragment.updateFilterButton(true);
                            // With an empty company list the filter button is still updated but
                            // filters are not applied.
                            if (!companiesRankingFragment.companies.isEmpty()) {
                                companiesRankingFragment.applyFilters();
                            }
                        }
                    }
                } else {
                    ArrayList arrayList = CompaniesRankingFragment.sharedCompanies;
                }
                return;
            }
        }
    }

    /**
     * Passes the stored ClassKey and the lookup to FirebasePerfRegistrar.b and returns its result.
     */
    @Override
    public final Object onResult(ComponentLookup lookup) {
        return FirebasePerfRegistrar.b((ClassKey) this.target, lookup);
    }

    /**
     * The task is not inspected, so the flag is set to true whether the task succeeded or failed.
     */
    @Override
    public final void onComplete(com.google.android.gms.tasks.Task task) {
        ErrorLogger2.putFlag((SharedPreferences) this.target, "_valorar_app_key", true);
    }

    /**
     * Hands the response stored at construction and the one just received, in that order, to
     * Collector.a.
     */
    @Override
    public final void onCompletion(Object response) {
        HttpResponseData httpResponseData = (HttpResponseData) this.target;
        Collector.a(httpResponseData, (HttpResponseData) response);
    }

    /**
     * Forwards the listener target, the result and the registration cast to AdRegistration to
     * Aps.a.
     */
    @Override
    public final void onExecutionCompleted(ApsResult apsResult, Object registration) {
        Aps.a((ApsInitializationListener) this.target, apsResult, (AdRegistration) registration);
    }

    @Override
    public final void onSuccess(Object value) {
        int i = this.tag;
        Object receiver = this.target;
        switch (i) {
            case 24: {
                io.reactivex.internal.operators.maybe.c emitter = (io.reactivex.internal.operators.maybe.c) receiver;
                // The get check plus getAndSet to DISPOSED let only the first call deliver: it
                // swaps DISPOSED in, so any later call sees DISPOSED and skips straight to
                // emitter.a().
                if (emitter.get() != io.reactivex.internal.disposables.DisposableHelper.DISPOSED) {
                    io.reactivex.disposables.Disposable previous = (io.reactivex.disposables.Disposable) emitter.getAndSet(io.reactivex.internal.disposables.DisposableHelper.DISPOSED);
                    if (previous != io.reactivex.internal.disposables.DisposableHelper.DISPOSED) {
                        io.reactivex.MaybeObserver observer = emitter.a;
                        try {
                            // A null value becomes onError with a NullPointerException instead of
                            // reaching onSuccess.
                            if (value == null) {
                                observer.onError(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
                            } else {
                                observer.onSuccess(value);
                            }
                        } finally {
                            // Runs in finally so the previous disposable is disposed even when the
                            // observer throws; null means nothing had been set.
                            if (previous != null) {
                                previous.dispose();
                            }
                        }
                    }
                }
                // Reached on every call, including ones that delivered nothing.
                emitter.a();
                return;
            }
            // Every tag other than 24 passes the value to the target as a SuccessHandler.
            default:
                ((SuccessHandler) receiver).invoke(value);
                return;
        }
    }

    /**
     * Clears the provider's pending task reference and nothing else.
     */
    @Override
    public final void run() {
        ((GeoInfoProvider) this.target).pendingTask = null;
    }

    /**
     * Main constructor; tag must match the target's type for whichever callbacks the instance is
     * used as.
     */
    public TaggedDispatcher(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }
}
