/*
 * Holds three untyped slots (host, secondary, tertiary) whose meaning depends on the constructor
 * used and on the methods called. The roles are: a social sign-in helper that builds Google or
 * Microsoft user JSON and posts login or registration requests; a styled-attribute reader over a
 * Context and TypedArray; a Retrofit callback for team results; video playback controls and a pair
 * combiner; a list-item click handler; an image reader over a ByteBuffer; a Firebase context
 * holder; and a certificate-store loader. Each method casts the slots to the types it expects, so
 * calling it on an instance built for another role throws ClassCastException. getInstance lazily
 * builds the certificate variant, and defaultInstance is created empty when the class loads.
 */
package unnamed;

import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import android.preference.PreferenceManager;
import kotlin.collections.CollectionsKt;
import android.app.Activity;
import android.content.Context;
import androidx.appcompat.content.res.AppCompatResources;
import kotlin.text.StringsKt;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.http.UrlResponseInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.ByteBufferUtil;
import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.CMSSingleDetailActivity;
import com.microsoft.identity.client.Account;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import androidx.credentials.CredentialManager;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException;

public final class SocialLoginHelper
        implements ImageHeaderReader, Callback, FunctionScope, PlaybackControls, ItemClickListener2, SeekableTarget {

    /**
     * Static flag shared by all instances; sendSocialRegistration clears it before it posts.
     */
    public static boolean requestInProgress;

    // ── Static instances ──────────────────────────────────────────────────────
    public static volatile SocialLoginHelper instance;

    public static final Object sharedPool = new Object();

    public static volatile SocialLoginHelper defaultInstance;

    /**
     * The three slots: host holds a Context, activity, video cell, news item, ByteBuffer or
     * certificate factory, and secondary and tertiary hold whatever the chosen role pairs with it.
     */
    public Object host;
    public Object secondary;
    public Object tertiary;


    public static SocialLoginHelper getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner one stops two threads that both saw null from building twice.
        if (instance == null) {
            synchronized (SocialLoginHelper.class) {
                if (instance == null) {
                    // Id 14 selects the certificate-store branch of the int constructor.
                    instance = new SocialLoginHelper(14);
                }
            }
        }
        return instance;
    }

    static {
        // Built with the no-argument constructor, so all three slots stay null.
        defaultInstance = new SocialLoginHelper();
    }

    public SocialLoginHelper(Object obj, Object obj2, Object obj3) {
        this.host = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
    }


    /**
     * Adds the legal-consent flags and the subscription ids that parse as integers; ids that are
     * not numeric are dropped, so "12", "x", "7" gives [12, 7].
     */
    public static void addLegalConsents(JSONObject
                                                json) throws JSONException {
        Iterable<String> ids = UERegistroManager.getInstance().getSubscriptionIds();
        ArrayList<Integer> parsed = new ArrayList<>();
        for (String id : ids) {
            Integer intId = StringsKt.toIntOrNull(id);
            if (intId != null) {
                parsed.add(intId);
            }
        }
        json.put("aceptaCondicionesLegales", true);
        json.put("aceptaEsMayorDeDieciseis", true);
        json.put("comunicacionesComerciales", new JSONArray(parsed));
    }

    /**
     * Builds the social-user payload. A Google credential takes precedence over a Microsoft
     * account for the id and the network name, and the names come only from the credential, so the
     * account path sends empty strings for both.
     */
    public static JSONObject buildSocialUserJson(
            final GoogleIdTokenCredential authRequest, final Account account)
            throws JSONException {

        final JSONObject userJson = new JSONObject();

        String string = extractEmail(authRequest, account);

        userJson.put("email", string);

        String socialUserId;

        // Falls back to the account id when the credential's id is null; if neither is available,
        // an empty string is sent.
        if (authRequest != null && authRequest.getId() != null) {
            socialUserId = authRequest.getId();
        }
        else if (account != null) {
            socialUserId = account.getId();
        }
        else socialUserId = null;


        userJson.put("idUsuarioRedSocial", socialUserId == null ? "" : socialUserId);
        // Only the presence of a credential decides the name, so a call with neither argument
        // still sends the Microsoft name.
        userJson.put("nombreRedSocial", authRequest != null ? "google" : "microsoft");


        String familyName;
        if (authRequest != null) {
            familyName = authRequest.getFamilyName();
        } else {
            familyName = null;
        }

        userJson.put("primerApellido", familyName == null ? "" : familyName);
        String givenName;
        if (authRequest != null) {
            givenName = authRequest.getGivenName();
        } else {
            givenName = null;
        }

        userJson.put("nombre", givenName == null ? "" : givenName);
        userJson.put("verificado", true);
        return userJson;
    }


    /**
     * Reads the email from the token payload, which is the second dot-separated segment, decoded
     * as URL-safe Base64 and parsed as JSON. Fewer than two segments, or a decode or parse
     * failure, gives an empty string. Without a credential, the account username is used.
     */
    public static String extractEmail(final GoogleIdTokenCredential authRequest, final Account account) {
        if (authRequest != null) {
            final List<String> parts = StringsKt.split(authRequest.getIdToken(), new String[]{"."}, false, 0);
            if (parts.size() >= 2) {
                try {
                    final String decoded = new String(Base64.decode(parts.get(1), Base64.URL_SAFE), kotlin.text.Charsets.UTF_8);
                    // optString returns an empty string when the token has no email claim.
                    final String email = new JSONObject(decoded).optString("email");
                    return email;
                } catch (Exception e) {
                    Log.e("UERegistroSocial", "No se pudo decodificar el ID Token para obtener el email", (Throwable) e);
                    return "";
                }
            }
        } else if (account != null) {
            return account.getUsername();
        }
        return "";
    }

    /**
     * Resolves the attributes against the given default style attribute and style resource;
     * release the TypedArray afterwards with recycleAttributes.
     */
    public static SocialLoginHelper obtainStyledAttributesWithDefaults(int defStyleAttr, int defStyleRes, Context context,
                                                                       AttributeSet set, int[] attrs) {
        return new SocialLoginHelper(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes));
    }

    public static SocialLoginHelper obtainStyledAttributes(Context context, AttributeSet set, int[] attrs) {
        return new SocialLoginHelper(context, context.obtainStyledAttributes(set, attrs));
    }


    /**
     * Only id 14 does work. It loads the X.509 factory, the Android CA key store and the system
     * cacerts directory, then registers a receiver for trust-store change broadcasts. Any other id
     * leaves all three slots null.
     */
    public SocialLoginHelper(int classId) {
        try {
            switch (classId) {
                case 14: {
                    this.host = CertificateFactory.getInstance("X.509");
                    try {
                        KeyStore keyStore = KeyStore.getInstance("AndroidCAStore");
                        this.secondary = keyStore;
                        try {
                            // Loading with null parameters initializes the store; an IOException
                            // is ignored and the store stays in secondary.
                            keyStore.load(null);
                        } catch (IOException e) {
                            // fall through
                        }
                        // Points at the system CA certificate directory under the ANDROID_ROOT
                        // environment variable.
                        this.tertiary = new File(System.getenv("ANDROID_ROOT") + "/etc/security/cacerts");
                    } catch (KeyStoreException e) {
                    }

                    // Registered even when the key store was unavailable; in that case secondary
                    // and tertiary remain null.
                    KeychainReceiver receiver = new KeychainReceiver(1);
                    IntentFilter filter = new IntentFilter();

                    // From API 26 the three newer keychain, key-access and trust-store actions are
                    // registered; below that only the storage-changed action is.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        filter.addAction("android.security.action.KEYCHAIN_CHANGED");
                        filter.addAction("android.security.action.KEY_ACCESS_CHANGED");
                        filter.addAction("android.security.action.TRUST_STORE_CHANGED");
                    } else {
                        filter.addAction("android.security.STORAGE_CHANGED");
                    }

                    AppUtils6.registerReceiverCompat(AppUtils6.appContext, receiver, filter, 0);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Any checked exception, such as the CertificateException the factory can throw, is
            // passed on through sneakyThrow without being declared.
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Posts the social user data to the endpoint that checks social users. host must be the
     * registration activity. A MediaEventDispatcher handles the response and carries this helper,
     * the credential, the account and the origin.
     */
    public void sendSocialRegistration(GoogleIdTokenCredential authRequest, Account account, String context) {
        requestInProgress = false;

        String baseUrl = ApiUrlProvider.getSecureBaseUrl();
        Context activity = (RegistroActivity) this.host;
        String path = activity != null
                ? activity.getString(R.string.url_comprobar_usuario_redes_sociales) : null;
        String endpoint = baseUrl + path;

        JSONObject body = new JSONObject();
        try {
            body.put("origen", context);
            // portal must be a decimal integer string, or Integer.valueOf throws
            // NumberFormatException, which the JSONException handler below does not catch.
            body.put("portal", Integer.valueOf(UERegistroManager.getInstance().portal).intValue());
            body.put("datosUsuarioRedSocial", buildSocialUserJson(authRequest, account));
        } catch (JSONException e) {
            e.printStackTrace();
            RegistroActivity errorActivity = (RegistroActivity) this.host;
            ApiUrlProvider.showGenericError(errorActivity);
        }

        // getInstance is called before the static httpClient is read, so any setup it performs
        // happens first.
        UERegistroManager.getInstance().getClass();
        HttpRequester httpClient = UERegistroManager.httpClient;
        MediaEventDispatcher callback = new MediaEventDispatcher();
        callback.state = this;
        callback.listener = authRequest;
        callback.holder = account;
        callback.context = context;


        httpClient.post(endpoint, body, false, callback);
    }

    /**
     * Takes the most recent session, builds the delete-sessions URL from its sid and runs the
     * request through the activity, with SocialLoginCallback handling the outcome. An empty
     * session list or a missing activity does nothing.
     */
    public void launchSocialFlow(GoogleIdTokenCredential authRequest, Account account, String source, UserSession
            userSession) {
        // lastIndex is -1 for an empty list, which the guard below checks for; three sessions give
        // index 2.
        int lastIndex = userSession.sessions.size() - 1;
        RegistroActivity activity = (RegistroActivity) this.host;

        if (lastIndex != -1 && activity != null) {
            ActiveSessionUi sessionToUse = userSession.sessions.get(lastIndex);
            String url = com.ue.projects.framework.ueregistro.UERegistroManager.getInstance().deleteSessionsURL(activity, sessionToUse.sid, userSession.url);

            ResultCallback lambdaCallback = new SocialLoginCallback(userSession, lastIndex, this, authRequest, account, source);

            activity.executeRequest(sessionToUse, lambdaCallback, url);
        }
    }

    /**
     * Prefers a colour state list loaded through ColorUtils2 from the attribute's resource id. It
     * falls back to the TypedArray's own value when the attribute is absent, has no resource id,
     * or the lookup returns null.
     */
    public ColorStateList getColorStateList(int index) {
        TypedArray a = (TypedArray) this.secondary;
        if (a.hasValue(index)) {
            int resourceId = a.getResourceId(index, 0);
            if (resourceId != 0) {
                Context ctx = (Context) this.host;
                ColorStateList csl = ColorUtils2.getColorStateList(ctx, resourceId);
                if (csl != null) {
                    return csl;
                }
            }
        }
        return a.getColorStateList(index);
    }

    public boolean isDarkMode() {
        Activity b = (Activity) this.host;
        Resources r = b.getResources();
        int currentNightMode = r.getConfiguration().uiMode;
        // 48 is the night-mode mask of uiMode and 32 is its night-yes value, so only an explicit
        // night setting counts as dark.
        int nightModeBits = currentNightMode & 48;
        boolean isDarkMode = nightModeBits == 32;
        return isDarkMode;
    }

    /**
     * Clears the cached subscription and Google token preferences, then asks Credential Manager
     * for a Google ID credential with the server client id. Results go through TaggedHandler to
     * the MultiHolder wrapper.
     */
    public void refresh(Context context, EntitlementCallback callback) {

        // An id of length zero or one reports null at once and returns before any preference is
        // cleared.
        if (context.getString(R.string.server_client_id).length() <= 1) {
            callback.onResult(null);
            return;
        }

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.remove("pref_registro_suscr_SWG_product");
        editor.remove("pref_registro_suscr_SWG_title");
        editor.remove("pref_registro_suscr_SWG_order_id");
        editor.remove("pref_local_google_id_token");
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        editor.apply();


        MultiHolder callbackWrapper = new MultiHolder(this, context, callback);
        String serverClientId = context.getString(R.string.server_client_id);
        if (serverClientId.length() > 0) {

            GetGoogleIdOption idOption = new GetGoogleIdOption(serverClientId, null,
                    true, null, null, false, true);
            ArrayList options = new ArrayList();
            options.add(idOption);
            GetCredentialRequest request = new GetCredentialRequest(CollectionsKt.toMutableList(options), null, false);

            Executor executor = ColorUtils2.getExecutor(context);
            TaggedHandler handler = new TaggedHandler(14, callbackWrapper);


            CredentialManager client = CredentialManager.create(context);
            // If no manager is available, the handler gets a provider-configuration error and no
            // request is made.
            if (client == null) {
                handler.onError(new GetCredentialProviderConfigurationException("getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added"));
            } else {
                client.getCredentialAsync(
                        context,
                        request,
                        null,
                        executor,
                        handler
                );
            }


        } else {
            Failures.illegalArgument("serverClientId should not be empty");
        }

    }

    /**
     * With a credential, logs in with its Google ID token as login type 1. Otherwise it posts the
     * account data to the linking or the login endpoint, chosen by linking, as type 2.
     * GradientHolder handles the response with the type and the extracted email.
     */
    public void requestSocialLogin(
            final GoogleIdTokenCredential authRequest,
            final Account account,
            final boolean linking) {

        try {
            RegistroActivity activity = (RegistroActivity) this.host;
            if (activity != null) {
                String portal = UERegistroManager.getInstance().portal;
                // A null portal becomes empty for the URL format; the account branch then cannot
                // parse it as an integer and goes to the catch below.
                if (portal == null) portal = "";

                String urlPath;
                int tipoLogin;

                JSONObject jSONObject = new JSONObject();

                if (authRequest != null) {
                    urlPath = activity.getString(R.string.url_login_registro_google_credential, portal);
                    jSONObject.put("credential", authRequest.getIdToken());
                    tipoLogin = 1;

                } else {
                    String str8 = activity.getString(linking
                            ? R.string.url_vinculacion_redes_sociales
                            : R.string.url_login_redes_sociales);
                    jSONObject.put("portal", Integer.valueOf(portal).intValue());
                    jSONObject.put("aceptaCondicionesLegales", true);
                    jSONObject.put("datosUsuarioRedSocial", buildSocialUserJson((GoogleIdTokenCredential) null, account));
                    urlPath = str8;
                    tipoLogin = 2;
                }
                String email = extractEmail(authRequest, account);

                UERegistroManager.getInstance().getClass();
                HttpRequester httpClient = UERegistroManager.httpClient;

                String buildUrl = ApiUrlProvider.getSecureBaseUrl() + urlPath;
                GradientHolder gradientHolder = new GradientHolder(tipoLogin, this, email);

                httpClient.post(buildUrl, jSONObject, true, gradientHolder);

            }
        } catch (Exception e) {
            // Any failure, including JSON or number parsing, hides the loading indicator and shows
            // the generic error on the activity in host.
            RegistroActivity loadingActivity = (RegistroActivity) this.host;
            if (loadingActivity != null) {
                loadingActivity.hideLoading();
            }

            RegistroActivity errorActivity = (RegistroActivity) this.host;

            ApiUrlProvider.showGenericError(errorActivity);
        }


    }

    /**
     * Hides loading and shows the generic error on the activity in host, then clears credentials
     * on the activity held in secondary; both slots must hold a RegistroActivity or be null.
     */
    public void handleLoginError() {

        RegistroActivity activity;
        activity = (RegistroActivity) this.host;

        if (activity != null) {
            activity.hideLoading();
        }

        activity = (RegistroActivity) this.host;

        ApiUrlProvider.showGenericError(activity);

        activity = (RegistroActivity) this.secondary;
        if (activity != null) {
            activity.clearCredentials();

        }
    }

    /**
     * Resource-backed attributes are loaded through AppCompatResources so compat drawables
     * resolve; otherwise the TypedArray decodes the value itself.
     */
    public Drawable getDrawable(int index) {
        TypedArray a = (TypedArray) this.secondary;
        if (a.hasValue(index)) {
            int resourceId = a.getResourceId(index, 0);
            if (resourceId != 0) {
                Context context = (Context) this.host;
                return AppCompatResources.getDrawable(context, resourceId);
            }
        }
        return a.getDrawable(index);
    }

    /**
     * Unlike getDrawable, returns null when there is no resource id, and looks the drawable up
     * through the shared ResourceManagerInternal while holding its lock.
     */
    public Drawable getCachedDrawable(int index) {
        if (((TypedArray) secondary).hasValue(index)) {
            int resId = ((TypedArray) secondary).getResourceId(index, 0);
            if (resId != 0) {

                androidx.appcompat.widget.ResourceManagerInternal cache = androidx.appcompat.widget.ResourceManagerInternal.get();
                Context context = (Context) host;

                Drawable drawable;
                synchronized (cache) {
                    drawable = cache.getDrawable(context, resId);
                }
                return drawable;
            }
        }
        return null;
    }

    /**
     * tertiary is reused as a scratch TypedValue, created on first use; a missing resource id or a
     * restricted context gives null.
     */
    public Typeface getFont(final int index, final int style, final androidx.core.content.res.ResourcesCompat.FontCallback fontCallback) {
        int resourceId = ((TypedArray) secondary).getResourceId(index, 0);
        if (resourceId != 0) {
            TypedValue mTmpTypedValue = (TypedValue) this.tertiary;
            if (mTmpTypedValue == null) {
                mTmpTypedValue = new TypedValue();
                this.tertiary = mTmpTypedValue;
            }
            Context context = (Context) host;
            if (!context.isRestricted()) {
                return androidx.core.content.res.ResourcesCompat.getFont(context, resourceId, mTmpTypedValue, style, fontCallback);
            }
        }
        return null;
    }

    /**
     * Retrofit success callback for team results. A body with non-empty data launches a coroutine
     * on the main dispatcher and stores its job in the fragment's refreshHandle; a null body or
     * empty data does nothing.
     */
    @Override
    public void onResponse(Call call, Response response) {

        ResultsTeamDTO body = (ResultsTeamDTO) response.body();
        if (body != null) {
            final AgendaFragment agendaFragment = (AgendaFragment) this.host;
            List allLeagues = (List) this.secondary;
            String iD = (String) this.tertiary;
            Collection teams = body.getData();
            if (teams != null && !teams.isEmpty()) {
                kotlinx.coroutines.MainCoroutineDispatcher currentDispatcher = kotlinx.coroutines.Dispatchers.getMain();

                agendaFragment.refreshHandle = kotlinx.coroutines.BuildersKt.launch(
                        kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(currentDispatcher), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new SwitchingSuspendLambda(allLeagues, body, iD, agendaFragment, null, 1));
            }
        }
    }

    /**
     * Failures are ignored, and nothing in the fragment is updated.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
    }


    /**
     * Identity element for combine, held in host as a Pair2.
     */
    @Override
    public Object identity() {
        return (Pair2) this.host;
    }

    @Override
    public void play() {
        PlaybackControlView playbackControlView = (PlaybackControlView) this.tertiary;
        playbackControlView.play();
        VideoCell videoCell = (VideoCell) this.host;
        videoCell.updatePlayPauseState();
    }

    @Override
    public void release() {
    }

    /**
     * In the full layout, the fading controls take the control view's visibility and are paused
     * after it; the compact layout skips them. The cell then gets the visibility and refreshes its
     * state.
     */
    @Override
    public void pause() {
        FadingControlsView fadingControlsView = (FadingControlsView) this.secondary;
        PlaybackControlView playbackControlView = (PlaybackControlView) this.tertiary;
        VideoCell videoCell = (VideoCell) this.host;
        boolean z = videoCell.compactLayout;
        if (!z) {
            // Read before playbackControlView.pause runs, so the fading controls record the
            // visibility as it was during playback.
            fadingControlsView.shown = playbackControlView.visible;
        }
        playbackControlView.pause();
        if (!z) {
            fadingControlsView.pause();

        }
        videoCell.playPause(playbackControlView.visible);
        videoCell.updatePlayPauseState();

    }


    /**
     * Combines two pairs component by component, with obj as the left operand: (a, b) and (c, d)
     * give (f(a, c), g(b, d)), where f is the combiner from secondary and g the one from tertiary.
     */
    @Override
    public Object combine(Object obj, Object obj2) {
        Pair2 pair = (Pair2) obj2;
        Pair2 pair2 = (Pair2) obj;

        Object objCombine = ((Folder) this.secondary).getCombiner().combine(pair2.first, pair.first);

        return new Pair2(objCombine, ((Folder) this.tertiary).getCombiner().combine(pair2.second, pair.second));
    }

    /**
     * Seeks only when the cell has a listener; otherwise the call is dropped.
     */
    @Override
    public void seekTo(int i) {
        VideoPlayerControls videoPlayer = ((VideoCell) this.host).cellListener;

        if (videoPlayer != null) {
            videoPlayer.seekTo(i);
        }
    }

    /**
     * Fades the controls out only in the full layout, then passes the control view's visibility to
     * playPause.
     */
    @Override
    public void stop() {

        VideoCell videoCell = (VideoCell) this.host;
        if (!videoCell.compactLayout) {

            ((FadingControlsView) this.secondary).fadeOut();
        }

        videoCell.playPause(((PlaybackControlView) this.tertiary).visible);

    }

    @Override
    public void setMuted(boolean z) {
        PlaybackControlView playbackControlView = (PlaybackControlView) this.tertiary;
        playbackControlView.setMuted(z);
    }


    /**
     * Splits the item's section id on slashes, drops trailing empty segments, and opens the video
     * activity with the first two segments as section and subsection. "news/world/" gives news and
     * world, and a null id gives empty strings for both.
     */
    @Override
    public void onItemSelected(int i, NewsItem newsItem, View view) {
        NewsItem item = (NewsItem) this.host;
        String sectionId = item.getSectionId();
        String[] strings;

        if (sectionId != null) {
            List parts = StringsKt.split(sectionId, new String[]{"/"}, false, 0);
            Collection dropLastWhile;
            // Drop trailing empty path segments.
            trimTrailing: {
                if (!parts.isEmpty()) {
                    // Walks back from the end to the last non-empty segment; after previous(),
                    // nextIndex is that segment's index, so adding one makes take keep it.
                    ListIterator listIterator = parts.listIterator(parts.size());
                    while (listIterator.hasPrevious()) {
                        if (((String) listIterator.previous()).length() != 0) {
                            dropLastWhile = CollectionsKt.take(parts, listIterator.nextIndex() + 1);
                            break trimTrailing;
                        }
                    }
                }
                // Reached when every segment is empty, as for "" or "/", which leaves both section
                // and subsection empty.
                dropLastWhile = CollectionsKt.emptyList();
            }
            strings = (String[]) dropLastWhile.toArray(new String[0]);
        } else {
            strings = null;
        }

        String section;
        if (strings != null && strings.length != 0) {
            section = strings[0];
        } else {
            section = null;
        }
        String subsection = null;
        if ((strings != null ? strings.length : 0) > 1) {
            subsection = strings[1];
        }
        com.gi.elmundo.main.utils.Utils.launchVideoActivity(((UltimaHoraFragment) this.secondary).getContext(), (MultimediaVideo) this.tertiary,
                item.getId(), item.getTitulo(), section == null ? "" : section, subsection == null ? "" : subsection,
                item.getLink());
    }


    @Override
    public void openSectionLink(String url, String id) {
        // Opens the detail activity for the URL only while the fragment is attached to an
        // activity.
        UltimaHoraFragment f = (UltimaHoraFragment) this.secondary;
        if (f.getActivity() != null) {


            Context context = f.getActivity();
            if (context != null) {
                Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("arg_url_cms_item", url));

                Intent intent = new Intent(context, CMSSingleDetailActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent, null);
            }
        }
    }

    /**
     * Call once, after all attributes have been read; the TypedArray must not be used after
     * recycle.
     */
    public void recycleAttributes() {
        TypedArray a = (TypedArray) this.secondary;
        a.recycle();
    }


    @Override
    public int readIntValue() throws IOException {

        // Reads the orientation through Glide's parsers, from the buffer in host rewound to the
        // start, using the array pool held in tertiary.
        return ImageHeaderParserUtils.getOrientation((ArrayList) this.secondary, ByteBufferUtil.rewind((ByteBuffer) this.host), (ArrayPool) this.tertiary);
    }


    @Override
    public ImageHeaderParser.ImageType getImageType() throws IOException {

        // Rewinds first, so repeated calls each parse from the start of the buffer.
        return ImageHeaderParserUtils.getType((ArrayList) this.secondary, ByteBufferUtil.rewind((ByteBuffer) this.host));
    }

    /**
     * Does nothing when there is no loading view; otherwise posts a TaskRunner2 to the UI thread,
     * where views may be changed.
     */
    public void hideLoading() {

        Log.i("HsdpLoadingPanel", "try to hideLoading");
        View loadingView = (View) this.tertiary;
        if (loadingView == null) {
            return;
        }
        Activity activity = (Activity) this.host;

        TaskRunner2 adapter = new TaskRunner2(11, this, loadingView, false);
        activity.runOnUiThread(adapter);
    }

    @Override
    public Bitmap decodeBitmap(BitmapFactory.Options options) {

        // Rewinding lets the same buffer be decoded after a header read has moved its position.
        ByteBuffer buffer = ByteBufferUtil.rewind((ByteBuffer) this.host);
        return BitmapFactory.decodeStream(ByteBufferUtil.toStream(buffer), null, options);
    }

    /**
     * The app must not be deleted: that is checked before the application context is read.
     */
    public SocialLoginHelper(com.google.firebase.FirebaseApp app) {
        // secondary starts as a new set, tertiary keeps the app, and host gets the app's
        // application context.
        this.secondary = new HashSet<>();
        this.tertiary = app;
        if (app != null) {
            // FirebaseApp.getApplicationContext() fails on a deleted app before it answers.
            this.host = app.getApplicationContext();
            return;
        }
        Log.e("FirebaseDatabase", "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
        Log.e("FirebaseDatabase", "ERROR: You must call FirebaseApp.initializeApp() before using Firebase Database.");
        Log.e("FirebaseDatabase", "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
        Failures.illegalState("You need to call FirebaseApp.initializeApp() before using Firebase Database.");
        throw null;
    }

    public SocialLoginHelper(Context context, TypedArray attributes) {
        this.host = context;
        this.secondary = attributes;
    }

    public SocialLoginHelper(int kind, String name, ArrayList items, byte[] payload) {
        this.host = name;
        // A null list becomes the shared empty list; otherwise a read-only view of the caller's
        // list, so later changes the caller makes still show through.
        this.secondary = items == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(items);
        this.tertiary = payload;
    }

    public SocialLoginHelper() {
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
