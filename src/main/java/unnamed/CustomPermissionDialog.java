/*
 * A dialog whose content is a WebView showing an HTML prompt read from the app's assets. Before
 * the page loads, every ${MOB} placeholder is replaced with a JSON payload and every ${AUTOCONF}
 * placeholder with a stored config string. The payload holds device, app and settings info, stored
 * identifiers, the major version and the calling activity name. The page can reach a JsBridge
 * bound to this dialog under the name JSBridge. A cancel listener is attached last, after the page
 * has been loaded.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.gi.elmundo.main.R;
import com.beltara.hoood.BeltaraHoood;
import com.beltara.hoood.push.BeltaraPermissionActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

public final class CustomPermissionDialog extends AlertDialog {
    public CallbackDispatcher3 dialogHandler;

    public CustomPermissionDialog(BeltaraPermissionActivity activity) {
        super(activity, R.style.Theme_AppCompat_Translucent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.dialog_custom);
        WebView webView = this.findViewById(R.id.n_web_view);
        WebSettings webSettings = webView.getSettings();
        // A transparent background lets the translucent dialog theme show around the page's
        // content.
        webView.setBackgroundColor(0);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE makes each load fetch resources instead of reusing cached copies.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.addJavascriptInterface(new JsBridge(this), "JSBridge");

        // Stays empty if the asset cannot be read, so the WebView then loads an empty page.
        String htmlCodePrompt = "";
        StringBuilder buf = new StringBuilder();
        Context context = this.getContext();

        InputStream inputStream;
        try {
            inputStream = context.getAssets().open("custom_prompt.html");
            BufferedReader in = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            String str;

            while ((str = in.readLine()) != null) {
                // readLine strips line terminators, so the template is joined into a single line.
                buf.append(str);
            }

            in.close();
            String promptTemplate = buf.toString();

            JsonProvider jsonProvider = JsonProvider.getInstance();
            // Fallback name, used only when the shared singleton is not available.
            String parentActivityName = "CustomPermissionDialog";
            BeltaraHoood beltaraHoodInstance = BeltaraHoood.getInstance();
            if (beltaraHoodInstance != null) {
                parentActivityName = beltaraHoodInstance.getCallingActivity();
            }

            String actionData = "";
            try {
                JSONObject mobData = new JSONObject();
                jsonProvider.appendDeviceInfo(mobData);
                JsonProvider.appendAppInfo(mobData);
                JsonProvider.appendSettings(mobData);
                JSONObject partnerData = new JSONObject();
                SharedPreferences partnerPrefs = PreferencesProvider.getPreferences();
                partnerData.put("partner_key_id",
                        partnerPrefs != null ? partnerPrefs.getString("beltara_partner_key_id", "") : "");
                mobData.put("r", partnerData);
                String version = PreferencesProvider.getVersion();
                // Only the text before the first dot is kept, so "3.1.2" becomes "3". A version
                // with no dot makes substring throw, and the catch below then leaves the payload
                // empty.
                mobData.put("vt", version.substring(0, version.indexOf(".")));
                SharedPreferences userPrefs = PreferencesProvider.getPreferences();
                mobData.put("rid", userPrefs != null ? userPrefs.getString("beltara_custom_user_id", "") : "");
                mobData.put("dl", parentActivityName);
                // actionData is assigned only after every put has succeeded, so any failure above
                // leaves ${MOB} replaced by an empty string.
                actionData = mobData.toString();
            } catch (Exception e) {
                // the prompt gets an empty payload
            }

            // String.replace substitutes every occurrence of the placeholder, not only the first.
            htmlCodePrompt = promptTemplate.replace("${MOB}", actionData);
            String dataAutoConfig = "";
            SharedPreferences sharedPrefs = PreferencesProvider.getPreferences();
            if (sharedPrefs != null) {
                dataAutoConfig = sharedPrefs.getString("beltara_remote_config", "");
            }

            htmlCodePrompt = htmlCodePrompt.replace("${AUTOCONF}", dataAutoConfig);
        } catch (IOException e) {
            // Every IOException comes from opening, reading or closing the asset, all before
            // htmlCodePrompt is assigned, so the page stays empty after the report.
            MessageHandler.getSharedInstance().sendCrashReport(e.getMessage(), "readHtmlFromAsset()");
        }

        // A null base URL loads the HTML with no origin of its own for resolving relative links.
        webView.loadDataWithBaseURL(null, htmlCodePrompt, "text/html", "UTF-8", null);

        DialogCancelListener cancelListener = new DialogCancelListener(this);
        this.setOnCancelListener(cancelListener);
    }
}
