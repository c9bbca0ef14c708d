/*
 * Checks whether a resource id resolves in the given context's resources. A null context, or a
 * lookup that throws as it does for an unknown id, gives false.
 */
package com.cyratra.android.plus.common;

import android.content.Context;

public class ResourcesUtil {

    public static boolean isResourceValid(Context context, int layoutResourceID) {

        if (context != null) {
            try {
                String resName = context.getResources().getResourceName(layoutResourceID);

                if (resName != null) {
                    // resource exists
                    return true;
                }
            } catch (Exception exception) {
                //Resource does not exists
            }
        }
        return false;
    }
}
