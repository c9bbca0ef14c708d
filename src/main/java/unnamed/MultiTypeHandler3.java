/*
 * Bundles several unrelated callback and helper roles into one class. The int kind picks the role,
 * and two untyped slots, value and extra, carry that role's state. Each method casts the slots
 * back to the types it expects without checking, so calling a method on an instance built for
 * another role can fail with a ClassCastException or NullPointerException. Constructors fill the
 * slots in different orders. Some methods write results back into a slot, such as the cached
 * read-only map, the key size or the socket factory.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.SerializerExtensionProtocol;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer;

import com.google.android.exoplayer2.ParserException;

import com.android.volley.VolleyError;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdResponse;
import com.gi.elmundo.main.R;
import com.gi.elmundo.main.datatypes.universidades.University;
import com.gi.elmundo.main.parser.clasificacion.JSONClasificacionUniversidadesParser;
import com.cyratra.android.tblnative.TBLNativeUnit;
import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MultiTypeHandler3 implements ConnectionCallback, DTBAdCallback, LoadListener, BannerEventListener, Listener3 {

    // Selects which of the implemented roles this instance plays; value and extra depend on it.
    public final int kind;
    /**
     * Main state slot. Its type depends on the role: a HashMap for kind 19, the class simple name
     * for other single-int kinds, and elsewhere an ad request, fragment, config store, int array,
     * string or other object that the reading method casts to.
     */
    public Object value;
    /**
     * Second state slot. For kind 19 it starts null and later holds the cached read-only map; for
     * other single-int kinds it is a ConcurrentHashMap keyed by native unit.
     */
    public Object extra;

    /**
     * Picks one of two preset layouts. Kind 19 gets an empty HashMap in value for
     * getUnmodifiableMap; every other kind gets the simple class name in value and an empty
     * ConcurrentHashMap in extra, which getNativeUnit reads.
     */
    public MultiTypeHandler3(int i) {
        this.kind = i;
        switch (i) {
            case 19:
                this.value = new HashMap();
                return;
            default:
                this.value = MultiTypeHandler3.class.getSimpleName();
                this.extra = new ConcurrentHashMap();
                return;
        }
    }

    /**
     * Stores obj in value and obj2 in extra in that order, the reverse of the three-argument
     * constructor below; the boolean is not stored.
     */
    public MultiTypeHandler3(int i, Object obj, Object obj2, boolean z) {
        this.kind = i;
        this.value = obj;
        this.extra = obj2;
    }

    /**
     * Leaves value and extra null, so methods that fill a slot themselves, such as setKeySize or
     * initSslSocketFactory, can set it later.
     */
    public MultiTypeHandler3(int i, boolean z) {
        this.kind = i;
    }

    /**
     * The order is swapped here: obj goes to extra and obj2 goes to value.
     */
    public MultiTypeHandler3(int i, Object obj, Object obj2) {
        this.kind = i;
        this.extra = obj;
        this.value = obj2;
    }

    /**
     * Fixes kind 20 with the loader in extra and the embed in value, which is the layout onError
     * and the default branch of onSuccess read; the string argument is not stored.
     */
    public MultiTypeHandler3(InstagramEmbedLoader loader, String str, InstagramEmbed instagramEmbed) {
        this.kind = 20;
        this.extra = loader;
        this.value = instagramEmbed;
    }

    /**
     * Fixes kind 3 and rejects a null in either string with a NullPointerException, so a
     * constructed instance has both slots non-null.
     */
    public MultiTypeHandler3(String str, String str2) {
        this.kind = 3;
        Objects.requireNonNull(str);
        this.value = str;
        Objects.requireNonNull(str2);
        this.extra = str2;
    }

    /**
     * Same kind 3 layout as the two-string constructor, with the single string placed in both
     * slots.
     */
    public MultiTypeHandler3(String str) {
        this.kind = 3;
        Objects.requireNonNull(str);
        this.value = str;
        this.extra = str;
    }

    @Override
    public void onSuccess(DTBAdResponse response) {
        // Hands the bid response, together with the request held in value, to a task that
        // AdRequestUtils runs on the main thread.
        AdRequestUtils.runOnMainThread(new TaskRunnable10(0, this, (com.ue.projects.framework.dfplibrary.dfp.views.BannerDFPView.AdRequest) this.value, response));
    }

    @Override
    public void onEvent(Object obj) {
        // Receives the parsed university list. A null list is ignored entirely, which leaves the
        // fragment's lists, maps and refresh indicator as they were.
        List list = (List) obj;
        ConnectivityBridge bridge = (ConnectivityBridge) this.extra;
        if (list != null) {
            Bundle bundle = new Bundle();
            // The result is published to the parent fragment manager only while the fragment is
            // added, since getParentFragmentManager throws when the fragment has no manager.
            bundle.putParcelableArrayList("listaUniversidades", (ArrayList) list);
            UniversitiesFragment universitiesFragment = (UniversitiesFragment) bridge.target;
            ArrayList arrayList = universitiesFragment.pendingRequests;
            if (universitiesFragment.isAdded()) {
                FragmentManager parentFragmentManager = universitiesFragment.getParentFragmentManager();
                parentFragmentManager.setFragmentResult("rankingUniversidades", bundle);
            }
            // Cached copies are replaced only when their size differs from the new list. For
            // example, 40 cached entries and 42 new ones trigger a full replace, while 40 and 40
            // leave the cache unchanged.
            if (arrayList.size() != list.size()) {
                arrayList.clear();
                arrayList.addAll(list);
            }
            // The static pendingItems list may be null, in which case it is skipped.
            ArrayList arrayList2 = UniversitiesFragment.pendingItems;
            if (arrayList2 != null && arrayList2.size() != list.size()) {
                arrayList2.clear();
                arrayList2.addAll(list);
            }
            // listItems is overwritten on every event unless restoreSelection is set, which keeps
            // the current contents.
            if (!universitiesFragment.restoreSelection) {
                UniversitiesFragment.listItems.clear();
                UniversitiesFragment.listItems.addAll(list);
            }
            // The id map is rebuilt only when it exists and its size differs; each university is
            // then put into both static maps under its id.
            HashMap hashMap = UniversitiesFragment.itemsById;
            if (hashMap != null && hashMap.size() != list.size()) {
                hashMap.clear();
                for (int i = 0; i < list.size(); i++) {
                    University university = (University) list.get(i);
                    UniversitiesFragment.itemsById.put(university.getId(), university);
                    UniversitiesFragment.itemsByCode.put(university.getId(), university);
                }
            }
            // Stops the pull-to-refresh indicator even when the fragment is detached.
            SwipeRefreshLayout swipeRefreshLayout = universitiesFragment.refreshLayout;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            ArrayList arrayList3 = universitiesFragment.pendingUpdates;
            // The filter spinner is set up only with a context and an added fragment, because
            // getString and the adapter constructor need them.
            if (universitiesFragment.getContext() != null && universitiesFragment.isAdded()) {
                universitiesFragment.filterSpinner.setVisibility(View.VISIBLE);
                // Unless the menu position is 2, the all-types label is put first, followed by the
                // two ownership labels. The contains check keeps a later event from adding them a
                // second time.
                if (UniversitiesFragment.menuItem.position != 2 && (!arrayList3.contains(universitiesFragment.getString(R.string.todos_los_tipos)))) {
                    arrayList3.add(0, universitiesFragment.getString(R.string.todos_los_tipos));
                    arrayList3.add("Privada");
                    arrayList3.add("P\u00fablica");
                }
                // Sorts everything after index 0 so the first entry keeps its place. For example,
                // [all types, Privada, Pública] keeps the label first and the other two in order,
                // because 'r' sorts before 'ú'.
                Collections.sort(arrayList3.subList(1, arrayList3.size()));
                if (universitiesFragment.getContext() != null) {
                    // A new adapter and selection listener replace the previous ones on each
                    // event.
                    ArrayAdapter typeAdapter = new UniversityTypeAdapter(universitiesFragment, universitiesFragment.getContext(), arrayList3);
                    typeAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                    universitiesFragment.filterSpinner.setAdapter(typeAdapter);
                    universitiesFragment.filterSpinner.setOnItemSelectedListener(new UniversityTypeListener(0, universitiesFragment));
                }
                universitiesFragment.filterContainer.setVisibility(View.VISIBLE);
            }
            // setupAdapter runs for every non-null list, whether or not the fragment is attached.
            universitiesFragment.setupAdapter();
        }
    }

    @Override
    public void onFailure2(VolleyError actionCallback) {
        // On a network error the match details are loaded as they are. Unlike the empty-body case
        // in onSuccess, the statistics URL is not cleared first.
        MatchDetails2 matchDetails = (MatchDetails2) this.value;
        LiveDetailFragment fragment = (LiveDetailFragment) ((CallbackHolder) this.extra).secondary;
        fragment.loadEvent(matchDetails);
    }

    @Override
    public void onFailure(AdError adError) {
        // Mirrors the success callback: the ad error and the request in value go to a task run on
        // the main thread.
        AdRequestUtils.runOnMainThread(new AdDispatchTask(1, this, adError, (com.ue.projects.framework.dfplibrary.dfp.views.BannerDFPView.AdRequest) this.value));
    }

    /**
     * Turns each rollout metadata entry into a rollout carrying its parameter's current value and
     * collects them into a set. The first JSONException aborts the whole parse as a
     * RolloutParseException, so no partial state is returned.
     */
    public RolloutsState parseRollouts(RolloutConfig rolloutConfig) throws RolloutParseException {
        JSONArray jSONArray = rolloutConfig.rolloutMetadata;
        long j = rolloutConfig.templateVersion;
        HashSet hashSet = new HashSet();
        int i = 0;
        while (i < jSONArray.length()) {
            try {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                String string = jSONObject.getString("rolloutId");
                JSONArray jSONArray2 = jSONObject.getJSONArray("affectedParameterKeys");
                // Only the first affected key is used; any further keys just produce a warning.
                if (jSONArray2.length() > 1) {
                    Log.w("FirebaseRemoteConfig", String.format("Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s", string, jSONArray2));
                }
                // An empty key array gives the empty string as the key rather than an error.
                String optString = jSONArray2.optString(0, "");
                // The value is looked up first in the store held in value, then in the store held
                // in extra, and finally falls back to the empty string. For example, a key missing
                // from the first store but set to "on" in the second yields "on".
                RolloutConfig activeConfig = ((ConfigStore) this.value).getConfig();
                String str = null;
                String string2;
                if (activeConfig != null) {
                    try {
                        // getString throws for a missing key, so the catch treats that as not
                        // found and moves on to the next source.
                        string2 = activeConfig.configs.getString(optString);
                    } catch (JSONException e) {
                        string2 = null;
                    }
                } else {
                    string2 = null;
                }
                if (string2 == null) {
                    RolloutConfig defaultConfig = ((ConfigStore) this.extra).getConfig();
                    if (defaultConfig != null) {
                        try {
                            str = defaultConfig.configs.getString(optString);
                        } catch (JSONException e) {
                        }
                    }
                    if (str != null) {
                        string2 = str;
                    } else {
                        string2 = "";
                    }
                }
                int version = Assignment.version;
                RolloutBuilder rolloutBuilder = new RolloutBuilder();
                // The rollout id, variant id and key must each be non-null before the builder is
                // filled; a failing check throws a NullPointerException naming the field.
                if (string != null) {
                    rolloutBuilder.rolloutId = string;
                    String string3 = jSONObject.getString("variantId");
                    if (string3 != null) {
                        rolloutBuilder.variantId = string3;
                        if (optString != null) {
                            rolloutBuilder.parameterKey = optString;
                            rolloutBuilder.parameterValue = string2;
                            rolloutBuilder.templateVersion = j;
                            rolloutBuilder.setFlags |= 1;
                            hashSet.add(rolloutBuilder.build());
                            // The index advances only after a rollout is added; every other path
                            // leaves the loop by throwing.
                            i++;
                        } else {
                            throw new NullPointerException("Null parameterKey");
                        }
                    } else {
                        throw new NullPointerException("Null variantId");
                    }
                } else {
                    throw new NullPointerException("Null rolloutId");
                }
            } catch (JSONException e) {
                throw new RolloutParseException("Exception parsing rollouts metadata to create RolloutsState.", e);
            }
        }
        // An empty metadata array yields a state with an empty set.
        return new RolloutsState(hashSet);
    }

    public void reset() {
        // Clears both slots; methods that cast a slot will fail until it is set again.
        this.value = null;
        this.extra = null;
    }

    public void setKeySize(int i) throws InvalidAlgorithmParameterException {
        // Accepts only 16 or 32, the byte lengths named in the error as AES key sizes, and stores
        // the boxed size in value. Any other size, such as 24, throws
        // InvalidAlgorithmParameterException.
        if (i == 16 || i == 32) {
            this.value = Integer.valueOf(i);
            return;
        }
        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", Integer.valueOf(i)));
    }

    public void createCrashMarker() {
        // The marker name comes from value and the file store from extra.
        String string = (String) this.value;
        try {
            FileStore fileStore = (FileStore) this.extra;
            // createNewFile returns false without error when the marker already exists. An
            // IOException is logged rather than thrown, so the caller cannot tell whether the
            // marker was written.
            fileStore.getCommonFile(string).createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + string, e);
        }
    }

    @Override
    public void onError(String str) {
        // Delivers a result carrying the localized error message and the embed URL, so the loader
        // receives a result even when loading fails.
        InstagramEmbedLoader loader = (InstagramEmbedLoader) this.extra;
        String str2 = ((InstagramEmbed) this.value).url;
        String string = loader.getAppContext().getString(R.string.error_instagram_load);
        ScopedEnvironment embedData = new ScopedEnvironment();
        embedData.variables = string;
        embedData.constants = str2;
        loader.deliver(embedData);
    }

    @Override
    public Object lookup(String str) {
        // The argument is not read; the JSON array string held in value is parsed instead. Any
        // malformed element makes the whole result null rather than a partial list.
        ArrayList arrayList = new ArrayList();
        try {
            JSONArray jSONArray = new JSONArray((String) this.value);
            for (int i = 0; i < jSONArray.length(); i++) {
                arrayList.add(new JSONClasificacionUniversidadesParser().parseUniversidad(jSONArray.getJSONObject(i)));
            }
            return arrayList;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public NativeUnitView getNativeUnit(TBLNativeUnit nativeUnit) {
        // Returns null when no view is registered for the unit; a null unit makes
        // ConcurrentHashMap.get throw a NullPointerException.
        return (NativeUnitView) ((ConcurrentHashMap) this.extra).get(nativeUnit);
    }

    /**
     * Builds the read-only copy on the first call and caches it in extra. Synchronization makes
     * concurrent first calls produce a single copy. Because the copy is taken once, later changes
     * to the map in value do not show through it.
     */
    public synchronized Map getUnmodifiableMap() {
        Map map = (Map) this.extra;
        if (map == null) {
            map = Collections.unmodifiableMap(new HashMap((HashMap) this.value));
            this.extra = map;
        }
        return map;
    }

    /**
     * Returns a copy of the options with the detection flag set when the parsers report an EXIF
     * orientation from 2 to 8, which means the image must be flipped or rotated. Orientation 1, an
     * unknown result, an empty parser list or a null pool return the given options unchanged.
     */
    public Options transformBuffer(ByteBuffer byteBuffer, Options options) throws IOException {
        ArrayList arrayList = (ArrayList) this.value;
        if (!arrayList.isEmpty()) {
            com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool clock = (com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool) this.extra;
            if (clock != null) {
                int type = com.bumptech.glide.load.ImageHeaderParserUtils.getOrientation(arrayList, byteBuffer, clock);
                switch (type) {
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                        // A new Options object is filled so the caller's instance keeps its
                        // original values.
                        Options result = new Options();
                        androidx.collection.SimpleArrayMap source = options.values;
                        com.bumptech.glide.util.CachedHashCodeArrayMap target = result.values;
                        target.putAll(source);
                        target.put(OptionKeys.TYPE_DETECTED, Boolean.TRUE);
                        return result;
                }
            }
        }
        return options;
    }

    @Override
    public void onAdFailed(int i) {
        // On failure the banner and its label are both hidden, and the error code is not used.
        // Either view may be null and is then skipped.
        DoctorDetailFragment fragment = (DoctorDetailFragment) this.value;
        View view = fragment.bannerView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        View view2 = fragment.bannerText;
        if (view2 != null) {
            view2.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdLoaded() {
        DoctorDetailFragment fragment = (DoctorDetailFragment) this.value;
        // A banner marked hidden makes the fragment hide its views instead of showing them.
        if (fragment.bannerHidden) {
            fragment.hideBannerViews();
            return;
        }
        View view = fragment.bannerView;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        // The label is shown only when the slot config in extra is not lazy-loaded.
        if (!((AdSlotConfig) this.extra).lazyLoad) {
            View view2 = fragment.bannerText;
            if (view2 != null) {
                view2.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onSuccess(String str) {
        // Kind 13 handles a statistics response for a match; every other kind treats the body as
        // an embed response.
        switch (this.kind) {
            case 13:
                MatchDetails2 matchDetails = (MatchDetails2) this.value;
                LiveDetailFragment fragment = (LiveDetailFragment) ((CallbackHolder) this.extra).secondary;
                // A null or empty body clears the statistics URL and loads the event without
                // statistics.
                if (TextUtils.isEmpty(str)) {
                    matchDetails.setEstadisticasUrl("");
                    fragment.loadEvent(matchDetails);
                    return;
                }
                // Without a context the body is dropped and loadEvent is never called.
                if (fragment.getContext() != null) {
                    UEApplication application = UEApplication.instance;
                    String rulesJson = UEApplication.getRulesJson(fragment.getContext(), false);
                    Context context = fragment.getContext();
                    boolean isEditionOption = MasterManager.isEditionOptionE(fragment.getContext());
                    ResultCallback13 clickCallback = event -> fragment.loadEvent(event);
                    // The task receives the body as its single argument and later passes its
                    // parsed event to loadEvent through the lambda.
                    new StatisticsParseTask(context, matchDetails, true, isEditionOption, rulesJson, 2, clickCallback).execute(new String[]{str});
                    return;
                }
                return;
            default:
                InstagramEmbedLoader loader = (InstagramEmbedLoader) this.extra;
                String str2 = ((InstagramEmbed) this.value).url;
                ScopedEnvironment embedData = new ScopedEnvironment();
                embedData.constants = str2;
                // An empty body or invalid JSON still delivers a result that has only the URL set.
                if (str.length() != 0) {
                    try {
                        JSONObject jSONObject = new JSONObject(str);
                        embedData.parent = AppUtils2.optStringOr("thumbnail_url", "", jSONObject);
                        embedData.interpreter = AppUtils2.optStringOr("title", "", jSONObject);
                        AppUtils2.optStringOr("author_url", "", jSONObject);
                        embedData.variables = AppUtils2.optStringOr("author_name", "", jSONObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                loader.deliver(embedData);
                return;
        }
    }

    /**
     * Scans the track types in value in order; the first match returns the sample queue at the
     * same index in extra, so the two arrays must line up. For example, with types {1, 2}, type 2
     * returns queue 1, while type 3 logs a warning and gets a dummy output that discards its data.
     */
    public com.google.android.exoplayer2.extractor.TrackOutput findTrackOutput(int i) {
        int i2 = 0;
        while (true) {
            int[] iArr = (int[]) this.value;
            if (i2 >= iArr.length) {
                Log.w("BaseMediaChunkOutput", "Unmatched track of type: " + i);
                return new com.google.android.exoplayer2.extractor.DummyTrackOutput();
            } else if (i == iArr[i2]) {
                return ((com.google.android.exoplayer2.source.SampleQueue[]) this.extra)[i2];
            } else {
                i2++;
            }
        }
    }

    /**
     * Puts every certificate from the stream into a fresh keystore and stores in value a TLS
     * socket factory whose trust manager checks servers against those certificates.
     */
    public void initSslSocketFactory(FileInputStream fileInputStream) throws IOException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        KeyStore instance = KeyStore.getInstance(KeyStore.getDefaultType());
        // Loading with a null stream creates an empty keystore; a keystore must be loaded before
        // entries can be added.
        instance.load(null, null);
        Iterator it = CertificateFactory.getInstance("X.509").generateCertificates(fileInputStream).iterator();
        int i = 0;
        while (it.hasNext()) {
            // Aliases are the running index, "0", "1", "2" and so on, so each certificate gets its
            // own entry.
            instance.setCertificateEntry(String.valueOf(i), (Certificate) it.next());
            i++;
        }
        SSLContext instance2 = SSLContext.getInstance("TLS");
        TrustManagerFactory instance3 = TrustManagerFactory.getInstance("PKIX");
        instance3.init(instance);
        // Null key managers and a null random source make the context use the provider defaults.
        instance2.init(null, instance3.getTrustManagers(), null);
        this.value = instance2.getSocketFactory();
    }
}
