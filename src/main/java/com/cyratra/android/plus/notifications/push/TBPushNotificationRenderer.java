package com.cyratra.android.plus.notifications.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.cyratra.android.plus.R;
import com.cyratra.android.plus.common.ConditionCheckUtil;
import com.cyratra.android.plus.common.SharedNotificationUtil;
import com.cyratra.android.plus.common.global_components.blicasso.BlicassoUtils;
import com.cyratra.android.plus.common.global_components.blicasso.callbacks.BlicassoCallback;
import com.cyratra.android.plus.core.NotificationDismissBroadcastReceiver;
import com.cyratra.android.plus.notifications.push.models.BreakingNotificationContent;
import com.cyratra.androidinternal.utils.Logger;
import com.cyratra.androidinternal.utils.UrlUtils;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.ErrorLogger2;

/**
 * Renders native push notifications using the Notification API
 */
class TBPushNotificationRenderer {

    private static final String TAG = "TBPushNotificationRenderer";
    private static final String INTENT_KEY_REQUEST_CODE = "intent_key_request_code";
    public static final String NOTIFICATION_TIMESTAMP = "notification_timestamp";

    // PUSH_BREAKING_REQUEST_CODE_DISMISSED code is used for notification dismissal action
    // PUSH_BREAKING_REQUEST_CODE_DEFAULT_NOTIFICATION_CLICK code is used for the default click pending intent
    public static final int PUSH_BREAKING_REQUEST_CODE_DISMISSED = 4100;
    public static final int PUSH_BREAKING_REQUEST_CODE_DEFAULT_NOTIFICATION_CLICK = 5300;

    /**
     * NotificationChannel needed for API >= 26 for Breaking news
     */
    static final String BREAKING_NEWS_CHANNEL_ID = "Breaking News";
    /**
     * The hero width is capped at 1080 px from API 27 and at 720 px below it.
     */
    static final int MAX_HERO_IMAGE_WIDTH_PX = 1080;
    static final int MAX_HERO_IMAGE_WIDTH_PX_LEGACY = 720;
    static final long IMAGE_LOAD_TIMEOUT_MS = 3000;
    static final long IN_FLIGHT_RENDER_TTL_MS = 15000;

    static final String NOTIFICATION_INTENT_EXTRA_KEY_PUSH_CONTENT = "com.cyratra.android.plus.notification.NOTIFICATION_INTENT_EXTRA_KEY_PUSH_CONTENT";
    static final String EXTRA_PREFER_SMALL_ICON = "android.app.preferSmallIcon";
    private static final int NOTIFICATION_ID = 3335996;

    private final Context appContext;
    private final NotificationManager notificationManager;
    private final PushNotificationsUtil utils;
    private final IPushNotificationsInternal tbPushNotificationsManager;
    private final NotificationImageLoader imageLoader;
    private final boolean useAppIconAsLargeIcon;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private volatile Bitmap appIconLargeIcon;
    /**
     * This maps a notification id to the cancelled flag of its newest in-flight render.
     */
    private final ConcurrentMap<Integer, AtomicBoolean> inFlightRenders = new ConcurrentHashMap<>();

    public TBPushNotificationRenderer(Context context, IPushNotificationsInternal tbPushNotificationsManager,
                                      PushNotificationsUtil utils) {
        this(context, tbPushNotificationsManager, utils, NotificationImageLoader.BLICASSO);
    }

    public TBPushNotificationRenderer(Context context, IPushNotificationsInternal tbPushNotificationsManager,
                                      PushNotificationsUtil utils, NotificationImageLoader imageLoader) {
        this.appContext = context;
        this.tbPushNotificationsManager = tbPushNotificationsManager;
        this.notificationManager = (NotificationManager) this.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channel creation uses notificationManager, so this call must stay after that assignment.
        createNotificationChannelIfNeeded();
        this.utils = utils;
        this.imageLoader = imageLoader;
        // The device check is made once per renderer.
        this.useAppIconAsLargeIcon = isXiaomiDevice();
    }

