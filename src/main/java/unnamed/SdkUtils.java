/*
 * Groups unrelated static helpers: running and reporting handlers for undelivered elements, Kotlin
 * progression arithmetic, copying collections into arrays, parsing server JSON into ApiResponse
 * objects and lists of domain items, storing user data in SharedPreferences, signing JWTs, and log
 * wrappers. The JSON helpers form one path: raw text goes through parseResponse, parseResponseJson
 * or parseResponseStream into an ApiResponse. parseNewsletters, parseCommercialPreferences and
 * saveUserPersonalData then read its data.datosAdicionales object. The only shared state is the
 * static constants and the "UERegistroPreferences" preferences file. Several parsers catch their
 * own exceptions and return whatever they built before the failure.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution;
import kotlin.reflect.jvm.internal.impl.builtins.jvm.MappingUtilKt;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;

import androidx.work.impl.model.DependencyDao;

import kotlin.ExceptionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.work.impl.WorkDatabase;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Array;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.SignatureException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CancellationException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class SdkUtils {
    /**
     * Play services Feature descriptors, each a capability name paired with version 1.
     */
    public static final com.google.android.gms.common.Feature platformAuthenticatorCredentialFlag = new com.google.android.gms.common.Feature("is_user_verifying_platform_authenticator_available_for_credential", 1L);
    public static final com.google.android.gms.common.Feature platformAuthenticatorFlag = new com.google.android.gms.common.Feature("is_user_verifying_platform_authenticator_available", 1L);
    /**
     * Key under which a Kotlin type refiner is registered as a module capability.
     */
    public static final kotlin.reflect.jvm.internal.impl.descriptors.ModuleCapability kotlinTypeRefinerKey = new kotlin.reflect.jvm.internal.impl.descriptors.ModuleCapability("KotlinTypeRefiner");

    /**
     * Runs the handler for obj. Only if the handler throws is the wrapped failure passed to
     * AppUtils2.handleCoroutineException with the given context. A handler that returns normally
     * leads to no further action.
     */
    public static final void reportUndeliveredElement(final Function1 function1, final Object obj, final ElementContext collectContext) {
        SdkException2 callUndeliveredHandler = callUndeliveredHandler(function1, obj, (SdkException2) null);
        if (callUndeliveredHandler != null) {
            AppUtils2.handleCoroutineException(collectContext, callUndeliveredHandler);
        }
    }

    /**
     * Invokes handler on o and merges any failure into ex, so repeated calls can collect every
     * handler failure into one exception.
     */
    public static final SdkException2 callUndeliveredHandler(final Function1 handler, final Object o, final SdkException2 ex) {
        try {
            handler.invoke(o);
        } catch (final Throwable cause) {
            // When an exception already exists and its cause is not this same throwable, the new
            // failure is added to it as suppressed and the same ex is returned. Otherwise a new
            // SdkException2 wraps the throwable, with a message built from the element.
            if (ex != null && ex.getCause() != cause) {
                ExceptionsKt.addSuppressed(ex, cause);
                return ex;
            }

            return new SdkException2(ParcelUtils2.concat(o, "Exception in undelivered element handler for "), cause);
        }

        // The handler succeeded, so ex comes back unchanged. It is null when called from
        // reportUndeliveredElement.
        return ex;
    }


    /**
     * Delegates to Kotlin reflection's mapped type-parameter substitution between the two class
     * descriptors.
     */
    public static final TypeConstructorSubstitution buildMergedMap(final ClassDescriptor first, final ClassDescriptor second) {
        return MappingUtilKt.createMappedTypeParametersSubstitution(first, second);
    }

    /**
     * Looks up the platform emoji consistency set by reflection, so the code still runs on
     * platforms without that class.
     */
    public static Set loadEmojiConsistencySet() {
        try {
            Class<?> locateClass = Class.forName("android.text.EmojiConsistency");

            // The method is static, so it is invoked with a null receiver.
            Set set = (Set) locateClass.getMethod("getEmojiConsistencySet").invoke(null);
            // An empty set is returned for a null result, for any element that is not an int[],
            // and, through the catch, for a missing class or method or any other Throwable.
            if (set == null) {
                return Collections.emptySet();
            }

            for (Iterator it = set.iterator(); it.hasNext(); ) {
                if (!(it.next() instanceof int[])) {
                    return Collections.emptySet();
                }
            }

            return set;
        } catch (Throwable unused) {
            return Collections.emptySet();
        }
    }

    // Last element reached from start towards end with the given step
    public static final int getProgressionLastElement(final int start, final int end, final int step) {
        // For a positive step, the result is end moved back to the nearest value congruent to
        // start modulo step. Example: start 0, end 10, step 3 gives endMod 1, startMod 0, diff 1,
        // result 9 (0, 3, 6, 9).
        if (step > 0) {
            if (start < end) {
                // Java's % keeps the sign of the dividend, so each remainder is shifted into the
                // range [0, step) before use. For example, -7 % 3 is -1, which is adjusted to 2.
                int endMod = end % step;
                if (endMod < 0) {
                    endMod += step;
                }
                int startMod = start % step;
                if (startMod < 0) {
                    startMod += step;
                }
                int diff = (endMod - startMod) % step;
                if (diff < 0) {
                    diff += step;
                }
                return end - diff;
            }
            // When start is not below end, the progression has at most one element, and end is
            // returned unchanged.
            return end;
        }
        if (step < 0) {
            if (start > end) {
                // Mirror case for a negative step, using its magnitude. Example: start 10, end 1,
                // step -4 gives negStep 4, startMod 2, endMod 1, diff 1, result 2 (10, 6, 2).
                final int negStep = -step;
                int startMod = start % negStep;
                if (startMod < 0) {
                    startMod += negStep;
                }
                int endMod = end % negStep;
                if (endMod < 0) {
                    endMod += negStep;
                }
                int diff = (startMod - endMod) % negStep;
                if (diff < 0) {
                    diff += negStep;
                }
                return diff + end;
            }
            return end;
        }
        // A zero step is reported through Failures.illegalArgument. The 0 is returned only if that
        // call comes back normally.
        Failures.illegalArgument("Step is zero.");
        return 0;
    }

    //////////////////////////////////////////////////////////////////////////
    // PARSEO DE RESPONSE
    //////////////////////////////////////////////////////////////////////////

    public static ApiResponse parseResponseStream(InputStream input) throws IOException, JSONException {
        // Reads the whole body and joins the lines with no separators. No charset is passed to
        // InputStreamReader, so the platform default charset decodes the bytes.
        BufferedInputStream in = new BufferedInputStream(input);
        BufferedReader r = new BufferedReader(new InputStreamReader(in));
        StringBuilder total = new StringBuilder();
        String line;
        while ((line = r.readLine()) != null) {
            total.append(line);
        }
        JSONObject jObject = new JSONObject(total.toString());

        // A missing status key is treated as "NOK".
        ApiResponse uERegistroResponse = new ApiResponse();
        if (jObject.has("status"))
            uERegistroResponse.status = jObject.getString("status");
        else
            uERegistroResponse.status = "NOK";

        if (jObject.has("data")) {
            // getString converts a non-string value to text, so data may be a nested object or a
            // string that holds JSON; either is parsed again below.
            String data = jObject.getString("data");
            // For NOK, data that is not a JSON object is taken as a bare error code and wrapped as
            // {"codigo": data}.
            if(!TextUtils.isEmpty(data) && "NOK".equals(uERegistroResponse.status)) {
                try {
                    uERegistroResponse.data = new JSONObject(data);
                }catch (JSONException e){
                    Log.e("UERegistro", e.getMessage() + "\n" + e.getLocalizedMessage());
                    uERegistroResponse.data = new JSONObject();
                    uERegistroResponse.data.put("codigo", data);
                }
            } else if(!TextUtils.isEmpty(data) && "OK".equals(uERegistroResponse.status)){
                try {
                    uERegistroResponse.data = new JSONObject(data);
                }catch (JSONException e){
                    Log.e("UERegistro", e.getMessage() + "\n" + e.getLocalizedMessage());
                }

            }

        } else {
            // A missing data key yields an empty object rather than no assignment.
            uERegistroResponse.data = new JSONObject();
        }

        // Here an absent token becomes null, whereas parseResponseJson stores an empty string.
        if (jObject.has("token"))
            uERegistroResponse.token = jObject.getString("token");
        else
            uERegistroResponse.token = null;

        return uERegistroResponse;
    }

    /**
     * Returns null when result is not a valid JSON object. Errors inside the data field are
     * handled by parseResponseJson itself.
     */
    public static ApiResponse parseResponse(String result) {
        ApiResponse response = null;
        JSONObject jResult = null;
        try {
            jResult = new JSONObject(result);
            response = parseResponseJson(jResult);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Lenient parse: the opt accessors return defaults instead of throwing for missing keys. An
     * empty status becomes "NOK".
     */
    public static ApiResponse parseResponseJson(JSONObject jResult) {
        ApiResponse response = new ApiResponse();
        String status = jResult.optString("status");
        if(TextUtils.isEmpty(status))
            response.status = "NOK";
        else
            response.status = status;

        String jwt = jResult.optString("JWT");
        if(!TextUtils.isEmpty(jwt))
            response.jwt = jwt;

        // -1 serves as a marker for a missing codigo, so response.code is written only when the
        // server sends one.
        int codigo = jResult.optInt("codigo", -1);
        if(codigo != -1)
            response.code = codigo;

        String data = jResult.optString("data");
        // For NOK, if data parses, code is replaced by its codigo (0 if absent, the optInt
        // default). If data does not parse, the empty object receives codigo set to the raw
        // string, and code keeps the top-level value.
        if (!TextUtils.isEmpty(data) && "NOK".equals(response.status)) {
            JSONObject dataObj = new JSONObject();
            try {
                dataObj = new JSONObject(data);
                response.code = dataObj.optInt("codigo");
            } catch (JSONException e) {
                e.printStackTrace();
                try {
                    //data es un unico codigo y no un objeto
                    dataObj.put("codigo", data);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                response.data = dataObj;
            }
            response.data = dataObj;
        } else if (!TextUtils.isEmpty(data) && "OK".equals(response.status)) {
            try {
                response.data = new JSONObject(data);
                response.code = response.data.optInt("codigo");
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // optString returns an empty string for a missing token, so token is never null on this
        // path.
        String token = jResult.optString("token");
        response.token = token;
        return response;
    }

    /**
     * A CancellationException is ignored, since it marks normal cancellation rather than an error.
     * Any other throwable goes to the RxJava global error handler.
     */
    public static final void handleCoroutineException(final ElementContext context, final Throwable t) {
        if (t instanceof CancellationException) {
            return;
        }
        try {
            io.reactivex.plugins.RxJavaPlugins.onError(t);
        } catch (final Throwable t2) {
            ExceptionsKt.addSuppressed(t, t2);
            AppUtils2.handleCoroutineException(context, t);
        }
    }

    public static String interleaveStrings( String str1, String str2) {
        // str1 must be as long as str2 or exactly one character longer; anything else is rejected
        // through Failures.illegalArgument. Example: "ace" and "bd" give "abcde", and "ab" and
        // "cd" give "acbd".
        if (str1.length() - str2.length() < 0 || str1.length() - str2.length() > 1) {
            Failures.illegalArgument("Invalid input received");
            return null;
        }

        // The capacity equals the final length, so the builder never grows.
        StringBuilder result = new StringBuilder(str1.length() + str2.length());

        for (int i = 0; i < str1.length(); i++) {
            result.append(str1.charAt(i));
            // This guard covers the case where str1 is one longer: its last character has no
            // partner.
            if (str2.length() > i) {
                result.append(str2.charAt(i));
            }
        }

        return result.toString();
    }

    /**
     * Expects an outer object whose values are group objects. Each group maps a newsletter code to
     * a detail object. All codes from all groups are flattened into one list, in key iteration
     * order. A null input yields an empty list.
     */
    public static ArrayList parseNewsletterDetails(InputStream input) {
        ArrayList<NewsletterDetail> listNewsletterDetail = new ArrayList<>();

        try {
            if (input != null) {
                StringBuilder total = new StringBuilder();
                String line;
                // Reads explicitly as UTF-8, unlike parseResponseStream, and joins lines without
                // separators.
                BufferedReader r = new BufferedReader(new InputStreamReader(input, "UTF-8"));
                while ((line = r.readLine()) != null) {
                    total.append(line);
                }
                r.close();

                String nData = total.toString();

                JSONObject jObject = new JSONObject(nData);
                Iterator<String> iterator = jObject.keys();
                while (iterator.hasNext()) {
                    JSONObject jNewsletter = jObject.getJSONObject(iterator.next());
                    Iterator<String> it = jNewsletter.keys();
                    while (it.hasNext()) {
                        String nCodigo = it.next();
                        JSONObject obj = jNewsletter.getJSONObject(nCodigo);
                        NewsletterDetail newsletterDetail = new NewsletterDetail();

                        newsletterDetail.code = nCodigo;
                        obj.optString("orden");
                        newsletterDetail.label = obj.optString("label");
                        newsletterDetail.description = obj.optString("descripcion");
                        obj.optString("traduccion", null);
                        obj.optString("tipo");

                        newsletterDetail.periodicity = obj.optString("periodicidad");
                        newsletterDetail.example = obj.optString("ejemplo");
                        newsletterDetail.image = obj.optString("imagen");
                        newsletterDetail.imageDark = obj.optString("imagen_dark");

                        listNewsletterDetail.add(newsletterDetail);
                    }

                }
            }
        }
        catch (Exception e) {
            // Any failure, such as I/O, malformed JSON or a value that is not an object, is
            // logged. The entries parsed before it are returned.
            Log.e("UERegistro", "Error al parsear los detalles de newsletters", e);
            return listNewsletterDetail;
        }

        return listNewsletterDetail;
    }

    /**
     * Reads data.datosAdicionales.listadoNewsletters. The getters are strict, so an item missing
     * codigo, label, descripcion or seleccionado throws and ends the loop, keeping earlier items.
     * A null response throws NullPointerException, which the catch turns into an empty list.
     */
    public static ArrayList parseNewsletters(ApiResponse response) {
        ArrayList<NewsletterItem> newsletters = new ArrayList<>();

        try {
            if (response.data != null && response.data.has("datosAdicionales") && !response.data.isNull("datosAdicionales")) {

                // Newsletters
                if (response.data.getJSONObject("datosAdicionales").has("listadoNewsletters") &&
                        !response.data.getJSONObject("datosAdicionales").isNull("listadoNewsletters")) {
                    JSONArray jsonNewsletters = response.data.getJSONObject("datosAdicionales").getJSONArray("listadoNewsletters");
                    for (int i = 0; i < jsonNewsletters.length(); i++) {
                        JSONObject jNewsletter = jsonNewsletters.getJSONObject(i);
                        NewsletterItem nNewsletter = new NewsletterItem();
                        nNewsletter.id = jNewsletter.getInt("codigo");
                        nNewsletter.label = jNewsletter.getString("label");
                        nNewsletter.description = jNewsletter.getString("descripcion");
                        nNewsletter.checked = jNewsletter.getBoolean("seleccionado");

                        newsletters.add(nNewsletter);
                    }
                }


            }
        } catch (Exception e) {
            Log.e("UERegistro", "Error al parsear los datos personales del usuario");
            return newsletters;
        }

        return newsletters;
    }

    /**
     * Flattens datosPersonalesUsuario into the private preferences file "UERegistroPreferences",
     * one string entry per key. JSON null values are stored as an empty string.
     */
    public static void saveUserPersonalData(Context context, ApiResponse response) {
        try {
            if (response.data != null && response.data.has("datosAdicionales") && !response.data.isNull("datosAdicionales")) {

                // Datos del usuario
                if (response.data.getJSONObject("datosAdicionales").has("datosPersonalesUsuario") &&
                        !response.data.getJSONObject("datosAdicionales").isNull("datosPersonalesUsuario")){
                    JSONObject jDatosPersonalesUsuario = response.data.getJSONObject("datosAdicionales").getJSONObject("datosPersonalesUsuario");
                    Iterator<String> iter = jDatosPersonalesUsuario.keys();

                    while (iter.hasNext()) {
                        String key = iter.next();
                        String nValue = "";
                        // The "direccion" object is expanded so that each of its sub-keys becomes
                        // its own entry. These entries share the file's flat namespace with the
                        // top-level keys, so when two names match, the later write wins.
                        if ("direccion".equals(key) && !jDatosPersonalesUsuario.isNull(key)) {
                            JSONObject obj = jDatosPersonalesUsuario.getJSONObject("direccion");
                            Iterator<String> it = obj.keys();
                            while (it.hasNext()) {
                                String kDir = it.next();
                                String dirValue = "";
                                if (!obj.isNull(kDir))
                                    dirValue = obj.getString(kDir);

                                SharedPreferences sharedPreferences = context.getSharedPreferences("UERegistroPreferences", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putString(kDir, dirValue);
                                // apply() updates memory at once and writes to disk in the
                                // background. Each key is a separate edit.
                                editor.apply();

                            }
                        } else if (!jDatosPersonalesUsuario.isNull(key)) {
                            nValue = jDatosPersonalesUsuario.getString(key);
                        }

                        // After the address branch, nValue is still empty, so "direccion" itself
                        // is stored as an empty string next to its expanded sub-keys.
                        SharedPreferences sharedPreferences = context.getSharedPreferences("UERegistroPreferences", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString(key, nValue);
                        editor.apply();
                    }

                }

            }
        } catch (Exception e) {
            // A failure stops processing of the remaining keys. Entries already applied stay
            // stored.
            Log.e("UERegistro", "Error al parsear los datos personales del usuario");
        }
    }

    /**
     * Builds a map from field code to field. When codes repeat, the later field replaces the
     * earlier one. Null array elements are skipped. Missing top-level attributes are only logged.
     * An exception, such as an element that is not an object or a malformed option, stops parsing,
     * and the fields already added are returned. A null array yields an empty map.
     */
    public static HashMap parseFieldMap(JSONArray fieldArray) {
        HashMap<String, TypologyField> fields = new HashMap<>();
        try {
            JSONArray jFields = fieldArray;
            for (int i = 0; i < jFields.length(); i++) {
                if (!jFields.isNull(i)) {
                    JSONObject jField = jFields.getJSONObject(i);
                    TypologyField field = new TypologyField();
                    if (jField.has("codigo") && !jField.isNull("codigo"))
                        field.code = jField.getString("codigo");
                    else
                        Log.e("UERegistro", "No viene el campo: codigo");

                    if (jField.has("tipo") && !jField.isNull("tipo"))
                        field.type = jField.getString("tipo");
                    else
                        Log.e("UERegistro", "No viene el campo: tipo");

                    if (jField.has("estilo") && !jField.isNull("estilo"))
                        field.style = jField.getString("estilo");
                    else
                        Log.e("UERegistro", "No viene el campo: estilo");

                    if (jField.has("texto") && !jField.isNull("texto"))
                        field.text = jField.getString("texto");
                    else
                        Log.e("UERegistro", "No viene el campo: texto");

                    // Each option's codigo and texto are set only when present.
                    if (jField.has("valoresTipologia") && !jField.isNull("valoresTipologia")) {
                        JSONArray jValoresArray = jField.getJSONArray("valoresTipologia");
                        for (int j = 0; j < jValoresArray.length(); j++) {
                            JSONObject obj = jValoresArray.getJSONObject(j);
                            TypologyOption subField = new TypologyOption();
                            if (obj.has("codigo"))
                                subField.setCode(obj.getString("codigo"));

                            if (obj.has("texto"))
                                subField.text = obj.getString("texto");

                            //Los seleccionados puedes no venir (implícito false)
                            if (obj.has("seleccionado") && obj.getBoolean("seleccionado"))
                                subField.selected = obj.getBoolean("seleccionado");

                            field.options.add(subField);
                        }

                    }

                    fields.put(field.code, field);

                }
            }

        } catch (Exception e) {
            Log.e("UERegistro", e.getMessage() + "\n" + e.getLocalizedMessage());
        }

        return fields;
    }

    /**
     * Reads a two-level tree: top-level preferences, each with an optional list of
     * sub-preferences; deeper nesting is not read. codigo, descripcion and visible are required at
     * both levels, and a missing one ends parsing with earlier items kept. seleccionado is
     * optional. A null response returns an empty list.
     */
    public static ArrayList parseCommercialPreferences(ApiResponse response) {
        ArrayList<CommercialPreference> preferences = new ArrayList<>();

        try {

            if (response != null && response.data != null && response.data.has("datosAdicionales") &&
                    !response.data.isNull("datosAdicionales")) {

                if (response.data.getJSONObject("datosAdicionales").has("preferenciasComerciales") &&
                        !response.data.getJSONObject("datosAdicionales").isNull("preferenciasComerciales")) {

                    JSONArray preferenciasComerciales = response.data.getJSONObject("datosAdicionales").getJSONArray("preferenciasComerciales");
                    for (int i = 0; i < preferenciasComerciales.length(); i++) {
                        JSONObject jPreferencias = preferenciasComerciales.getJSONObject(i);
                        CommercialPreference nPreferencia = new CommercialPreference();
                        nPreferencia.code = jPreferencias.getString("codigo");
                        nPreferencia.description = jPreferencias.getString("descripcion");
                        nPreferencia.visible = jPreferencias.getBoolean("visible");
                        if (jPreferencias.has("seleccionado"))
                            nPreferencia.selected = jPreferencias.getBoolean("seleccionado");

                        if (jPreferencias.has("preferenciasComerciales") &&
                                !jPreferencias.isNull("preferenciasComerciales")) {

                            ArrayList<CommercialPreference> subPreferencias = new ArrayList<>();
                            JSONArray preferenciasComerciales2 = jPreferencias.getJSONArray("preferenciasComerciales");
                            for (int j = 0; j < preferenciasComerciales2.length(); j++) {
                                JSONObject jPreferencias2 = preferenciasComerciales2.getJSONObject(j);
                                CommercialPreference nPreferencia2 = new CommercialPreference();

                                nPreferencia2.code = jPreferencias2.getString("codigo");
                                nPreferencia2.description = jPreferencias2.getString("descripcion");
                                nPreferencia2.visible = jPreferencias2.getBoolean("visible");
                                if (jPreferencias2.has("seleccionado"))
                                    nPreferencia2.selected = jPreferencias2.getBoolean("seleccionado");

                                subPreferencias.add(nPreferencia2);
                            }

                            // subPreferences is assigned only when the nested array is present.
                            nPreferencia.subPreferences = subPreferencias;
                        }

                        preferences.add(nPreferencia);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("UERegistro", e.getMessage() + "\n" + e.getLocalizedMessage());
        }

        return preferences;
    }

    /**
     * Returns null for text that is not valid JSON, after reporting the error through
     * ErrorReporter3. A response without datosAdicionales still yields a UserSession, with no
     * sessions assigned.
     */
    public static UserSession parseSessions(String respuesta) {
        UserSession nSessionResponse = new UserSession();
        ArrayList<ActiveSessionUi> listActiveSessionUi = new ArrayList<>();
        ActiveSessionUi activeSessionUi;
        try {
            JSONObject j = new JSONObject(respuesta);
            JSONObject jDatosAdicionales = j.optJSONObject("datosAdicionales");

            // When a data object exists, its datosAdicionales replaces the top-level one, even if
            // data lacks that key, in which case the result is null.
            JSONObject jData = j.optJSONObject("data");
            if (jData != null) {
                jDatosAdicionales = jData.optJSONObject("datosAdicionales");
            }

            if (jDatosAdicionales != null) {
                JSONArray jSesiones = jDatosAdicionales.optJSONArray("sesiones");
                // The session list is looked up in order: sesiones, then
                // errores.listadoSesionesUsuario, then sesionesUsuario.listadoSesionesUsuario.
                // maxSessions and url are read only in the two fallback branches.
                if (jSesiones == null){
                    JSONObject error = jDatosAdicionales.optJSONObject("errores");
                    if (error != null){
                        jSesiones = error.optJSONArray("listadoSesionesUsuario");
                        nSessionResponse.maxSessions = error.optInt("numeroMaximoSesiones");
                        // The url field is filled from the "token" key.
                        nSessionResponse.url = error.optString("token");
                    }
                    else {

                        JSONObject j_sesionesUsuario = jDatosAdicionales.optJSONObject("sesionesUsuario");
                        if (j_sesionesUsuario != null) {
                            jSesiones = j_sesionesUsuario.optJSONArray("listadoSesionesUsuario");
                            nSessionResponse.maxSessions = j_sesionesUsuario.optInt("numeroMaximoSesiones");
                            nSessionResponse.url = j_sesionesUsuario.optString("token");
                        }

                    }
                }

                if (jSesiones != null) {
                    for (int i = 0; i < jSesiones.length(); i++) {
                        JSONObject l_jsonSesion = jSesiones.optJSONObject(i);
                        activeSessionUi = new ActiveSessionUi(
                                l_jsonSesion.optString("id"),
                                l_jsonSesion.optString("dispositivo"),
                                l_jsonSesion.optBoolean("actual"),
                                l_jsonSesion.optLong("fechaLogin"),
                                l_jsonSesion.optString("sid")
                        );

                        listActiveSessionUi.add(activeSessionUi);

                    }

                    // sessions holds the same list that is sorted below, so the ordering is
                    // visible through nSessionResponse.
                    nSessionResponse.sessions = listActiveSessionUi;
                }

                // Sorts the list in place with ElementComparator(5), and only when it has entries.
                if (!listActiveSessionUi.isEmpty()) {
                    // Ordena las sesiones
                    Collections.sort(listActiveSessionUi, new ElementComparator(5));
                }
            }

        } catch (JSONException e) {
            ErrorReporter3.report(e);
            return null;
        }

        return nSessionResponse;
    }

    /**
     * Maps each subscription object to a SubscriptionItem with display labels. Entries that are
     * not objects are skipped. Unknown status and duration values fall back to the active and
     * daily-pass labels.
     */
    public static ArrayList parseSubscriptions(JSONArray jsonSubscriptions) {
        // Each user can have n suscriptions
        ArrayList<SubscriptionItem> listSubscriptionItem = new ArrayList<>();

        //Parseamos las suscripciones
        for (int i = 0; i < jsonSubscriptions.length(); i++) {

            JSONObject l_jsonSusc = jsonSubscriptions.optJSONObject(i);

            if (l_jsonSusc == null)
                continue;

            SubscriptionItem subscriptionItem = new SubscriptionItem();

            JSONObject l_jsonOffer = l_jsonSusc.optJSONObject("offer");

            boolean allowed = false, extra = false;
            // multiPortal becomes true when any offer item's productId appears in
            // UERegistroManager's allowedPortals. visibleToAll becomes true when any appears in
            // extraList. A null or empty list leaves the flag false. Example: items "A" and "B"
            // with allowedPortals ["B"] set multiPortal.
            if(l_jsonOffer != null) {
                JSONArray jItems = l_jsonOffer.optJSONArray("items");
                if (jItems != null) {
                    for (int k = 0; k < jItems.length(); k++) {
                        JSONObject jItem = jItems.optJSONObject(k);
                        String prodId = jItem.optString("productId");
                        if (!TextUtils.isEmpty(prodId)) {
                            ArrayList<String> allowedPortalList = UERegistroManager.getInstance().allowedPortals;
                            if (allowedPortalList != null && !allowedPortalList.isEmpty()) {
                                boolean contains = false;
                                // The scan stops at the first match.
                                for (int n = 0; !contains && n < allowedPortalList.size(); n++)
                                    contains = prodId.equals(allowedPortalList.get(n));

                                if (contains)
                                    allowed = true;
                            }
                        }

                        if (!TextUtils.isEmpty(prodId)) {
                            ArrayList<String> extraPortalList = UERegistroManager.getInstance().extraList;
                            if (extraPortalList != null && !extraPortalList.isEmpty()) {
                                boolean contains = false;
                                for (int n = 0; !contains && n < extraPortalList.size(); n++)
                                    contains = prodId.equals(extraPortalList.get(n));

                                if (contains)
                                    extra = true;
                            }
                        }
                    }
                }
            }

            subscriptionItem.multiPortal = allowed;
            subscriptionItem.visibleToAll = extra;

            Date endDate = null;
            String stpe = l_jsonSusc.optString("endDate");
            try {
                // Parses with a pattern such as "2020-01-31 23:59:59" in the default locale. An
                // empty or malformed value throws, and endDate is left null. A new formatter is
                // built on each pass.
                endDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(stpe);
            } catch (Exception p_l_parseException) {
                endDate = null;
            }

            subscriptionItem.endDate = endDate;

            subscriptionItem.pmuid = l_jsonSusc.optString("pmuid");
            String status = l_jsonSusc.optString("currentStatus");

            // "canceled" and "expired" give inactive labels. Any other value, including a missing
            // one, counts as active.
            subscriptionItem.active = false;
            if (TextUtils.equals(status, "canceled"))
                subscriptionItem.statusLabel = "Cancelado";
            else if (TextUtils.equals(status, "expired"))
                subscriptionItem.statusLabel = "Caducado";
            else {
                subscriptionItem.statusLabel = "Activo";
                subscriptionItem.active = true;
            }

            // "-" is used when paymentType is absent.
            subscriptionItem.paymentType = l_jsonSusc.optString("paymentType", "-");

            // All fields taken from the offer are set only when an offer object exists.
            if (l_jsonOffer != null) {
                subscriptionItem.duration = l_jsonOffer.optString("duration");
                // Only the exact strings "+1 month" and "+1 year" are recognised. Anything else,
                // including an empty duration, is labelled as a daily pass.
                if (subscriptionItem.duration.equals("+1 month"))
                    subscriptionItem.durationLabel = "Mensual";
                else if (subscriptionItem.duration.equals("+1 year"))
                    subscriptionItem.durationLabel = "Anual";
                else {
                    subscriptionItem.durationLabel = "Pase diario";
                }

                subscriptionItem.renewal = l_jsonOffer.optBoolean("renewable") ? "Renovable" : "No renovable";

                // The price text is built from totalAmount and a euro sign.
                subscriptionItem.price = StringJoiner2.concat(l_jsonOffer.optString("totalAmount"), " €");
                subscriptionItem.offerId = l_jsonOffer.optString("id");
                subscriptionItem.offerName = l_jsonOffer.optString("name");
            }

            String portal = l_jsonSusc.optString("portal");
            // codPortal is used when portal is missing or empty.
            if (TextUtils.isEmpty(portal))
                portal = l_jsonSusc.optString("codPortal");
            subscriptionItem.portalCode = portal;

            listSubscriptionItem.add(subscriptionItem);
        }

        return listSubscriptionItem;
    }

    /**
     * Builds a JWS in compact form: base64url(header), ".", base64url(payload), ".", then
     * base64url of an RSA SHA-256 signature over the first two segments.
     */
    public static String signJwt(PrivateKey privateKey, com.google.api.client.json.JsonFactory codecAdapter, com.google.api.client.json.webtoken.JsonWebSignature.Header header, com.google.api.client.json.webtoken.JsonWebToken.Payload payload) throws IOException, InvalidKeyException, NoSuchAlgorithmException, SignatureException {
        StringBuilder stringBuilderN = new StringBuilder();
        // The JSON factory serialises the header to bytes, which are encoded before the dot.
        byte[] byteArrayN2 = codecAdapter.toByteArray(header);

        // Base64 sin relleno
        String nHeader;
        if (byteArrayN2 == null) {
            nHeader = null;
        } else {
            // URL-safe Base64 without padding, as JWT segments are written.
            nHeader = com.google.common.io.BaseEncoding.base64Url().omitPadding().encode(byteArrayN2);
        }
        stringBuilderN.append(nHeader).append(".");

        byteArrayN2 = codecAdapter.toByteArray(payload);

        String nBody;
        if (byteArrayN2 == null) {
            nBody = null;
        } else {
            // URL-safe Base64 without padding, as JWT segments are written.
            nBody = com.google.common.io.BaseEncoding.base64Url().omitPadding().encode(byteArrayN2);
        }
        String nPayload = stringBuilderN.append(nBody).toString();

        // The signature covers the UTF-8 bytes of "header.payload" exactly as they appear in the
        // output, so a verifier can rebuild the same input from the token.
        byte[] nBytes = nPayload.getBytes(StandardCharsets.UTF_8);

        // A new Signature is created on each call. initSign must run before update, and update
        // before sign.
        Signature nSignature = Signature.getInstance("SHA256withRSA");
        nSignature.initSign(privateKey);
        nSignature.update(nBytes);
        byte[] nSignedBytes = nSignature.sign();

        StringBuilder stringBuilder2 = StringBuilders.of(nPayload, ".");
        String nSigned = null;
        if (nSignedBytes != null) {
            // URL-safe Base64 without padding, as JWT segments are written.
            nSigned = com.google.common.io.BaseEncoding.base64Url().omitPadding().encode(nSignedBytes);
        }

        // The encoded signature becomes the third segment.
        stringBuilder2.append(nSigned);
        String nJwt = stringBuilder2.toString();

        return nJwt;
    }

    /**
     * When bit 0x4 of n is set, obj is replaced by null. The spring uses damping ratio 1, which is
     * critically damped with no overshoot, stiffness 1500, and o as its visibility threshold.
     */
    public static androidx.compose.animation.core.SpringSpec createWrapper(int n, final Object obj) {
        Object o = obj;
        if ((n & 0x4) != 0x0) {
            o = null;
        }
        return new androidx.compose.animation.core.SpringSpec(1f, 1500f, o);
    }

    /**
     * Copies a collection into a fresh Object[] while trusting the iterator over size(), so a
     * collection that changes during the copy still produces exactly the elements it yields.
     */
    public static final Object[] collectionToArray(final Collection<?> collection) {
        final int size = collection.size();
        final Object[] empty_ARRAY = SdkUtils.EMPTY_ARRAY;
        // Empty collections all return the shared EMPTY_ARRAY instance.
        if (size == 0) {
            return empty_ARRAY;
        }
        final Iterator<?> iterator = (Iterator<?>)collection.iterator();
        if (!iterator.hasNext()) {
            return empty_ARRAY;
        }
        Object[] o = new Object[size];
        int n = 0;
        while (true) {
            final int n2 = n + 1;
            o[n] = iterator.next();
            if (n2 >= o.length) {
                if (!iterator.hasNext()) {
                    return o;
                }
                // Growth is about 1.5 times: for example, n2 4 gives (13) >>> 1 = 6. If the
                // arithmetic overflows, n3 is at most n2, and the size is capped at 2147483645; at
                // that cap an OutOfMemoryError is thrown.
                int n3 = n2 * 3 + 1 >>> 1;
                if (n3 <= n2) {
                    if (n2 >= 2147483645) {
                        throw new OutOfMemoryError();
                    }
                    n3 = 2147483645;
                }
                o = Arrays.copyOf(o, n3);
            }
            else if (!iterator.hasNext()) {
                // When the iterator yields fewer elements than size() reported, the array is
                // trimmed to the count.
                return Arrays.copyOf(o, n2);
            }
            n = n2;
        }
    }

    /**
     * Typed variant that follows the contract of Collection.toArray(T[]): the caller's array is
     * reused when large enough, and a null marks the end of the data.
     */
    public static final Object[] collectionToTypedArray(final Collection<?> collection, final Object[] array) {
        // Dereferences array, so a null argument throws NullPointerException before any work.
        array.getClass();
        final int size = collection.size();
        int n = 0;
        if (size == 0) {
            // For an empty collection, slot 0 is nulled to mark the end, and the caller's array is
            // returned.
            if (array.length > 0) {
                array[0] = null;
            }
            return array;
        }
        final Iterator<?> iterator = (Iterator<?>)collection.iterator();
        if (!iterator.hasNext()) {
            if (array.length > 0) {
                array[0] = null;
            }
            return array;
        }
        Object[] copy;
        if (size <= array.length) {
            copy = array;
        }
        else {
            // A larger array is created by reflection with the caller's component type, so the
            // runtime array type is preserved.
            final Object instance = Array.newInstance(array.getClass().getComponentType(), size);
            instance.getClass();
            copy = (Object[])instance;
        }
        while (true) {
            final int n2 = n + 1;
            copy[n] = iterator.next();
            if (n2 >= copy.length) {
                if (!iterator.hasNext()) {
                    return copy;
                }
                int n3 = n2 * 3 + 1 >>> 1;
                if (n3 <= n2) {
                    if (n2 >= 2147483645) {
                        throw new OutOfMemoryError();
                    }
                    n3 = 2147483645;
                }
                copy = Arrays.copyOf(copy, n3);
            }
            else if (!iterator.hasNext()) {
                // Reached only while n2 is below the length, so the index is in range. The slot
                // after the last element is nulled as a terminator in the caller's array.
                if (copy == array) {
                    array[n2] = null;
                    return array;
                }
                // When a new array was allocated, it is trimmed to the number of elements.
                return Arrays.copyOf(copy, n2);
            }
            n = n2;
        }
    }

    /**
     * Log tag shared by the three wrappers below.
     */
    private static final String TAG = "IMASDK";

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }

    public static void logError(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    /**
     * Shared zero-length array. collectionToArray returns it for empty input, so such results are
     * the same instance.
     */
    public static final Object[] EMPTY_ARRAY = new Object[0];

    public static final long MIN_TIMESTAMP = Long.MIN_VALUE;

    /**
     * Places the raw IEEE bits of the float in both 32-bit halves; raw bits keep NaN payloads. The
     * int is sign-extended when widened, the left shift discards those extra bits, and the mask
     * keeps only the low half. Example: 1.0f has bits 0x3F800000, giving 0x3F8000003F800000.
     */
    public static long packFloatBits(final float n) {
        final long n2 = Float.floatToRawIntBits(n);
        return n2 << 32 | (n2 & 0xFFFFFFFFL);
    }

    public abstract int getValue();
}
