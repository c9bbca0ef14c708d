/*
 * Static helpers for several parts of the app: copying ad settings into a Bundle, one-line
 * forwards to platform methods added in API 26, a cached probe for a hardware bitmap copy failure
 * on API 34, posting news notifications, and mapping Bitmap.Config values to small integer codes
 * and back. showNewsNotification builds the Intent, PendingIntent and style and, on its direct
 * paths, hands the result to postNotification, which owns the channel. The static
 * notificationCounter supplies each notification id, and gainmapWorkaroundCache holds the probe
 * result so shouldApplyGainmapWorkaround does not rerun it.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.view.autofill.AutofillId;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.MainContainerActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public abstract class PlatformHelper {
    /**
     * Returns a new Bundle holding adsBundle's entries plus values taken from vidoesBundle,
     * leaving adsBundle's own top-level mappings untouched: API 26 and later use deepCopy, older
     * releases the copying constructor, and a null adsBundle starts empty. The adJson value is
     * written only when non-empty, and _noRefresh is always set to true.
     */
    public static @NonNull Bundle mergeAdBundles(@Nullable Bundle adsBundle, @NonNull Bundle vidoesBundle) {
        Bundle result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            result = adsBundle != null ? adsBundle.deepCopy() : null;
            if (result == null) result = new Bundle();
        } else {
            result = adsBundle != null ? new Bundle(adsBundle) : new Bundle();
        }
        // A copy flagged with _newBundle is copied once more before any writes.
        if (result.getBoolean("_newBundle", false)) {
            result = new Bundle(result);
        }
        result.putInt("", 1);
        result.putString("", vidoesBundle.getString(""));
        String adJson = vidoesBundle.getString("adJson");
        if (!TextUtils.isEmpty(adJson)) {
            result.putString("", vidoesBundle.getString("adJson"));
        }
        result.putBoolean("_noRefresh", true);
        return result;
    }

    /**
     * These clip-out calls, like the single-call Location, View, WebView, AnimatorSet and TextView
     * forwards below, use methods the platform added in API 26, so callers must check the SDK
     * level before reaching them on older releases.
     */
    public static boolean clipOutPath(Canvas canvas, Path path) {
        return canvas.clipOutPath(path);
    }

    public static boolean clipOutRectFloat(Canvas canvas, float left, float top, float right, float bottom) {
        return canvas.clipOutRect(left, top, right, bottom);
    }

    public static boolean clipOutRectInt(Canvas canvas, int left, int top, int right, int bottom) {
        return canvas.clipOutRect(left, top, right, bottom);
    }

    public static boolean clipOutRect(Canvas canvas, Rect rect) {
        return canvas.clipOutRect(rect);
    }

    public static boolean clipOutRectF(Canvas canvas, RectF rect) {
        return canvas.clipOutRect(rect);
    }

    public static AutofillId getAutofillId(View view) {
        return view.getAutofillId();
    }

    public static float getBearingAccuracy(Location location) {
        return location.getBearingAccuracyDegrees();
    }

    public static PackageInfo getCurrentWebViewPackageInfo() {
        return WebView.getCurrentWebViewPackage();
    }

    public static float getSpeedAccuracy(Location location) {
        return location.getSpeedAccuracyMetersPerSecond();
    }

    public static float getVerticalAccuracy(Location location) {
        return location.getVerticalAccuracyMeters();
    }

    /**
     * Each has* check tells whether the matching get*Accuracy value was set; read that value only
     * when the check returns true.
     */
    public static boolean isBearingAccuracyAvailable(Location location) {
        return location.hasBearingAccuracy();
    }

    public static boolean isSpeedAccuracyAvailable(Location location) {
        return location.hasSpeedAccuracy();
    }

    public static boolean isVerticalAccuracyAvailable(Location location) {
        return location.hasVerticalAccuracy();
    }

    /**
     * Memoizes needsGainmapDecodeWorkaround so later get() calls reuse the first result instead of
     * allocating probe bitmaps again.
     */
    public static final com.bumptech.glide.util.GlideSuppliers.GlideSupplier gainmapWorkaroundCache =
            com.bumptech.glide.util.GlideSuppliers.memorize(PlatformHelper::needsGainmapDecodeWorkaround);

    /**
     * Only API 34 can need the workaround; there it copies a 1x1 ALPHA_8 bitmap to HARDWARE and
     * reports true when the copy returns null. Both bitmaps are recycled after the check, and the
     * result is logged only when VERBOSE (level 2) logging is enabled for the tag.
     */
    public static Boolean needsGainmapDecodeWorkaround() {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return false;
        } else {
            Bitmap src = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
            Bitmap dst = src.copy(Bitmap.Config.HARDWARE, false);
            src.recycle();
            boolean needsWorkaround = dst == null;
            if (Log.isLoggable("GainmapWorkaroundCalc", 2)) {
                Log.v("GainmapWorkaroundCalc", "calculateNeedsGainmapDecodeWorkaround=" + needsWorkaround);
            }

            if (dst != null) dst.recycle();
            return needsWorkaround;
        }
    }

    /**
     * True only for API 34 decodes that request HARDWARE bitmaps and only when the cached probe
     * found the copy failing; any other case returns false without running the probe.
     */
    public static boolean shouldApplyGainmapWorkaround(@NonNull android.graphics.BitmapFactory.Options options) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                && options.inPreferredConfig == Bitmap.Config.HARDWARE) {
            return (Build.VERSION.SDK_INT == Build.VERSION_CODES.UPSIDE_DOWN_CAKE && options.inPreferredConfig == Bitmap.Config.HARDWARE ? (Boolean) gainmapWorkaroundCache.get() : false);
        } else {
            return false;
        }
    }

    /**
     * Builds and posts a notification for one news item that opens MainContainerActivity. With a
     * non-empty imageUrl it loads the picture synchronously through Picasso and uses a big-picture
     * style; with no image, or when the load yields null, it uses a big-text style whose summary
     * is the view-in-app string.
     */
    public static void showNewsNotification(final Context context, NotificationData notificationData) {
        String title = notificationData.title;
        String section = notificationData.section;
        String cmsItemUrl = notificationData.cmsItemUrl;
        String imageUrl = notificationData.imageUrl;
        String appName = "Daily Gazette";
        String viewInAppText = context.getString(R.string.notification_ver_en_app_text);
        Intent intent = new Intent(context, MainContainerActivity.class);
        if (!TextUtils.isEmpty(cmsItemUrl)) {
            // Both extras are skipped when cmsItemUrl is empty; otherwise arg_from is the plain
            // action name, extended through StringBuilderHelper.concat with section only when
            // section is non-empty.
            intent.putExtra("arg_from", "notificaciones" + (!TextUtils.isEmpty(section) ? StringBuilderHelper.concat("/", section) : ""));
            intent.putExtra("arg_url_cms_item", cmsItemUrl);
        }
        intent.setAction("notificaciones");
        // CLEAR_TASK together with NEW_TASK starts the activity in a fresh task, discarding any
        // existing one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The id is also the PendingIntent request code, so each notification gets its own
        // PendingIntent and FLAG_UPDATE_CURRENT does not overwrite the extras of one posted
        // earlier.
        int notificationId = notificationCounter;
        ++notificationCounter;
        String channelId = "elmundo_news";
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId);
        // Also sets FLAG_SHOW_LIGHTS, as DEFAULT_LIGHTS is among the defaults.
        notificationBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);
        notificationBuilder.setSmallIcon(R.drawable.elmundo_small_notification_icon);
        notificationBuilder.setContentTitle(appName);
        notificationBuilder.setContentText(title);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        notificationBuilder.setTicker(title);
        notificationBuilder.setChannelId(channelId);
        int notificationPendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        // API 31 and later require an explicit mutability flag on a PendingIntent; earlier
        // releases get only FLAG_UPDATE_CURRENT.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            notificationPendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        notificationBuilder.setContentIntent(PendingIntent.getActivity(context, notificationId, intent, notificationPendingIntentFlags));
        notificationBuilder.setAutoCancel(true);
        if (!TextUtils.isEmpty(imageUrl)) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                Bitmap notificationBigPicture;
                String imageUrlReplaced = MasterManager.replaceDomains(imageUrl);
                try {
                    RequestCreator imageRequest = Picasso.get().load(imageUrlReplaced);
                    // A height of 0 lets Picasso keep the aspect ratio at a width of 300 pixels.
                    imageRequest.resize(300, 0);
                    // get() blocks until the image loads; a failed load throws IOException and
                    // falls back to the system gallery_thumb drawable.
                    notificationBigPicture = imageRequest.get();
                } catch (IOException e) {
                    notificationBigPicture = BitmapFactory.decodeResource(context.getResources(), android.R.drawable.gallery_thumb);
                }

                if (notificationBigPicture != null) {
                    NotificationCompat.BigPictureStyle bigPictureStyleCompat = new NotificationCompat.BigPictureStyle();
                    bigPictureStyleCompat.bigPicture(notificationBigPicture);
                    bigPictureStyleCompat.setBigContentTitle(appName);
                    bigPictureStyleCompat.setSummaryText(title);
                    notificationBuilder.setStyle(bigPictureStyleCompat);
                    Notification notification = notificationBuilder.build();
                    postNotification(context, notification, notificationId);
                } else {
                    NotificationCompat.BigTextStyle bigTextNotificationStyle = new NotificationCompat.BigTextStyle();
                    bigTextNotificationStyle.bigText(title);
                    bigTextNotificationStyle.setBigContentTitle(appName);
                    bigTextNotificationStyle.setSummaryText(viewInAppText);
                    notificationBuilder.setStyle(bigTextNotificationStyle);
                    Notification notification = notificationBuilder.build();
                    postNotification(context, notification, notificationId);
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            } catch (IllegalStateException ex) {
                // Picasso's get() throws IllegalStateException when called on the main thread, so
                // the load is redone as an ImageLoadTask that receives a NotificationFallback
                // holding the builder, title, context and id already chosen.
                NotificationFallback fallbackFun = new NotificationFallback(notificationBuilder, title, context, notificationId);
                String imageUrlReplaced = MasterManager.replaceDomains(imageUrl);
                ImageLoadTask loadTask = new ImageLoadTask(5, imageUrlReplaced, fallbackFun);
                // The image load has to start on the main thread
                if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                    loadTask.invoke();
                } else {
                    new Handler(Looper.getMainLooper()).post(new TaskRunnable4(0, loadTask));
                }
            }
        } else {
            NotificationCompat.BigTextStyle bigTextNotificationStyle = new NotificationCompat.BigTextStyle();
            bigTextNotificationStyle.bigText(title);
            bigTextNotificationStyle.setBigContentTitle(appName);
            bigTextNotificationStyle.setSummaryText(viewInAppText);
            notificationBuilder.setStyle(bigTextNotificationStyle);
            Notification notification = notificationBuilder.build();
            postNotification(context, notification, notificationId);
        }
    }

    /**
     * Starts at 0 and grows by one per showNewsNotification call; the value read serves as both
     * notification id and request code.
     */
    public static int notificationCounter;

    /**
     * Does nothing when no NotificationManager is returned. On API 26 and later it creates the
     * channel on every post; recreating an existing channel does not reset the user's settings for
     * it. The channel id must stay equal to the one set on the builder in showNewsNotification.
     * notify uses the app name as tag, so tag and id together identify the notification, and a
     * RuntimeException from notify is printed instead of propagated.
     */
    public static void postNotification(Context context, Notification notification, int notificationId) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("elmundo_news", "Daily Gazette", NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(channel);
            }
            try {
                notificationManager.notify("Daily Gazette", notificationId, notification);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reports the view to its parent as both child and invalidated target; a view with no parent
     * is skipped.
     */
    public static void invalidateParentDescendant(@NonNull View composeScope) {
        ViewParent viewParent = composeScope.getParent();
        if (viewParent != null) {
            viewParent.onDescendantInvalidated(composeScope, composeScope);
        }
    }

    public static void reverseAnimator(@NonNull AnimatorSet animatorSet) {
        animatorSet.reverse();
    }

    public static void setUniformAutoSize(@NonNull TextView textView) {
        // Text scales between 3sp and 14sp in steps of 1sp to fit the view.
        textView.setAutoSizeTextTypeUniformWithConfiguration(3, 14, 1, TypedValue.COMPLEX_UNIT_SP);
    }

    public static void setAnimatorPlayTime(@NonNull AnimatorSet animatorSet, long playtime) {
        animatorSet.setCurrentPlayTime(playtime);
    }

    /**
     * Codes 0, 1 and 2 map to ARGB_8888, ALPHA_8 and RGB_565; codes 3 and 4 map to HARDWARE on API
     * 26 and later. Any other code, and 3 or 4 on older releases, falls back to ARGB_8888: code 4
     * on API 25 sets branch to Integer.MIN_VALUE and reaches the final else.
     */
    public static final Bitmap.Config toBitmapConfig(int code) {
        int branch;
        if (code == 0) branch = 1;
        else if (code == 1) branch = 2;
        else if (code == 2) branch = 3;
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && code == 3)
            branch = 4;
        else branch = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && code == 4) ? 5 : -2147483648;

        if (branch == 1) {
            return Bitmap.Config.ARGB_8888;
        } else if (branch == 2) {
            return Bitmap.Config.ALPHA_8;
        } else if (branch == 3) {
            return Bitmap.Config.RGB_565;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && branch == 4) {
            return Bitmap.Config.HARDWARE;
        } else {
            return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && branch == 5) ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
        }
    }

    /**
     * Inverse of toBitmapConfig for ALPHA_8, RGB_565 and HARDWARE, which give 1, 2 and 3; every
     * other config gives 0. The round trip is lossy: ARGB_4444 becomes 0, which toBitmapConfig
     * turns back into ARGB_8888.
     */
    public static final int fromBitmapConfig(Bitmap.Config config) {
        int branch;
        if (config == Bitmap.Config.ALPHA_8) branch = 1;
        else if (config == Bitmap.Config.RGB_565) branch = 2;
        else if (config == Bitmap.Config.ARGB_4444) branch = 3;
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE)
            branch = 4;
        else branch = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE)
                    ? 5
                    : 0;

        if (branch == 1) {
            return 1;
        } else if (branch == 2) {
            return 2;
        } else if (branch == 3) {
            // ARGB_4444 is stored with the default code
            return 0;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && branch == 4) {
            return 3;
        } else {
            return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && branch == 5) ? 4 : 0;
        }
    }
}