    /**
     * Renders a native push notification
     *
     * @param notificationStyle - Notification style to render
     */
    public void renderNativeNotification(@NonNull BreakingNotificationContent notificationContent, @NonNull final BreakingNotificationStyle notificationStyle, @NonNull final NativeNotificationRenderResultCallback resultCallback) {
        // This is checked before any session exists, so a blocked user leaves nothing registered
        // and no timers running.
        if (tbPushNotificationsManager.handleNotificationBlockByUser()) {
            resultCallback.notificationRenderResultCallback(new RenderResult(false,"User has blocked notifications for app or channel"));
            return;
        }
        RenderSession session = null;
        try {
            // A missing small icon throws into the catch below, which reports the failure without
            // a session.
            if (!isSmallIconAvailable(appContext, utils.getNotificationAppIconId())) {
                throw new IllegalStateException("Notification small icon is missing (is the app being updated?)");
            }

            session = new RenderSession(notificationContent, resultCallback);
            startRender(session, notificationStyle);
        } catch (Exception e) {
            // session is null when the failure came before it was created, such as a missing small
            // icon. In that case the failure is reported directly.
            abortRender(session, resultCallback, "Failed to build Notification with error: " + e.getLocalizedMessage());
        }
    }

    /**
     * Starts the image loads for the session, or posts right away when there is no image to load
     */
    private void startRender(@NonNull final RenderSession session, @NonNull final BreakingNotificationStyle notificationStyle) {
        final String imageUrl = session.content.getImage();
        // When the app icon is the large icon, BigText needs no image load
        final boolean shouldDisplayLargeIconOnly = useAppIconAsLargeIcon
                && notificationStyle == BreakingNotificationStyle.BIG_TEXT;

        // There is nothing to wait for, so this posts synchronously with no register entry, no
        // timers and a count of 0. cancelPendingRender has nothing to flag here.
        if (TextUtils.isEmpty(imageUrl) || shouldDisplayLargeIconOnly) {
            postNativeNotification(session);
            return;
        }
        // The notification id must be in the register for the whole duration of the load
        inFlightRenders.put(session.notificationId, session.cancelled);
        final Point thumbnailSize = getThumbnailTargetSize();
        final Point heroSize = getHeroTargetSize();
        final String thumbnailUrl = sizedUrl(imageUrl, thumbnailSize);
        final String heroUrl = sizedUrl(imageUrl, heroSize);

        session.textOnlyFallback = new Runnable() {
            @Override
            public void run() {
                // This skips when the settled loads already posted. If both run at once with no
                // image, the posted check in postNativeNotification lets only one through.
                if (!session.posted.get()) {
                    Logger.w(TAG, "renderNativeNotification: image load timed out, posting without the outstanding image(s)");
                    postNativeNotification(session);
                }
            }
        };
        // Both timers are scheduled before any load starts, so onLoadSettled can remove them even
        // if a load settles before load() returns. The fallback fires after 3 s and the reaper
        // after 15 s.
        mainHandler.postDelayed(session.textOnlyFallback, IMAGE_LOAD_TIMEOUT_MS);
        session.inFlightReaper = new Runnable() {
            @Override
            public void run() {
                // The two-argument remove succeeds only while the entry still holds this session's
                // flag. A newer render for the same id that replaced the entry is left alone, and
                // this session is then not flagged. onLoadSettled and abortRender remove the entry
                // the same way.
                if (inFlightRenders.remove(session.notificationId, session.cancelled)) {
                    Logger.w(TAG, "renderNativeNotification: image load never settled, releasing notification id "
                            + session.notificationId);
                    // Flag the session so a late load is discarded when it finally settles
                    session.cancelled.set(true);
                }
            }
        };
        mainHandler.postDelayed(session.inFlightReaper, IN_FLIGHT_RENDER_TTL_MS);

        // The count is always set before its loads start. If a load settles before load() returns,
        // a count still at 0 would drop to -1 and post at once.
        if (useAppIconAsLargeIcon) {
            // The app icon is the large icon, so only the hero image is loaded
            session.outstandingLoads.set(1);
            startImageLoad(session, heroUrl, heroSize, false, true);
            return;
        }
        // When the URL cannot be resized, both sized URLs are equal. This branch is then skipped,
        // and the single load at the end fills both images.
        if (notificationStyle == BreakingNotificationStyle.BIG_PICTURE_HYBRID && !thumbnailUrl.equals(heroUrl)) {
            // Distinct thumbnail and hero URLs: load both
            session.outstandingLoads.set(2);
            startImageLoad(session, thumbnailUrl, thumbnailSize, true, false);
            startImageLoad(session, heroUrl, heroSize, false, true);
            return;
        }
        // BigText on app-icon devices never reaches this point, because it returned above.
        // bigPicture stays null, so buildNativeNotification uses the big-text style when there is
        // a description.
        if (notificationStyle == BreakingNotificationStyle.BIG_TEXT) {
            // BigText shows no big picture, so only the thumbnail is loaded
            session.outstandingLoads.set(1);
            startImageLoad(session, thumbnailUrl, thumbnailSize, true, false);
            return;
        }
        if (notificationStyle == BreakingNotificationStyle.BIG_PICTURE_HYBRID) {
            Logger.d(TAG, "renderNativeNotification: the CDN cannot resize " + imageUrl + ", falling back to a single hero load for the hybrid style");
        }
        session.outstandingLoads.set(1);
        // One hero load fills both slots, so the collapsed view shows the hero as the large icon
        // and the expanded view shows it as the big picture.
        startImageLoad(session, heroUrl, heroSize, true, true);
    }

