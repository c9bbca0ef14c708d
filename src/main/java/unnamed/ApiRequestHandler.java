/*
 * Bundles several callback roles behind one int mode. Static helpers check that a stored
 * preference string is non-empty before handing GET and POST work to the transport singleton, and
 * they also open and drive HttpURLConnection requests directly. Other members lazily create a
 * shared instance and a Room database. identity and combine form a reduction pair: max over
 * doubles in mode 9, a per-key map merge otherwise. The remaining overrides mostly log or ignore
 * what they receive, turning ProfileInstaller codes into readable names.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import androidx.profileinstaller.ProfileInstaller;

import com.gi.elmundo.main.database.room.MySectionDatabase;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import io.grpc.netty.shaded.io.netty.internal.tcnative.CertificateCallback;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/**
 * The mode value picks behaviour. Mode 9 makes identity and combine work on numbers. Any
 * other mode makes them work on maps. getInstance uses mode 2, and the MergeConfig constructor
 * always uses 13.
 */
public final class ApiRequestHandler implements PushCallback, BufferReadyListener, FunctionScope, com.cyratra.android.plus.common.global_components.blicasso.callbacks.BlicassoCallback, androidx.credentials.CredentialManagerCallback, ContextKey, androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback {
    /**
     * Fixed at construction; identity and combine read it on every call to choose between the
     * numeric and the map behaviour.
     */
    public final int mode;

    public ApiRequestHandler(int i) {
        this.mode = i;
    }

    /**
     * Reads the beltara_utm string from the preferences, and a null preferences object counts the
     * same as an empty value. In that case the callback, if not null, gets onFailure with a
     * message and the method returns false, so callers must not start a request.
     */
    public static boolean isApiKeyConfigured(PushCallback callback) {
        SharedPreferences prefs = com.beltara.hoood.BeltaraPrefManager.getPreferences();
        if ((prefs != null ? prefs.getString("beltara_utm", "") : "").equals("")) {
            if (callback != null) callback.onFailure(new Exception("No api key provided."));
            return false;
        }
        return true;
    }

    /**
     * Opens and connects a request with a 5 second connect timeout and caching off. For GET, a
     * non-empty lastModified becomes an if-modified-since header. Any other method enables output
     * and sends a JSON content type, so the caller writes the body after this returns.
     */
    public static HttpURLConnection openConnection3(String method, String lastModified, String urlStr) throws IOException {
        URL url = new URL(urlStr);
        HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
        if ("GET".equals(method)) {
            if (!TextUtils.isEmpty(lastModified)) {
                connection.setRequestProperty("if-modified-since", lastModified);
            }
        } else {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
        }
        connection.setRequestMethod(method);
        connection.setDoInput(true);
        connection.setUseCaches(false);
        connection.setConnectTimeout(5000);
        // connect() comes after every property is set, since the method and headers can't be
        // changed once the connection is open.
        connection.connect();
        return connection;
    }

    /**
     * Lazily creates the shared instance on the first call and returns that same object on later
     * calls.
     */
    public static ApiRequestHandler getInstance() {
        ApiRequestHandler existing = instance;
        if (existing == null) {
            ApiRequestHandler inst = new ApiRequestHandler(2);
            instance = inst;
            return inst;
        }
        return existing;
    }

