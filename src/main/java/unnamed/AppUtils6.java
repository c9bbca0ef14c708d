/*
 * Static helpers over Android platform calls. Some pick an API by SDK level: receiver
 * registration, package and installer lookup, process name and Google ID credential parsing.
 * Others read app state: running processes of this app's uid, and an install history stored as
 * JSON in preferences. Many methods are one-line pass-throughs to API 33+ calls (back dispatchers,
 * typed Bundle getters, line breaking, locales, accessibility) with no version check of their own,
 * so callers must only reach them on SDK levels that have those calls. Failures in the lookup
 * helpers become defaults (null, empty list or a label) rather than exceptions.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.LocaleManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.text.LineBreakConfig;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Parcelable;
import android.text.BoringLayout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class AppUtils6 {
    public static Context appContext;
    /**
     * Process.isSdkSandbox exists only from API 33, so older devices always report false here.
     */
    public static boolean isSdkSandbox() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? android.os.Process.isSdkSandbox() : false;
    }
    /**
     * The flags overload of registerReceiver exists from API 26; below that the flags argument is
     * dropped. Passing a null permission and a null Handler means no sender permission is required
     * and onReceive runs on the main thread.
     */
    public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? context.registerReceiver(receiver, filter, (String) null, (Handler) null, flags)
                : context.registerReceiver(receiver, filter, (String) null, (Handler) null);
    }

    /**
     * Only the id and the ID token are required: a missing one makes requireNonNull throw, and
     * that exception is wrapped like any other failure below. Display name, family and given
     * names, picture URI and phone number may each be null.
     */
    public static com.google.android.libraries.identity.googleid.GoogleIdTokenCredential parseGoogleIdCredential(Bundle data) throws com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException {
        try {
            String id = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID");
            String idToken = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN");
            String displayName = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME");
            String familyName = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME");
            String givenName = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME");
            // The class-typed getParcelable is used from API 33; older levels fall back to the
            // untyped call plus a cast, which throws ClassCastException (then wrapped) if the
            // entry is not a Uri.
            Uri profilePictureUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    ? data.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", Uri.class)
                    : (Uri) data.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI");
            String phoneNumber = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER");
            return new com.google.android.libraries.identity.googleid.GoogleIdTokenCredential(
                    Objects.requireNonNull(id),
                    Objects.requireNonNull(idToken),
                    displayName,
                    familyName,
                    givenName,
                    profilePictureUri,
                    phoneNumber);
        } catch (Exception exception) {
            throw new com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException(exception);
        }
    }

    /**
     * Parses the "debug_install_history" preference as a JSON array of objects, one InstallRecord
     * each. Missing keys fall back to optString/optLong defaults, so '[{"name":"a","code":3}]'
     * gives one record ("a", 3, 0). Malformed JSON or any non-object element makes the whole call
     * return an empty list.
     */
    public static final List getDebugInstallHistory(Context context) {
        try {
            String rawJson = CommonUtils2.getStringPrefOr(context, "debug_install_history", "[]");
            // An empty stored string would not parse as a JSON array, so it is treated like the
            // "[]" default.
            if (rawJson.length() == 0) {
                rawJson = "[]";
            }
            JSONArray jsonArray = new JSONArray(rawJson);
            kotlin.ranges.IntRange indices = kotlin.ranges.RangesKt.until(0, jsonArray.length());
            // Capacity is taken from the size of the index range 0 until length.
            ArrayList records = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indices, 10));
            Iterator iterator = indices.iterator();
            while (iterator.hasNext()) {
                JSONObject entry = jsonArray.getJSONObject(((kotlin.collections.IntIterator) iterator).nextInt());
                records.add(new InstallRecord(entry.optString("name"), entry.optLong("code"), entry.optLong("time")));
            }
            return records;
        } catch (Exception exception) {
            return CollectionsKt.emptyList();
        }
    }

    /**
     * Pass-through to the API 33 Toolbar dispatcher lookup.
     */
    public static OnBackInvokedDispatcher findBackDispatcher(Toolbar toolbar) {
        return toolbar.findOnBackInvokedDispatcher();
    }

    /**
     * Lists running processes that share this app's uid, each marked as main when its name equals
     * the application's default process name. Without an ActivityManager, or with a null process
     * list, the result is empty.
     */
    public static ArrayList getProcessInfos(Context context) {
        int appUid = context.getApplicationInfo().uid;
        String mainProcessName = context.getApplicationInfo().processName;
        // "activity" is the value of Context.ACTIVITY_SERVICE; the instanceof check turns any
        // other result into null.
        Object systemService = context.getSystemService("activity");
        ActivityManager activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
        List processList = activityManager != null ? activityManager.getRunningAppProcesses() : null;
        if (processList == null) {
            processList = CollectionsKt.emptyList();
        }
        ArrayList allProcesses = new ArrayList<>(processList);
        ArrayList uidProcesses = new ArrayList<>();
        for (Object element : allProcesses) {
            if (((ActivityManager.RunningAppProcessInfo) element).uid == appUid) {
                uidProcesses.add(element);
            }
        }
        ArrayList processInfoList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(uidProcesses, 10));
        for (ActivityManager.RunningAppProcessInfo info : (ArrayList<ActivityManager.RunningAppProcessInfo>) uidProcesses) {
            // Importance is copied as the platform reports it; the last flag is true only for the
            // process named like the application's processName.
            processInfoList.add(new RunningProcessInfo(info.processName, info.pid, info.importance, info.processName.equals(mainProcessName)));
        }
        return processInfoList;
    }

    /**
     * Prefers the entry from getProcessInfos whose pid equals this process's pid. If none matches,
     * it builds an entry from the process name alone with importance 0 and the main flag false,
     * even when this is the main process.
     */
    public static RunningProcessInfo getCurrentProcessInfo(Context context) {
        int pid = android.os.Process.myPid();
        Iterator<RunningProcessInfo> iterator = getProcessInfos(context).iterator();
        while (iterator.hasNext()) {
            RunningProcessInfo info = iterator.next();
            if (info.pid == pid) {
                return info;
            }
        }
        String name;
        // Above API 33 Process.myProcessName is used. From API 28 up to 33
        // Application.getProcessName is tried first; below 28, or when that returns null,
        // HandlerFactory.readProcessName is used, and a null from it becomes "".
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            name = android.os.Process.myProcessName();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || (name = Application.getProcessName()) == null) {
            name = HandlerFactory.readProcessName();
            if (name == null) {
                name = "";
            }
        }
        return new RunningProcessInfo(name, pid, 0, false);
    }

    /**
     * Pass-through to the API 33 Activity dispatcher.
     */
    public static OnBackInvokedDispatcher getBackDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    /**
     * PackageInfoFlags exists only from API 33; an unknown package name surfaces as
     * NameNotFoundException to the caller.
     */
    public static PackageInfo getPackageInfoOf(PackageManager manager, Context context) throws PackageManager.NameNotFoundException {
        return manager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
    }

    /**
     * Class-typed Bundle getters are API 33+; this and the two below have no pre-33 branch.
     */
    public static Object getParcelableCompat(Bundle bundle, String extraName, Class valueClass) {
        return bundle.getParcelable(extraName, valueClass);
    }

    public static Object[] getParcelableArrayCompat(String extraName, Bundle bundle) {
        return bundle.getParcelableArray(extraName, Parcelable.class);
    }

    /**
     * Reads the "extra_doctors" entry as a list typed to Doctor.
     */
    public static ArrayList getDoctorsExtra(Bundle bundle) {
        return bundle.getParcelableArrayList("extra_doctors", Doctor.class);
    }

    public static String getUniqueId(AccessibilityNodeInfo node) {
        return node.getUniqueId();
    }

    /**
     * From API 30 the installer comes from InstallSourceInfo, earlier from
     * getInstallerPackageName. Any exception leaves the name null, which is reported with the same
     * label as a missing installer. Known package names map to fixed labels, so
     * "com.android.shell" gives "ADB"; any other installer is returned as its raw package name.
     */
    public static final String getInstallerName(Context context) {
        String installerPkg = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                InstallSourceInfo info = context.getPackageManager().getInstallSourceInfo(context.getPackageName());
                installerPkg = info.getInstallingPackageName();
            } else {
                installerPkg = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            }
        } catch (Exception ignored) {}

        if (installerPkg == null) {
            return "Manual (ADB o APK)";
        }

        switch (installerPkg) {
            case "com.android.vending":
                return "Google Play";
            case "com.huawei.appmarket":
                return "Huawei AppGallery";
            case "com.android.packageinstaller":
            case "com.google.android.packageinstaller":
                return "Manual (APK)";
            case "com.android.shell":
                return "ADB";
            default:
                return installerPkg;
        }
    }



    /**
     * Uses the API 33 isBoring overload with fallback line spacing on and no metrics object to
     * reuse; the platform returns null when the text cannot use a BoringLayout.
     */
    public static final android.text.BoringLayout.Metrics getBoringMetrics(CharSequence text, TextPaint textPaint, TextDirectionHeuristic direction) {
        return BoringLayout.isBoring(text, textPaint, direction, true, (android.text.BoringLayout.Metrics) null);
    }
    public static final boolean isFallbackLineSpacingEnabled(BoringLayout layout) {
        return layout.isFallbackLineSpacingEnabled();
    }

    public static final boolean isFallbackLineSpacingEnabled(StaticLayout layout) {
        return layout.isFallbackLineSpacingEnabled();
    }

    /**
     * API 33 AbsListView getter; setSelectedChildViewEnabled below is its setter.
     */
    public static boolean isSelectedChildViewEnabled(android.widget.AbsListView listLayout) {
        return listLayout.isSelectedChildViewEnabled();
    }

    public static boolean isTextSelectable(AccessibilityNodeInfo node) {
        return node.isTextSelectable();
    }

    /**
     * The argument is typed Object and cast here, so anything other than a LocaleManager throws
     * ClassCastException. The method below does the same work.
     */
    public static LocaleList getApplicationLocales2(Object localeManager) {
        return ((LocaleManager) localeManager).getApplicationLocales();
    }

    public static LocaleList getApplicationLocalesCompat(Object localeManager) {
        return ((LocaleManager) localeManager).getApplicationLocales();
    }

    /**
     * Same cast rule as the getters above.
     */
    public static void setApplicationLocales2(Object localeManager, LocaleList localeList) {
        ((LocaleManager) localeManager).setApplicationLocales(localeList);
    }

    /**
     * Flags 0 ask for no extra package data. The flags-object overload is used from API 33 and the
     * int overload before it. Any failure, including an unknown package, returns null.
     */
    public static final PackageInfo getPackageInfoCompat(Context context) {
        try {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    ? context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L))
                    : context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception exception) {
            return null;
        }
    }

    /**
     * LineBreakConfig and StaticLayout.Builder.setLineBreakConfig are API 33 calls; the style ints
     * are passed on unchanged.
     */
    public static final void setLineBreakConfig(StaticLayout.Builder builder, int lineBreakStyle, int lineBreakWordStyle) {
        LineBreakConfig config = new LineBreakConfig.Builder()
                .setLineBreakStyle(lineBreakStyle)
                .setLineBreakWordStyle(lineBreakWordStyle)
                .build();
        builder.setLineBreakConfig(config);
    }

    public static void setSelectedChildViewEnabled(android.widget.AbsListView listLayout, boolean enabled) {
        listLayout.setSelectedChildViewEnabled(enabled);
    }

    /**
     * Priority 1000000 equals OnBackInvokedDispatcher.PRIORITY_OVERLAY, so this callback is
     * offered back events ahead of default-priority ones. Both arguments are cast, so wrong types
     * throw ClassCastException.
     */
    public static void registerBackCallback(Object dispatcher, Object wrapper) {
        ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(1000000, (OnBackInvokedCallback) wrapper);
    }
}