    /**
     * Starts an image load using the injected {@link NotificationImageLoader}
     * <br><br>
     * Every load settles the session; the notification is posted once all loads have settled
     */
    private void startImageLoad(@NonNull final RenderSession session, @NonNull String url,
                                final Point size, final boolean fillsLargeIcon, final boolean fillsBigPicture) {
        Logger.d(TAG, "startImageLoad: " + url + " at " + size.x + "x" + size.y
                + " for notification id " + session.notificationId);
        imageLoader.load(url, size.x, size.y, new BlicassoCallback() {
            @Override
            public void onSuccess(@Nullable final Bitmap bitmap) {
                // A null bitmap on success leaves the slot empty, which has the same outcome as a
                // failed load.
                if (fillsLargeIcon) {
                    session.largeIcon.set(bitmap);
                }
                if (fillsBigPicture) {
                    session.bigPicture.set(bitmap);
                }
                onLoadSettled(session);
            }

            @Override
            public void onFailure(@NonNull final String reason) {
                Logger.w(TAG, "startImageLoad: image load failed (" + reason
                        + ") for notification id " + session.notificationId);
                // A failed load still settles the session, so the other load and the post are not
                // held up.
                onLoadSettled(session);
            }
        });
    }

    /**
     * Called when an image load settles; posts once the last outstanding load of the {@link RenderSession} has settled
     */
    private void onLoadSettled(@NonNull final RenderSession session) {
        // Only the load that brings the count to zero posts. For example, the hybrid style starts
        // at 2: the first settle leaves 1 and returns, and the second leaves 0 and posts.
        if (session.outstandingLoads.decrementAndGet() > 0) {
            return;
        }
        clearPendingCallbacks(session);
        postNativeNotification(session);
        inFlightRenders.remove(session.notificationId, session.cancelled);
    }

    /**
     * Aborts a render session and reports the failure to the callback, unless a result was already reported
     */
    private void abortRender(@Nullable RenderSession session,
                             @NonNull NativeNotificationRenderResultCallback resultCallback, @NonNull String errorMsg) {
        Logger.e(TAG, "abortRender: " + errorMsg);
        if (session != null) {
            session.cancelled.set(true);
            clearPendingCallbacks(session);
            inFlightRenders.remove(session.notificationId, session.cancelled);
            // When a result was already reported, there is no second callback, but the cleanup
            // above still runs.
            if (!session.reported.compareAndSet(false, true)) {
                return;
            }
        }
        resultCallback.notificationRenderResultCallback(new RenderResult(false, errorMsg));
    }

