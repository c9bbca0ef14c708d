/*
 * Reports whether the calling process, by its own pid and uid, holds the named permission,
 * comparing the check result with PERMISSION_GRANTED.
 */
package com.cyratra.androidinternal.api.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

public class PermissionUtils {
    public static boolean isPermissionGranted(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }
}
