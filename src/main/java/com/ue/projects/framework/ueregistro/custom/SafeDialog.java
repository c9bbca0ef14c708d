/*
 * Dialog that shows only when its context leads to an Activity that is neither finishing nor
 * destroyed; otherwise show() just logs a warning.
 */
package com.ue.projects.framework.ueregistro.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

public class SafeDialog extends Dialog {

    public SafeDialog(Context context) {
        super(context);
    }

    public SafeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Unwraps base contexts recursively and returns null when the chain ends without an Activity,
     * as with the application context.
     */
    public static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    @Override
    public void show() {
        Activity activity = findActivity(getContext());
        // The check runs on each show(), because the Activity may have ended after the dialog was
        // built.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            Log.w("SafeDialog", "No se muestra porque el Context no está asociado a una Activity válida");
        } else {
            super.show();
        }
    }
}
