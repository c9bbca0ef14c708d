/*
 * TaggedHandler is one class whose int kind picks the role an instance plays, while target holds
 * the object each role works on and is cast inside every method. Roles include Retrofit and event
 * callbacks that fill or refresh fragments, a parser that turns JSON into grade rankings or video
 * ids, and a credential callback that always ends in checkEntitlements. Other roles are a
 * Moshi-based user state parser, a Long scope stack for a reader (kind 28), a byte permutation
 * built from a key (kind 27) and a RecyclerView child remover. Calling a method whose cast does
 * not match target throws ClassCastException.
 */
package unnamed;

import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import com.gi.elmundo.main.utils.Utils;
import com.gi.elmundo.main.datatypes.universidades.GradeRanking;
import com.ue.projects.framework.uecoreeditorial.video.MigratedVideo;
import com.google.common.base.Preconditions;
import kotlin.text.StringsKt;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.os.WorkSource;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.location.LocationRequest;
import com.welredor.android.core.CoreResult;
import com.welredor.android.core.ExportedUserState;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TaggedHandler implements Listener3, Callback, Source3, ValueHolder4, ConnectionCallback, androidx.credentials.CredentialManagerCallback {

    /**
     * Selects the branch in onEvent, lookup, onError(String), onSuccess(String) and toString. The
     * int constructor also uses it to decide whether to create the scope deque.
     */
    public final int kind;
    /**
     * Holds the role's object: a fragment, ValueSlot, Moshi, RecyclerView, MultiHolder, a Long
     * ArrayDeque or the 256-byte table. It is public and may be replaced after construction.
     */
    public Object target;
    /** The pending java.util.Timer of the debug-mode tap counter (OnClickDispatcher); null when none is scheduled. */
    public Object timer;

    /**
     * Pairs with onSuccess(), which makes the same rating image visible again. A null image is
     * ignored.
     */
    public void refreshView() {
        ImageView ratingImage = ((RichDetailFragment) this.target).ratingImage;
        if (ratingImage != null) {
            ratingImage.setVisibility(View.GONE);
        }
    }

    @Override
    public Object getValue() {
        // Delegates to the ValueSlot in target; set(Object) writes through the same slot.
        return ((ValueSlot) this.target).getValue();
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        ((ResultadosFutbolFragment) this.target).showError();
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The body is null when the response is not successful, so that path falls into the error
        // branch.
        ResultsTeamDTO resultsTeamDto = (ResultsTeamDTO) response.body();
        // A null body, null data, empty data or an empty team list shows the error. The refresh
        // indicator is stopped in every case.
        ResultadosFutbolFragment resultadosFutbolFragment = (ResultadosFutbolFragment) this.target;
        Collection data = resultsTeamDto != null ? resultsTeamDto.getData() : null;
        if (data == null || data.isEmpty()) {
            resultadosFutbolFragment.showError();
        } else {
            ArrayList teamInfos = resultsTeamDto.getTeamInfos();
            // Assigned before the emptiness check, so an empty team list still replaces the
            // previous items before the error is shown.
            resultadosFutbolFragment.resultItems = teamInfos;
            if (!teamInfos.isEmpty()) {
                resultadosFutbolFragment.updateViews();
            } else {
                resultadosFutbolFragment.showError();
            }
        }
        SwipeRefreshLayout swipeRefreshLayout = resultadosFutbolFragment.refreshLayout;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Returns quietly when the top scope equals j. For example, with j = 3 and top 5 no exception
     * is thrown, since only the -1 and -2 markers fail. An empty stack peeks as 0.
     */
    public void expectScope(long j) throws IOException {
        long peekScope = peekScope();
        if (peekScope != j) {
            // Only the "no scope" (-1) and "string scope" (-2) markers are reported
            if (peekScope != -1) {
                if (peekScope != -2) {
                    return;
                }
                peekScope = -2;
            }
            StringBuilder sb2 = new StringBuilder("expected non-string scope or scope ");
            sb2.append(j);
            sb2.append(" but found ");
            sb2.append(peekScope);
            throw new IOException(sb2.toString());
        }
    }

    /**
     * ArrayDeque.peek reads the head. An empty stack yields 0 instead of null, and every element
     * must be a Long or the cast fails.
     */
    public long peekScope() {
        ArrayDeque arrayDeque = (ArrayDeque) this.target;
        return arrayDeque.isEmpty() ? 0 : ((Long) arrayDeque.peek()).longValue();
    }

    /**
     * Meant to run once reading is finished: any scope still on the stack means an item was left
     * open. The message gives the stack depth and the top scope.
     */
    public void checkNoPendingScope() throws IOException {
        ArrayDeque arrayDeque = (ArrayDeque) this.target;
        if (!arrayDeque.isEmpty()) {
            StringBuilder sb2 = new StringBuilder("data item not completed, stackSize: ");
            sb2.append(arrayDeque.size());
            sb2.append(" scope: ");
            sb2.append(peekScope());
            throw new IOException(sb2.toString());
        }
    }

    public void set(Object obj) {
        ((ValueSlot) this.target).setValue(obj);
    }

    @Override
    public void onEvent(Object obj) {
        // Any non-zero kind treats obj as a video migration result. Kind 0 treats it as the grade
        // ranking list built by lookup.
        int i = this.kind;
        if (i != 0) {
            MigratedVideo stringPairB = (MigratedVideo) obj;
            MigrationCallback migrationCallback = (MigrationCallback) this.target;
            // A result with a non-empty public id switches the stored video to the dailymotion
            // provider before launching. A null or empty result falls back to the Kaltura player
            // with the unchanged video and the extra keyD argument.
            if (stringPairB != null && !TextUtils.isEmpty(stringPairB.getPublic())) {
                MultimediaVideo multimediaVideo2 = migrationCallback.store;
                multimediaVideo2.setVideoProvider("dailymotion");
                multimediaVideo2.setId(stringPairB.getPublic());
                multimediaVideo2.setPrivateId(stringPairB.getPrivate());
                Utils.launchDailymotionVideo(migrationCallback.context, multimediaVideo2, migrationCallback.keyA, migrationCallback.keyB, migrationCallback.keyC, migrationCallback.keyE);
                return;
            }
            Log.d("Utils", "Migration empty result ".concat(migrationCallback.migrationName));
            Utils.launchVideoKalturaActivity(migrationCallback.context, migrationCallback.store, migrationCallback.keyA, migrationCallback.keyB, migrationCallback.keyC, migrationCallback.keyD, migrationCallback.keyE);
            return;
        }
        List<GradeRanking> list = (List) obj;
        MultiTypeHandler2 multiTypeHandler2 = (MultiTypeHandler2) this.target;
        // A null list changes nothing, including the refresh indicator, which stays on.
        if (list != null) {
            HashMap hashMap = GradoRankingFragment.mListGrades;
            // Groups are rebuilt only when the map size differs from the list size. A null map
            // skips grouping entirely.
            if (hashMap != null && hashMap.size() != list.size()) {
                hashMap.clear();
                ArrayList arrayList2 = new ArrayList();
                String str = null;
                for (int i2 = 0; i2 < list.size(); i2++) {
                    GradeRanking ranking = list.get(i2);
                    // A "Y" flag starts a new group; following items of that group are collected
                    if (TextUtils.equals(ranking.isHeader(), "Y")) {
                        // A group is stored only when the next header arrives, so a header with no
                        // items is never stored. For example, [H(A), A1, A2, H(B), B1] gives
                        // A→[A1, A2] and, after the loop, B→[B1]; the same list object goes into
                        // both maps.
                        if (arrayList2.size() > 0) {
                            ArrayList arrayList = new ArrayList<>(arrayList2);
                            GradoRankingFragment.mListGrades.put(str, arrayList);
                            GradoRankingFragment.mListGradesTotal.put(str, arrayList);
                            GradoRankingFragment.mListGradesHeaders.add(str);
                            GradoRankingFragment.mListaGradesHeadersTotal.add(str);
                            arrayList2.clear();
                        }
                        str = ranking.getNameGrade();
                    } else if (str != null && TextUtils.equals(ranking.getNameGrade(), str)) {
                        arrayList2.add(ranking);
                    }
                }
                if (arrayList2.size() > 0) {
                    ArrayList arrayList = new ArrayList<>(arrayList2);
                    GradoRankingFragment.mListGrades.put(str, arrayList);
                    GradoRankingFragment.mListGradesTotal.put(str, arrayList);
                    GradoRankingFragment.mListGradesHeaders.add(str);
                    GradoRankingFragment.mListaGradesHeadersTotal.add(str);
                }
            }
            List arrayList3 = GradoRankingFragment.rankingGrades;
            // The shared ranking list is replaced only when its size differs from the new list.
            if (!(arrayList3 == null || arrayList3.size() == list.size())) {
                arrayList3.clear();
                arrayList3.addAll(list);
            }
            GradoRankingFragment gradoRankingFragment = (GradoRankingFragment) multiTypeHandler2.target;
            // When updatedList is set, the filtered list is kept, so a filter already applied
            // survives a reload.
            if (!gradoRankingFragment.updatedList) {
                GradoRankingFragment.gradesFiltered.clear();
                GradoRankingFragment.gradesFiltered.addAll(list);
            }
            SwipeRefreshLayout swipeRefreshLayout = gradoRankingFragment.refreshContainer;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            gradoRankingFragment.createFilters();
            gradoRankingFragment.populate();
        }
    }

    /**
     * A null str throws inside the try, so it also ends in the catch and returns null.
     */
    public ExportedUserState parseUserState(String str) {
        try {
            // The literal text "null" counts as no state, the same as a blank string.
            if (str.equals("null") || StringsKt.isBlank(str)) {
                Log.e("CoreEngine", "exportUserState returned null or empty string");
                return null;
            }
            StringBuilder sb = new StringBuilder("exportUserState jsonResult: ");
            sb.append(str);
            Log.d("CoreEngine", sb.toString());
            // Builds a Moshi adapter for CoreResult<ExportedUserState> with no qualifiers.
            // fromJson returns null for JSON null, which is turned into an exception and caught
            // below.
            CoreResult coreResult = (CoreResult) ((com.squareup.moshi.Moshi) this.target).adapter(com.squareup.moshi.Types.newParameterizedType(CoreResult.class, ExportedUserState.class), java.util.Collections.emptySet(), null).fromJson(str);
            if (coreResult == null) {
                throw new IllegalArgumentException("Invalid JSON");
            }
            ExportedUserState exportedUserState = (ExportedUserState) coreResult.getResult();
            if (exportedUserState != null) {
                StringBuilder sb4 = new StringBuilder("Successfully parsed user state with queries: ");
                sb4.append(exportedUserState.getQueries().keySet());
                Log.d("CoreEngine", sb4.toString());
                StringBuilder sb5 = new StringBuilder("Effects: ");
                sb5.append(exportedUserState.getEffects());
                Log.d("CoreEngine", sb5.toString());
                return exportedUserState;
            }
            StringBuilder sb6 = new StringBuilder("Failed to parse user state: ");
            sb6.append(coreResult.getError());
            Log.e("CoreEngine", sb6.toString());
            return null;
        } catch (Exception e) {
            StringBuilder sb7 = new StringBuilder("Error parsing exportUserState result: ");
            sb7.append(e);
            Log.e("CoreEngine", sb7.toString());
            return null;
        }
    }

    private void ignoreText(String str) {
    }

    @Override
    public Object lookup(String str) {
        Object obj = null;
        int i = this.kind;
        // For a non-zero kind, str is a JSON object whose "public" and "private" ids fill a
        // MigratedVideo. An empty str or a parse failure returns null.
        if (i != 0) {
            if (!TextUtils.isEmpty(str)) {
                try {
                    JSONObject jSONObject = new JSONObject(str);
                    MigratedVideo stringPairB = new MigratedVideo(null, null);
                    stringPairB.setPublic(AppUtils2.optStringOrEmpty("public", jSONObject));
                    stringPairB.setPrivate(AppUtils2.optStringOrEmpty("private", jSONObject));
                    obj = stringPairB;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return obj;
        } else {
            ArrayList arrayList = new ArrayList();
            try {
                // Tracks the previous group name, so a header is inserted only when the name
                // changes.
                String empty = "";
                JSONArray jSONArray = new JSONArray(str);
                int i2 = 0;
                while (i2 < jSONArray.length()) {
                    GradeRanking ranking = com.gi.elmundo.main.parser.clasificacion.ClasificacionGradoUniversidadListParser.getInstance(com.gi.elmundo.main.parser.clasificacion.ClasificacionGradoUniversidadListParser.TypeService.JSON).parseGrado(jSONArray.getJSONObject(i2));
                    // Insert a header entry whenever the group changes
                    if (ranking.getNameGrade() != null && !ranking.getNameGrade().equals(empty)) {
                        ArrayList arrayList2 = new ArrayList();
                        GradeRanking header = new GradeRanking();
                        header.setNameGrade(ranking.getNameGrade());
                        header.setHeader("Y");
                        arrayList2.add(String.valueOf(i2));
                        header.setPosRanking(arrayList2);
                        empty = ranking.getNameGrade();
                        arrayList.add(header);
                    }
                    arrayList.add(ranking);
                    i2++;
                }
            } catch (JSONException e2) {
                e2.printStackTrace();
                return obj;
            }
            // The sort runs after the headers are inserted, so the final order depends on
            // ElementComparator(4).
            Collections.sort(arrayList, new ElementComparator(4));
            obj = arrayList;
            return obj;
        }
    }

    public void removeChildAt(int i) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        View childAt = recyclerView.getChildAt(i);
        if (childAt != null) {
            // The detach callback runs before removal while the child is still attached.
            // clearAnimation stops any running animation before the view goes.
            // RecyclerView.dispatchChildDetached is package-private: its public parts are the
            // RecyclerView hook and the adapter's onViewDetachedFromWindow for the child's holder.
            recyclerView.onChildDetachedFromWindow(childAt);
            RecyclerView.ViewHolder childHolder = recyclerView.getChildViewHolder(childAt);
            RecyclerView.Adapter childAdapter = recyclerView.getAdapter();
            if (childAdapter != null && childHolder != null) {
                childAdapter.onViewDetachedFromWindow(childHolder);
            }
            childAt.clearAnimation();
        }
        // Runs even when no child exists at i.
        recyclerView.removeViewAt(i);
    }

    @Override
    public void onError(String str) {
        // Kind 12 ignores the error. Every other kind shows the detail fragment's error view.
        switch (this.kind) {
            case 12:
                break;
            default:
                ((BaseNoticiaDetailFragment) this.target).showErrorView();
                break;
        }
    }

    @Override
    public void onResult(Object obj) {
        androidx.credentials.GetCredentialResponse credentialResult = (androidx.credentials.GetCredentialResponse) obj;
        MultiHolder holder = (MultiHolder) this.target;
        androidx.credentials.Credential credential = credentialResult.getCredential();
        // Only a CustomCredential of the Google ID token type is parsed. Each path calls
        // checkEntitlements exactly once, with null whenever no token is available.
        if ((credential instanceof androidx.credentials.CustomCredential) && StringUtils3.areEqual(credential.getType(), "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL")) {
            try {
                holder.checkEntitlements(com.google.android.libraries.identity.googleid.GoogleIdTokenCredential.createFrom(credential.getData()));
                return;
            } catch (Exception e) { // GoogleIdTokenParsingException (Kotlin: not declared)
                Log.e("UERegistroSocial", "Error al parsear la credencial de Google", e);
                holder.checkEntitlements(null);
                return;
            }
        } else {
            holder.checkEntitlements(null);
            return;
        }
    }

    @Override
    public void onError(Object obj) {
        // A failed credential request is logged as a warning and also continues with a null
        // credential.
        Log.w("UERegistroSocial", "getSilentGoogleCredential: No se pudo obtener credencial.", (androidx.credentials.exceptions.GetCredentialException) obj);
        ((MultiHolder) this.target).checkEntitlements(null);
    }

    @Override
    public void onSuccess() {
        ImageView imageView = ((RichDetailFragment) this.target).ratingImage;
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccess(String str) {
        int i = this.kind;
        if (i != 12) {
            // The detail reload fetches three URLs in order: the given one, then the refresh URL
            // for false and for true. A new ApplicationTask replaces the subscription field.
            String[] strArr = {str, ((BaseNoticiaDetailFragment) this.target).getRefreshUrl(false), ((BaseNoticiaDetailFragment) this.target).getRefreshUrl(true)};
            BaseNoticiaDetailFragment baseNoticiaDetailFragment = (BaseNoticiaDetailFragment) this.target;
            baseNoticiaDetailFragment.subscription = new ApplicationTask(baseNoticiaDetailFragment);
            baseNoticiaDetailFragment.subscription.start(strArr);
            return;
        }
        // Kind 12 starts a loader for the news list with only the given URL and stores it as the
        // fragment's loader.
        NewsListFragment newsListFragment = (NewsListFragment) this.target;
        ApplicationTask applicationTask = new ApplicationTask("GetAppsTask");
        applicationTask.listener = newsListFragment;
        newsListFragment.loader = applicationTask;
        applicationTask.start(new String[]{str});
    }

    /**
     * Only kind 28 creates a target: an empty Long scope stack with initial capacity 16. Other
     * kinds leave target null until it is assigned.
     */
    public TaggedHandler(int i) {
        this.kind = i;
        switch (i) {
            case 28:
                this.target = new ArrayDeque(16);
                return;
            default:
                return;
        }
    }

    /**
     * An empty key makes the modulo divide by zero and throws ArithmeticException.
     */
    public TaggedHandler(byte[] bArr) {
        this.kind = 27;
        this.target = new byte[256];
        // Key scheduling: start from the identity permutation, then shuffle it with the key
        int i = 0;
        for (int i1 = 0; i1 < 256; i1++) {
            ((byte[]) this.target)[i1] = (byte) i1;
        }
        int j = 0;
        for (; i < 256; i++) {
            byte[] bArr2 = (byte[]) this.target;
            byte b = bArr2[i];
            // b is a signed byte, so it may be negative; the & 255 mask keeps j in 0..255. For
            // example, at i = 0 with b = 0 and key byte 3, j becomes 3 and slots 0 and 3 are
            // swapped.
            j = (j + b + bArr[i % bArr.length]) & 255;
            bArr2[i] = bArr2[j];
            bArr2[j] = b;
        }
    }

    @Override
    public String toString() {
        if (this.kind != 11) {
            return super.toString();
        }
        // Only kind 11 gives a custom text, service_account=<target>. Other kinds use
        // Object.toString.
        return String.format("%s=%s", new Object[]{"service_account", this.target});
    }

    public TaggedHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged and
        // never wrapped.
        throw (T) thrown;
    }

}