    private void clearPendingCallbacks(@NonNull RenderSession session) {
        if (session.textOnlyFallback != null) {
            mainHandler.removeCallbacks(session.textOnlyFallback);
        }
        if (session.inFlightReaper != null) {
            mainHandler.removeCallbacks(session.inFlightReaper);
        }
    }

    /**
     * Cancels a pending render so a late image load never posts a notification
     */
    public void cancelPendingRender(int notificationId) {
        // This only flags the newest session for the id. Its entry and timers remain until it
        // settles or the reaper runs, and the eventual post reports a cancelled result. It does
        // nothing when no render is in flight.
        AtomicBoolean cancelled = inFlightRenders.get(notificationId);
        if (cancelled != null) {
            cancelled.set(true);
        }
    }

    /**
     * Dismisses a live breaking notification
     */
    public void dismissNotification(int notificationId) {
        // The render is flagged first so a load settling right after the cancel cannot post the
        // notification again.
        cancelPendingRender(notificationId);
        notificationManager.cancel(notificationId);
    }

    /**
     * Posts a notification to Notification tray and updates publisher of the results
     */
    private void postNativeNotification(@NonNull final RenderSession session) {
        // cancelled is set by cancelPendingRender, the reaper and abortRender. Any of them stops
        // the post, and a failure is reported only if nothing was reported yet.
        if (session.cancelled.get()) {
            Logger.d(TAG, "postNativeNotification: render cancelled by user interaction, skipping");
            if (session.reported.compareAndSet(false, true)) {
                session.resultCallback.notificationRenderResultCallback(new RenderResult(false,
                        "Render cancelled: the notification was dismissed by the user"));
            }
            return;
        }
        // The first call claims the post. A later call still gets through when an image has
        // arrived, so an image that settles after the timeout fallback re-notifies under the same
        // id and adds the image to the text-only notification. With no image, a second call
        // returns without posting again.
        if (!session.posted.compareAndSet(false, true) && !session.hasAnyImage()) {
            return;
        }
        try {
            notificationManager.notify(session.notificationId,
                    buildNativeNotification(session.content, session.effectiveLargeIcon(), session.bigPicture.get()));
            // reported lets the callback fire at most once per session, so a re-post for a late
            // image stays silent.
            if (session.reported.compareAndSet(false, true)) {
                session.resultCallback.notificationRenderResultCallback(new RenderResult(true, null));
            }
        } catch (Exception e) {
            ErrorLogger2.logError(e, new StringBuilder("postNativeNotification: "), TAG, e);
            if (session.reported.compareAndSet(false, true)) {
                session.resultCallback.notificationRenderResultCallback(new RenderResult(false,
                        "Failed to post Notification: " + e.getLocalizedMessage()));
            }
        }
    }

