/*
 * Handles the result of a social login request, and also acts as a loose three-field holder whose
 * field types depend on the constructor used. In the login path, payload is a SocialLoginHelper
 * whose host activity receives the UI updates, extra is the email to store, and syncWord selects
 * the provider name (1 google, 2 microsoft). A successful response saves the token, JWT, email and
 * nil in the "UERegistroPreferences" preferences. It then decodes the JWT claims into profile
 * fields before analytics tracking and an account fetch. Each failing check goes to the helper's
 * or the host's error handling instead, and hasStatefulColor reads the same fields as a Shader and
 * a ColorStateList.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.PositionHolder;

import com.gi.elmundo.main.utils.LoginCallback;
import kotlin.text.StringsKt;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Xml;

import com.ue.projects.framework.ueregistro.activity.RegistroActivity;
import com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseJSONInterface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class GradientHolder implements LoginCallback, ConnectionsResponseJSONInterface {
    /**
     * Declared as Object and cast at each use: to Shader in hasStatefulColor and to
     * SocialLoginHelper in the login callbacks, so pairing a constructor with the wrong method
     * throws ClassCastException.
     */
    public final Object payload;
    public final Object extra;
    /**
     * Defaults to 32 in the no-argument constructor; onLoginSuccess reads it as the provider code,
     * where only 1 and 2 map to a provider name.
     */
    public int syncWord;

    public GradientHolder() {
        this.payload = new Object();
        this.extra = new LinkedList();
        this.syncWord = 32;
    }

    public GradientHolder(final int n, final Object payload, final Object extra) {
        this.payload = payload;
        this.extra = extra;
        this.syncWord = n;
    }

    public GradientHolder(final UUID payload, final int syncWord, final byte[] extra) {
        this.payload = payload;
        this.syncWord = syncWord;
        this.extra = extra;
    }

    /**
     * The string becomes extra and the first list becomes payload.
     */
    public GradientHolder(final String extra, final int syncWord, final ArrayList payload, final ArrayList list) {
        this.syncWord = syncWord;
        this.extra = extra;
        this.payload = payload;
    }

    /**
     * A set shader wins: this returns true only when payload is null and extra is a non-null
     * ColorStateList that reports itself stateful, so a gradient with a stateful color list still
     * gives false.
     */
    public boolean hasStatefulColor() {
        if ((Shader)this.payload == null) {
            final ColorStateList colorStateList = (ColorStateList)this.extra;
            if (colorStateList != null && colorStateList.isStateful()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Answer of the social login request sent through HttpRequester.post.
     */
    @Override
    public void onSuccess(JSONObject response) {
        // Both callbacks of the request end in onLoginSuccess or handleLoginError, so all result
        // handling lives there.
        onLoginSuccess(response);
    }

    public void onLoginSuccess(final JSONObject jsonObject) {
        final ApiResponse responseJson = SdkUtils.parseResponseJson(jsonObject);
        final SocialLoginHelper payload = (SocialLoginHelper)this.payload;
        final String extra = (String)this.extra;
        final int syncWord = this.syncWord;
        final RegistroActivity host = (RegistroActivity)payload.host;
        // The spinner is hidden before any branch, so every outcome, including the error paths,
        // leaves the screen usable.
        if (host != null) {
            host.hideLoading();
        }
        // Only status "OK" proceeds; any other status goes straight to the helper's
        // handleLoginError at the end.
        if ("OK".equals(responseJson.status)) {
            final JSONObject details = responseJson.data;
            String code;
            if (details != null) {
                code = details.optString("codigo");
            }
            else {
                // With no data object the code is empty, which matches neither success code and
                // leads to the host error branch.
                code = "";
            }
            Log.d("UERegistroSocial", "loginRedSocial onSuccess: " + (details != null ? details.optString("descripcion") : ""));
            // Codes 200 and 165 both count as success; because an empty code fails both tests,
            // details is known to be non-null inside this block.
            if (TextUtils.equals((CharSequence)code, (CharSequence)"200") || TextUtils.equals((CharSequence)code, (CharSequence)"165")) {
                final JSONObject nilPayload = details.optJSONObject("datosAdicionales");
                // Success also needs datosAdicionales with a non-null nil value and a non-empty
                // token; if either is missing, control falls to handleLoginError below.
                if (nilPayload != null && !nilPayload.isNull("nil")) {
                    final String token = responseJson.token;
                    if (!TextUtils.isEmpty((CharSequence)token)) {
                        final UERegistroManager instance = UERegistroManager.getInstance();
                        final RegistroActivity tokenHost = (RegistroActivity)payload.host;
                        final RegistroActivity activity = tokenHost == null ? null : tokenHost;
                        instance.getClass();
                        UERegistroManager.saveToken(activity, token);
                        final String jwt = responseJson.jwt;
                        // The JWT is stored only when present; the token alone is enough to
                        // continue.
                        if (jwt != null) {
                            final UERegistroManager jwtManager = UERegistroManager.getInstance();
                            final SocialLoginHelper socialLoginHelper = payload;
                            RegistroActivity jwtHost;
                            if ((RegistroActivity)socialLoginHelper.host == null) {
                                jwtHost = null;
                            }
                            else {
                                jwtHost = (RegistroActivity)socialLoginHelper.host;
                            }
                            jwtManager.getClass();
                            UERegistroManager.saveJwt(jwtHost, jwt);
                        }
                        Log.v("UERegistro", "Token recibido");
                        final Context preferencesHost = (RegistroActivity)payload.host;
                        SharedPreferences sharedPreferences;
                        // Without a host activity there are no preferences and edit stays null, so
                        // every write below is skipped and the login completes with nothing
                        // persisted.
                        if (preferencesHost != null) {
                            sharedPreferences = preferencesHost.getSharedPreferences("UERegistroPreferences", Context.MODE_PRIVATE);
                        }
                        else {
                            sharedPreferences = null;
                        }
                        SharedPreferences.Editor edit;
                        if (sharedPreferences != null) {
                            edit = sharedPreferences.edit();
                        }
                        else {
                            edit = null;
                        }
                        if (edit != null) {
                            edit.putString("email", extra);
                        }
                        if (edit != null) {
                            // Email and nil are applied before the JWT parsing starts, so a
                            // failure there cannot stop them from being saved.
                            edit.apply();
                        }
                        final String nil = nilPayload.optString("nil");
                        if (edit != null) {
                            edit.putString("pref_registro_nil", nil);
                        }
                        if (edit != null) {
                            edit.apply();
                        }
                        MiscUtil.logDebug("NIL recibido: ", nil, "UERegistro");
                        // java.util.Base64 is only available from Android API 26 (O), so on older
                        // devices the profile fields from the JWT are not stored.
                        if (!TextUtils.isEmpty((CharSequence)responseJson.jwt) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            final List jwtSegments = new kotlin.text.Regex("\\.").split(responseJson.jwt, 0);
                            // drop trailing empty segments
                            Collection trimmedSegments;
                            // Drops trailing empty segments the way String.split does: "a.b.c."
                            // gives a, b, c, "" and is cut to a, b, c, while a string of only dots
                            // leaves an empty list.
                            trimTrailing: {
                                if (!jwtSegments.isEmpty()) {
                                    final ListIterator iterator = jwtSegments.listIterator(jwtSegments.size());
                                    while (iterator.hasPrevious()) {
                                        if (((String)iterator.previous()).length() != 0) {
                                            // After previous(), nextIndex() is the index of the
                                            // element just returned, so adding 1 keeps everything
                                            // up to and including the last non-empty segment.
                                            trimmedSegments = kotlin.collections.CollectionsKt.take(jwtSegments, iterator.nextIndex() + 1);
                                            break trimTrailing;
                                        }
                                    }
                                }
                                trimmedSegments = kotlin.collections.CollectionsKt.emptyList();
                            }
                            final String[] jwtParts = (String[])trimmedSegments.toArray(new String[0]);
                            try {
                                // Segment 1 of a JWT is its URL-safe base64 claims part; a token
                                // with fewer than two parts, or bad base64, throws here and the
                                // outer catch skips all profile fields.
                                final byte[] decodedBytes = Base64.getUrlDecoder().decode(jwtParts[1]);
                                final String claimsJson = new String(decodedBytes, kotlin.text.Charsets.UTF_8);
                                try {
                                    final JSONObject claims = new JSONObject(claimsJson);
                                    final String birthDate = claims.optString("birth_date");
                                    // A missing gender claim defaults to "M".
                                    final String gender = claims.optString("gender", "M");
                                    final String hid = claims.optString("hid");
                                    String givenName;
                                    if ((givenName = claims.optString("given_name")) == null) {
                                        givenName = "";
                                    }
                                    String familyNameValue = claims.optString("family_name");
                                    String familyName;
                                    if (familyNameValue != null) {
                                        familyName = familyNameValue;
                                    }
                                    else {
                                        familyName = "";
                                    }
                                    if (edit != null) {
                                        edit.putString("fecNacimiento", birthDate);
                                    }
                                    String put_val;
                                    // Only "F" is stored as "M"; any other value, including the
                                    // "M" default, is stored as "H".
                                    if (TextUtils.equals("F", (CharSequence)gender)) {
                                        put_val = "M";
                                    }
                                    else {
                                        put_val = "H";
                                    }
                                    if (edit != null) {
                                        edit.putString("sexo", put_val);
                                    }
                                    if (edit != null) {
                                        edit.putString("hid", hid);
                                    }
                                    if (edit != null) {
                                        edit.putString("nombre", givenName);
                                    }
                                    if (edit != null) {
                                        // Only the first space-separated word of family_name is
                                        // stored, so "Ab Cd" gives "Ab" and an empty name gives
                                        // "".
                                        edit.putString("apellido1", StringsKt.split(familyName, new String[] { " " }, false, 0).get(0));
                                    }
                                    if (edit != null) {
                                        // These fields are committed only if the claims parsed; a
                                        // JSONException from the constructor leaves all of them
                                        // unwritten.
                                        edit.apply();
                                    }
                                }
                                catch (JSONException ex) {
                                    ex.printStackTrace();
                                }
                            }
                            catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        UERegistroManager.getInstance().getClass();
                        final AnalyticsHelper analyticsHelper = UERegistroManager.analyticsHelper;
                        final String noProvider = null;
                        String provider;
                        // Provider codes other than 1 and 2 give a null provider, which is still
                        // passed to analytics and to the account fetch.
                        if (syncWord == 1) {
                            provider = "google";
                        }
                        else if (syncWord == 2) {
                            provider = "microsoft";
                        }
                        else {
                            provider = noProvider;
                        }
                        // The login is tracked only while the static requestInProgress flag is set
                        // and the manager has an analytics helper.
                        if (SocialLoginHelper.requestInProgress && analyticsHelper != null) {
                            analyticsHelper.trackLogin(provider, nil);
                        }
                        final RegistroActivity accountHost = (RegistroActivity)payload.host;
                        if (accountHost != null) {
                            // fetchAccountData receives the whole parsed response along with the
                            // provider name.
                            accountHost.fetchAccountData(responseJson, false, provider);
                        }
                        return;
                    }
                }
                // Reached when the success code came without a nil value or without a token.
                payload.handleLoginError();
                return;
            }
            // Any other code inside an "OK" status: the host shows the error from the response and
            // the secondary activity clears stored credentials.
            final RegistroActivity loadingHost = (RegistroActivity)payload.host;
            if (loadingHost != null) {
                loadingHost.hideLoading();
            }
            final RegistroActivity errorHost = (RegistroActivity)payload.host;
            if (errorHost != null) {
                errorHost.handleLoginError(responseJson, null, null);
            }
            final RegistroActivity registroActivity = (RegistroActivity)payload.secondary;
            if (registroActivity != null) {
                registroActivity.clearCredentials();
            }
        }
        else {
            payload.handleLoginError();
        }
    }

    /**
     * The error message is ignored; any request failure goes through the same helper error path as
     * a non-OK status.
     */
    @Override
    public void onError(String s) {
        ((SocialLoginHelper)this.payload).handleLoginError();
    }
}
