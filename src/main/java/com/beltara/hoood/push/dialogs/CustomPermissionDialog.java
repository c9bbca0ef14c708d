/*
 * Shows a translucent dialog whose only content is a JavaScript-enabled WebView rendering a
 * bundled HTML page, and reports the user's answer to a BeltaraDialogClickListener. The HTML is
 * read from assets and has its ${MOB} and ${AUTOCONF} placeholders filled in before loading. The
 * page answers by calling the JSBridge object. The pns.ok event becomes a positive click, while
 * any other event or a cancel becomes a negative one.
 */
package com.beltara.hoood.push.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.beltara.hoood.BeltaraHoood;
import com.beltara.hoood.BeltaraPrefManager;
import com.beltara.hoood.BeltaraRequest;
import com.beltara.hoood.BeltaraRequestObject;
import com.beltara.hoood.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomPermissionDialog extends AlertDialog {

    /**
     * Optional; each of the three call sites checks it for null, so with no listener set the
     * dialog still dismisses or cancels without error.
     */
    private BeltaraDialogClickListener mBeltaraDialogClickListener;

    public void setBeltaraDialogClickListener(BeltaraDialogClickListener beltaraDialogClickListener) {
        this.mBeltaraDialogClickListener = beltaraDialogClickListener;
    }

    public CustomPermissionDialog(Context context) {
        super(context, R.style.Theme_AppCompat_Translucent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom);
        final WebView mWebView = findViewById(R.id.n_web_view);
        WebSettings settings = mWebView.getSettings();
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Exposes JSBridge's @JavascriptInterface methods to page script under the global name
        // JSBridge.
        mWebView.addJavascriptInterface(new JSBridge(), "JSBridge");
        // The page content comes from readHtmlFromAsset, which yields an empty string, and so a
        // blank page, if the asset can't be read.
        mWebView.loadData(readHtmlFromAsset(), "text/html", null);

        // Cancelling the dialog, for example with the back button, counts as declining.
        setOnCancelListener(dialog -> {
            if (mBeltaraDialogClickListener != null) {
                mBeltaraDialogClickListener.onNegativeButtonClick();
            }
        });
    }

    /**
     * Reads the asset line by line and joins the lines with no separator, since readLine drops
     * line endings. On IOException it reports the message through postCrash and returns an empty
     * string, skipping placeholder substitution.
     */
    private String readHtmlFromAsset() {
        StringBuilder buf = new StringBuilder();
        InputStream json;
        try {
            json = getContext().getAssets().open("custom_prompt.html");
            BufferedReader in = new BufferedReader(new InputStreamReader(json, "UTF-8"));
            String str;

            while ((str = in.readLine()) != null) {
                buf.append(str);
            }

            in.close();
        } catch (IOException e) {
            BeltaraRequest.getInstance().postCrash(e.getMessage(), "readHtmlFromAsset()");
            return "";
        }
        // Every occurrence of each placeholder is replaced: ${MOB} with getJSJson's output for the
        // calling activity name, ${AUTOCONF} with the stored remote config.
        return buf.toString()
                .replace("${MOB}", BeltaraRequestObject.getInstance().getJSJson(callingActivity()))
                .replace("${AUTOCONF}", BeltaraPrefManager.getRemoteConfig());
    }

    /**
     * Falls back to the literal name CustomPermissionDialog when BeltaraHoood has no instance.
     */
    private String callingActivity() {
        BeltaraHoood hoood = BeltaraHoood.getInstance();
        return hoood != null ? hoood.getCallingActivity() : "CustomPermissionDialog";
    }

    private class JSBridge {
        @JavascriptInterface
        public void showMessageInNative(String message) {
            // JavaScript interface methods are called on a WebView background thread, so the
            // listener calls and dismiss are posted to the main looper.
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    // Check if the event is ok
                    if (jsonObject.has("event")) {
                        // Any event value other than pns.ok, even an empty string, is treated as a
                        // negative answer; a message with no event key calls neither listener
                        // method.
                        boolean eventOk = jsonObject.getString("event").equals("pns.ok");
                        if (eventOk) {
                            if (mBeltaraDialogClickListener != null) {
                                mBeltaraDialogClickListener.onPositiveButtonClick();
                            }
                        } else {
                            if (mBeltaraDialogClickListener != null) {
                                mBeltaraDialogClickListener.onNegativeButtonClick();
                            }
                        }
                    }
                } catch (JSONException e) {
                    BeltaraRequest.getInstance().postCrash(e.getMessage(), "showMessageInNative(" + message + ")");
                }
                // Runs after both branches and after a JSON parse failure, so any message from the
                // page closes the dialog.
                dismiss();
            });
        }
    }
}