    /**
     * A full breakingNews notification to be shown to user
     * @param breakingNotificationContent - BreakingNotification content model
     * @param largeIcon - the large icon image (small image)
     * @param bigPicture - the expanded notification's big image
     * @return - Android Notification
     */
    public Notification buildNativeNotification(@NonNull BreakingNotificationContent breakingNotificationContent,
                                                @Nullable Bitmap largeIcon, @Nullable final Bitmap bigPicture) {
        final String breakingNewsTitle = !TextUtils.isEmpty(breakingNotificationContent.getTitle()) ?
                breakingNotificationContent.getTitle() : SharedNotificationUtil.getCurrentApplicationName(appContext);
        final String breakingNewsDescription = breakingNotificationContent.getDescription();
        PendingIntent deletePendingIntent = getPendingIntentForDismiss(appContext, breakingNotificationContent);
        PendingIntent contentPendingIntent = getPendingIntentForClick(appContext, breakingNotificationContent);

        final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(appContext, BREAKING_NEWS_CHANNEL_ID);
        notificationBuilder.setSmallIcon(utils.getNotificationAppIconId()); // notification small icon
        notificationBuilder.setColor(utils.getNotificationAccentColor()); // notification alert icon color (small icon)
        notificationBuilder.setContentTitle(breakingNewsTitle); // notification large text
        notificationBuilder.setAutoCancel(false); // prevents auto cancel from any touch
        // A later notify under the same id, such as one for a late image, updates the shown
        // notification without alerting again.
        notificationBuilder.setOnlyAlertOnce(true); // alert only once
        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH); // heads-up and sounds notification
        notificationBuilder.setVibrate(new long []{ 0 }); // no vibrations
        notificationBuilder.setContentIntent(contentPendingIntent); // generated pending intent to be triggered on notification click
        notificationBuilder.setDeleteIntent(deletePendingIntent); // generated pending intent to be triggered on notification dismissal
        if (utils.getNotificationPreferSmallIcon()) {
            Bundle preferSmallIconExtras = new Bundle();
            preferSmallIconExtras.putBoolean(EXTRA_PREFER_SMALL_ICON, true);
            // New preferences are merged into existing extras, so other keys survive.
            notificationBuilder.addExtras(preferSmallIconExtras);
        }
        // if breaking news contains description set it in the notification
        if (!TextUtils.isEmpty(breakingNewsDescription)) {
            notificationBuilder.setContentText(breakingNewsDescription); // notification small text
        }
        // On these devices the app icon always replaces the passed large icon. If loading it
        // fails, no large icon is set.
        if (useAppIconAsLargeIcon) {
            largeIcon = getAppIconLargeIcon();
        }
        // when set shows the large icon on the right in a collapsed mode
        final boolean largeIconExists = largeIcon != null;
        if (largeIconExists) {
            notificationBuilder.setLargeIcon(largeIcon);
        }
        if (bigPicture != null) {
            // Style with image on the expanded notification
            final NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
            bigPictureStyle.bigPicture(bigPicture);
            bigPictureStyle.setBigContentTitle(breakingNewsTitle);
            if (largeIconExists) {
                // hide the large icon in the expanded notification
                bigPictureStyle.bigLargeIcon((Bitmap) null);
            }
            // if breaking news contains description set it in the notification expanded
            if (!TextUtils.isEmpty(breakingNewsDescription)) {
                bigPictureStyle.setSummaryText(breakingNewsDescription);
            }
            notificationBuilder.setStyle(bigPictureStyle);
        } else if (!TextUtils.isEmpty(breakingNewsDescription)) {
            // Style with big text on the expanded notification
            final NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(breakingNewsDescription);
            bigTextStyle.setBigContentTitle(breakingNewsTitle);
            notificationBuilder.setStyle(bigTextStyle);
        }

