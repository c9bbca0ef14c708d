/*
 * Callback object that plays a different role for each int kind it is built with, acting on the
 * object held in target. Each callback method switches on kind and casts target to the type that
 * branch expects. The roles are image load results, comment JSON parsing, Volley and registration
 * responses, push registration result codes, favourite toggling, ad refreshes and crypto provider
 * lookup. The caller must pair each kind with a matching target, or the cast in the branch throws
 * ClassCastException. getInstance keeps one shared kind-0 object in a static field.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;

import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.application.ElMundoApplication;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;
import com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseJSONInterface;

import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MultiTypeHandler2 implements LoadListener,
        com.android.volley.Response.Listener<JSONObject>, ItemFilter, PageListener, LoaderCallback, RefreshListener,
        BannerEventListener, ConnectionsResponseJSONInterface, ResultCallback12 {

    /**
     * Lazily filled by getInstance, which is synchronized so concurrent callers all get the same
     * object.
     */
    public static MultiTypeHandler2 instance;
    public static MultiTypeHandler2 fallbackInstance;
    /**
     * Chooses the branch taken in every switch below and cannot change after construction, so one
     * object keeps a single role for its whole life.
     */
    public final int kind;
    /**
     * Holds what the callbacks act on, such as a fragment, view holder, activity, callback or set.
     * Its required type depends on both kind and the method called, and it stays null unless a
     * constructor sets it.
     */
    public Object target;

    /**
     * Only kind 22 gets a target here. It is a fixed thread pool with one thread per available
     * processor, so 8 cores give 8 threads; other kinds leave target null.
     */
    public MultiTypeHandler2(int kind) {
        this.kind = kind;
        switch (kind) {
            case 22:
                Runtime.getRuntime().availableProcessors();
                this.target = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
                break;
        }
    }

    /**
     * The flag is ignored and target stays null; getInstance uses this constructor with kind 0.
     */
    public MultiTypeHandler2(int kind, boolean flag) {
        this.kind = kind;
    }

    public MultiTypeHandler2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void refreshRecycler() {
        // Requires target to be a CmsListFragment. The step is skipped while the adapter is still
        // null; otherwise the adapter re-checks which items are visible in the recycler, using the
        // refresh time from AdManager2.
        CmsListFragment fragment = (CmsListFragment) target;
        HuecoAdapter adapter = fragment.adapter;
        if (adapter != null) {
            RecyclerView recyclerView = fragment.recyclerView;
            AdManager.getInstance();
            adapter.checkVisibility(recyclerView, AdManager2.getRefreshTime());
        }
    }

    /**
     * Kind 25 (a banner of CmsListFragment): once the banner has loaded, or has failed and is
     * hidden, the list's ads are checked again.
     */
    @Override
    public void onAdLoaded() {
        refreshRecycler();
    }

    /**
     * Handled the same as a load: the error code is ignored and the list is still re-checked.
     */
    @Override
    public void onAdFailed(int errorCode) {
        refreshRecycler();
    }

    public static synchronized MultiTypeHandler2 getInstance() {
        MultiTypeHandler2 current = MultiTypeHandler2.instance;
        if (current == null) {
            current = new MultiTypeHandler2(0, false);
            MultiTypeHandler2.instance = current;
        }
        return current;
    }

    private void clearListeners() {
    }

    private void releaseCallback(com.android.volley.VolleyError error) {
    }

    private void releaseResources() {
    }

    /**
     * Image-load failure or cancel. Kind 6 hides the image and kind 7 hides it, then loads a
     * default picture. Kinds 8 and 12 put the default shield drawable on the away badge; other
     * kinds pass the call on to target as a ResultCallback12.
     */
    @Override
    public void onCancel() {
        switch (kind) {
            case 6:
                ((ItemViewHolder) target).imageView.setVisibility(View.INVISIBLE);
                break;
            case 7:
                CotosFichaPerfilFragment profileFragment = (CotosFichaPerfilFragment) target;
                profileFragment.getCotosClasificacionImagen().setVisibility(View.INVISIBLE);
                // The placeholder load gets its own kind-7 callback on the same fragment, so its
                // success makes the image visible again.
                SpanishTextUtils.loadImageWithDefault(profileFragment.getContext(),
                        "http://static.newsapp.example/assets/multimedia/imagenes/especiales/2020/losmasricos/fotos-ricos/desconocido_pre_female.jpg",
                        profileFragment.getCotosClasificacionImagen(),
                        null, new ServiceConfig3(7, profileFragment));
                break;
            case 8:
                LiveMatchDetailFragment matchFragment = (LiveMatchDetailFragment) target;
                // The view can be null before it is inflated and the context can be null once the
                // fragment is detached; both are checked before getDrawable is called.
                if (matchFragment.visitorBadge != null && matchFragment.getContext() != null) {
                    matchFragment.visitorBadge.setImageDrawable(matchFragment.getContext().getDrawable(R.drawable.ic_esc_default));
                }
                break;
            case 12:
                LiveDetailFragment2 detailFragment = (LiveDetailFragment2) target;
                if (detailFragment.awayShield != null && detailFragment.getContext() != null) {
                    detailFragment.awayShield.setImageDrawable(detailFragment.getContext().getDrawable(R.drawable.ic_esc_default));
                }
                break;
            default:
                ((ResultCallback12) target).onCancel();
        }
    }

    @Override
    public void onSuccess(String isFav) {
        // The string argument means something different for each kind: comment JSON for kind 5, a
        // value passed to the category listener for kind 21, and the ranking task input otherwise.
        switch (kind) {
            case 5:
                CommentThread qe;
                // A null or empty string skips parsing and hands null to showComments.
                if (!TextUtils.isEmpty(isFav)) {
                    new ArrayList<>();
                    try {
                        qe = new CommentThread();
                        JSONObject jsonObject = new JSONObject(isFav);

                        String commentId = AppUtils2.optStringOrEmpty("commentId", jsonObject);
                        // Missing keys fall back to false and 0. A missing items array leaves an
                        // empty comment list rather than null.
                        boolean commentable = jsonObject.optBoolean("commentable", false);
                        int total = jsonObject.optInt("total", 0);
                        JSONArray items = jsonObject.optJSONArray("items");

                        ArrayList arrayComments = new ArrayList();
                        if (items != null) {
                            // Entries that are not JSON objects make optJSONObject return null and
                            // are skipped, so the list can be shorter than items.length().
                            for (int numItems = 0; numItems < items.length(); numItems++) {
                                JSONObject item = items.optJSONObject(numItems);
                                if (item != null) {
                                    String id = AppUtils2.optStringOrEmpty("id", item);
                                    int order = item.optInt("order", 0);
                                    String user = AppUtils2.optStringOrEmpty("user", item);
                                    String avatar = AppUtils2.optStringOrEmpty("avatar", item);
                                    String body = AppUtils2.optStringOrEmpty("body", item);
                                    String date = AppUtils2.optStringOrEmpty("date", item);
                                    String time = AppUtils2.optStringOrEmpty("time", item);
                                    JSONArray references = item.optJSONArray("references");
                                    ArrayList arrayRefs = new ArrayList();
                                    // Each comment's references are parsed the same way, and
                                    // non-object entries are dropped here too.
                                    if (references != null) {
                                        for (int i = 0; i < references.length(); i++) {
                                            JSONObject ref = references.optJSONObject(i);
                                            if (ref != null) {
                                                String refOrder = AppUtils2.optStringOrEmpty("order", ref);
                                                String refBody = AppUtils2.optStringOrEmpty("body", ref);
                                                com.gi.elmundo.main.datatypes.comentarios.CommentsReferencesItem rd = new com.gi.elmundo.main.datatypes.comentarios.CommentsReferencesItem();
                                                rd.setOrder(refOrder);
                                                rd.setBody(refBody);
                                                arrayRefs.add(rd);
                                            }
                                        }
                                    }
                                    Comment pe = new Comment();
                                    pe.setId(id);
                                    pe.setOrder(order);
                                    pe.setUser(user);
                                    pe.setAvatar(avatar);
                                    pe.setBody(body);
                                    pe.setDate(date);
                                    pe.setTime(time);
                                    pe.setReferences(arrayRefs);

                                    arrayComments.add(pe);
                                }
                            }
                        }
                        qe.setCommentId(commentId);
                        qe.setCommmentable(commentable);
                        qe.setTotal(total);
                        qe.setItems(arrayComments);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        qe = null;
                    }
                } else {
                    qe = null;
                }

                CommentsFragment commentsFragment = (CommentsFragment) target;
                // The loading flag is cleared before the isAdded check, so it is reset even when
                // the fragment is no longer attached. The views are only touched while the
                // fragment is attached.
                commentsFragment.loading = false;
                if (commentsFragment.isAdded()) {
                    commentsFragment.showComments(qe);
                }
                break;
            case 21:
                CmsItemDetailFragment2 detailFragment = (CmsItemDetailFragment2) target;
                NoticiaActionListener listener = detailFragment.detailListener;
                if (listener != null) {
                    // Nothing happens if no listener is set on the detail fragment.
                    listener.onCategoryChosen(detailFragment.cmsItem, isFav);
                }
                break;
            default:
                (((GradoRankingFragment) target).rankingTask = new RankingHelper(new TaggedHandler(0, this))).execute(new String[]{isFav});
                break;
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 10:
                // Kind 10 wraps a TreeSet and prints its contents; all other kinds use the default
                // Object form.
                return ((java.util.TreeSet) target).toString();
            default:
                return super.toString();
        }
    }

    @Override
    public void onFailure2(com.android.volley.VolleyError error) {
        // Kind 5 only clears the comments loading flag and kind 21 does nothing. Kind 26 reports
        // -1 to its callback, and any other kind shows the ranking fragment's error view.
        switch (kind) {
            case 5:
                ((CommentsFragment) target).loading = false;
                return;
            case 21:
                break;
            case 26:
                if (target instanceof Logger5) ((Logger5) target).onResult(-1); else ((DataCallback) target).onResult(-1);
                break;
            default:
                GradoRankingFragment rankingFragment = (GradoRankingFragment) target;
                rankingFragment.showErrorView();
                return;
        }
    }

    @Override
    public void onPositionChanged(int position) {
    }

    @Override
    public void onPositionScrolled(int position, float offset) {
    }

    @Override
    public void onScrollStateChanged(int state) {
    }

    @Override
    public void onPositionSelected(int position) {
    }

    @Override
    public void onError(String error) {
        // The error text is not shown; the activity stops its loading state and shows its generic
        // error.
        RegistroActivity activity = (RegistroActivity) target;
        activity.hideLoading();
        ApiUrlProvider.showGenericError(activity);
    }

    /**
     * Answer of a json POST sent through HttpRequester.post.
     */
    @Override
    public void onSuccess(JSONObject response) {
        onResponse(response);
    }

    @Override
    public void onResponse(JSONObject response) {
        switch (kind) {
            case 26:
                int result;
                String msg;
                // Maps the server action code to a result: OK gives 0, an unknown app version
                // gives -4 and an unknown token gives -3. Any other value, including a missing key
                // (optString returns ""), gives -5 after logging. For example
                // {"codigoAccion":"X","mensaje":"bad"} logs "PS_GCM: bad" and reports -5.
                switch (response.optString("codigoAccion")) {
                    case "OK":
                        result = 0;
                        break;
                    case "ERROR_VERSION_APLICACION_INEXISTENTE":
                        result = -4;
                        break;
                    case "ERROR_TOKEN_INEXISTENTE":
                        result = -3;
                        break;
                    default:
                        String bodyResponse = response.optString("mensaje", "");
                        msg = "PS_GCM: ".concat(bodyResponse);
                        boolean isLoggable = (!TextUtils.isEmpty("NEWS") && !TextUtils.isEmpty(msg));
                        if (isLoggable)
                            Log.e("NEWS", msg);
                        result = -5;
                        break;
                }
                // Logger5 is checked first, and any other target must be a DataCallback.
                if (target instanceof Logger5) { ((Logger5) target).onResult(result); break; } DataCallback callback = (DataCallback) target;
                callback.onResult(result);
                break;
            default:
                // Registration reply: the JSON is turned back into text and parsed by SdkUtils. If
                // parsing returns null, a no-connection error is shown. A status of OK opens the
                // confirmation fragment under the tag "FragmentRegConfirm"; any other status shows
                // that response as an error.
                RegistroActivity activity = (RegistroActivity) target;
                activity.hideLoading();
                String jsonBody = response.toString();
                ApiResponse etf1 = SdkUtils.parseResponse(jsonBody);
                if (etf1 == null) {
                    activity.showError(ApiUrlProvider.buildNoConnectionResponse(activity));
                    return;
                }

                if ("OK".equals(etf1.status)) {
                    String tag = "FragmentRegConfirm";
                    activity.showFragment(new RegisterConfirmationFragment(), tag);
                    return;
                }
                activity.showError(etf1);
        }
    }

    @Override
    public void onSuccess() {
        // Image loaded: kinds 6 and 7 make the image visible again after a failure hid it. Kinds 8
        // and 12 do nothing, and the rest pass the call on to target.
        switch (kind) {
            case 6:
                ((ItemViewHolder) target).imageView.setVisibility(View.VISIBLE);
                break;
            case 7:
                CotosFichaPerfilFragment profileFragment = (CotosFichaPerfilFragment) target;
                profileFragment.getCotosClasificacionImagen().setVisibility(View.VISIBLE);
                break;
            case 8:
            case 12:
                break;
            default:
                ((ResultCallback12) target).onSuccess();
        }
    }

    @Override
    public boolean accepts(NewsItem data) {
        ForYouFragment fragment = (ForYouFragment) target;
        AppDataManager openedManager = fragment.getDataManager();
        boolean home = false;
        // The data manager is fetched again for each step, and each use checks for null. The
        // database is opened before the toggle and closed after it.
        if (openedManager != null) {
            openedManager.openDatabase();
        }

        Context context = fragment.getContext();
        AppDataManager targetManager = fragment.getDataManager();
        int code = AppDataManager.toggleFavorite(context, targetManager, data, null);

        AppDataManager closingManager = fragment.getDataManager();
        if (closingManager != null) {
            closingManager.closeDatabase();
        }

        String id;
        if (data != null) {
            id = data.getId();
        } else {
            id = null;
        }

        // With null data the id is null, so the fragment's list is left as it is whatever code
        // comes back.
        if (id != null) {
            ArrayList knownFavorites = fragment.getList();
            if (code == 1) {
                knownFavorites.add(id);
            } else {
                knownFavorites.remove(id);
            }
        }

        if (code == 1) {
            AnalyticsTracker.trackAddWishlist(fragment.getContext(), "mimundo",
                    data != null ? data.getId() : null,
                    data != null ? data.getTitulo() : null,
                    data != null ? data.getLink() : null);
            com.gi.elmundo.main.inappreviews.InAppReviewManager.Companion.getInstance().reviewApp(fragment.requireActivity());
        }

        if (code == 1) {
            home = true;
        }

        return home;
    }

    /**
     * Asks the wrapped engine factory for the algorithm, trying GmsCore_OpenSSL and then
     * AndroidOpenSSL when each is installed. The first provider that succeeds wins. For example,
     * if only AndroidOpenSSL is present and it throws, the code falls through to the null-provider
     * call.
     */
    public Object createEngine(String algorithm) throws java.security.GeneralSecurityException {
        com.google.crypto.tink.subtle.EngineWrapper spec = (com.google.crypto.tink.subtle.EngineWrapper) target;
        String[] providerNames = {"GmsCore_OpenSSL", "AndroidOpenSSL"};
        ArrayList providers = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            Provider provider = Security.getProvider(providerNames[i]);
            if (provider != null) {
                providers.add(provider);
            }
        }
        Exception firstError = null;
        for (Provider provider : (ArrayList<Provider>) providers) {
            try {
                // A provider that throws is skipped and the next one is tried.
                return spec.getInstance(algorithm, provider);
            } catch (Exception e) {
                if (firstError == null) {
                    firstError = e;
                }
            }
        }
        // Reached when no listed provider is installed or all of them threw. Whatever this call
        // returns or throws goes straight back to the caller.
        return spec.getInstance(algorithm, null);
    }
}
