// Stand-in for the error reporter of the com.fentario.OBSDK recommendations SDK (OBErrorReporting), which is not in the tree
// and which no registry here serves. The real class sends each report to the SDK's error endpoint (not known here); this one
// writes the report, with the widget id, installation key and last ODB request URL it was given, to the Android log only.
package com.fentario.OBSDK.Errors;

import android.content.Context;
import android.util.Log;

public final class OBErrorReporting {
    private static final String TAG = "OBErrorReporting";
    private static OBErrorReporting instance;

    private Context applicationContext;
    private String installationKey;
    private String widgetId;
    private String odbRequestUrlParamValue;

    private OBErrorReporting() {
    }

    /** Creates (or updates) the shared reporter with the application context and installation key. */
    public static synchronized void init(Context context, String installationKey) {
        OBErrorReporting reporter = getInstance();
        reporter.applicationContext = context != null ? context.getApplicationContext() : null;
        reporter.installationKey = installationKey;
    }

    /** The shared reporter; created on first use so reports made before init are still logged. */
    public static synchronized OBErrorReporting getInstance() {
        if (instance == null) {
            instance = new OBErrorReporting();
        }
        return instance;
    }

    public void setWidgetId(String widgetId) {
        this.widgetId = widgetId;
    }

    public void setOdbRequestUrlParamValue(String odbRequestUrlParamValue) {
        this.odbRequestUrlParamValue = odbRequestUrlParamValue;
    }

    public void reportErrorToServer(String errorMessage) {
        Log.w(TAG, describe(errorMessage));
    }

    public void reportErrorToServer(String errorMessage, Exception exception) {
        Log.w(TAG, describe(errorMessage), exception);
    }

    private String describe(String errorMessage) {
        return errorMessage + " (widgetId=" + widgetId + ", installationKey=" + installationKey
                + ", odbRequestUrl=" + odbRequestUrlParamValue + ")";
    }
}
