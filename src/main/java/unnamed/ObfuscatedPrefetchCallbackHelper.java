/*
 * Combines an HTTP stack for Volley requests, a JSON profile parser and several callback
 * implementations in one class. performRequest merges headers, opens a connection wrapped by
 * FirebasePerfUrlConnection, lets applyRequestMethod set the verb and write any body through
 * writeBody, and then builds an HttpResponse from the status and the headersToList output.
 * parseProfile turns one JSON object into a CotosPerfil, using empty strings for absent values.
 * The callback methods are empty, log a message, build a prefetch outcome object or return Unit.
 * The type field affects only toString.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.types.FlexibleType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.CompositeAnnotations;

import kotlin.Unit;
import android.content.Intent;
import android.media.MediaCodec;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.chromium.support_lib_boundary.PrefetchOperationCallbackBoundaryInterface;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ObfuscatedPrefetchCallbackHelper implements EmptyValueProvider, PrefetchOperationCallbackBoundaryInterface,
        Transformer, androidx.credentials.CredentialManagerCallback, CloseListener,
        WarningListener, com.google.api.core.ApiFutureCallback,
        ValueCombiner {
    /**
     * Shared instances with types 26 to 29; none of these values has its own toString case, so all
     * use the default.
     */
    public static final ObfuscatedPrefetchCallbackHelper INSTANCE_26 = new ObfuscatedPrefetchCallbackHelper(26);
    public static final ObfuscatedPrefetchCallbackHelper INSTANCE_27 = new ObfuscatedPrefetchCallbackHelper(27);
    public static final ObfuscatedPrefetchCallbackHelper INSTANCE_28 = new ObfuscatedPrefetchCallbackHelper(28);
    public static final ObfuscatedPrefetchCallbackHelper INSTANCE_29 = new ObfuscatedPrefetchCallbackHelper(29);

    /**
     * Chosen at construction and read only by toString, where 13 and 15 give fixed formats and
     * every other value falls back to Object.toString.
     */
    public final int type;

    public ObfuscatedPrefetchCallbackHelper(int i) {
        this.type = i;
    }

    /**
     * Must run before the connection is opened: setRequestProperty is only allowed before
     * connecting, and getOutputStream connects. A Content-Type header that the caller already set
     * wins over the request's default body content type.
     */
    public static void writeBody(HttpURLConnection urlConnection, com.android.volley.Request httpRequest, byte[] body)
            throws IOException {
        urlConnection.setDoOutput(true);
        OutputStream writableBody;
        if (!urlConnection.getRequestProperties().containsKey("Content-Type")) {
            urlConnection.setRequestProperty("Content-Type", httpRequest.getBodyContentType());
        }
        writableBody = new DataOutputStream(urlConnection.getOutputStream());
        writableBody.write(body);
        writableBody.close();
    }

    /**
     * getHeaderFields reports the status line under a null key, so that entry is skipped. A key
     * with several values gives one Header per value, so two Set-Cookie values become two Headers.
     * The capacity is only a starting size, because the list can grow past the number of keys.
     */
    public static ArrayList headersToList(Map headerFields) {
        ArrayList result = new ArrayList(headerFields.size());
        Iterator headerFieldsIterator = headerFields.entrySet().iterator();
        while (headerFieldsIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) headerFieldsIterator.next();
            Object entryKey = entry.getKey();
            if (entryKey != null) {
                Iterator values = ((List) entry.getValue()).iterator();
                while (values.hasNext()) {
                    result.add(new com.android.volley.Header((String) entryKey, (String) values.next()));
                }
            }
        }
        return result;
    }

    /**
     * The caller's headers are copied first and the request's own headers second, so on a
     * duplicate name the request's value replaces the caller's. For example, Accept given by both
     * sides keeps the request's value.
     */
    public static com.android.volley.toolbox.HttpResponse performRequest(com.android.volley.Request httpRequest, Map httpHeaders) throws IOException, com.android.volley.AuthFailureError {
        String url = httpRequest.getUrl();
        HashMap headers = new HashMap();
        headers.putAll(httpHeaders);
        headers.putAll(httpRequest.getHeaders());
        URL requestUrl = new URL(url);
        HttpURLConnection urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(requestUrl.openConnection());
        // Uses the JVM-wide redirect default for this connection, so that setting decides whether
        // redirects are followed.
        urlConnection.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects());
        // The same timeout bounds both connecting and each read.
        int timeoutMillis = httpRequest.getTimeoutMs();
        urlConnection.setConnectTimeout(timeoutMillis);
        urlConnection.setReadTimeout(timeoutMillis);
        boolean closeStream = false;
        urlConnection.setUseCaches(false);
        urlConnection.setDoInput(true);
        boolean isHttps = "https".equals(requestUrl.getProtocol());
        com.android.volley.toolbox.HttpResponse response;
        try {
            // All headers must be set before applyRequestMethod, because writing a body opens the
            // connection, and after that further request properties are rejected.
            for (String headerName : (Set<String>) headers.keySet()) {
                urlConnection.setRequestProperty(headerName, (String) headers.get(headerName));
            }
            applyRequestMethod(urlConnection, httpRequest);
            // getResponseCode sends the request and blocks until the status line arrives or the
            // read timeout passes.
            int responseCode = urlConnection.getResponseCode();
            if (responseCode == -1) {
                throw new IOException("Could not retrieve response code from HttpUrlConnection.");
            }
            // A body stream is returned only if the method is not 4 and the status is not 1xx, 204
            // or 304. For example, 200 on GET returns a stream, while 204 or any status with
            // method 4 ends with length -1, a null stream and a closed connection.
            if (httpRequest.getMethod() != 4 && (100 > responseCode || responseCode >= 200) && responseCode != 204
                    && responseCode != 304) {
                // The returned stream keeps the connection open
                closeStream = true;
                // If building the headers or the response throws here, the catch leaves the
                // connection open because closeStream is already true.
                return new com.android.volley.toolbox.HttpResponse(responseCode, headersToList(urlConnection.getHeaderFields()),
                        urlConnection.getContentLength(), new HttpErrorAwareStream(urlConnection));
            }
            response = new com.android.volley.toolbox.HttpResponse(responseCode, headersToList(urlConnection.getHeaderFields()), -1, null);
        } catch (Throwable e) {
            if (!closeStream) {
                urlConnection.disconnect();
            }
            throw e;
        }
        urlConnection.disconnect();
        return response;
    }

    /**
     * Maps Volley method codes 0 to 3 to GET, POST, PUT and DELETE. Only POST and PUT send a body,
     * and only when getBody returns non-null. Any other code goes to throwIllegalState.
     */
    public static void applyRequestMethod(HttpURLConnection request, com.android.volley.Request httpRequest) throws IOException, com.android.volley.AuthFailureError {
        int method = httpRequest.getMethod();
        if (method != 0) {
            if (method != 1) {
                if (method != 2) {
                    if (method == 3) {
                        request.setRequestMethod("DELETE");
                        return;
                    }
                    SwitchAdapter.throwIllegalState("Unknown method type.");
                    return;
                }
                request.setRequestMethod("PUT");
                byte[] writableBody2 = httpRequest.getBody();
                if (writableBody2 != null) {
                    writeBody(request, httpRequest, writableBody2);
                }
            } else {
                request.setRequestMethod("POST");
                byte[] writableBody2 = httpRequest.getBody();
                if (writableBody2 != null) {
                    writeBody(request, httpRequest, writableBody2);
                }
            }
        } else {
            request.setRequestMethod("GET");
        }
    }

    /**
     * Empty, so failures passed to this callback are dropped without logging.
     */
    @Override
    public void onFailure(Throwable th) {
    }

    @Override
    public void onResult(Object r1) {
        // Logs at debug level and ignores the result value.
        Log.d("UERegistro", "Estado de CredentialManager limpiado.");
    }

    @Override
    public Object getEmptyValue() {
        return Unit.INSTANCE;
    }

    @Override
    public String[] getSupportedFeatures() {
        // Reports the single prefetch feature this callback supports.
        return new String[]{"PREFETCH_WITH_CALLBACK_RESULT_V1"};
    }

    @Override
    public void onWarning(int i) {
    }

    @Override
    public void onClose() {
    }

    /**
     * An error code of 1 builds a PrefetchRejection with the message, and any other code builds a
     * PrefetchFailure. The third argument is not read.
     */
    @Override
    public void onFailure(int i, String str, int i2) {
        if (i != 1) {
            new PrefetchFailure(str);
        } else {
            new PrefetchRejection(str);
        }
    }

    @Override
    public void onSuccess(Object obj) {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Object obj) {
        // The cast throws ClassCastException if the error is not a ClearCredentialException.
        Log.e("UERegistro", "Error al limpiar el estado de CredentialManager." + ((androidx.credentials.exceptions.ClearCredentialException) obj));
    }

    @Override
    public Object transform(com.google.android.gms.tasks.Task task) {
        Intent intent = (Intent) ((Bundle) task.getResult()).getParcelable("notification_data");
        if (intent != null) {
            return new com.google.android.gms.cloudmessaging.CloudMessage(intent);
        }
        return null;
    }

    @Override
    public String toString() {
        switch (type) {
            case 13: {
                int hashCode = hashCode();
                // Checks that 16 is a valid radix. The hash then prints in hex, so a hash of 255
                // gives CreationExtras.Key@ff<android.os.Bundle>.
                kotlin.text.CharsKt.checkRadix(16);
                return "CreationExtras.Key@" + Integer.toString(hashCode, 16) + "<"
                        + kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Bundle.class).getQualifiedName() + ">";
            }
            case 15:
                return "ReusedSlotId";
            default:
                return super.toString();
        }
    }

    /**
     * A null object gives null. For each scalar key, both a missing key and a JSON null give an
     * empty string, because isNull is true in both cases.
     */
    public CotosPerfil parseProfile(JSONObject object) {
        ArrayList<String> texts = new ArrayList<>();
        if (object != null) {
            String name = object.isNull("nombre") ? "" : object.optString("nombre");
            // Lowercases using the default locale, removes spaces and then decomposes accents with
            // NFD. The combining marks stay, so "José Luis" becomes j, o, s, e, a combining acute
            // accent, l, u, i, s.
            String normalizedName = Normalizer.normalize(name.toLowerCase().replace(" ", ""), Normalizer.Form.NFD);
            String position = object.isNull("posicion") ? "" : object.optString("posicion");
            String imageMedium = object.isNull("jpgMedium") ? "" : object.optString("jpgMedium");
            String huntingGrounds = object.isNull("cotos_de_caza") ? "" : object.optString("cotos_de_caza");
            String hectares = object.isNull("hectareas") ? "" : object.optString("hectareas");
            JSONArray provincesArray = object.isNull("provincias") ? null : object.optJSONArray("provincias");
            String provinces = "";
            // Joins the elements with ", ", so ["Toledo","Cuenca"] gives "Toledo, Cuenca". If an
            // element fails partway through, the text joined so far is kept.
            if (provincesArray != null && provincesArray.length() > 0) {
                try {
                    provinces = provincesArray.getString(0);
                    for (int i = 1; i < provincesArray.length(); i++) {
                        provinces = provinces + ", " + provincesArray.getString(i);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            String residence = object.isNull("residencia") ? "" : object.optString("residencia");
            String role = object.isNull("cargo") ? "" : object.optString("cargo");
            JSONArray regionsArray = object.isNull("ccaa") ? null : object.optJSONArray("ccaa");
            String regions = "";
            if (regionsArray != null && regionsArray.length() > 0) {
                try {
                    regions = regionsArray.getString(0);
                    for (int i = 1; i < regionsArray.length(); i++) {
                        regions = regions + ", " + regionsArray.getString(i);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            JSONArray sectorsArray = object.isNull("sectores") ? null : object.optJSONArray("sectores");
            String sectors = "";
            if (sectorsArray != null && sectorsArray.length() > 0) {
                try {
                    sectors = sectorsArray.getString(0);
                    for (int i = 1; i < sectorsArray.length(); i++) {
                        sectors = sectors + ", " + sectorsArray.getString(i);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            JSONArray companiesArray = object.isNull("empresas") ? null : object.optJSONArray("empresas");
            String companies = "";
            if (companiesArray != null && companiesArray.length() > 0) {
                try {
                    companies = companiesArray.getString(0);
                    for (int i = 1; i < companiesArray.length(); i++) {
                        companies = companies + ", " + companiesArray.getString(i);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            String wealthRank = object.isNull("puesto_ranking_ricos") ? "" : object.optString("puesto_ranking_ricos");
            // Unlike the joined arrays, texts keeps one entry per element and stays an empty list
            // when the key is absent.
            JSONArray textsArray = object.isNull("texto") ? null : object.optJSONArray("texto");
            if (textsArray != null) {
                try {
                    for (int i = 0; i < textsArray.length(); i++) {
                        texts.add(textsArray.getString(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            String quote = object.isNull("frase") ? "" : object.optString("frase");
            JSONArray municipalitiesArray = object.isNull("listado_municipios") ? null
                    : object.optJSONArray("listado_municipios");
            String municipalities = "";
            if (municipalitiesArray != null && municipalitiesArray.length() > 0) {
                try {
                    municipalities = municipalitiesArray.getString(0);
                    for (int i = 1; i < municipalitiesArray.length(); i++) {
                        municipalities = municipalities + ", " + municipalitiesArray.getString(i);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            JSONObject images = object.optJSONObject("imagenes");
            String imageMediumUrl;
            String imageSmall;
            // When an imagenes object exists, its jpgMedium replaces the top-level value, and
            // imageMediumUrl gets the same value. Without it, imageMedium keeps the top-level
            // jpgMedium while imageMediumUrl and imageSmall are empty.
            if (images != null) {
                imageMedium = images.isNull("jpgMedium") ? "" : images.optString("jpgMedium");
                imageSmall = images.isNull("jpgSmall") ? "" : images.optString("jpgSmall");
                imageMediumUrl = imageMedium;
            } else {
                imageSmall = "";
                imageMediumUrl = "";
            }
            ArrayList connections = new ArrayList<>();
            // Reads conexion_1, conexion_2 and so on, and stops at the first key that is missing,
            // null or empty. With keys 1, 2 and 4, only 1 and 2 are read. A value that is not an
            // object is skipped without stopping the loop.
            for (int i = 1; !object.isNull("conexion_" + i) && !object.optString("conexion_" + i).equals(""); i++) {
                JSONObject connection = object.optJSONObject("conexion_" + i);
                if (connection != null) {
                    connections.add(connection.isNull("id") ? "" : connection.optString("id"));
                }
            }
            // No connections gives null instead of an empty list.
            ArrayList connectionIds = connections.isEmpty() ? null : connections;
            return new CotosPerfil(position, name, normalizedName, huntingGrounds, hectares, imageMedium, provinces,
                    residence, role, regions, sectors, companies, wealthRank, texts, quote, connectionIds, municipalities,
                    imageMediumUrl, imageSmall);
        }
        return null;
    }

    public boolean isSpecialText(CharSequence text) {
        // Only the SpannableText type counts, and null gives false.
        return text instanceof SpannableText;
    }

    /**
     * Code 0 does nothing, code 1 builds a PrefetchRejection for a duplicate request, and any
     * other code logs an error.
     */
    public void onResult(int i) {
        if (i != 0) {
            if (i != 1) {
                LocaleUtils.logError("Given type isn't defined.");
            } else {
                new PrefetchRejection("Duplicate prefetch request");
            }
        }
    }

    @Override
    public Object combine(Object obj, Object obj2) {
        // Both inputs must be Unit or null, otherwise the cast throws. The result is always
        // the shared unit.
        Unit unit = (Unit) obj2;
        Unit unit2 = (Unit) obj;
        return Unit.INSTANCE;
    }
}