    /**
     * With readBody false, only the HTTP status message is returned and the stream is left unread.
     * Otherwise every line of the body gets a trailing newline, so a body holding lines "a" and
     * "b" comes back as "a\nb\n" whatever line endings it arrived with.
     */
    public static String readResponse(HttpURLConnection connection, boolean readBody) throws IOException {
        String message = connection.getResponseMessage();
        if (!readBody) return message;

        InputStream is = connection.getInputStream();
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            sb.append(line).append("\n");
        }
        reader.close();
        return sb.toString();
    }

    /**
     * Sends body as UTF-8 JSON and reports the status code plus the status message, not the body,
     * because readResponse is called with false. The second argument goes to openConnection3 as
     * the URL, with an empty last-modified value. Any exception reaches callback.onFailure,
     * including one from a null body, and the connection is disconnected in every case.
     */
    public static void postJson(String method, String lastModified, JSONObject body, PushCallback callback) {
        HttpURLConnection connection = null;
        try {
            connection = openConnection3(method, "", lastModified);
            DataOutputStream out = new DataOutputStream(connection.getOutputStream());
            out.write(body.toString().getBytes("UTF-8"));
            out.flush();
            out.close();
            String responseBody = readResponse(connection, false);
            callback.onResponse(connection.getResponseCode(), responseBody);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    public Object identity() {
        switch (this.mode) {
            case 9:
                return Double.NEGATIVE_INFINITY;
        }
        return kotlin.collections.MapsKt.emptyMap();
    }

    @Override
    public Object combine(Object local, Object remote) {
        switch (this.mode) {
            case 9:
                return Math.max(((Number) local).doubleValue(), ((Number) remote).doubleValue());
        }
        Map currentMap = (Map) local;
        Map remoteMap = (Map) remote;
        kotlin.collections.builders.MapBuilder combined = new kotlin.collections.builders.MapBuilder();
        for (Object entry : remoteMap.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            String key = (String) e.getKey();
            Map value = (Map) e.getValue();
            Map existing = (Map) currentMap.get(key);
            if (existing != null) {
                value = kotlin.collections.MapsKt.plus(existing, value);
            }
            combined.put(key, value);
        }
        return combined.build();
    }

    @Override
    public void onBufferReady(ByteBuffer buffer) {}

    @Override
    public void onDiagnosticReceived(int code, Object data) {
        String name;
        switch (code) {
            case ProfileInstaller.DIAGNOSTIC_CURRENT_PROFILE_EXISTS: name = "DIAGNOSTIC_CURRENT_PROFILE_EXISTS"; break;
            case ProfileInstaller.DIAGNOSTIC_CURRENT_PROFILE_DOES_NOT_EXIST: name = "DIAGNOSTIC_CURRENT_PROFILE_DOES_NOT_EXIST"; break;
            case ProfileInstaller.DIAGNOSTIC_REF_PROFILE_EXISTS: name = "DIAGNOSTIC_REF_PROFILE_EXISTS"; break;
            case ProfileInstaller.DIAGNOSTIC_REF_PROFILE_DOES_NOT_EXIST: name = "DIAGNOSTIC_REF_PROFILE_DOES_NOT_EXIST"; break;
            case ProfileInstaller.DIAGNOSTIC_PROFILE_IS_COMPRESSED: name = "DIAGNOSTIC_PROFILE_IS_COMPRESSED"; break;
            default: name = ""; break;
        }
        Log.d("ProfileInstaller", name);
    }

    @Override
    public void onResultReceived(int resultCode, Object data) {
        String code;
        switch (resultCode) {
            case 1: code = "RESULT_INSTALL_SUCCESS"; break;
            case 2: code = "RESULT_ALREADY_INSTALLED"; break;
            case 3: code = "RESULT_UNSUPPORTED_ART_VERSION"; break;
            case 4: code = "RESULT_NOT_WRITABLE"; break;
            case 5: code = "RESULT_DESIRED_FORMAT_UNSUPPORTED"; break;
            case 6: code = "RESULT_BASELINE_PROFILE_NOT_FOUND"; break;
            case 7: code = "RESULT_IO_EXCEPTION"; break;
            case 8: code = "RESULT_PARSE_EXCEPTION"; break;
            case 10: code = "RESULT_INSTALL_SKIP_FILE_SUCCESS"; break;
            case 11: code = "RESULT_DELETE_SKIP_FILE_SUCCESS"; break;
            default: code = ""; break;
        }
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", code, (Throwable) data);
        } else {
            Log.d("ProfileInstaller", code);
        }
    }

    /**
     * Returns null when the preference check fails, with onFailure already sent. Otherwise the
     * transport singleton builds the task and the caller must run it; results reach callback
     * through the wrapper from toBeltara.
     */
    public Runnable newRequestTask(String url, String method, boolean useGzip, PushCallback callback) {
        boolean isConfigured = isApiKeyConfigured(callback);
        if (isConfigured) {
            // The GET task is the named twin's (BeltaraCreateRequest.get: url, since value, retrieveBody).
            return com.beltara.hoood.transport.BeltaraCreateRequest.getInstance().get(url, method, useGzip, toBeltara(callback));
        }
        return null;
    }

    /**
     * Prefers the instance from MySectionDatabase.Companion. Only when that is null does it build
     * my_sections_database once, under a class lock with a recheck of the static field, so
     * concurrent callers share one. The application context keeps the cached database from holding
     * a shorter-lived context.
     */
    public MySectionDatabase getDatabase(Context context) {
        MySectionDatabase cached = MySectionDatabase.Companion.getDatabase(context);
        if (cached == null) {
            MySectionDatabase fetched;
            synchronized (ApiRequestHandler.class) {
                fetched = sectionDatabase;
                if (fetched == null) {
                    fetched = AppUtils5.buildDatabase(
                        context.getApplicationContext(),
                        MySectionDatabase.class,
                        "my_sections_database"
                    ).build();
                    sectionDatabase = fetched;
                }
            }
            return fetched;
        }
        return cached;
    }

    /**
     * Sets the context on the lazily created shared client, then returns that client.
     * Synchronizing on this instance keeps the set and the read together, but each call replaces
     * the context left by an earlier one.
     */
    public synchronized RemoteConfigClient getCredentialManager(Context context) {
        ((RemoteConfigClient) RemoteConfigClient.SHARED_LAZY.getValue()).context = context;
        return (RemoteConfigClient) RemoteConfigClient.SHARED_LAZY.getValue();
    }

    /**
     * Same contract as newRequestTask: null after onFailure when the preference value is empty,
     * otherwise a transport-built task that posts postData.
     */
    public Runnable newPostTask(String url, JSONObject postData, PushCallback callback) {
        if (isApiKeyConfigured(callback)) {
            return com.beltara.hoood.transport.BeltaraCreateRequest.getInstance().post(url, postData, toBeltara(callback));
        }
        return null;
    }

    /** Passes the named transport's result on to the callback (same two methods). */
    private static com.beltara.hoood.transport.BeltaraResponseCallback toBeltara(PushCallback callback) {
        return new com.beltara.hoood.transport.BeltaraResponseCallback() {
            @Override
            public void onFailure(Exception e) { callback.onFailure(e); }

            @Override
            public void onResponse(int statusCode, String response) { callback.onResponse(statusCode, response); }
        };
    }

    // --- Callback implementations ---

    @Override
    public void onFailure(Exception e) {
        Objects.toString(e);
        e.printStackTrace();
    }

    @Override
    public void onResponse(int responseCode, String response) {}

    @Override
    public void onSuccess(Bitmap result) {}

    @Override
    public void onFailure(String input) {
        Logger3.log("pqe", input);
    }

    @Override
    public void onError(Object error) {
        // error must be a CharSequenceException or null, or the cast throws ClassCastException
        // before anything is logged.
        Log.e("UERegistro", "Error al limpiar el estado de CredentialManager." + (CharSequenceException) error);
    }

    @Override
    public void onResult(Object result) {
        // The cast to Void only accepts null, and the success message is logged either way.
        Void v = (Void) result;
        Log.d("UERegistro", "Estado de CredentialManager limpiado.");
    }

    /**
     * Holds the object created by getInstance; it is public and not final, so other code can
     * replace it.
     */
    public static ApiRequestHandler instance;

    /**
     * Database built by getDatabase as a fallback; it is read and written only inside the class
     * lock.
     */
    private static MySectionDatabase sectionDatabase;
}
