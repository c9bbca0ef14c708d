package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.BlendMode;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.WindowCompat;
import com.gi.elmundo.main.utils.ExtensionKt;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.Locale;
import java.util.concurrent.Executor;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Static helpers shared by several screens under one shrunk name. These read single values of a
 * Gson object (the rich-profile records) without failing on missing, null or nested values.
 */
public final class ColorUtils2 {
    private ColorUtils2() {
    }

    /**
     * The value under key as text: "" when the key is missing, null or not a single value
     * (object or array), so callers can count its characters directly.
     */
    public static String getString(JsonObject map, String key) {
        if (map == null || key == null) {
            return "";
        }
        JsonElement value = map.get(key);
        if (value == null || !value.isJsonPrimitive()) {
            return "";
        }
        return value.getAsString();
    }

    /**
     * Whether the value under key marks a holding: a number other than 0, true, or a text other
     * than "", "0", "no" and "false". A missing or null value reads as false.
     */
    public static boolean getNumber(JsonObject map, String key) {
        if (map == null || key == null) {
            return false;
        }
        JsonElement value = map.get(key);
        if (value == null || !value.isJsonPrimitive()) {
            return false;
        }
        JsonPrimitive primitive = value.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            return primitive.getAsDouble() != 0;
        }
        String text = primitive.getAsString().trim();
        if (text.isEmpty() || "no".equalsIgnoreCase(text) || "false".equalsIgnoreCase(text)) {
            return false;
        }
        try {
            return Double.parseDouble(text.replace(',', '.')) != 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }
    /**
     * Whole number with the Spanish thousands separator, e.g. 12345 gives "12.345".
     */
    public static String formatNumber(int number) {
        return ExtensionKt.withThousandsSeparator(number);
    }

    /**
     * Same as formatNumber (the bounds of a points range).
     */
    public static String format(int number) {
        return ExtensionKt.withThousandsSeparator(number);
    }

    /**
     * Same as formatNumber (the bounds of a points range).
     */
    public static String formatPoints(int number) {
        return ExtensionKt.withThousandsSeparator(number);
    }

    /**
     * The app's snackbar look: background, side margins, and a higher bottom margin when a sticky
     * banner is showing.
     */
    public static void styleSnackbar(Snackbar snackbar, boolean withSticky) {
        ExtensionKt.customEMStyle(snackbar, withSticky);
    }

    /**
     * Same as styleSnackbar.
     */
    public static void configure(Snackbar snackbar, boolean withSticky) {
        ExtensionKt.customEMStyle(snackbar, withSticky);
    }

    /**
     * Same as styleSnackbar.
     */
    public static void applyTheme(Snackbar snackbar, boolean withSticky) {
        ExtensionKt.customEMStyle(snackbar, withSticky);
    }

    /**
     * Same as styleSnackbar.
     */
    public static void applyStyle(Snackbar snackbar, boolean withSticky) {
        ExtensionKt.customEMStyle(snackbar, withSticky);
    }

    /**
     * The app's snackbar look, with the action text in the screen's theme colour.
     */
    public static void applyColors(Snackbar snackbar, int themeColor) {
        ExtensionKt.customEMStyle(snackbar, false);
        snackbar.setActionTextColor(themeColor);
    }

    /**
     * Opens the link of a text view through a click listener that ignores quick repeated taps.
     */
    public static void setLinkAction(View view, Function1<? super View, Unit> action) {
        ExtensionKt.setSafeOnClickListener(view, action);
    }

    /**
     * Keeps the html links of the text but draws them without underline.
     */
    public static void makeLinkable(TextView textView) {
        ExtensionKt.removeLinksUnderline(textView);
    }

    /**
     * Hides the soft keyboard shown for view. A null context or view does nothing.
     */
    public static void hideKeyboard(Context context, View view) {
        ExtensionKt.hiddenKeyboard(context, view);
    }

    /**
     * Same as hideKeyboard.
     */
    public static void hideSoftInput(Context context, View view) {
        ExtensionKt.hiddenKeyboard(context, view);
    }

    /**
     * value, or defaultValue when value is null or empty.
     */
    public static String orDefault(String value, String defaultValue) {
        return ExtensionKt.getValueOrDefault(value, defaultValue);
    }

    /**
     * Same as orDefault.
     */
    public static String valueOrDefault(String value, String defaultValue) {
        return ExtensionKt.getValueOrDefault(value, defaultValue);
    }

    /**
     * "" for null, else the text itself.
     */
    public static String nonNullString(String value) {
        return value == null ? "" : value;
    }

    /**
     * Every occurrence of oldValue replaced by newValue (plain text, case-sensitive).
     */
    public static String replaceAll(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }

    /**
     * Trimmed text without grave and acute accents, "" for null or blank text.
     */
    public static String normalize(String text) {
        return ExtensionKt.removeAccents(text);
    }

