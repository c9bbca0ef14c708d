/*
 * Handles the JSON reply to a login request made from a RegistroActivity. On success it stores the
 * token, the JWT, the email and password and the profile claims in the activity's private
 * preferences, then either loads account data or reports a login error. On failure it chooses a
 * dialog or an error path by response code. The login values come in through the first constructor
 * and are read back by casting the Object fields. A static factory and a second constructor
 * separately validate and hold ad-session types.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.ue.projects.framework.ueregistro.activity.RegistroActivity;
import com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseJSONInterface;

import java.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;
import android.content.Context;

public final class LoginResponseHandler implements ConnectionsResponseJSONInterface
{
    /**
     * With the login constructor this holds the fifth string, which is passed on only to
     * LoginLimitDialogListener; with the ad constructor it holds the creative type.
     */
    public final Object scactx_getTrackers;
    public final Object scactx_loadXmlTreeModelFunction;
    /**
     * For login this holds the email written under "email"; for an ad session it holds the
     * impression owner.
     */
    public final Object scactx_addCompoundComponentFunction;
    /**
     * For login this holds the password written under "pass"; for an ad session it holds the
     * secondary owner, or NONE when none was given.
     */
    public final Object scactx_getTrackersForResourceId;
    public final boolean supportsVerification;
    /**
     * Checks the arguments in order: the creative type, the impression type and the impression
     * owner must be non-null, the owner must not be NONE, and neither type may be
     * DEFINED_BY_JAVASCRIPT while the owner is NATIVE. Each rejection goes through
     * Failures.illegalArgument and yields null if that call returns. A null secondary owner is
     * allowed.
     */
    public static LoginResponseHandler createAdSession(final ads_mobile_sdk.CreativeType creativeType, final ads_mobile_sdk.ImpressionType impressionType, final ads_mobile_sdk.Owner impressionOwner, final ads_mobile_sdk.Owner secondaryOwner, final boolean supportsVerification) {
        if (creativeType == null) {
            Failures.illegalArgument("CreativeType is null");
            return null;
        }
        if (impressionType == null) {
            Failures.illegalArgument("ImpressionType is null");
            return null;
        }
        if (impressionOwner == null) {
            Failures.illegalArgument("Impression owner is null");
            return null;
        }
        if (impressionOwner == ads_mobile_sdk.Owner.NONE) {
            Failures.illegalArgument("Impression owner is none");
            return null;
        }
        if (creativeType == ads_mobile_sdk.CreativeType.DEFINED_BY_JAVASCRIPT && impressionOwner == ads_mobile_sdk.Owner.NATIVE) {
            Failures.illegalArgument("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
            return null;
        }
        if (impressionType == ads_mobile_sdk.ImpressionType.DEFINED_BY_JAVASCRIPT && impressionOwner == ads_mobile_sdk.Owner.NATIVE) {
            Failures.illegalArgument("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
            return null;
        }
        return new LoginResponseHandler(creativeType, impressionType, impressionOwner, secondaryOwner, supportsVerification);
    }

    /**
     * The boolean parameter goes into supportsVerification, and the last string goes into
     * scactx_getTrackers.
     */
    public LoginResponseHandler(final RegistroActivity scactx_loadXmlTreeModelFunction, final String scactx_addCompoundComponentFunction, final String scactx_getTrackersForResourceId, final boolean scactx_getTrackers, final String scactx_loadXmlTreeModelFunction2) {
        this.scactx_loadXmlTreeModelFunction = scactx_loadXmlTreeModelFunction;
        this.scactx_addCompoundComponentFunction = scactx_addCompoundComponentFunction;
        this.scactx_getTrackersForResourceId = scactx_getTrackersForResourceId;
        this.supportsVerification = scactx_getTrackers;
        this.scactx_getTrackers = scactx_loadXmlTreeModelFunction2;
    }
    
    public LoginResponseHandler(final ads_mobile_sdk.CreativeType creativeType, final ads_mobile_sdk.ImpressionType impressionType, final ads_mobile_sdk.Owner impressionOwner, final ads_mobile_sdk.Owner secondaryOwner, final boolean supportsVerification) {
        this.scactx_getTrackers = creativeType;
        this.scactx_loadXmlTreeModelFunction = impressionType;
        this.scactx_addCompoundComponentFunction = impressionOwner;
        if (secondaryOwner == null) {
            this.scactx_getTrackersForResourceId = ads_mobile_sdk.Owner.NONE;
        }
        else {
            this.scactx_getTrackersForResourceId = secondaryOwner;
        }
        this.supportsVerification = supportsVerification;
    }
    
    @Override
    public void onSuccess(final JSONObject jsonObject) {
        final String emptyValue = "";
        final String s = (String)this.scactx_getTrackersForResourceId;
        final String s2 = (String)this.scactx_addCompoundComponentFunction;
        final RegistroActivity scactx_loadXmlTreeModelFunction = (RegistroActivity)this.scactx_loadXmlTreeModelFunction;
        final ApiResponse parseResponse = SdkUtils.parseResponse(jsonObject.toString());
        // An unparsable body is treated like a lost connection: loading is hidden and a
        // no-connection response is built for the error handler.
        if (parseResponse == null) {
            scactx_loadXmlTreeModelFunction.hideLoading();
            scactx_loadXmlTreeModelFunction.handleLoginError(ApiUrlProvider.buildNoConnectionResponse(scactx_loadXmlTreeModelFunction), s2, s);
            return;
        }
        if (!TextUtils.isEmpty((CharSequence)parseResponse.jwt)) {
            android.util.Log.v("UERegistro", "JWT recibido");
            final UERegistroManager instance = UERegistroManager.getInstance();
            final String d = parseResponse.jwt;
            // getClass() only forces a NullPointerException if getInstance() returned null;
            // saveJwt itself is static.
            instance.getClass();
            UERegistroManager.saveJwt(scactx_loadXmlTreeModelFunction, d);
        }
        // A null token means the login failed. The else branch forces status "ERR" and reports an
        // error even if the server said OK.
        if (parseResponse.token != null) {
            final UERegistroManager instance2 = UERegistroManager.getInstance();
            final String c = parseResponse.token;
            instance2.getClass();
            UERegistroManager.saveToken(scactx_loadXmlTreeModelFunction, c);
            final String c2 = parseResponse.token;
            android.util.Log.v("UERegistro", "Token recibido");
            // The preference block needs a non-empty token. A token of "" is still passed to
            // saveToken above but is not written here.
            if (!TextUtils.isEmpty((CharSequence)c2)) {
                final SharedPreferences.Editor edit = scactx_loadXmlTreeModelFunction.getSharedPreferences("UERegistroPreferences", Context.MODE_PRIVATE).edit();
                edit.putString("pref_registro_token", c2);
                edit.putString("pref_registro_jwt", parseResponse.jwt);
                edit.putString("email", s2);
                edit.putString("pass", s);
                edit.apply();
            }
            // java.util.Base64 exists only from API 26 (O), hence the version check; older devices
            // skip the profile claims.
            if (!TextUtils.isEmpty((CharSequence)parseResponse.jwt) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The dot must be escaped because split takes a regex. For "h.p.s", parts[1] is
                // "p", the JWT payload segment, which is decoded as base64url.
                final String[] parts = parseResponse.jwt.split("\\.");
                // The outer catch absorbs decoding failures, including a JWT without a second
                // segment, so profile parsing never stops the login flow.
                try {
                    final String s4 = new String(Base64.getUrlDecoder().decode(parts[1]));
                    try {
                        final JSONObject jsonObject2 = new JSONObject(s4);
                        final String optString2 = jsonObject2.optString("birth_date");
                        final String optString3 = jsonObject2.optString("gender", "");
                        final String optString4 = jsonObject2.optString("");
                        final String optString5 = jsonObject2.optString("given_name", "");
                        final String optString6 = jsonObject2.optString("family_name", "");
                        final SharedPreferences.Editor edit2 = scactx_loadXmlTreeModelFunction.getSharedPreferences("UERegistroPreferences", Context.MODE_PRIVATE).edit();
                        edit2.putString("fecNacimiento", optString2);
                        edit2.putString("sexo", !TextUtils.equals((CharSequence)optString3, (CharSequence)"") ? "" : emptyValue);
                        edit2.putString("", optString4);
                        edit2.putString("nombre", optString5);
                        // Only the first space-separated word of family_name is kept, so "A B"
                        // stores "A".
                        edit2.putString("apellido1", optString6.split(" ")[0]);
                        edit2.apply();
                    }
                    catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
                catch (Exception ex2) {
                    ex2.printStackTrace();
                }
            }
            final JSONObject optJSONObject = parseResponse.data;
            // isNull is true for a missing key as well as for a JSON null, so nil is stored only
            // when the key is present with a value.
            if (optJSONObject != null && !optJSONObject.isNull("nil")) {
                final String optString7 = optJSONObject.optString("nil");
                final SharedPreferences.Editor edit3 = scactx_loadXmlTreeModelFunction.getSharedPreferences("UERegistroPreferences", Context.MODE_PRIVATE).edit();
                edit3.putString("pref_registro_nil", optString7);
                edit3.apply();
                android.util.Log.v("UERegistro", "NIL recibido: " + optString7);
            }
            // Only status "OK" goes on to fetchAccountData, and loading is not hidden on that
            // branch; every other status hides loading and reports the error.
            if ("OK".equals(parseResponse.status)) {
                scactx_loadXmlTreeModelFunction.fetchAccountData(parseResponse, this.supportsVerification, null);
            }
            else {
                scactx_loadXmlTreeModelFunction.hideLoading();
                scactx_loadXmlTreeModelFunction.handleLoginError(parseResponse, s2, s);
            }
        }
        else {
            scactx_loadXmlTreeModelFunction.hideLoading();
            parseResponse.status = "ERR";
            android.util.Log.e("UERegistro", "Login USER No se ha recibido ningun token para estar logado...");
            scactx_loadXmlTreeModelFunction.handleLoginError(parseResponse, s2, s);
        }
    }
    
    @Override
    public void onError(final String s) {
        final RegistroActivity scactx_loadXmlTreeModelFunction = (RegistroActivity)this.scactx_loadXmlTreeModelFunction;
        scactx_loadXmlTreeModelFunction.hideLoading();
        final ApiResponse parseResponse = SdkUtils.parseResponse(s);
        if (parseResponse != null) {
            // Code 460 hands the raw error text to a MultiTypeHandler4 request wired with a
            // LoginLimitDialogListener. That listener carries the stored email, password, extra
            // string and flag, and no login error is reported on this path.
            if (parseResponse.code == 460) {
                new MultiTypeHandler4(13, new LoginLimitDialogListener(scactx_loadXmlTreeModelFunction, (String) this.scactx_addCompoundComponentFunction, (String) this.scactx_getTrackersForResourceId, (String) this.scactx_getTrackers, this.supportsVerification)).launchRequest(s);
                return;
            }
            // Status "NOK" with code 192 shows the invalid-user dialog; a NOK status with any
            // other code falls through to the generic handling below.
            if (TextUtils.equals((CharSequence)parseResponse.status, (CharSequence)"NOK") && parseResponse.code == 192) {
                UERegistroManager.getInstance().showInvalidUserDialog(scactx_loadXmlTreeModelFunction);
                return;
            }
        }
        // The remaining parsed responses go to handleLoginError with the email and password; an
        // unparsable body gets the generic error.
        if (parseResponse != null) {
            scactx_loadXmlTreeModelFunction.handleLoginError(parseResponse, (String)this.scactx_addCompoundComponentFunction, (String)this.scactx_getTrackersForResourceId);
        }
        else {
            com.ue.projects.framework.ueregistro.utils.UtilUERegistro.showGenericError(scactx_loadXmlTreeModelFunction);
        }
    }
}
