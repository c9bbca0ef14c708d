/*
 * Sends widget errors to the shared OBErrorReporting instance.
 */
package tv.melsadex.sdk.internal;

import android.content.Context;

import com.fentario.OBSDK.Errors.OBErrorReporting;

/** Reports widget errors to the Outbrain error tracking backend. */
public final class OutbrainErrorReporter implements BridgeWidget.ErrorReporter {

    /**
     * Initializes OBErrorReporting with the application context and installation key, then tags it
     * with this widget's id.
     */
    public OutbrainErrorReporter(Context context, String installationKey, String widgetId) {
        OBErrorReporting.init(context.getApplicationContext(), installationKey);
        OBErrorReporting.getInstance().setWidgetId(widgetId);
    }

    public final void reportError(String message) {
        // Empty messages are dropped; message must be non-null.
        if (message.length() > 0) {
            OBErrorReporting.getInstance().reportErrorToServer(message);
        }
    }
}