    /**
     * The text with its first character in upper case for locale; "" stays "".
     */
    public static String capitalize(String text, Locale locale) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        int first = text.offsetByCodePoints(0, 1);
        return text.substring(0, first).toUpperCase(locale) + text.substring(first);
    }

    public static String getStringFromRes(Context context, int resId) {
        return context.getString(resId);
    }

    public static int resolveColor(Resources resources, int colorRes) {
        return ResourcesCompat.getColor(resources, colorRes, null);
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        return ContextCompat.getColorStateList(context, resId);
    }

    /**
     * PackageManager.PERMISSION_GRANTED (0) when the permission is held.
     */
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /**
     * Tints the drawable with color over its own pixels (SRC_ATOP).
     */
    public static void tintDrawable(Drawable drawable, int color) {
        ExtensionKt.setColorFilter(drawable, color);
    }

    /**
     * Executor that runs tasks on the main thread of context.
     */
    public static Executor mainExecutor(Context context) {
        return ContextCompat.getMainExecutor(context);
    }

    /**
     * Same as mainExecutor.
     */
    public static Executor getMainExecutor(Context context) {
        return ContextCompat.getMainExecutor(context);
    }

    /**
     * Same as mainExecutor.
     */
    public static Executor getExecutor(Context context) {
        return ContextCompat.getMainExecutor(context);
    }

    /**
     * Registers receiver with the export flags (ContextCompat.RECEIVER_*); permission may be null.
     */
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, int flags) {
        return ContextCompat.registerReceiver(context, receiver, filter, permission, null, flags);
    }

    /**
     * Same as registerReceiver.
     */
    public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, int flags) {
        return ContextCompat.registerReceiver(context, receiver, filter, permission, null, flags);
    }

    /**
     * Registers callbacks for this activity only (API 29).
     */
    public static void registerCallbacks(Activity activity, Application.ActivityLifecycleCallbacks callbacks) {
        activity.registerActivityLifecycleCallbacks(callbacks);
    }

    /**
     * Whether the window's decor view fits the system windows (status and navigation bars).
     */
    public static void setFitsSystemWindows(Window window, boolean fits) {
        WindowCompat.setDecorFitsSystemWindows(window, fits);
    }

    /**
     * The platform blend mode of a Compose BlendMode value (0 Clear ... 28 Luminosity).
     */
    public static BlendMode toBlendMode(int mode) {
        switch (mode) {
            case 0: return BlendMode.CLEAR;
            case 1: return BlendMode.SRC;
            case 2: return BlendMode.DST;
            case 4: return BlendMode.DST_OVER;
            case 5: return BlendMode.SRC_IN;
            case 6: return BlendMode.DST_IN;
            case 7: return BlendMode.SRC_OUT;
            case 8: return BlendMode.DST_OUT;
            case 9: return BlendMode.SRC_ATOP;
            case 10: return BlendMode.DST_ATOP;
            case 11: return BlendMode.XOR;
            case 12: return BlendMode.PLUS;
            case 13: return BlendMode.MODULATE;
            case 14: return BlendMode.SCREEN;
            case 15: return BlendMode.OVERLAY;
            case 16: return BlendMode.DARKEN;
            case 17: return BlendMode.LIGHTEN;
            case 18: return BlendMode.COLOR_DODGE;
            case 19: return BlendMode.COLOR_BURN;
            case 20: return BlendMode.HARD_LIGHT;
            case 21: return BlendMode.SOFT_LIGHT;
            case 22: return BlendMode.DIFFERENCE;
            case 23: return BlendMode.EXCLUSION;
            case 24: return BlendMode.MULTIPLY;
            case 25: return BlendMode.HUE;
            case 26: return BlendMode.SATURATION;
            case 27: return BlendMode.COLOR;
            case 28: return BlendMode.LUMINOSITY;
            default: return BlendMode.SRC_OVER;
        }
    }

    /**
     * The PorterDuff mode of a Compose BlendMode value; modes PorterDuff lacks become SRC_OVER.
     */
    public static PorterDuff.Mode toPorterDuffMode(int mode) {
        switch (mode) {
            case 0: return PorterDuff.Mode.CLEAR;
            case 1: return PorterDuff.Mode.SRC;
            case 2: return PorterDuff.Mode.DST;
            case 4: return PorterDuff.Mode.DST_OVER;
            case 5: return PorterDuff.Mode.SRC_IN;
            case 6: return PorterDuff.Mode.DST_IN;
            case 7: return PorterDuff.Mode.SRC_OUT;
            case 8: return PorterDuff.Mode.DST_OUT;
            case 9: return PorterDuff.Mode.SRC_ATOP;
            case 10: return PorterDuff.Mode.DST_ATOP;
            case 11: return PorterDuff.Mode.XOR;
            case 12: return PorterDuff.Mode.ADD;
            case 13: return PorterDuff.Mode.MULTIPLY;
            case 14: return PorterDuff.Mode.SCREEN;
            case 15: return PorterDuff.Mode.OVERLAY;
            case 16: return PorterDuff.Mode.DARKEN;
            case 17: return PorterDuff.Mode.LIGHTEN;
            default: return PorterDuff.Mode.SRC_OVER;
        }
    }
}
