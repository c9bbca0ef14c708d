package unnamed;

import com.gi.elmundo.main.config.ServerSettings;
import com.gi.elmundo.main.configuration.entorno.MainStaticReferences;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Server version control used by the menu task: downloads the version.json of the platform and
 * returns the first access rule that matches the installed version code and SDK level, as a
 * MenuError (null when no rule matches). Kept once in instance; lastResult holds the last answer.
 */
public final class VersionGate {
    public static VersionGate instance;

    /**
     * Platform id as in MainStaticReferences: OPERATION_SYSTEM_ID ("1") reads VERSION_CONTROL_URL,
     * OPERATION_SYSTEM_HUAWEI_ID ("4") reads VERSION_CONTROL_HUAWEI_URL.
     */
    public final int platform;
    public MenuError lastResult;

    public VersionGate(int platform) {
        this.platform = platform;
    }

    /**
     * Runs synchronously (called from a background task). A download or parse failure is thrown
     * to the caller, which only logs it.
     */
    public MenuError evaluate(int versionCode, int sdkInt) throws IOException, JSONException {
        String url = String.valueOf(this.platform).equals(MainStaticReferences.OPERATION_SYSTEM_HUAWEI_ID)
                ? MainStaticReferences.VERSION_CONTROL_HUAWEI_URL : MainStaticReferences.VERSION_CONTROL_URL;
        JSONObject json = new JSONObject(download(url));
        MenuError result = null;
        JSONArray rules = json.optJSONArray("rules");
        for (int i = 0; rules != null && i < rules.length() && result == null; i++) {
            JSONObject rule = rules.optJSONObject(i);
            // A rule applies to the version codes and SDK levels inside its bounds; a missing
            // bound leaves that side open.
            if (rule != null
                    && versionCode >= rule.optInt("minVersion", Integer.MIN_VALUE)
                    && versionCode <= rule.optInt("maxVersion", Integer.MAX_VALUE)
                    && sdkInt >= rule.optInt("minSdk", Integer.MIN_VALUE)
                    && sdkInt <= rule.optInt("maxSdk", Integer.MAX_VALUE)) {
                result = new MenuError();
                result.fatal = rule.optBoolean("bloqued", false);
                result.mandatory = rule.optBoolean("mandatory", false);
                result.inAppUpdate = rule.optBoolean("inAppUpdate", false);
                result.finishActivity = rule.optBoolean("finishActivity", false);
            }
        }
        this.lastResult = result;
        return result;
    }

    private static String download(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(ServerSettings.resolve(url)).openConnection();
        try {
            connection.setRequestMethod("GET");
            connection.connect();
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