        return notificationBuilder.build();
    }

    /**
     * Lazily loads the app icon as a bitmap to be used as the large icon
     * @return - the app icon bitmap, or null if it could not be loaded
     */
    private Bitmap getAppIconLargeIcon() {
        // A failure leaves the cache null, so the next build retries. Concurrent first calls may
        // each load the icon.
        if (appIconLargeIcon == null) {
            try {
                appIconLargeIcon = BlicassoUtils.drawableToBitmap(appContext.getPackageManager().getApplicationIcon(appContext.getApplicationInfo()));
            } catch (Exception e) {
                ErrorLogger2.logError(e, new StringBuilder("getAppIconLargeIcon: "), TAG, e);
            }
        }
        return appIconLargeIcon;
    }

    private Point getThumbnailTargetSize() {
        final Resources resources = appContext.getResources();
        return new Point(
                resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_width),
                resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_height));
    }

    @NonNull
    private Point getHeroTargetSize() {
        final Resources resources = appContext.getResources();
        final int maxWidth = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1
                ? MAX_HERO_IMAGE_WIDTH_PX : MAX_HERO_IMAGE_WIDTH_PX_LEGACY;
        final int rawWidth = resources.getDisplayMetrics().widthPixels;
        final int baseHeight = resources.getDimensionPixelSize(R.dimen.tbn_native_expanded_img_height);

        // The height scales with the width clamp to keep the aspect ratio. For example,
        // widthPixels 1440, cap 1080 and base 600 give round(1080/1440*600) = 450, so 1080x450.
        // With the 720 cap below API 27, the result is 720x300. A screen no wider than the cap
        // keeps its own width and the base height. Math.max keeps the height at least 1.
        final int height = rawWidth > maxWidth
                ? Math.max(1, Math.round((float) maxWidth / rawWidth * baseHeight))
                : baseHeight;
        return new Point(Math.min(rawWidth, maxWidth), height);
    }

    /**
     * Creates a notification channel if needed for API >= 26
     */
    private void createNotificationChannelIfNeeded() {
        if (ConditionCheckUtil.areNotificationChannelsSupported()) {
            // The id is also the user-visible name. Creating an existing channel again keeps the
            // importance the user chose.
            NotificationChannel breakingNewsChannel = new NotificationChannel(BREAKING_NEWS_CHANNEL_ID, BREAKING_NEWS_CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH);
            breakingNewsChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(breakingNewsChannel);
        }
    }

    /**
     * Creating notification pending intent for Dismiss action
     * @param packageContext - The context of the current package
     * @param breakingNotificationContent - BreakingNotificationContent
     * @return - Android PendingIntent for the dismiss broadcast
     */
    private PendingIntent getPendingIntentForDismiss(@NonNull Context packageContext, @NonNull BreakingNotificationContent breakingNotificationContent) {
        Intent intent = new Intent(packageContext, NotificationDismissBroadcastReceiver.class);
        intent.setAction("com.cyratra.android.plus.notification.NOTIFICATION_DISMISS_EVENT");
        intent.putExtra(INTENT_KEY_REQUEST_CODE, PUSH_BREAKING_REQUEST_CODE_DISMISSED);
        setNotificationIntentData(intent, breakingNotificationContent);
        // The content id is the request code. With FLAG_UPDATE_CURRENT, a later notification with
        // the same id reuses this PendingIntent, and its extras are replaced with the new content
        // and timestamp. Broadcast and activity PendingIntents do not clash with each other.
        return PendingIntent.getBroadcast(packageContext, breakingNotificationContent.getId(), intent,
                getNotificationIntentFlags());
    }

    /**
     * Creating click pending intent to take the user to the default branded Activity
     * @param packageContext - The context of the current package
     * @param breakingNotificationContent - BreakingNotificationContent
     * @return - Android PendingIntent for the click Activity
     */
    private PendingIntent getPendingIntentForClick(@NonNull Context packageContext, @NonNull BreakingNotificationContent breakingNotificationContent) {
        Intent intent = new Intent("com.cyratra.android.plus.notification.NOTIFICATION_CLICK_EVENT");
        // Limiting the intent to this package keeps the implicit click action from resolving to
        // another app's activity.
        intent.setPackage(packageContext.getPackageName());
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(INTENT_KEY_REQUEST_CODE, PUSH_BREAKING_REQUEST_CODE_DEFAULT_NOTIFICATION_CLICK);
        setNotificationIntentData(intent, breakingNotificationContent);
        return PendingIntent.getActivity(packageContext, breakingNotificationContent.getId(), intent,
                getNotificationIntentFlags());
    }

    /**
     * Appends the breaking notification content and a timestamp to the pending intent's intent
     * @param nIntent - Intent
     * @param breakingNotificationContent - BreakingNotificationContent
     */
    private void setNotificationIntentData(Intent nIntent, BreakingNotificationContent breakingNotificationContent) {
        nIntent.putExtra("notification_type", "breaking");
        nIntent.putExtra(NOTIFICATION_INTENT_EXTRA_KEY_PUSH_CONTENT, breakingNotificationContent);
        nIntent.putExtra(NOTIFICATION_TIMESTAMP, System.currentTimeMillis());
    }

    /**
     * Returns the PendingIntent flags used for notification intents.
     */
    private int getNotificationIntentFlags() {
        return PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
    }

    private boolean isSmallIconAvailable(@NonNull Context context, int smallIconRes) {
        try {
            // Only a missing resource is caught. Other exceptions reach the caller's catch.
            context.getResources().getDrawable(smallIconRes, null);
            return true;
        } catch (Resources.NotFoundException e) {
            Logger.d(TAG, "isSmallIconAvailable: " + e.getMessage());
            return false;
        }
    }

    private String sizedUrl(@NonNull String baseUrl, @NonNull Point size) {
        // The helper takes the height before the width.
        return UrlUtils.replaceImageSizeInUrl(baseUrl, size.y, size.x);
    }

    public static boolean isXiaomiDevice() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    // region Models
    /**
     * Each render has its own session, with the data required for the async images loads
     */
    public static final class RenderSession {

        final BreakingNotificationContent content;
        final NativeNotificationRenderResultCallback resultCallback;
        final int notificationId;
        /**
         * posted means a post was attempted, and reported means the callback fired, which happens
         * at most once.
         */
        final AtomicBoolean posted = new AtomicBoolean(false);
        final AtomicBoolean reported = new AtomicBoolean(false);
        // Set when the render is cancelled, so a late image load does not post
        final AtomicBoolean cancelled = new AtomicBoolean(false);
        // Holds each image load for the session
        final AtomicReference<Bitmap> largeIcon = new AtomicReference<>(null);
        final AtomicReference<Bitmap> bigPicture = new AtomicReference<>(null);
        final AtomicInteger outstandingLoads = new AtomicInteger(0);

        /**
         * Posts the notification with whatever images have loaded when the image load timeout fires
         */
        volatile Runnable textOnlyFallback;
        /**
         * Releases the notification id from the in-flight renders once the render TTL expires
         */
        volatile Runnable inFlightReaper;

        public RenderSession(@NonNull BreakingNotificationContent content, @NonNull NativeNotificationRenderResultCallback resultCallback) {
            this.content = content;
            this.resultCallback = resultCallback;
            // Renders are keyed by content id, so the same id shares the register entry, the
            // notification slot and the PendingIntent request code.
            this.notificationId = content.getId();
        }

        /**
         * The loaded bitmap for either LargeIcon or BigPicture
         * @return Returns the LargeIcon only if it was set, otherwise returns the other image
         */
        public Bitmap effectiveLargeIcon() {
            // This lets a loaded hero image stand in for a failed thumbnail in the hybrid style.
            final Bitmap preferred = largeIcon.get();
            return preferred != null ? preferred : bigPicture.get();
        }

        /**
         * Whether any image was loaded for the render session
         * @return Return true if at least one image is stored
         */
        public boolean hasAnyImage() {
            return largeIcon.get() != null || bigPicture.get() != null;
        }
    }

    /**
     * Result of a notification render
     */
    public static final class RenderResult {
        private final String errorMessage;
        private final boolean isSuccessful;

        public RenderResult(boolean isSuccessful) {
            this(isSuccessful, "");
        }

        public RenderResult(boolean isSuccessful, @Nullable String errorMessage) {
            this.isSuccessful = isSuccessful;
            // A null message is stored as "", so getErrorMessage never returns null.
            this.errorMessage = errorMessage != null ? errorMessage : "";
        }

        /**
         * Rendering error message ("" when none)
         */
        public String getErrorMessage() {
            return errorMessage;
        }

        /**
         * Indicate if rendering succeeded
         * @return - True if rendering succeeded
         */
        public boolean isSuccessful() {
            return isSuccessful;
        }
    }
    // endregion
}
