package com.cyratra.android.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ScrollingView;

import com.cyratra.androidinternal.utils.SdkDetailsHelper;

/**
 * Details of the host app and device, and of the views a unit sits in.
 */
public class TBLSdkDetailsHelper {

    public static String getApplicationName(Context context) {
        return SdkDetailsHelper.getApplicationName(context);
    }

    public static PackageInfo getPackageInfo(Context context) {
        return SdkDetailsHelper.getPackageInfo(context);
    }

    public static int getDisplayHeight(Context context) {
        return SdkDetailsHelper.getDisplayHeight(context);
    }

    public static int getDisplayWidth(Context context) {
        return SdkDetailsHelper.getDisplayWidth(context);
    }

    /**
     * The nearest ancestor of the unit that scrolls vertically (a ScrollView, a list, a nested
     * scrolling parent such as NestedScrollView, or a scrolling view such as RecyclerView), or null.
     */
    public static View getParentScrollView(View unit) {
        if (unit == null) {
            return null;
        }
        ViewParent parent = unit.getParent();
        while (parent instanceof View) {
            if (parent instanceof ScrollView || parent instanceof AbsListView || parent instanceof NestedScrollingParent
                    || parent instanceof ScrollingView) {
                return (View) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }

    /**
     * A web view inside a scrolling parent must not take focus, or the parent jumps to it when
     * the page loads.
     */
    public static boolean shouldRemoveFocus(View webView) {
        return getParentScrollView(webView) != null;
    }
}
