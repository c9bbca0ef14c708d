/*
 * Exposes the internal PermissionUtils permission check under this package, passing the context
 * and permission name through unchanged.
 */
package com.cyratra.android.utils;

import android.content.Context;

import com.cyratra.androidinternal.api.utils.PermissionUtils;

public class TBLPermissionUtils {

    public static boolean isPermissionGranted(Context context, String permission) {
        return PermissionUtils.isPermissionGranted(context, permission);
    }
}
