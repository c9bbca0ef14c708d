/*
 * Runs one of two coroutine bodies, chosen by kind. Kind 0 merges one section's fetched items into
 * a shared cache. Once every section has answered, it builds the list adapter and attaches it. Any
 * other kind checks that the views registered for a native ad match the class names allowed by the
 * ad's configuration, stores the outcome on the ad object, and then hands the live views to its
 * tracker. create makes a fresh copy from the same source, extra and host, casting them to the
 * types its branch expects, and invoke runs that copy at once. Kind 0 reads and updates state held
 * by the host section item: its cache, its scrollPosition counter and its items list.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.collections.CollectionsKt;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.activities.MainContainerActivity;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class AdLoadContinuation2 extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Chooses the branch in create, invoke and invokeSuspend: 0 merges a section, and any other
     * value checks ad views.
     */
    public final int kind;
    /**
     * For kind 0, the fetched ItemList2, which may be null; otherwise the ad object whose tracker,
     * configuration and context are read.
     */
    public final Object source;
    /**
     * For kind 0, the section name; otherwise a LinkedHashMap from asset key to a WeakReference of
     * the bound view.
     */
    public final Serializable extra;
    /**
     * For kind 0, the ForYouSectionItem that owns the cache and counter; otherwise the
     * NativeAdView handed to the tracker.
     */
    public final Object host;

    public AdLoadContinuation2(Object source, Serializable extra, Object host, Continuation continuation, int kind) {
        // The arity 2 matches the two arguments invoke receives.
        super(2, continuation);
        this.kind = kind;
        this.source = source;
        this.extra = extra;
        this.host = host;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        int i = this.kind;
        Object obj = this.host;
        Serializable serializable = this.extra;
        Object obj2 = this.source;
        switch (i) {
            case 0:
                return new AdLoadContinuation2((ItemList2) obj2, (String) serializable, (ForYouSectionItem) obj, continuation, 0);
            default:
                return new AdLoadContinuation2((ads_mobile_sdk.qv3) obj2, (LinkedHashMap) serializable, (NativeAdView) obj, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object p1) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                ((AdLoadContinuation2) create((CoroutineScope) obj, (Continuation) p1)).invokeSuspend(unit);
                return unit;
            default:
                ((AdLoadContinuation2) create((CoroutineScope) obj, (Continuation) p1)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        ArrayList arrayList = null;
        Object obj2 = this.host;
        boolean z = true;
        Serializable serializable = this.extra;
        Object obj3 = this.source;
        switch (i) {
            case 0:
                ForYouSectionItem forYouSectionItem = (ForYouSectionItem) obj2;
                // The shared cache is read before the merge. If it is null, the fetched items are
                // dropped, but the counter below still advances.
                ItemList2 itemList2 = forYouSectionItem.cache;
                // Rethrows when obj carries a failed result, so a failure never reaches the merge.
                ResultKt.throwOnFailure(obj);
                ItemList2 itemList22 = (ItemList2) obj3;
                // A null or empty result adds nothing but still advances scrollPosition.
                if (itemList22 != null && !itemList22.isEmpty()) {
                    // Builds an all-empty item that serves as a "section" header. Inserted at
                    // index 0, it sits in front of the section's own items: fetched [a, b] for
                    // "Sports" becomes [Sports header, a, b].
                    ContentItem contentItem = new ContentItem(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, null, null, null, null, false, false, null, false, null, null, null, null, -1);
                    contentItem.setSectionName((String) serializable);
                    contentItem.setType("section");
                    ArrayList<ContentItem> arrayList2 = itemList22.items;
                    if (arrayList2 != null) {
                        arrayList2.add(0, contentItem);
                    }
                    if (itemList2 != null) {
                        ArrayList<ContentItem> arrayList3 = itemList22.items;
                        if (arrayList3 != null) {
                            ArrayList<ContentItem> arrayList4 = itemList2.items;
                            if (arrayList4 != null) {
                                // Sections are appended to the end of the cache in the order their
                                // results arrive.
                                arrayList4.addAll(arrayList3);
                            }
                        }
                    }
                }
                // scrollPosition counts answered sections, and the adapter is built only when it
                // reaches items.size(). Example: with 3 sections the counter goes 1, 2, 3, and
                // only the third call builds it.
                int i2 = forYouSectionItem.scrollPosition + 1;
                forYouSectionItem.scrollPosition = i2;
                // The check is for equality, so calls beyond the count never rebuild the adapter.
                // If the fragment is detached when the count is reached, no adapter is built at
                // all.
                if (i2 == forYouSectionItem.items.size()) {
                    View view = forYouSectionItem.progressView;
                    if (view != null) {
                        // 8 is View.GONE, which hides the spinner once every section has answered.
                        view.setVisibility(8);
                    }
                    if (forYouSectionItem.getActivity() != null) {
                        if (itemList2 != null) {
                            // When the cache is null, the adapter receives a null list.
                            arrayList = itemList2.items;
                        }
                        androidx.fragment.app.FragmentActivity activity = forYouSectionItem.getActivity();
                        // The cast assumes the host activity is a MainContainerActivity; any other
                        // activity throws ClassCastException.
                        MainContainerActivity mainContainerActivity = (MainContainerActivity) activity;
                        forYouSectionItem.loaded = false;
                        ListHolder2 listHolder2 = new ListHolder2(16, forYouSectionItem);
                        BoundFunction bf = new BoundFunction(7, forYouSectionItem);
                        FrontPageAdapter adapter = new FrontPageAdapter(arrayList, mainContainerActivity, listHolder2, bf);
                        forYouSectionItem.adapter = adapter;
                        RecyclerView recyclerView = forYouSectionItem.recyclerView17;
                        if (recyclerView != null) {
                            recyclerView.setAdapter(adapter);
                        }
                    }
                }
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                ads_mobile_sdk.qv3 qvVar = (ads_mobile_sdk.qv3) obj3;
                ads_mobile_sdk.i42 viewTracker = qvVar.i;
                LinkedHashMap linkedHashMap = (LinkedHashMap) serializable;
                ads_mobile_sdk.l2 l2Var = qvVar.k;
                // With an empty configuration map, z stays true and the ad passes the check.
                if (!l2Var.m0.map.isEmpty()) {
                    Set keysCopy = l2Var.m0.map.keySet();
                    if (!((AbstractCollection) keysCopy).isEmpty()) {
                        Iterator keySetIterator = ((MapKeySet) keysCopy).iterator();
                        // Every configured key must be bound to a view whose class is one of the allowed class names.
                        keyLoop:
                        while (((MapIterator) keySetIterator).hasNext()) {
                            String key = (String) ((LinkedMapIterator) keySetIterator).nextNode().key;
                            ads_mobile_sdk.su1 adJsonUtils = ads_mobile_sdk.su1.a;
                            JsonObjectWrapper params = l2Var.m0;
                            JsonArrayWrapper allowedClasses = ads_mobile_sdk.su1.e(params, key);
                            // Keys without an allowed-class array are not checked.
                            if (allowedClasses == null) {
                                continue;
                            }
                            viewCheck:
                            {
                                Class cls;
                                if (key.equals("3010")) {
                                    View view2 = viewTracker.l;
                                    if (view2 == null) {
                                        break viewCheck;
                                    }
                                    cls = view2.getClass();
                                } else {
                                    WeakReference weakReference = (WeakReference) linkedHashMap.get(key);
                                    if (weakReference == null) {
                                        break viewCheck;
                                    }
                                    View view3 = (View) weakReference.get();
                                    if (view3 == null) {
                                        break viewCheck;
                                    }
                                    cls = view3.getClass();
                                }
                                try {
                                    ads_mobile_sdk.z52 adContext = qvVar.l;
                                    ArrayList classNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(allowedClasses, 10));
                                    for (JsonElement element : (ArrayList<JsonElement>) allowedClasses.values) {
                                        classNames.add(element.getAsString());
                                    }
                                    adContext.getClass();
                                    for (String className : (ArrayList<String>) classNames) {
                                        try {
                                            // Loads the class without initializing it, through the
                                            // context's class loader. isAssignableFrom accepts
                                            // subclasses, and names that fail to load are skipped.
                                            Class<?> contentClass = Class.forName(className, false, adContext.a.getClassLoader());
                                            if (contentClass.isAssignableFrom(cls)) {
                                                continue keyLoop;
                                            }
                                        } catch (Throwable th) {
                                        }
                                    }
                                } catch (RuntimeException r) {
                                    // A runtime failure while reading the class-name list treats
                                    // this key as passing.
                                    continue;
                                }
                            }
                            z = false;
                            break;
                        }
                    }
                }
                // The result is stored before tracking, and tracking runs whether the check passed
                // or not.
                qvVar.m = z;
                NativeAdView nativeAdView = (NativeAdView) obj2;
                ArrayList pairs = new ArrayList();
                // Only entries whose weak reference still holds a view go into the tracked map;
                // cleared references are dropped.
                for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                    String key2 = (String) entry.getKey();
                    View view4 = (View) ((WeakReference) entry.getValue()).get();
                    Pair2 pair = view4 == null ? null : new Pair2(key2, view4);
                    if (pair != null) {
                        pairs.add(pair);
                    }
                }
                Map elements = MapBuilders.iterableToMap(pairs);
                viewTracker.a.trackViews(nativeAdView, elements, Empties.INSTANCE);
                return unit;
        }
    }
}
