/*
 * Plays many unrelated callback and data roles, picked by kind, with target holding whatever that
 * role works on: a latch released by task callbacks, a lowercase-keyed multimap of string lists, a
 * one-event subtitle over a cue list, fragment and activity callbacks, a thumbnail query over a
 * content resolver, and a class-data lookup over package fragments. Most methods cast target to
 * the type their role needs, so calling one on an instance of another kind fails with
 * ClassCastException. addToMultiMap, getListFor, joinValues and the custom toString work together
 * only on an instance built with kind 19.
 */
package unnamed;
import android.view.View;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDataFinder;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragment;

import tv.melsadex.sdk.internal.Placeholder;

import com.android.volley.VolleyError;
import kotlin.collections.CollectionsKt;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.CMSSingleDetailActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ServiceConfig3 implements com.google.android.gms.tasks.OnCanceledListener, com.google.android.gms.tasks.OnSuccessListener, com.google.android.exoplayer2.text.Subtitle, LoadListener, MapSource, ThumbnailQuery, ResultCallback12, ClassDataFinder, com.android.billingclient.api.BillingClientStateListener {
    public static final String[] PROJECTION = {"_data"};
    /**
     * Chooses which role the callbacks play; it is fixed at construction.
     */
    public final int kind;
    /**
     * The object the role acts on; its type depends on kind and on which constructor made it.
     */
    public Object target;

    /**
     * Kinds 18 to 21 get a fresh target. Any other kind gets a latch with count 1, which
     * the failure, cancel and one-argument success callbacks release.
     */
    public ServiceConfig3(int i) {
        this.kind = i;
        // Kind 18 starts with a null target, 19 with an empty map for the multimap methods and 21
        // with an empty list for getCues; kind 20 and every other kind fall to the latch.
        switch (i) {
            case 18:
                this.target = null;
                return;
            case 19:
                this.target = new HashMap<>();
                return;
            case 21:
                this.target = new ArrayList<>();
                return;
            default:
                this.target = new CountDownLatch(1);
                return;
        }
    }

    /**
     * Lets the caller supply the target directly, which the roles acting on an existing fragment,
     * activity, view, resolver or provider need.
     */
    public ServiceConfig3(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onCancel() {
        // Kinds 7, 9, 10, 14 and 16 have their own handling; every other kind treats target as a
        // comment holder. INVISIBLE keeps the layout space and GONE does not.
        int i = this.kind;
        if (i == 7) {
            ((CotosFichaPerfilFragment) this.target).getCotosClasificacionImagen().setVisibility(View.INVISIBLE);
        } else if (i == 9) {
            LiveMatchDetailFragment liveMatchDetailFragment = (LiveMatchDetailFragment) this.target;
            // The badge is reset only when it is set and the fragment still has a context, since
            // getDrawable needs that context.
            if (liveMatchDetailFragment.localBadge != null && liveMatchDetailFragment.getContext() != null) {
                liveMatchDetailFragment.localBadge.setImageDrawable(liveMatchDetailFragment.getContext().getDrawable(R.drawable.ic_esc_default));
            }
        } else if (i == 10) {
            ((ImageView) this.target).setVisibility(View.GONE);
        } else if (i == 14) {
            LiveDetailFragment2 liveDetailFragment = (LiveDetailFragment2) this.target;
            if (liveDetailFragment.homeShield != null && liveDetailFragment.getContext() != null) {
                liveDetailFragment.homeShield.setImageDrawable(liveDetailFragment.getContext().getDrawable(R.drawable.ic_esc_default));
            }
        } else if (i == 16) {
            ((ResultCallback12) this.target).onCancel();
        } else {
            // A holder without an icon is left untouched.
            ImageView imageView = ((CommentHolder) this.target).iconView;
            if (imageView == null) {
                return;
            }
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Releases the latch so any thread awaiting it stops waiting.
     */
    @Override
    public final void onCanceled() {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * A failed task releases the latch too, so a waiter cannot tell failure from success by the
     * latch alone.
     */
    @Override
    public final void onFailure(Exception exc) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onSuccess() {
        // Mirrors onCancel. Kinds 9 and 14 do nothing here, and VISIBLE shows again
        // what onCancel hid.
        int i = this.kind;
        // The nested checks fall through to the comment-holder case for any kind other than 7, 9,
        // 10, 14 and 16.
        if (i != 7) {
            if (i != 9) {
                if (i != 10) {
                    if (i != 16) {
                        if (i == 14) {
                            return;
                        }
                        ImageView imageView = ((CommentHolder) this.target).iconView;
                        if (imageView == null) {
                            return;
                        }
                        imageView.setVisibility(View.VISIBLE);
                        return;
                    }
                    ((ResultCallback12) this.target).onSuccess();
                    return;
                }
                ((ImageView) this.target).setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        ((CotosFichaPerfilFragment) this.target).getCotosClasificacionImagen().setVisibility(View.VISIBLE);
    }

    /**
     * With a count of 1, the first of success, failure or cancel releases the latch; later
     * countDown calls leave it at zero.
     */
    @Override
    public final void onSuccess(Object obj) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onSuccess(String str) {
        Fragment fragment = (ClassificationFragment2) this.target;
        // The JSON is passed on only while the fragment is added, so an answer arriving after it
        // is detached is dropped.
        if (fragment.isAdded()) {
            new ClassificationCallback(6, (ClassificationFragment2) fragment).onClassificationJson(str);
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        CMSSingleDetailActivity cMSSingleDetailActivity = (CMSSingleDetailActivity) this.target;
        int i = CMSSingleDetailActivity.NO_FLAGS;
        // A lost billing connection does not retry setup; the detail data is loaded directly
        // instead.
        cMSSingleDetailActivity.loadData();
    }

    @Override
    public final void onBillingSetupFinished(com.android.billingclient.api.BillingResult event4) {
        // Response code 0 is the Play Billing library's OK; any other code takes the same path as
        // a disconnect.
        if (event4.getResponseCode() == 0) {
            BaseActivity baseActivity = (CMSSingleDetailActivity) this.target;
            int i = CMSSingleDetailActivity.NO_FLAGS;
            // The purchase flow runs with this activity's billing client and reports back through
            // a callback bound to the same activity.
            PurchaseFlowHelper.getInstance(baseActivity).startFlow(baseActivity, baseActivity.getBillingClient(baseActivity), new DetailPurchasesCallback((CMSSingleDetailActivity) baseActivity));
            return;
        }
        onBillingServiceDisconnected();
    }

    public final void addToMultiMap(String str, String str2) {
        HashMap hashMap = (HashMap) this.target;
        // An empty key is reported through Log2.fail and nothing is stored.
        if (str.isEmpty()) {
            Log2.fail();
            return;
        }
        // A null value throws NullPointerException here, before the map is touched.
        str2.getClass();
        // Keys are lowercased with Locale.US so lookups ignore case the same way on any device;
        // adding ("Accept", "a") then ("ACCEPT", "b") stores accept -> [a, b], duplicates
        // included.
        String lowerCase = str.toLowerCase(Locale.US);
        if (!hashMap.containsKey(lowerCase)) {
            hashMap.put(lowerCase, new ArrayList());
        }
        ((List) hashMap.get(lowerCase)).add(str2);
    }

    @Override
    public final int getNextEventTimeIndex(long j) {
        // The subtitle has one event at time 0: any earlier time points to index 0, and from 0 on
        // there is no next event, hence -1.
        if (j < 0) {
            return 0;
        }
        return -1;
    }

    @Override
    public final List getCues(long j) {
        // From time 0 on, every cue in the target list is shown; before it, none.
        if (j >= 0) {
            return (List) this.target;
        }
        return Collections.EMPTY_LIST;
    }

    public final void onRegistrationResponse(JSONObject jSONObject) {
        // The target carries the context in extra and the registration id in value.
        MultiTypeHandler3 multiTypeHandler3 = (MultiTypeHandler3) this.target;
        try {
            // Only "OK" continues. A body without "codigoAccion" throws JSONException, which is
            // logged.
            if (jSONObject.getString("codigoAccion").equals("OK")) {
                MediaUtils.logVerbose("UE", "Registrado en servidor Privado...");
                Context context = (Context) multiTypeHandler3.extra;
                String str2 = (String) multiTypeHandler3.value;
                MiscUtils2.saveRegistrationId(context, str2);
                MediaUtils.logVerbose("PrivateServer", "Añadiendo Suscripciones... ");
                SharedPreferences sharedPreferences;
                // A null context yields null preferences and a null token, so no subscription is
                // sent.
                if (context == null) {
                    sharedPreferences = null;
                } else {
                    sharedPreferences = context.getSharedPreferences("elmundoPreferencesGCM", Context.MODE_PRIVATE);
                }
                String string;
                if (sharedPreferences != null) {
                    string = sharedPreferences.getString("registration_id", "");
                    if (TextUtils.isEmpty(string)) {
                        MediaUtils.logDebug("UE", "Registration not found.");
                        string = "";
                    } else {
                        MediaUtils.logDebug("UE", "Registration found.");
                    }
                } else {
                    string = null;
                }
                // A missing or empty stored token also skips the subscription request.
                if (string != null && string.length() != 0) {
                    try {
                        Context context2 = context;
                        // A failure here, such as the package not being found, is caught and
                        // printed below.
                        int i = context2.getPackageManager().getPackageInfo(context2.getPackageName(), 0).versionCode;
                        JSONObject jSONObject2 = new JSONObject();
                        jSONObject2.put("idVersionAplicacion", String.valueOf(i));
                        jSONObject2.put("token", string);
                        jSONObject2.put("idAplicacion", "1");
                        // idSistemaOperativo is sent only when Google Play services are available.
                        if (com.gi.elmundo.main.utils.Utils.isGmsAvailable(context2)) {
                            jSONObject2.put("idSistemaOperativo", "1");
                        }
                        JSONArray jSONArray = new JSONArray();
                        jSONArray.put("55");
                        jSONObject2.put("idsServicios", jSONArray);
                        Logger5 logger5 = new Logger5(12);
                        RemoteLoader.Companion.getInstance(context2).post("https://app.newsgroup.example/notificaciones_push/ws/api/rest/v1/servicio_suscripcion/alta_servicio", true, jSONObject2, new MultiTypeHandler2(26, logger5));
                        Log.d("PrivateServer", "toogleServiceSupcription");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (jSONObject.has("error")) {
                StringBuilder stringBuilder = new StringBuilder("PS_GCM: ");
                stringBuilder.append(jSONObject.optString("mensaje", ""));
                if (!TextUtils.isEmpty("UE") && !TextUtils.isEmpty(stringBuilder.toString())) {
                    Log.e("UE", stringBuilder.toString());
                }
            }
        } catch (JSONException unused) {
            Log.e("UE", "PS_GCM: invalid registration response", unused);
        }
    }

    @Override
    public final void onFailure2(VolleyError actionCallback) {
        // Only kind 5 reacts to a network failure; every other kind ignores it.
        if (this.kind == 5) {
            ((ClassificationFragment2) this.target).showError();
        }
    }

    @Override
    public final long getEventTime(int i) {
        // Index 0 is the only event; any other index fails the check with IllegalStateException.
        com.google.android.exoplayer2.util.Assertions.checkState(i == 0);
        return 0;
    }

    @Override
    public final Cursor query(Uri uri) {
        // Selects thumbnails of MediaStore's MINI_KIND (1) for the video whose id is the last path
        // segment of uri, e.g. a uri ending in /42 selects video_id = 42.
        return ((ContentResolver) this.target).query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, PROJECTION, "kind = 1 AND video_id = ?", new String[]{uri.getLastPathSegment()}, null);
    }

    @Override
    public final int getEventTimeCount() {
        return 1;
    }

    @Override
    public final String toString() {
        // Only the kind 19 multimap has a custom form: entries in the order ElementComparator(2)
        // gives, written as {key=[values], ...}, e.g. {accept=[a, b]}.
        if (this.kind != 19) {
            return super.toString();
        }
        ArrayList list = new ArrayList(((HashMap) this.target).entrySet());
        Collections.sort(list, new ElementComparator(2));
        StringBuilder stringBuilder = new StringBuilder("{");
        String valueOf = String.valueOf('=');
        valueOf.getClass();
        Iterator it = list.iterator();
        // Appending to a StringBuilder never throws IOException; the catch only satisfies
        // Appendable's signature.
        try {
            if (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                ((Appendable) stringBuilder).append(stringify(entry.getKey()));
                ((Appendable) stringBuilder).append(valueOf);
                ((Appendable) stringBuilder).append(stringify(entry.getValue()));
                // The separator goes before each entry after the first, so no trailing comma
                // appears.
                while (it.hasNext()) {
                    ((Appendable) stringBuilder).append((CharSequence) ", ");
                    Map.Entry entry2 = (Map.Entry) it.next();
                    ((Appendable) stringBuilder).append(stringify(entry2.getKey()));
                    ((Appendable) stringBuilder).append(valueOf);
                    ((Appendable) stringBuilder).append(stringify(entry2.getValue()));
                }
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        stringBuilder.append('}');
        return stringBuilder.toString();
    }

    // Joiner-style part text: null parts are rejected, CharSequences are appended as they are.
    private static CharSequence stringify(Object part) {
        // A null key or value throws NullPointerException instead of printing "null".
        java.util.Objects.requireNonNull(part);
        return part instanceof CharSequence ? (CharSequence) part : part.toString();
    }

    public final List getListFor(String str) {
        // Lowercases like addToMultiMap; an absent key gives an empty immutable list, while a
        // present key returns the stored list itself, so changes to it alter the map.
        List list = (List) ((HashMap) this.target).get(str.toLowerCase(Locale.US));
        if (list == null) {
            return com.google.common.collect.ImmutableList.of();
        }
        return list;
    }

    public final void refreshFilter(FilterType filterType) {
        AgendaFragment agendaFragment = (AgendaFragment) this.target;
        String str = agendaFragment.season;
        // Reloads the agenda for the current season whatever filter was picked; a null season
        // leaves everything as it is.
        if (str != null) {
            ArrayList arrayList = agendaFragment.matchDays;
            // Match days may be null before any load, hence the check, while allMatches is always
            // cleared.
            if (arrayList != null) {
                arrayList.clear();
            }
            agendaFragment.allMatches.clear();
            agendaFragment.selectedSeason = str;
            agendaFragment.fetchCompetitionInfo();
            agendaFragment.fetchMatchDays();
        }
    }

    @Override
    public final ClassData findClassData(ClassId classIdRef) {
        // Searches every package fragment of the class's package and returns the first matching
        // class data from a deserialized fragment; other fragments are skipped, and null means no
        // fragment has the class.
        kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderOptimized signalFilter = (kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderOptimized) this.target;
        FqName packageId = classIdRef.getPackageFqName();
        ArrayList arrayList = new ArrayList();
        signalFilter.collectPackageFragments(packageId, arrayList);
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            PackageFragmentDescriptor packageFragment = (PackageFragmentDescriptor) it.next();
            if (packageFragment instanceof DeserializedPackageFragment) {
                ClassData classData = ((DeserializedPackageFragment) packageFragment).getClassDataFinder().findClassData(classIdRef);
                if (classData != null) {
                    return classData;
                }
            }
        }
        return null;
    }

    public final void setFilter(List list, FilterType filterType) {
        AgendaFragment agendaFragment = (AgendaFragment) this.target;
        // Only the first selected season counts; an empty selection or re-picking the selected
        // season triggers no reload.
        if (!list.isEmpty()) {
            String season = (String) CollectionsKt.first(list);
            String str = agendaFragment.selectedSeason;
            // A null current season always reloads.
            if (str == null || !TextUtils.equals(str, season)) {
                ArrayList arrayList = agendaFragment.matchDays;
                if (arrayList != null) {
                    arrayList.clear();
                }
                agendaFragment.allMatches.clear();
                agendaFragment.selectedSeason = season;
                agendaFragment.fetchCompetitionInfo();
                agendaFragment.fetchMatchDays();
            }
        }
    }

    public final String joinValues(String str) {
        HashMap hashMap = (HashMap) this.target;
        Locale locale = Locale.US;
        // An absent key gives null, but a key whose values are all null gives an empty string.
        if (!hashMap.containsKey(str.toLowerCase(locale))) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        boolean first = true;
        for (String value : (List<String>) hashMap.get(str.toLowerCase(locale))) {
            // Null values are skipped without leaving empty slots, e.g. [a, null, b] joins to
            // "a,b".
            if (value != null) {
                // first stays true until a non-null value is written, so no comma leads the
                // result.
                if (!first) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(value);
                first = false;
            }
        }
        return stringBuilder.toString();
    }

    private final void clearState() {
    }

    private final void releaseState() {
    }
}
