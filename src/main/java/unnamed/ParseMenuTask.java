/*
 * Background task that parses a menu JSON string into a MenuModel and can first run a version
 * check and push-token registration. onPreExecute tells the callback that loading has started.
 * doInBackground reads the app version code from the first context argument, optionally evaluates
 * the shared VersionGate and registers a push token, then parses the JSON with the section lists.
 * onPostExecute reports any version error and, unless it is fatal, applies selected config keys
 * and delivers the model. menuResult carries the version result from the worker step to the result
 * step.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import android.view.GestureDetector;

public final class ParseMenuTask extends com.ue.projects.framework.uecoreeditorial.asyntask.CoroutinesTask {
    public MenuError menuResult;
    public final boolean checkPush;
    public final ArrayList sections;
    public final ArrayList extraSections;
    public final String menuJson;
    public final MenuCallback callback;

    public ParseMenuTask(String menuJson, ArrayList sections, ArrayList extraSections, boolean checkPush, MenuCallback menuCallback) {
        super("TaskParseMenu");
        this.menuJson = menuJson;
        this.sections = sections;
        this.extraSections = extraSections;
        this.checkPush = checkPush;
        this.callback = menuCallback;
    }

    /**
     * Does nothing when enabled is false. A token stored under registration_id is passed to
     * AppHelpers.updatePushToken; when none is stored and a context exists, a fresh token is
     * requested from Firebase Messaging and handled by a TaskCallback.
     */
    public static void registerPushToken(Context context, boolean enabled) {
        String storedToken;
        if (enabled) {
            String token = "";
            if (context == null) {
                storedToken = null;
            } else {
                SharedPreferences sharedPreferences = context.getSharedPreferences("elmundoPreferencesGCM", Context.MODE_PRIVATE);
                if (sharedPreferences != null) {
                    token = sharedPreferences.getString("registration_id", "");
                    if (token.length() == 0) {
                        token = "";
                    }
                }
                storedToken = token;
            }
            if (!TextUtils.isEmpty(storedToken)) {
                AppHelpers.updatePushToken(context, storedToken, storedToken);
            } else if (enabled) {
                if (context != null) {
                    try {
                        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new TaskCallback(26, context));
                    } catch (IllegalThreadStateException e) {
                        Log.d(ParseMenuTask.class.getSimpleName(), e.toString());
                        String freshToken = FirebaseMessaging.getInstance().getToken().getResult();
                        if (!TextUtils.isEmpty(freshToken)) {
                            AppHelpers.registerPushToken(context, freshToken);
                        }
                    }
                }
            } else if (context != null) {
                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new TaskCallback(26, context));
            }
        }
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        Context[] contexts = (Context[]) objArr;
        MenuModel menuConfig = null;
        // Stays -1 if reading the version code fails, and that -1 is then passed to the menu
        // parser.
        int deviceType = -1;
        try {
            Context context = contexts[0];
            deviceType = com.gi.elmundo.main.utils.Utils.getAppVersionCode(context);
            if (this.checkPush) {
                try {
                    boolean pushEnabled = com.gi.elmundo.main.utils.Utils.isGmsAvailable(context);
                    String manufacturer = Build.MANUFACTURER;
                    int sdkInt = Build.VERSION.SDK_INT;
                    VersionGate gate = VersionGate.instance;
                    // Creates and publishes the shared VersionGate on first use, with no previous
                    // result.
                    if (gate == null) {
                        gate = new VersionGate(1);
                        gate.lastResult = null;
                        VersionGate.instance = gate;
                    }
                    // The result is kept in a field because onPostExecute, not this method,
                    // reports it.
                    this.menuResult = gate.evaluate(deviceType, sdkInt);
                    // pushEnabled comes from Utils.isGmsAvailable; when it is false,
                    // registerPushToken does nothing.
                    registerPushToken(context, pushEnabled);
                } catch (Exception e) {
                    // Failures in the version check or registration are only printed, and menu
                    // parsing still runs.
                    e.printStackTrace();
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        try {
            String json = this.menuJson;
            ArrayList sectionList = this.sections;
            ArrayList extraSectionList = this.extraSections;
            JSONObject jSONObject;
            try {
                jSONObject = new JSONObject(json);
            } catch (JSONException e3) {
                e3.printStackTrace();
                // Malformed JSON returns null, which onPostExecute still passes to onMenuLoaded
                // unless a fatal error was recorded.
                return menuConfig;
            }
            // Makes sure the nav bar section is always requested; this adds to the caller's own
            // list.
            if (!sectionList.contains("menu_navBar")) {
                sectionList.add("menu_navBar");
            }
            menuConfig = MiscUtils.parseMenuConfig(jSONObject, sectionList, extraSectionList, null, deviceType);
        } catch (Exception e4) {
            e4.printStackTrace();
        }
        return menuConfig;
    }

    @Override
    public final void onPostExecute(Object obj) {
        MenuModel menuConfig = (MenuModel) obj;
        MenuCallback menuCallback = this.callback;
        if (menuCallback != null) {
            MenuError menuError = this.menuResult;
            if (menuError != null) {
                // Any error is reported first. A non-fatal error is followed by onMenuLoaded as
                // well.
                menuCallback.onVersionControl(menuError);
            }
            MenuError currentError = this.menuResult;
            // A fatal version error suppresses both the config updates and onMenuLoaded.
            if (currentError == null || !currentError.fatal) {
                if (menuConfig != null) {
                    com.gi.elmundo.main.configuration.Configuration.getInstance();
                    com.gi.elmundo.main.configuration.Configuration.getInstance();
                    Map map = menuConfig.config;
                    // exoplayer is enabled only for the exact string "true"; any other value, such
                    // as "TRUE", disables it.
                    if (map != null && map.containsKey("exoplayer")) {
                        com.gi.elmundo.main.configuration.Configuration.getInstance().setExoPlayer(TextUtils.equals((CharSequence) map.get("exoplayer"), "true"));
                    }
                    if (map != null && map.containsKey("parametros_url_web")) {
                        // The value is stored as given, cast to String.
                        com.gi.elmundo.main.configuration.Configuration.getInstance().setParametrosUrlWeb((String) map.get("parametros_url_web"));
                    }
                    if (map != null && map.containsKey("altavoz")) {
                        com.gi.elmundo.main.configuration.Configuration settings = com.gi.elmundo.main.configuration.Configuration.getInstance();
                        String speaker = (String) map.get("altavoz");
                        settings.getClass();
                    }
                }
                menuCallback.onMenuLoaded(menuConfig);
            }
        }
    }

    @Override
    public final void onPreExecute() {
        // Runs before the background step, so the callback sees loading before any version error
        // or result.
        MenuCallback menuCallback = this.callback;
        if (menuCallback != null) {
            menuCallback.onMenuLoading();
        }
    }
}
