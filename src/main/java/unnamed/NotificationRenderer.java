/*
 * Builds and posts push notifications from a NativeAdData payload. renderSingleNotification fills
 * collapsed and expanded RemoteViews, attaches click, delete and button PendingIntents, and picks
 * a channel through getChannelId before postNotification shows it. renderMultiMessage shows one
 * page of a carousel held in a bundle from buildMultiMessageBundle, and addMultiMessageLayout
 * wires next and previous arrows as broadcasts that carry the new index back in that bundle. The
 * instance caches iconBitmap and bannerBitmap once loaded and keeps messageCount for the carousel
 * arithmetic. postNotification keeps a JSON map of notification id to tag in SharedPreferences, so
 * a new notification with an already shown tag cancels the older ones.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.gi.elmundo.main.R;
import com.beltara.hoood.BeltaraRequest;
import com.beltara.hoood.util.BeltaraUtils;
import com.beltara.hoood.BeltaraHoood;
import com.beltara.hoood.push.BeltaraNotificationActivity;
import com.beltara.hoood.push.notifications.BeltaraNotificationActions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NotificationRenderer {

    /**
     * May be null. Every method that reaches the system checks it first, but the resource helpers
     * rely on resources and packageName, which are only set when it is non-null.
     */
    public final Context context;
    /**
     * Loaded at most once per renderer. Later renders reuse the cached bitmap even if the payload
     * names a different icon URL.
     */
    public Bitmap iconBitmap;
    /**
     * Cached like iconBitmap. The single-message path and the carousel both fill it only when it
     * is still null.
     */
    public Bitmap bannerBitmap;
    public Resources resources;
    public String packageName;
    /**
     * Modulus for the carousel's next and previous positions in addMultiMessageLayout. It must be
     * positive there, because a zero would raise ArithmeticException.
     */
    public int messageCount;
    /**
     * Set by postNotification on each call before it cancels or notifies anything.
     */
    public NotificationManager notificationManager;

    /**
     * With a null context, resources and packageName stay null, so getNameColor, getIconResId and
     * setTextColorFromResource would fail if called.
     */
    public NotificationRenderer(Context serviceContext) {

        context = serviceContext;

        if (context != null) {

            resources = context.getResources();
            packageName = context.getPackageName();
        }
    }

    /**
     * Returns true only if both the channel check (API 26+) and the app-wide notification setting
     * allow notifications. A null context gives false.
     */
    public static boolean areNotificationsEnabled(Context context) {

        if (context == null) {
            return false;
        }

        // Only this default channel id is checked, so the silent and scheduled channels that
        // getOrCreateChannel may create do not affect the result.
        String beltaraNotificationChannelId = context.getPackageName() + ".beltara.notification.channel.id";

        boolean channelGranted = true;
        boolean notificationGranted;

        // For API 26+ a missing channel counts as enabled, an existing one must not have IMPORTANCE_NONE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            if (!TextUtils.isEmpty(beltaraNotificationChannelId)) {

                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationChannel notificationChannel = notificationManager.getNotificationChannel(beltaraNotificationChannelId);
                if (notificationChannel != null) {
                    // A channel the user has turned off reports IMPORTANCE_NONE, which makes the
                    // result false whatever the app-wide setting says.
                    channelGranted = notificationChannel.getImportance() != NotificationManager.IMPORTANCE_NONE;
                }

            } else {
                channelGranted = false;
            }

            notificationGranted = channelGranted;

        } else { // for any other API we just check if the notifications are enabled for the app on Android Settings - Apps & notifications

            NotificationHolder notificationHolder = new NotificationHolder(context);
            notificationGranted = notificationHolder.notificationManager.areNotificationsEnabled();
        }

        // We always check if the notifications are enabled for the app on Android Settings - Apps & notifications
        return notificationGranted && new NotificationHolder(context).notificationManager.areNotificationsEnabled();
    }

    /**
     * Despite its name, loads no images. It registers impression tracker URLs with BeltaraRequest
     * and flags the one at index 0 as the push impression sender.
     */
    public static void preloadImages(NativeAdData Beltara_OK) {

        if (Beltara_OK.impTrackers != null) {

            for (int i = 0; i < Beltara_OK.impTrackers.size(); i++) {

                String impressionUrl = (String) Beltara_OK.impTrackers.get(i);
                // Empty or invalid URLs are skipped, but the index still advances. If entry 0 is
                // invalid, no entry is passed true. For example, with ["", "x"] the second URL
                // fails isValidUrl and nothing is flagged.
                if (!TextUtils.isEmpty(impressionUrl) && URLUtil.isValidUrl(impressionUrl)) {

                    // If it is the first one, mark it as the one that will send the push impression event
                    BeltaraRequest.getInstance().getTracker(impressionUrl, i == 0);
                }
            }
        }
    }

    /**
     * Does nothing without a context. Otherwise it optionally deduplicates by tag and then always
     * posts under notificationId.
     */
    public final void postNotification(NotificationCompat.Builder notificationBuilder, int notificationId, NativeAdData beltara_OK, boolean isSingleMessage) {

        if (context != null) {

            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Unless skipped, cancel shown notifications with the same tag and store this one in SharedPreferences
            if (!isSingleMessage && beltara_OK != null && !beltara_OK.tag.equals("")) {

                // Rebuilt from the stored JSON, minus entries whose tag matches the new one. For
                // example, stored {"5":"A","7":"B"} with a new id 9 and tag "A" cancels
                // notification 5 and saves {"7":"B","9":"A"}.
                HashMap<String, String> storedNotificationItems = new HashMap<>();
                try {

                    SharedPreferences preferencesProvider = com.beltara.hoood.BeltaraPrefManager.getPreferences();
                    String storedNotificationCampaigns = (preferencesProvider != null) ? preferencesProvider.getString("beltara_stored_notifications", "") : "";

                    if (!storedNotificationCampaigns.equals("")) {

                        // Reads the same preference a second time rather than reusing
                        // storedNotificationCampaigns. Both reads come from the same key with the
                        // same empty default.
                        JSONObject storedNotificationCampaignsJson = new JSONObject(
                            (preferencesProvider = com.beltara.hoood.BeltaraPrefManager.getPreferences()) != null ? preferencesProvider.getString(
                                "beltara_stored_notifications",
                                ""
                            ) : ""
                        );
                        Iterator<String> storedNotificationKeys = storedNotificationCampaignsJson.keys();

                        while (storedNotificationKeys.hasNext()) {

                            String notificationKeyId = storedNotificationKeys.next();
                            // Values are turned into strings, so a number stored as a tag still
                            // compares against beltara_OK.tag by its text.
                            String notificationCampaignId = String.valueOf(storedNotificationCampaignsJson.get(notificationKeyId));
                            if (beltara_OK.tag.equals(notificationCampaignId)) {

                                // Keys are notification ids written by String.valueOf below, so
                                // they parse back to the ids passed to notify.
                                notificationManager.cancel(Integer.parseInt(notificationKeyId));
                                storedNotificationItems.remove(notificationKeyId);

                            } else {
                                storedNotificationItems.put(notificationKeyId, notificationCampaignId);
                            }
                        }
                    }

                } catch (JSONException jsonException) {
                    // On malformed JSON, the entries copied before the error are kept, the rest
                    // are dropped, and the new entry is still saved below.
                    jsonException.printStackTrace();
                }

                // If the same id is already stored under another tag, that entry is overwritten,
                // so each id maps to one tag.
                storedNotificationItems.put(String.valueOf(notificationId), beltara_OK.tag);

                // Save to SharedPreferences
                String notificationsToStore = new JSONObject(storedNotificationItems).toString();
                SharedPreferences preferencesProvider = com.beltara.hoood.BeltaraPrefManager.getPreferences();
                if (preferencesProvider != null) {
                    // apply() writes asynchronously, so the notification below is posted without
                    // waiting for the preference write.
                    preferencesProvider.edit().putString("beltara_stored_notifications", notificationsToStore).apply();
                }
            }

            // Posting with an id already on screen replaces that notification instead of adding a
            // second one.
            notificationManager.notify(notificationId, notificationBuilder.build());
        }
    }

    /**
     * Only silent == 1 gives no sound. Any other value, including 2, gets the default notification
     * ringtone.
     */
    public static Uri getSoundUri(NativeAdData beltaraOk) {

        // Create the soundUri if the notification is not silent
        if (beltaraOk.silent == 1) {
            return null;
        }
        return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    }

    /**
     * Only silent == 0 vibrates. Because getSoundUri tests for 1, a value such as 2 plays a sound
     * but does not vibrate. The pattern reads as wait 0 ms, vibrate 1000 ms, pause 1000 ms.
     */
    public static long[] getVibrationPattern(NativeAdData beltaraOk) {

        // Create the vibration pattern only when the silent flag is 0
        if (beltaraOk.silent == 0) {
            return new long[] { 0, 1000, 1000 };
        }
        return null;
    }

    /**
     * Falls back to the default id below API 26, when context is null, or when channel lookup or
     * creation throws.
     */
    public final String getChannelId(NativeAdData beltara_OK) {

        String beltaraNotificationChannelId = StringJoiner2.join(packageName, ".beltara.notification.channel.id");

        // For API 26+ the notification channel is looked up or created
        if (context != null) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel = getOrCreateChannel(beltara_OK);
                    beltaraNotificationChannelId = channel.getId();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return beltaraNotificationChannelId;
    }

    /**
     * Needs API 26+ and a non-null context. silent == 1 wins over scheduled == 1, so a payload
     * with both flags goes to the silent channel.
     */
    public final NotificationChannel getOrCreateChannel(NativeAdData beltara_OK) {
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);

        String channelId;
        if (beltara_OK.silent == 1) {
            channelId = StringJoiner2.join(packageName, ".beltara.notification.channel.id.silent");
        } else if (beltara_OK.scheduled == 1) {
            channelId = StringJoiner2.join(packageName, ".beltara.notification.channel.id.scheduled");
        } else {
            channelId = StringJoiner2.join(packageName, ".beltara.notification.channel.id");
        }

        NotificationChannel channel = notificationManager.getNotificationChannel(channelId);

        // An existing channel is returned as is. Name, sound, vibration and badge settings are
        // applied only when the channel is first created.
        if (channel == null) {

            String beltaraNotificationChannelName = beltara_OK.silent == 1 ? "Beltara Push Silent" : (beltara_OK.scheduled == 1)
                ? "Beltara Push Scheduled"
                : "Beltara Push";
            channel = new NotificationChannel(channelId, beltaraNotificationChannelName, NotificationManager.IMPORTANCE_DEFAULT);

            String description = beltara_OK.silent == 1 ? "Beltara push notification silent channel" : (beltara_OK.scheduled == 1)
                ? "Beltara scheduled push notification channel"
                : "Beltara push notification channel";
            channel.setDescription(description);

            AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
            // Silent channels get vibration turned off and, through the helpers, a null pattern
            // and a null sound.
            channel.enableVibration(beltara_OK.silent != 1);
            channel.setVibrationPattern(getVibrationPattern(beltara_OK));
            channel.setSound(getSoundUri(beltara_OK), audioAttributes);
            channel.setShowBadge(true);

            NotificationManager newNotificationManager = context.getSystemService(NotificationManager.class);
            newNotificationManager.createNotificationChannel(channel);
        }

        return channel;
    }

    /**
     * The action is targeted at an activity only for a non-delete intent when the app targets API
     * 31+. This must match createActionIntent, which builds an activity intent in exactly that
     * case.
     */
    public final PendingIntent createPendingIntent(int requestCode, Intent intent, boolean isDeleteIntent) {
        // Pending intent flags: FLAG_IMMUTABLE, required for apps targeting 31+
        int flags = PendingIntent.FLAG_IMMUTABLE;

        // If the notification action acts like a click (Launch direct_url and report the click event) use getActivity if the app targets 31+
        if (!isDeleteIntent && (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.S)) {
            return PendingIntent.getActivity(
                context,
                requestCode == 0 ? new Random().nextInt() : requestCode,
                intent,
                flags
            );
        }

        // For any other case, use getBroadcast
        return PendingIntent.getBroadcast(context, requestCode == 0 ? new Random().nextInt() : requestCode, intent, flags);
    }

    /**
     * Returns null without a context. In renderSingleNotification the request code is the
     * notification id. renderMultiMessage passes 0, so it gets a random code.
     */
    public final PendingIntent createContentIntent(int requestCode, NativeAdData beltaraOk) {

        if (context != null) {

            Intent intent = createActionIntent(false);
            String action = BeltaraUtils.getPackage(context).concat(".BELTARA_NOTIFICATION_ACTION_CLICK");
            intent.setAction(action);
            // The whole payload rides along so the click handler can report and open it.
            intent.putExtra("beltara_object", beltaraOk);

            return createPendingIntent(requestCode, intent, false);
        }

        return null;
    }

    public final Intent createActionIntent(boolean isDeleteIntent) {
        // If the notification action acts like a click (Launch direct_url and report the click event) use PendingIntent#getActivity if the app targets 31+
        // In any other case, target the BeltaraNotificationActions receiver
        return !isDeleteIntent && (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.S)
            ? new Intent(context, BeltaraNotificationActivity.class)
            : new Intent(context, BeltaraNotificationActions.class);
    }

    /**
     * Always a broadcast to BeltaraNotificationActions, whatever the target SDK.
     */
    public final PendingIntent createDeleteIntent(int requestCode) {

        if (context != null) {

            Intent intent = createActionIntent(true);
            String deleteAction = BeltaraUtils.getPackage(context).concat(".BELTARA_NOTIFICATION_ACTION_DELETE");
            intent.setAction(deleteAction);

            return createPendingIntent(requestCode, intent, true);
        }

        return null;
    }

    /**
     * Buttons 0 and 1 become the YES and NO actions, and every later index becomes CUSTOM. The
     * stored index is one-based: the third button (i = 2) gets the CUSTOM action and index 3.
     */
    public final PendingIntent createButtonIntent(int requestCode, int buttonIndex, NativeAdData beltaraOk, String action, String directUrl) {

        if (context != null) {

            Intent intent = createActionIntent(false);

            String actionSuffix;
            switch (buttonIndex) {
                case 0:
                    actionSuffix = ".BELTARA_NOTIFICATION_BUTTON_ACTION_YES";
                    break;
                case 1:
                    actionSuffix = ".BELTARA_NOTIFICATION_BUTTON_ACTION_NO";
                    break;
                default:
                    actionSuffix = ".BELTARA_NOTIFICATION_BUTTON_ACTION_CUSTOM";
                    break;
            }

            String packageOfReceiver = BeltaraUtils.getPackage(context);
            intent.setAction(packageOfReceiver.concat(actionSuffix));
            // The extra holds the request code, which renderSingleNotification sets to the
            // notification id so the handler can refer to that notification.
            intent.putExtra(".BELTARA_NOTIFICATION_ID", requestCode);
            intent.putExtra(".BELTARA_NOTIFICATION_ACTION_INDEX", buttonIndex + 1);
            intent.putExtra("beltara_object", beltaraOk);
            intent.putExtra("actions", action);
            intent.putExtra("url", directUrl);

            return createPendingIntent(requestCode, intent, false);
        }

        return null;
    }

    /**
     * Uses the payload's extraFlag as the notification id. iconUrl, title, description, imageUrl
     * and action must be non-null, since their length() is read.
     */
    public final void renderSingleNotification(NativeAdData beltara_OK, boolean isSingleMessage) {

        Objects.toString(beltara_OK);
        int notificationId = beltara_OK.extraFlag;
        BeltaraSettings beltaraSettings = BeltaraHoood.getBuilder().settings;

        preloadImages(beltara_OK);

        // Only the built-in layout is rendered here. When settings report a custom layout, nothing
        // is built or posted.
        if (beltaraSettings == null || (beltaraSettings != null && !beltaraSettings.isCustomLayout())) {

            // Activity - BroadcastReceiver - Service PendingIntent setup.
            PendingIntent primaryIntent;
            PendingIntent secondaryIntent;

            // Compact Notification
            RemoteViews smallContentView = new RemoteViews(packageName, R.layout.single_notify_collapsed);

            if (beltara_OK.iconUrl.length() > 0) {
                // Loaded only if not yet cached on this instance. Without a context, a null bitmap
                // is set on the view.
                if (context != null && iconBitmap == null) {
                    iconBitmap = loadBitmap(0, beltara_OK.iconUrl);
                }
                smallContentView.setImageViewBitmap(R.id.nc_icon, iconBitmap);
            } else {
                smallContentView.setViewVisibility(R.id.nc_icon, View.GONE);
            }

            if (beltara_OK.title.length() > 0) {
                this.setTextColorFromResource(smallContentView, R.id.nc_title, "beltara_nc_title_color");
                smallContentView.setTextViewText(R.id.nc_title, beltara_OK.title);
            } else {
                smallContentView.setViewVisibility(R.id.nc_title, View.GONE);
            }

            if (beltara_OK.description.length() > 0) {
                this.setTextColorFromResource(smallContentView, R.id.nc_text, "beltara_nc_text_color");
                smallContentView.setTextViewText(R.id.nc_text, beltara_OK.description);
            } else {
                smallContentView.setViewVisibility(R.id.nc_text, View.GONE);
            }

            // Repeats the collapsed view's icon, title and text, and adds the banner image.
            RemoteViews expandedContentView = new RemoteViews(packageName, R.layout.single_notify_expanded);

            if (beltara_OK.iconUrl.length() > 0) {
                if (context != null && iconBitmap == null) {
                    iconBitmap = loadBitmap(0, beltara_OK.iconUrl);
                }
                expandedContentView.setImageViewBitmap(R.id.nc_icon, iconBitmap);
            } else {
                expandedContentView.setViewVisibility(R.id.nc_icon, View.GONE);
            }

            if (beltara_OK.title.length() > 0) {
                this.setTextColorFromResource(expandedContentView, R.id.nc_title, "beltara_nc_title_color");
                expandedContentView.setTextViewText(R.id.nc_title, beltara_OK.title);
            } else {
                expandedContentView.setViewVisibility(R.id.nc_title, View.GONE);
            }

            if (beltara_OK.description.length() > 0) {
                this.setTextColorFromResource(expandedContentView, R.id.nc_text, "beltara_nc_text_color");
                expandedContentView.setTextViewText(R.id.nc_text, beltara_OK.description);
            } else {
                expandedContentView.setViewVisibility(R.id.nc_text, View.GONE);
            }

            if (beltara_OK.imageUrl.length() > 0) {
                if (context != null && bannerBitmap == null) {
                    bannerBitmap = loadBitmap(1, beltara_OK.imageUrl);
                }
                expandedContentView.setImageViewBitmap(R.id.nc_banner, bannerBitmap);
            } else {
                expandedContentView.setViewVisibility(R.id.nc_banner, View.GONE);
            }

            // Both intents use the notification id as request code. An extraFlag of 0 makes each
            // of them random in createPendingIntent.
            primaryIntent = this.createContentIntent(notificationId, beltara_OK);
            secondaryIntent = this.createDeleteIntent(notificationId);

            // Build the notification
            NotificationCompat.Builder nc = new NotificationCompat.Builder(context, getChannelId(beltara_OK));
            nc.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
            nc.setContentTitle(beltara_OK.title);

            // Resolved through getIconResId's fallbacks, ending at ic_notification_small when the
            // app defines no matching drawable.
            int beltaraNotificationIconId = this.getIconResId("beltara_nc_icon");
            nc.setSmallIcon(beltaraNotificationIconId);
            nc.setAutoCancel(true);
            nc.setColor(this.getNameColor());
            nc.setCustomContentView(smallContentView);
            nc.setCustomBigContentView(expandedContentView);
            nc.setContentIntent(primaryIntent);
            nc.setDeleteIntent(secondaryIntent);
            // Re-posting under the same id updates the notification without sounding or vibrating
            // again.
            nc.setOnlyAlertOnce(true);
            // On API 26+ the channel's own sound and vibration apply. These builder values matter
            // on older versions.
            nc.setSound(getSoundUri(beltara_OK));
            nc.setVibrate(getVibrationPattern(beltara_OK));

            // add button actions (if available)
            if (beltara_OK.action.length() > 0) {

                try {
                    // Expects a JSON array of objects with optional title, action and url keys,
                    // where missing keys become empty strings. For example,
                    // [{"title":"Ok"},{"title":"Later"}] yields a YES button with index 1 and a NO
                    // button with index 2.
                    JSONArray actions = new JSONArray(beltara_OK.action);
                    for (int i = 0; i < actions.length(); i++) {

                        String actionButtonTitle = actions.getJSONObject(i).has("title") ? actions.getJSONObject(i).getString("title") : "";
                        String numButtonAction = actions.getJSONObject(i).has("action") ? actions.getJSONObject(i).getString("action") : "";
                        String directUrl = actions.getJSONObject(i).has("url") ? actions.getJSONObject(i).getString("url") : "";
                        PendingIntent actionIntent = createButtonIntent(notificationId, i, beltara_OK, numButtonAction, directUrl);

                        nc.addAction(R.drawable.ic_notification_small, actionButtonTitle, actionIntent);
                    }
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
            }

            postNotification(nc, notificationId, beltara_OK, isSingleMessage);
        }
    }

    /**
     * When beltara_OK is null, the message is taken from the bundle list and the notificationId
     * parameter is used as its index. messageCount is set only on that path, and
     * addMultiMessageLayout divides by it, so it must already be positive when a message is passed
     * in.
     */
    public final void renderMultiMessage(Bundle extras, NativeAdData beltara_OK, int notificationId) {

        try {

            if (beltara_OK == null) {

                int messageIndex = 0;
                // The list written by buildMultiMessageBundle. If it is absent, beltara_OK stays
                // null and the method returns without posting.
                ArrayList<NativeAdData> extraMultiMessages = extras.getParcelableArrayList("beltara_m_m_extras");
                if (extraMultiMessages != null) {
                    messageCount = extraMultiMessages.size();
                    messageIndex = notificationId;
                    // An index outside the list throws. The exception is caught below and reported
                    // to postCrash.
                    beltara_OK = extraMultiMessages.get(messageIndex);
                }
            }

            if (beltara_OK != null) {

                BeltaraSettings beltaraSettings = BeltaraHoood.getBuilder().settings;

                preloadImages(beltara_OK);

                // Without a context, nothing is built or posted for this page.
                if (context != null) {

                    // Activity - BroadcastReceiver - Service PendingIntent setup.
                    PendingIntent primaryIntent;

                    // Build the notification
                    NotificationCompat.Builder nc = new NotificationCompat.Builder(context, getChannelId(beltara_OK));
                    nc.setAutoCancel(true);

                    // buildMultiMessageBundle always stores this key, so every page of a carousel
                    // shares one id and replaces the previous page.
                    if (extras.containsKey(".BELTARA_NOTIFICATION_ID")) {
                        notificationId = extras.getInt(".BELTARA_NOTIFICATION_ID");
                    } else {
                        notificationId = beltara_OK.extraFlag;
                    }

                    primaryIntent = this.createContentIntent(0, beltara_OK);
                    PendingIntent secondaryIntent = createDeleteIntent(notificationId);

                    nc.setContentIntent(primaryIntent);
                    nc.setDeleteIntent(secondaryIntent);
                    int beltaraNotificationIconId = this.getIconResId("beltara_nc_icon");
                    nc.setSmallIcon(beltaraNotificationIconId);

                    nc.setContentTitle(beltara_OK.title);
                    nc.setContentText(beltara_OK.description);

                    nc.setColor(this.getNameColor());
                    this.addMultiMessageLayout(beltara_OK, extras, nc);
                    // Passing true skips the tag bookkeeping, so carousel pages never cancel or
                    // get cancelled by tagged notifications.
                    postNotification(nc, notificationId, beltara_OK, true);
                }

            } else {
                return;
            }
        } catch (Exception e) {
            // Any failure while building the page is reported to postCrash with the method label,
            // and no notification is posted.
            e.getMessage();
            e.printStackTrace();
            BeltaraRequest.getInstance().postCrash(e.toString(), "renderMultiMessageNotification()");
        }
    }

    /**
     * Returns 0 when the app defines no beltara_nc_name_color resource.
     */
    public final int getNameColor() {

        // Notification accent color, if the app defines one
        int namecolor = 0;

        int colorId1 = resources.getIdentifier("beltara_nc_name_color", "color", packageName);
        if (colorId1 != 0) {
            namecolor = resources.getColor(colorId1);
        }

        return namecolor;
    }

    /**
     * Leaves the view's own text color unchanged when the app defines no color resource of that
     * name.
     */
    public final void setTextColorFromResource(RemoteViews contentView, int resourceID, String resourceName) {
        int colorId = resources.getIdentifier(resourceName, "color", packageName);
        if (colorId != 0) {
            contentView.setTextColor(resourceID, resources.getColor(colorId));
        }
    }

    /**
     * Returns null for a null context or an empty identifier. The identifier must be non-null.
     * When the loader returns nothing, the placeholder drawable is decoded instead.
     */
    public final Bitmap loadBitmap(int type, String appBookmarkableIdentifier) {

        Bitmap bitmap = null;
        if (context != null && !appBookmarkableIdentifier.equals("")) {

            BeltaraHoood beltaraHoood = BeltaraHoood.getInstance();
            ImageCache loader = beltaraHoood.getLruImageLoader();

            bitmap = loader.loadBitmap(context, type, appBookmarkableIdentifier);
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.placeholder);
            }
        }

        return bitmap;
    }

    /**
     * The app's own drawable of that name is used first. Fallbacks match by prefix.
     * "beltara_nc_icon" falls back through "ic_launcher_background" to ic_notification_small. An
     * unknown name with no drawable gives 0.
     */
    public final int getIconResId(String identifier) {

        int resId = resources.getIdentifier(identifier, "drawable", packageName);

        if (resId == 0) {

            if (identifier.startsWith("beltara_multimessage_indicator")) {
                resId = R.drawable.beltara_multimessage_indicator;
            } else if (identifier.startsWith("beltara_multimessage_arrow_next")) {
                resId = R.drawable.beltara_multimessage_arrow_next;
            } else if (identifier.startsWith("beltara_multimessage_arrow_previous")) {
                resId = R.drawable.beltara_multimessage_arrow_previous;
            } else if (identifier.startsWith("beltara_nc_icon")) {
                int beltaraNotificationIconId = getIconResId("ic_launcher_background");
                resId = beltaraNotificationIconId;
            } else if (identifier.startsWith("ic_launcher_background")) {
                resId = R.drawable.ic_notification_small;
            }
        }

        return resId;
    }

    /**
     * The list must hold at least one message, since the first one supplies the shared
     * notification id. The carousel starts at index 0.
     */
    public final Bundle buildMultiMessageBundle(ArrayList<NativeAdData> multiMessageList) {

        Bundle bundle = new Bundle();
        bundle.putInt("beltara_m_m_index", 0);
        bundle.putParcelableArrayList("beltara_m_m_extras", multiMessageList);
        NativeAdData mainNotification = multiMessageList.get(0);

        int notificationId = 0;
        // The bundle was just created, so the id always comes from the first message's extraFlag.
        if (bundle.containsKey(".BELTARA_NOTIFICATION_ID")) {
            notificationId = bundle.getInt(".BELTARA_NOTIFICATION_ID");
        } else {
            notificationId = mainNotification.extraFlag;
        }
        bundle.putInt(".BELTARA_NOTIFICATION_ID", notificationId);

        // Preload the banner image of every message
        for (NativeAdData beltaraOk : multiMessageList) {
            BeltaraHoood beltaraHoood = BeltaraHoood.getInstance();
            ImageCache loader = beltaraHoood.getLruImageLoader();
            loader.loadBitmap(context, 1, beltaraOk.imageUrl);
        }

        return bundle;
    }

    public final void addMultiMessageLayout(NativeAdData beltara_OK, Bundle bundle, NotificationCompat.Builder ncBuilder) {

        NotificationCompat.DecoratedCustomViewStyle multiMessageStyle = new NotificationCompat.DecoratedCustomViewStyle();

        if (context != null) {

            int index = 0;
            // Defaults to 0 when the bundle carries no position, which matches the bundle's
            // starting index.
            if (bundle.containsKey("beltara_m_m_index")) {
                index = bundle.getInt("beltara_m_m_index");
            }

            RemoteViews multiMessageExpandedView = new RemoteViews(context.getPackageName(), R.layout.multi_notify_expanded);

            if (context != null && bannerBitmap == null) {
                bannerBitmap = loadBitmap(1, beltara_OK.imageUrl);
            }
            this.bindMessageViews(multiMessageExpandedView, beltara_OK, bannerBitmap);

            // Positions wrap around. With messageCount 3, index 2 gives next 0, and index 0 gives
            // previous (0 - 1 + 3) % 3 = 2. Adding messageCount before the modulus keeps the
            // result non-negative.
            int nextMessagePosition = (index + 1) % messageCount;
            // Both calls write direction and index into the same bundle object. After them, the
            // bundle holds the previous-arrow values (direction 1).
            PendingIntent nextMessagePendingIntent = createMultiMessageIntent(context, bundle, nextMessagePosition, 2);
            multiMessageExpandedView.setOnClickPendingIntent(R.id.next_message, nextMessagePendingIntent);

            int previousMessagePosition = (index - 1 + messageCount) % messageCount;
            PendingIntent previousMessagePendingIntent = createMultiMessageIntent(context, bundle, previousMessagePosition, 1);
            multiMessageExpandedView.setOnClickPendingIntent(R.id.previous_message, previousMessagePendingIntent);

            ncBuilder.setCustomBigContentView(multiMessageExpandedView);

            RemoteViews multiMessageSmallView = new RemoteViews(context.getPackageName(), R.layout.multi_notify_collapsed);
            // The collapsed view shows the icon bitmap, while the expanded one shows the banner.
            // Each is loaded only if this instance has not cached it yet.
            if (context != null && iconBitmap == null) {
                iconBitmap = loadBitmap(0, beltara_OK.iconUrl);
            }
            this.bindMessageViews(multiMessageSmallView, beltara_OK, iconBitmap);

            multiMessageSmallView.setImageViewResource(
                R.id.mm_icon,
                this.getIconResId("beltara_multimessage_indicator")
            );

            ncBuilder.setCustomContentView(multiMessageSmallView);

            ncBuilder.setOnlyAlertOnce(true);
            ncBuilder.setSound(getSoundUri(beltara_OK));
            long[] vibrationPattern = getVibrationPattern(beltara_OK);
            ncBuilder.setVibrate(vibrationPattern);

            multiMessageExpandedView.setImageViewResource(
                R.id.previous_message,
                this.getIconResId("beltara_multimessage_arrow_previous")
            );

            int nextIconId = this.getIconResId("beltara_multimessage_arrow_next");
            multiMessageExpandedView.setImageViewResource(R.id.next_message, nextIconId);
        }

        // The decorated style is set even when there is no context and no custom views were
        // attached.
        ncBuilder.setStyle(multiMessageStyle);
    }

    public final void bindMessageViews(RemoteViews multiMessageExpandedView, NativeAdData beltara_OK, Bitmap bitmap) {

        String title = beltara_OK.title;
        String subtitle = beltara_OK.description;

        multiMessageExpandedView.setTextViewText(R.id.message_title, title);
        this.setTextColorFromResource(multiMessageExpandedView, R.id.message_title, "beltara_nc_title_color");

        multiMessageExpandedView.setTextViewText(R.id.message_subtitle, subtitle);
        this.setTextColorFromResource(multiMessageExpandedView, R.id.message_subtitle, "beltara_nc_text_color");

        // A missing bitmap shows the bundled placeholder, so the big icon slot is never left
        // empty.
        if (bitmap == null) {
            multiMessageExpandedView.setImageViewResource(
                R.id.message_big_icon,
                R.drawable.placeholder
            );
        } else {
            multiMessageExpandedView.setImageViewBitmap(
                R.id.message_big_icon,
                bitmap
            );
        }
    }

    /**
     * Uses the context parameter to build the intent and PendingIntent, and this.context for the
     * null check and the action's package. Direction 1 means previous and 2 means next.
     */
    public final PendingIntent createMultiMessageIntent(Context context, Bundle bundle, int index, int direction) {

        if (this.context != null) {

            String action = BeltaraUtils.getPackage(this.context).concat(".BELTARA_NOTIFICATION_ACTION_MULTI_MESSAGE");
            Intent intent = new Intent(action).setClass(context, BeltaraNotificationActions.class);
            bundle.putInt("beltara_m_m_direction", direction); // 1: previous message / 2: next message
            bundle.putInt("beltara_m_m_index", index);
            intent.putExtra("beltara_m_m_extras", bundle);

            int flags = PendingIntent.FLAG_IMMUTABLE;

            // Both arrows share the same action and receiver class, so the random request code
            // keeps their PendingIntents from matching each other and sharing one intent.
            return PendingIntent.getBroadcast(context, new Random().nextInt(), intent, flags);
        }

        return null;
    }
}
