package com.beltara.hoood.push.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.beltara.hoood.BeltaraHoood;
import com.beltara.hoood.BeltaraPrefManager;
import com.beltara.hoood.BeltaraRequest;
import com.beltara.hoood.R;
import com.beltara.hoood.push.BeltaraNotificationActivity;
import com.beltara.hoood.util.BeltaraLogUtils;
import com.beltara.hoood.util.BeltaraUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An instance keeps state between calls: the cached icon and image bitmaps, the
 * NotificationManager and the page count. A renderer reused for several notifications therefore
 * returns the first icon and image it loaded.
 */
public class BeltaraNotificationRenderer {
    /**
     * The response index for the YES action button.
     */
    private static final int INDEX_ACTION_YES = 0;
    /**
     * The response index for the NO action button.
     */
    private static final int INDEX_ACTION_NO = 1;
    @NonNull
    public static final String TAG = BeltaraNotificationRenderer.class.getSimpleName();

    /**
     * Passed as the requested flags to getPendingIntentFlag, which does not use them.
     */
    private static final int IMMUTABLE_INTENT = 26;

    /**
     * Filled by the first getIcon call that has a context and then returned for every later
     * getIcon call, whatever URL is passed.
     */
    private Bitmap mIconBitmap;

    /**
     * Filled by the first getImage call and then returned for every later getImage call, so every
     * multi-message page shows the bitmap loaded for the first page drawn.
     */
    private Bitmap mImageBitmap;

    @NonNull
    private final Context mApplicationContext;

    /**
     * Assigned only in buildNotification, just before cancel runs; cancel reads it, so cancel
     * depends on that order.
     */
    private NotificationManager mNotificationManager;

    /**
     * Package used for RemoteViews layouts, resource lookups and channel ids; it stays null when
     * the constructor gets a null context.
     */
    private String sPackageName;

    /**
     * Resources used to look up, by name, colour and drawable overrides in sPackageName.
     */
    private Resources sResources;

    /**
     * Number of pages in the multi-message notification and the divisor for the arrow indices in
     * setMultiMessageStyle; it is set from the caller's count or from the size of the bundled
     * list.
     */
    private int mMultiMessageCount;

    /**
     * Resources and package name are read once here; with a null context both stay null, and later
     * lookups through them would throw.
     */
    public BeltaraNotificationRenderer(@NonNull Context context) {
        this.mApplicationContext = context;

        if (mApplicationContext != null) {
            sResources = mApplicationContext.getResources();
            sPackageName = BeltaraUtils.getAppPackageName(mApplicationContext);
        }
    }

    /**
     * Gets the NotificationManager, optionally clears same-tag notifications, then posts. A null
     * context skips both steps, so nothing is shown.
     */
    private void buildNotification(NotificationCompat.Builder builder, int notificationId, BeltaraNotificationObject beltaraNotificationObject, boolean cancel) {
        BeltaraLogUtils.d(TAG, "buildNotification() [" + cancel + "]");
        if (mApplicationContext != null) {
            mNotificationManager = (NotificationManager) mApplicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
            // The flag works in reverse: the tag-based cancel runs only when cancel is false. The
            // single, scheduled and custom paths pass false, and the multi-message path passes
            // true so paging does not touch stored tags.
            if (!cancel)
                //noinspection ConstantConditions
                cancel(beltaraNotificationObject, notificationId);
            // Posting with an id that is already showing replaces that notification; this is how
            // each multi-message page replaces the last one.
            mNotificationManager.notify(notificationId, builder.build());
        }
    }

    /**
     * Entry point for a new multi-message notification. It builds the bundle, preloads images and
     * draws page 0 from the given object. Any failure, including an empty list, is caught, logged
     * and reported through postCrash.
     */
    public void createMultiMessageNotification(ArrayList<BeltaraNotificationObject> multiMessageList,BeltaraNotificationObject beltaraNotificationObject, int multiMessageCount) {
        BeltaraLogUtils.d(TAG, "createMultiMessageNotification() called with: multiMessageList size = [" + multiMessageList.size() + "]");
        try {
            // On this path the page count comes from the parameter, not from the list size,
            // because the object is passed in and the bundle list is never read back.
            mMultiMessageCount = multiMessageCount;
            Bundle bundle = createNotificationExtrasBundleFromJson(multiMessageList);
            // Passing the object means createNotificationObjectFromBundle is skipped, so
            // mMultiMessageCount keeps the value just set.
            renderMultiMessageNotification(bundle, beltaraNotificationObject, 0);
        } catch (Exception ex) {
            ex.printStackTrace();
            BeltaraRequest.getInstance().postCrash(ex.getMessage(), "createMultiMessageNotification()");
            BeltaraLogUtils.e(TAG, ex.getMessage());
        }
    }

    /**
     * Fires impression trackers, then builds the custom-layout notification with buttons and posts
     * it under the object's own id, running the tag-based cancel when cancel is false.
     */
    public void renderSingleNotification(@NonNull BeltaraNotificationObject beltaraNotificationObject, boolean cancel) {
        BeltaraLogUtils.d(TAG, "renderSingleNotification() called with: beltaraNotificationObject = [" + beltaraNotificationObject + "]");
        unnamed.BeltaraSettings builder = BeltaraHoood.getBuilder().getNotificationBuilder();
        BeltaraNotificationRenderer.getImpTracker(beltaraNotificationObject, builder);
        // Trackers have already fired by this point, so when settings ask for a custom layout,
        // only the impressions are sent and nothing is posted here.
        if (builder != null && builder.isCustomLayout()) return;
        int notificationId = beltaraNotificationObject.getNotificationId();
        buildNotification(notificationBuilder(notificationId, beltaraNotificationObject), notificationId, beltaraNotificationObject, cancel);
    }

    /**
     * Posts the plain scheduled form. No impression trackers fire on this path, and the tag-based
     * cancel always runs.
     */
    public void renderScheduledNotification(@NonNull BeltaraNotificationObject beltaraNotificationObject) {
        BeltaraLogUtils.d(TAG, "renderScheduledNotification() called with: beltaraNotificationObject = [" + beltaraNotificationObject + "]");
        int notificationId = beltaraNotificationObject.getNotificationId();
        buildNotification(notificationScheduledBuilder(notificationId, beltaraNotificationObject),  notificationId, beltaraNotificationObject, false);
    }

    /**
     * Redraws the page at newIndex from a bundle built by createNotificationExtrasBundleFromJson,
     * for example one carried back by an arrow PendingIntent.
     */
    public void renderMultiMessageNotification(Bundle extras, int newIndex) {
        renderMultiMessageNotification(extras, null, newIndex);
    }

    /**
     * Shared by the first render and page changes. Any exception, such as an index out of range or
     * a zero page count in the modulo, is logged and reported through postCrash instead of being
     * thrown.
     */
    private void renderMultiMessageNotification(@NonNull Bundle extras, BeltaraNotificationObject beltaraNotificationObject, int newIndex) {
        BeltaraLogUtils.d(TAG, "renderMultiMessageNotification() called with: position = [" + newIndex + "]");
        try {
            // Reading from the bundle also resets mMultiMessageCount to the bundled list's size.
            if (beltaraNotificationObject == null)
                beltaraNotificationObject = createNotificationObjectFromBundle(extras, newIndex);
            if (beltaraNotificationObject == null) {
                BeltaraLogUtils.e("BeltaraNotificationObject not created!");
                return;
            }
            // Runs on every page render, so each page shown, including after an arrow tap, fires
            // that page's impression trackers.
            BeltaraNotificationRenderer.getImpTracker(beltaraNotificationObject, BeltaraHoood.getBuilder().getNotificationBuilder());
            if (mApplicationContext == null)
                return;
            NotificationCompat.Builder builder = new NotificationCompat.Builder(mApplicationContext, createNotificationChannel(beltaraNotificationObject))
                    .setAutoCancel(true);
            // The bundle's stored id wins over the object's, so every page posts under the first
            // page's id and replaces it in place.
            int notificationId = getNotificationId(extras, beltaraNotificationObject);

            // A notification id of 0 makes getPendingIntentDestination choose a random request
            // code, so this click intent does not share the request code used by the delete
            // intent.
            builder.setContentIntent(getIntentClickAction(0, beltaraNotificationObject));
            builder.setDeleteIntent(getIntentDeleteAction(notificationId));

            builder.setSmallIcon(getSmallIcon());
            builder.setContentTitle(beltaraNotificationObject.getTitle());
            builder.setContentText(beltaraNotificationObject.getDescription());
            builder.setColor(getTextColor());
            setStyle(beltaraNotificationObject, extras, builder);
            // true skips the tag-based cancel, so paging neither cancels other notifications nor
            // rewrites the stored tag map.
            buildNotification(builder, notificationId, beltaraNotificationObject, true);
        } catch (Exception ex) {
            BeltaraLogUtils.e(ex.getMessage());
            ex.printStackTrace();
            BeltaraRequest.getInstance().postCrash(ex.toString(), "renderMultiMessageNotification()");
        }
    }


    /**
     * Fires impression tracking URLs unless settings exist and report custom tracking. Empty or
     * invalid URLs are skipped, and a null list is only logged.
     */
    private static void getImpTracker(@NonNull BeltaraNotificationObject object, unnamed.BeltaraSettings builder) {
        if(builder==null || !builder.isCustomTrack()) {
            if (object.getImpTrackerArray() == null) {
                BeltaraLogUtils.e(TAG, "getImpTracker array is NULL!");
                return;
            }
            for (int i = 0; i < object.getImpTrackerArray().size(); i++) {
                String tracker = object.getImpTrackerArray().get(i);
                BeltaraLogUtils.i(TAG, "Imp tracker: " + tracker);
                if (!TextUtils.isEmpty(tracker) && URLUtil.isValidUrl(tracker)) {
                    // The second argument is true only for the first tracker in the list; for
                    // example, a list of three gives true, false, false.
                    BeltaraRequest.getInstance().getTracker(tracker, i == 0);
                }
            }
        }
    }


    /**
     * Returns the object at position from the bundled list, or null when the list key is missing.
     * A position outside the list throws, and the caller's catch handles it.
     */
    private BeltaraNotificationObject createNotificationObjectFromBundle(@NonNull Bundle extras, int position) {
        ArrayList<BeltaraNotificationObject> extrasList = extras.getParcelableArrayList("beltara_m_m_extras");
        BeltaraNotificationObject beltaraNotificationObject = null;
        if (extrasList != null) {
            mMultiMessageCount = extrasList.size();
            beltaraNotificationObject = extrasList.get(position);
        }
        return beltaraNotificationObject;
    }

    @NonNull
    private Bundle createNotificationExtrasBundleFromJson(@NonNull ArrayList<BeltaraNotificationObject> extrasList) {
        Bundle extras = new Bundle();
        int newIndex = 0;
        extras.putInt("beltara_m_m_index", newIndex);
        extras.putParcelableArrayList("beltara_m_m_extras", extrasList);
        // The id key is not in the bundle yet, so getNotificationId falls back to the first
        // object's id; that value becomes the id shared by all pages.
        extras.putInt(".BELTARA_NOTIFICATION_ID", getNotificationId(extras, extrasList.get(newIndex)));
        fetchImages(extrasList);
        return extras;
    }

    /**
     * Calls the image loader once for each object's image URL with slot 1, the same slot getBitmap
     * uses for images. The returned bitmaps are not kept here.
     */
    private void fetchImages(@NonNull ArrayList<BeltaraNotificationObject> beltaraNotificationObjects) {
        for (BeltaraNotificationObject beltaraNotificationObject : beltaraNotificationObjects) {
            BeltaraHoood.getInstance().getLruImageLoader().loadBitmap(mApplicationContext, 1, beltaraNotificationObject.getImage());
        }
    }

    private void setStyle(@NonNull BeltaraNotificationObject beltaraNotificationObject, Bundle extras,
                          @NonNull NotificationCompat.Builder builder) {

        builder.setStyle(setMultiMessageStyle(beltaraNotificationObject, extras, builder));

    }

    @Nullable
    private NotificationCompat.DecoratedCustomViewStyle setMultiMessageStyle(@NonNull BeltaraNotificationObject beltaraNotificationObject, Bundle extras,
                                                                             @NonNull NotificationCompat.Builder builder) {
        NotificationCompat.DecoratedCustomViewStyle style = new NotificationCompat.DecoratedCustomViewStyle();
        if (mApplicationContext != null) {

            // Read the index before the arrow intents are built.
            // getPendingIntentForMultiMessageAction writes "beltara_m_m_index" into this same
            // bundle, so reading it afterwards would give a neighbouring page instead of the
            // current one.
            int position = getMultiMessageIndex(extras);

            RemoteViews largeContentView = new RemoteViews(mApplicationContext.getPackageName(), R.layout.multi_notify_expanded);
            setExpandedMultiMessageContent(largeContentView, beltaraNotificationObject, getImage(beltaraNotificationObject.getImage()));

            // Previous index wraps around: with 3 pages and position 0 it gives (-1 + 3) % 3 = 2,
            // and with position 2 it gives 1. Adding the count first keeps the result from going
            // negative.
            int firstNotificationIds = (((position - 1) + mMultiMessageCount) % mMultiMessageCount);
            // Direction 1 marks the previous arrow and 2 marks the next. This call writes the
            // previous index into extras, and the next call overwrites it.
            PendingIntent pendingIntentForMultiMessageAction = getPendingIntentForMultiMessageAction(mApplicationContext, extras, firstNotificationIds, 1);
            largeContentView.setOnClickPendingIntent(R.id.previous_message, pendingIntentForMultiMessageAction);

            // Next index wraps too: with 3 pages and position 2 it gives 3 % 3 = 0.
            int secondNotificationIds = (position + 1) % mMultiMessageCount;
            pendingIntentForMultiMessageAction = getPendingIntentForMultiMessageAction(mApplicationContext, extras, secondNotificationIds, 2);
            largeContentView.setOnClickPendingIntent(R.id.next_message, pendingIntentForMultiMessageAction);

            builder.setCustomBigContentView(largeContentView);

            // Despite its name, this sets the collapsed custom view, which shows the icon bitmap
            // where the expanded view shows the image.
            setLargeIconIfSupported(mApplicationContext, builder, beltaraNotificationObject);
            // A page change reposts under the same id, and alert-once keeps it from sounding or
            // vibrating again.
            builder.setOnlyAlertOnce(true);
            builder.setSound(getSound(beltaraNotificationObject));
            builder.setVibrate(getVibration(beltaraNotificationObject));
            // Arrow drawables come from getLocalResource, so app drawables with these names take
            // the place of the library's own.
            setMultiMessageArrows(largeContentView);
        }

        return style;

    }

    /**
     * Fills the collapsed multi-message layout with title, text and icon plus the multi-message
     * indicator, and sets it as the collapsed content view. A null context leaves it unset.
     */
    private void setLargeIconIfSupported(Context context, NotificationCompat.Builder builder, BeltaraNotificationObject beltaraNotificationObject) {
        if (context != null) {
            RemoteViews collapsedView = new RemoteViews(context.getPackageName(), R.layout.multi_notify_collapsed);
            setExpandedMultiMessageContent(collapsedView, beltaraNotificationObject, getIcon(beltaraNotificationObject.getIcon()));
            setMultiMessageIndicatorIcon(collapsedView);
            builder.setCustomContentView(collapsedView);
        }
    }

    private void setMultiMessageArrows(@NonNull RemoteViews largeContentView) {
        largeContentView.setImageViewResource(R.id.previous_message, getLocalResource("beltara_multimessage_arrow_previous"));
        largeContentView.setImageViewResource(R.id.next_message, getLocalResource("beltara_multimessage_arrow_next"));
    }

    private void setMultiMessageIndicatorIcon(@NonNull RemoteViews collapsedView) {
        collapsedView.setImageViewResource(R.id.mm_icon, getLocalResource("beltara_multimessage_indicator"));
    }

    /**
     * A bundle without the index key reads as page 0.
     */
    private int getMultiMessageIndex(@NonNull Bundle extras) {
        int position;
        if (!extras.containsKey("beltara_m_m_index")) {
            position = 0;
        } else {
            position = extras.getInt("beltara_m_m_index");
        }

        return position;
    }

    /**
     * Writes title and text into the layout, applies any app colour overrides, and falls back to
     * the placeholder drawable when no bitmap is given.
     */
    private void setExpandedMultiMessageContent(@NonNull RemoteViews container, @NonNull BeltaraNotificationObject beltaraNotificationObject, Bitmap image) {
        String title = beltaraNotificationObject.getTitle();
        String body = beltaraNotificationObject.getDescription();
        container.setTextViewText(R.id.message_title, title);
        setTextColor(container, R.id.message_title, "beltara_nc_title_color");

        container.setTextViewText(R.id.message_subtitle, body);
        setTextColor(container, R.id.message_subtitle, "beltara_nc_text_color");

        if (image == null)
            container.setImageViewResource(R.id.message_big_icon, R.drawable.placeholder);
        else
            container.setImageViewBitmap(R.id.message_big_icon, image);

    }


    /**
     * Single-notification builder: custom collapsed and expanded views, a click intent and a
     * delete intent keyed on notificationId, sound and vibration from the silent flag, and one
     * button for each entry in the actions JSON.
     */
    private NotificationCompat.Builder notificationBuilder(int notificationId, @NonNull BeltaraNotificationObject beltaraNotificationObject) {
        BeltaraLogUtils.d(TAG, "buildNotification() notificationId: " + notificationId);
        RemoteViews collapseView = buildCollapsedView(beltaraNotificationObject);
        RemoteViews expandedView = buildExpandedView(beltaraNotificationObject);
        colorNotificationIfNeed(collapseView, expandedView);
        PendingIntent piClick = getIntentClickAction(notificationId, beltaraNotificationObject);
        PendingIntent piCancel = getIntentDeleteAction(notificationId);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mApplicationContext, createNotificationChannel(beltaraNotificationObject))
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setContentTitle(beltaraNotificationObject.getTitle())
                .setSmallIcon(getSmallIcon())
                .setAutoCancel(true)
                .setColor(getTextColor())
                .setCustomContentView(collapseView)
                .setCustomBigContentView(expandedView)
                .setContentIntent(piClick)
                .setDeleteIntent(piCancel)
                .setOnlyAlertOnce(true)
                .setSound(getSound(beltaraNotificationObject))
                .setVibrate(getVibration(beltaraNotificationObject));

        // getActions() is a JSON array string. An empty string adds no buttons.
        if( beltaraNotificationObject.getActions().length() > 0) {
            try {
                JSONArray actions = new JSONArray(beltaraNotificationObject.getActions());
                for(int i=0; i<actions.length(); i++){
                    // An entry without title, action or url gets an empty string for that field,
                    // so a button is still added.
                    String singleTitle= actions.getJSONObject(i).has("title") ?actions.getJSONObject(i).getString("title"): "";
                    String singleAction= actions.getJSONObject(i).has("action") ? actions.getJSONObject(i).getString("action") : "";
                    String singleUrl= actions.getJSONObject(i).has("url") ? actions.getJSONObject(i).getString("url") : "";
                    // Every button uses the same small drawable, and its PendingIntent is keyed on
                    // notificationId and the button's position.
                    builder.addAction(R.drawable.ic_notification_small, singleTitle, getPendingIntentForButtonClickAction(notificationId, i, beltaraNotificationObject, singleAction, singleUrl));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return builder;
    }

    /**
     * Plain notification that opens the app's launch intent. It has no custom views, no buttons
     * and no delete intent.
     */
    private NotificationCompat.Builder notificationScheduledBuilder(int notificationId, @NonNull BeltaraNotificationObject beltaraNotificationObject) {
        BeltaraLogUtils.d(TAG, "notificationScheduledBuilder() notificationId: " + notificationId);
        Intent mInteractiveIntent = mApplicationContext.getPackageManager().getLaunchIntentForPackage(mApplicationContext.getPackageName());
        // The request code is fixed at 0, so scheduled notifications share one launch
        // PendingIntent, updated in place each time.
        PendingIntent piClick = PendingIntent.getActivity(mApplicationContext, 0, mInteractiveIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);


        NotificationCompat.Builder builder = new NotificationCompat.Builder(mApplicationContext, createNotificationChannel(beltaraNotificationObject))
                .setContentTitle(beltaraNotificationObject.getTitle())
                .setContentText(beltaraNotificationObject.getDescription())
                .setSmallIcon(getSmallIcon())
                .setAutoCancel(true)
                .setColor(getTextColor())
                .setContentIntent(piClick)
                .setOnlyAlertOnce(true)
                .setSound(getSound(beltaraNotificationObject))
                .setVibrate(getVibration(beltaraNotificationObject));

        return builder;
    }

    /**
     * Posts caller-built views under the object's id with click and delete intents. No impression
     * trackers fire here, and the tag-based cancel runs.
     */
    public void createCustomUserNotification(@NonNull RemoteViews collapsedView, @NonNull RemoteViews expandedView, @NonNull BeltaraNotificationObject beltaraNotificationObject) {
        BeltaraLogUtils.d(TAG, "createCustomUserNotification()");
        int notificationId = beltaraNotificationObject.getNotificationId();
        PendingIntent piClick = getIntentClickAction(notificationId, beltaraNotificationObject);
        PendingIntent piCancel = getIntentDeleteAction(notificationId);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mApplicationContext, createNotificationChannel(beltaraNotificationObject))
                .setSmallIcon(getSmallIcon())
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setContentTitle(beltaraNotificationObject.getTitle())
                .setContentIntent(piClick)
                .setDeleteIntent(piCancel)
                .setAutoCancel(true)
                .setCustomContentView(collapsedView)
                .setOnlyAlertOnce(true)
                .setCustomBigContentView(expandedView)
                .setSound(getSound(beltaraNotificationObject))
                .setVibrate(getVibration(beltaraNotificationObject));
        buildNotification(builder, notificationId, beltaraNotificationObject, false);
    }

    @NonNull
    private RemoteViews buildCollapsedView(@NonNull BeltaraNotificationObject beltaraNotificationObject) {
        BeltaraLogUtils.d(TAG, "buildCollapsedView()");
        RemoteViews remoteView;
        remoteView = new RemoteViews(sPackageName, R.layout.single_notify_collapsed);
        if (beltaraNotificationObject.getIcon().length() > 0)
            remoteView.setImageViewBitmap(R.id.nc_icon, getIcon(beltaraNotificationObject.getIcon()));
        else
            remoteView.setViewVisibility(R.id.nc_icon, View.GONE);
        if (beltaraNotificationObject.getTitle().length() > 0) {
            setTextColor(remoteView, R.id.nc_title, "beltara_nc_title_color");
            remoteView.setTextViewText(R.id.nc_title, beltaraNotificationObject.getTitle());

        } else
            remoteView.setViewVisibility(R.id.nc_title, View.GONE);
        if (beltaraNotificationObject.getDescription().length() > 0) {
            setTextColor(remoteView, R.id.nc_text, "beltara_nc_text_color");
            remoteView.setTextViewText(R.id.nc_text, beltaraNotificationObject.getDescription());
        } else
            remoteView.setViewVisibility(R.id.nc_text, View.GONE);

        return remoteView;
    }

    @NonNull
    private RemoteViews buildExpandedView(@NonNull BeltaraNotificationObject beltaraNotificationObject) {
        BeltaraLogUtils.d(TAG, "buildExpandedView()");
        RemoteViews remoteView;
        remoteView = new RemoteViews(sPackageName, R.layout.single_notify_expanded);
        if (beltaraNotificationObject.getIcon().length() > 0)
            remoteView.setImageViewBitmap(R.id.nc_icon, getIcon(beltaraNotificationObject.getIcon()));
        else
            remoteView.setViewVisibility(R.id.nc_icon, View.GONE);
        if (beltaraNotificationObject.getTitle().length() > 0) {
            setTextColor(remoteView, R.id.nc_title, "beltara_nc_title_color");
            remoteView.setTextViewText(R.id.nc_title, beltaraNotificationObject.getTitle());

        } else
            remoteView.setViewVisibility(R.id.nc_title, View.GONE);
        if (beltaraNotificationObject.getDescription().length() > 0) {
            setTextColor(remoteView, R.id.nc_text, "beltara_nc_text_color");
            remoteView.setTextViewText(R.id.nc_text, beltaraNotificationObject.getDescription());
        } else
            remoteView.setViewVisibility(R.id.nc_text, View.GONE);
        if (beltaraNotificationObject.getImage().length() > 0)
            remoteView.setImageViewBitmap(R.id.nc_banner, getImage(beltaraNotificationObject.getImage()));
        else
            remoteView.setViewVisibility(R.id.nc_banner, View.GONE);
        return remoteView;
    }

    @NonNull
    private String createNotificationChannel(BeltaraNotificationObject beltaraNotificationObject) {

        BeltaraLogUtils.d(TAG, "createNotificationChannel()");
        String notificationId = "";
        if (mApplicationContext != null) {
            try {
                // NotificationChannels are required for Notifications on O (API 26) and above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The id of the channel.
                    NotificationChannel notificationChannel = getOrCreateNotificationChannel(beltaraNotificationObject);
                    // A null channel also falls back to the default id.
                    notificationId = notificationChannel == null ? sPackageName + ".beltara.notification.channel.id" : notificationChannel.getId();
                } else {
                    notificationId = sPackageName + ".beltara.notification.channel.id";
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                notificationId = sPackageName + ".beltara.notification.channel.id";

            }
        } else {
            notificationId = sPackageName + ".beltara.notification.channel.id";

        }
        return notificationId;
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private NotificationChannel getOrCreateNotificationChannel(BeltaraNotificationObject beltaraNotificationObject) {
        NotificationManager notificationManager = mApplicationContext.getSystemService(NotificationManager.class);
        String notificationId = getNotificationChannelId(beltaraNotificationObject);
        NotificationChannel channel = notificationManager.getNotificationChannel(notificationId);
        if (channel == null) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            // The user-visible name of the channel.
            CharSequence name = getNotificationChannelName(beltaraNotificationObject);

            // The user-visible description of the channel.
            String description = getNotificationChannelDescription(beltaraNotificationObject);

            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            channel = new NotificationChannel(notificationId, name, importance);
            channel.setDescription(description);

            // Configure the notification channel.
            channel.enableVibration(!beltaraNotificationObject.isSilent());
            // For a non-silent object (getSilent() == 0) the pattern is 0, 1000, 1000; otherwise
            // it is null.
            channel.setVibrationPattern(getVibration(beltaraNotificationObject));
            channel.setSound(getSound(beltaraNotificationObject), audioAttributes);

            channel.setShowBadge(true);

            // Creating the channel registers it with the system, so every later post with this
            // object kind finds it through getNotificationChannel.
            mApplicationContext.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        return channel;
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private String getNotificationChannelId(BeltaraNotificationObject beltaraNotificationObject) {
        if (beltaraNotificationObject.isSilent()) {
            return sPackageName + ".beltara.notification.channel.id.silent";
        } else if (beltaraNotificationObject.isScheduled()) {
            return sPackageName + ".beltara.notification.channel.id.scheduled";
        } else {
            return sPackageName + ".beltara.notification.channel.id";
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private String getNotificationChannelName(BeltaraNotificationObject beltaraNotificationObject) {
        if (beltaraNotificationObject.isSilent()) {
            return "Beltara Push Silent";
        } else if (beltaraNotificationObject.isScheduled()) {
            return "Beltara Push Scheduled";
        } else {
            return "Beltara Push";
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private String getNotificationChannelDescription(BeltaraNotificationObject beltaraNotificationObject) {
        if (beltaraNotificationObject.isSilent()) {
            return "Beltara push notification silent channel";
        } else if (beltaraNotificationObject.isScheduled()) {
            return "Beltara scheduled push notification channel";
        } else {
            return "Beltara push notification channel";
        }
    }

    private void colorNotificationIfNeed(RemoteViews collapseView, RemoteViews expandedView) {
        BeltaraLogUtils.d(TAG, "colorNotificationIfNeed()");
    }

    @Nullable
    private PendingIntent getIntentClickAction(int notificationId, @NonNull BeltaraNotificationObject beltaraNotificationObject) {
        if (mApplicationContext != null) {
            Intent intent = getIntentDestination();
            intent.setAction(BeltaraUtils.getPackage(mApplicationContext) + ".BELTARA_NOTIFICATION_ACTION_CLICK");
            intent.putExtra("beltara_object", beltaraNotificationObject);
            return getPendingIntentDestination(notificationId, intent);
        } else return null;
    }

    @Nullable
    private PendingIntent getPendingIntentForButtonClickAction(int notificationId, int index, @NonNull BeltaraNotificationObject beltaraNotificationObject, String singleAction, String url) {
        BeltaraLogUtils.d(TAG, "getPendingIntentForButtonClickAction() called with: notificationId = [" + notificationId + "], index = [" + index + "], singleAction = [" + singleAction + "], url = [" + url + "]");
        if (mApplicationContext != null) {
            Intent intent = getIntentDestination();
            // Position 0 maps to YES, position 1 to NO, and any later position to CUSTOM. For
            // example, three entries give YES, NO, CUSTOM.
            String action = index == INDEX_ACTION_YES ? ".BELTARA_NOTIFICATION_BUTTON_ACTION_YES" : index == INDEX_ACTION_NO ? ".BELTARA_NOTIFICATION_BUTTON_ACTION_NO" : ".BELTARA_NOTIFICATION_BUTTON_ACTION_CUSTOM";
            intent.setAction(BeltaraUtils.getPackage(mApplicationContext) + action);
            intent.putExtra(".BELTARA_NOTIFICATION_ID", notificationId);
            // Stored 1-based: the first button sends 1.
            intent.putExtra(".BELTARA_NOTIFICATION_ACTION_INDEX", index + 1);
            intent.putExtra("beltara_object", beltaraNotificationObject);
            intent.putExtra("actions", singleAction);
            intent.putExtra("url", url);
            return getPendingIntentDestination(notificationId, intent);
        } else return null;
    }

    @Nullable
    private PendingIntent getIntentDeleteAction(int notificationId) {
        BeltaraLogUtils.d(TAG, "getIntentDeleteAction()");
        if (mApplicationContext != null) {
            Intent intent = getIntentDestination(true);
            intent.setAction(BeltaraUtils.getPackage(mApplicationContext) + ".BELTARA_NOTIFICATION_ACTION_DELETE");
            return getPendingIntentDestination(notificationId, intent, true);
        } else return null;
    }

    @Nullable
    private PendingIntent getPendingIntentForMultiMessageAction(@NonNull Context context, @NonNull Bundle extras, int position, int direction) {
        if (mApplicationContext != null) {
            Intent baseIntent;
            baseIntent = new Intent(BeltaraUtils.getPackage(mApplicationContext) + ".BELTARA_NOTIFICATION_ACTION_MULTI_MESSAGE").setClass(context, BeltaraNotificationActions.class);
            extras.putInt("beltara_m_m_direction", direction);
            extras.putInt("beltara_m_m_index", position);
            baseIntent.putExtra("beltara_m_m_extras", extras);
            // Both arrows use the same action and class, so each gets a random request code to
            // keep them as separate PendingIntents; otherwise the update flag would let the second
            // overwrite the first one's extras.
            return PendingIntent.getBroadcast(context, new Random().nextInt(), baseIntent, getPendingIntentFlag(PendingIntent.FLAG_ONE_SHOT));
        } else return null;
    }

    @NonNull
    private Intent getIntentDestination() {
        return getIntentDestination(false);
    }

    @NonNull
    private Intent getIntentDestination(boolean isDismissAction) {
        Intent intent;
        boolean useAndroidS = mApplicationContext.getApplicationInfo().targetSdkVersion >= 31;
        if (isDismissAction || !useAndroidS)
            intent = new Intent(mApplicationContext, BeltaraNotificationActions.class);
        else
            intent = new Intent(mApplicationContext, BeltaraNotificationActivity.class);
        return intent;
    }

    @NonNull
    private PendingIntent getPendingIntentDestination(int notificationId, Intent intent) {
        return getPendingIntentDestination(notificationId, intent, false);
    }

    @NonNull
    private PendingIntent getPendingIntentDestination(int notificationId, Intent intent, boolean isDismiss) {
        PendingIntent pendingIntent;
        boolean useAndroidS = mApplicationContext.getApplicationInfo().targetSdkVersion >= 31;
        if (isDismiss || !useAndroidS) {
            // Id 0 gets a random request code; any other id is used as the request code as it is.
            int dismissIntentRequestCode = notificationId == 0 ? new Random().nextInt() : notificationId;
            pendingIntent = PendingIntent.getBroadcast(mApplicationContext, dismissIntentRequestCode, intent, getPendingIntentFlag(IMMUTABLE_INTENT));
        } else {
            int activityIntentRequestCode = notificationId == 0 ? new Random().nextInt() : notificationId;
            pendingIntent = PendingIntent.getActivity(mApplicationContext, activityIntentRequestCode, intent, getPendingIntentFlag(IMMUTABLE_INTENT));
        }
        return pendingIntent;
    }


    /**
     * Returns the id stored in the bundle when present, otherwise the object's own id.
     */
    private int getNotificationId(@NonNull Bundle extras, @NonNull BeltaraNotificationObject beltaraNotificationObject) {
        int id = extras.containsKey(".BELTARA_NOTIFICATION_ID") ? extras.getInt(".BELTARA_NOTIFICATION_ID") : beltaraNotificationObject.getNotificationId();

        return id;
    }

    /**
     * Only getSilent() == 1 drops the sound; any other value uses the system default notification
     * sound.
     */
    private Uri getSound(@NonNull BeltaraNotificationObject beltaraNotificationObject) {
        Uri sound = beltaraNotificationObject.getSilent() == 1 ? null : RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        return sound;
    }

    /**
     * Only getSilent() == 0 vibrates: no delay, 1000 ms on, then 1000 ms off.
     */
    private long[] getVibration(@NonNull BeltaraNotificationObject beltaraNotificationObject) {
        return beltaraNotificationObject.getSilent() == 0 ? new long[]{0, 1000, 1000} : null;
    }

    /**
     * Loads the icon through slot 0 on the first call only. Without a context it returns null.
     */
    private Bitmap getIcon(String url) {
        if (mApplicationContext != null) {
            if (mIconBitmap != null) {
                return mIconBitmap;
            }
            mIconBitmap = getBitmap(url, 0);
            return mIconBitmap;
        }
        return null;
    }

    /**
     * Loads the image through slot 1 on the first call only. Without a context it returns null.
     */
    private Bitmap getImage(String url) {
        if (mApplicationContext != null) {
            if (mImageBitmap != null) {
                return mImageBitmap;
            }
            mImageBitmap = getBitmap(url, 1);
            return mImageBitmap;
        }
        return null;
    }

    @Nullable
    private Bitmap getBitmap(String url, int pos) {
        return getBitmap(url, pos, true);
    }

    @Nullable
    private Bitmap getBitmap(String url, int pos, boolean setDefaultLocal) {
        Bitmap bitmap;
        // An empty URL returns null even when a default is asked for, so callers get no
        // placeholder in that case.
        if (mApplicationContext != null && !url.equals("")) {
            bitmap = BeltaraHoood.getInstance().getLruImageLoader().loadBitmap(mApplicationContext, pos, url);
            if (bitmap != null) {
                return bitmap;
            } else if (setDefaultLocal) {
                return BitmapFactory.decodeResource(mApplicationContext.getResources(), R.drawable.placeholder);
            }
        }
        return null;
    }

    /**
     * Applies a colour resource with this name from sPackageName. When none is found (the id is
     * 0), the layout's own colour stays.
     */
    private void setTextColor(RemoteViews containerView, int textViewId, String colorId) {
        int textColor = sResources.getIdentifier(colorId, "color", sPackageName);
        if (textColor != 0)
            containerView.setTextColor(textViewId, sResources.getColor(textColor));
    }

    /**
     * Accent colour given to the builder's setColor. When the app defines no such resource, 0 is
     * passed.
     */
    private int getTextColor() {
        int textNameColor;
        int nameColor = 0;
        // Returns 0 when no "beltara_nc_name_color" resource is found.
        textNameColor = sResources.getIdentifier("beltara_nc_name_color", "color", sPackageName);
        if (textNameColor != 0)
            nameColor = sResources.getColor(textNameColor);
        return nameColor;
    }

    private int getSmallIcon() {
        return getLocalResource("beltara_nc_icon");
    }

    private int getLocalResource(String name) {
        // A drawable of this name in sPackageName takes precedence over the library's own. If none
        // is found, the known names fall back by prefix, and beltara_nc_icon falls through
        // ic_launcher_background to ic_notification_small. Any other missing name returns 0.
        int resId = sResources.getIdentifier(name, "drawable", sPackageName);
        if (resId == 0) {
            if (name.startsWith("beltara_multimessage_indicator"))
                return R.drawable.beltara_multimessage_indicator;
            else if (name.startsWith("beltara_multimessage_arrow_next"))
                return R.drawable.beltara_multimessage_arrow_next;
            else if (name.startsWith("beltara_multimessage_arrow_previous"))
                return R.drawable.beltara_multimessage_arrow_previous;
            else if (name.startsWith("beltara_nc_icon"))
                return getLocalResource("ic_launcher_background");
            else if (name.startsWith("ic_launcher_background")) {
                return R.drawable.ic_notification_small;
            }
        }
        return resId;
    }

    // The requested flags are ignored; every PendingIntent is created immutable and updates the
    // extras of an existing one.
    private int getPendingIntentFlag(int flags) {
        return PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
    }

    /**
     * Keeps at most one notification per tag. Stored ids whose tag matches the new tag are
     * cancelled, the rest are kept, and the new id is added. Example: stored
     * {"5":"promo","7":"news"} with new id 9 and tag "promo" cancels 5 and writes
     * {"7":"news","9":"promo"}.
     */
    private void cancel(@Nullable BeltaraNotificationObject beltaraNotificationObject, int notificationId) {
        BeltaraLogUtils.d(TAG, "cancel() called with: beltaraNotificationObject notificationId = [" + notificationId + "]");
        // An empty tag skips both the cancel and the storage update.
        if (beltaraNotificationObject != null && !beltaraNotificationObject.getTag().equals("")) {
            Map<String, String> cancelableIds = new HashMap<>();
            try {
                // An empty stored string means no map yet, so only the new id and tag are written.
                if (!BeltaraPrefManager.getStoredNotifications().equals("")) {
                    JSONObject notificationsJsonObject = new JSONObject(BeltaraPrefManager.getStoredNotifications());
                    Iterator<String> iterator = notificationsJsonObject.keys();
                    BeltaraLogUtils.i(TAG, "Notification Tag: " + beltaraNotificationObject.getTag());
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        String value = String.valueOf(notificationsJsonObject.get(key));
                        BeltaraLogUtils.d(TAG, "store id: " + key);
                        BeltaraLogUtils.d(TAG, "store tag: " + value);
                        // Matching entries are cancelled and left out of the map, which drops them
                        // from storage.
                        if (beltaraNotificationObject.getTag().equals(value)) {
                            mNotificationManager.cancel(Integer.parseInt(key));
                            cancelableIds.remove(key);

                        } else
                            cancelableIds.put(key, value);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            cancelableIds.put(String.valueOf(notificationId), beltaraNotificationObject.getTag());
            JSONObject updatedCancelableIds = new JSONObject(cancelableIds);
            String oc = updatedCancelableIds.toString();
            BeltaraPrefManager.setNotificationsToStore(oc);
        }
    }

    /**
     * Checks whether or not notifications are enabled for this app or not.
     *
     * @param context the application context
     * @return true if the notifications are enabled, false otherwise
     */
    public static boolean canShowNotifications(Context context) {
        if (context == null) {
            BeltaraLogUtils.w(TAG, "canShowNotifications() called, but context is null!");
            return false;
        }
        // For Android O and above, notifications are shown only if the channel is not blocked and
        // the app's notifications are not blocked.
        // For previous Android versions, notifications are shown if the app's notifications are not
        // blocked.
        String notificationChannelId = BeltaraUtils.getAppPackageName(context) + ".beltara.notification.channel.id";
        boolean isChannelEnabled = isNotificationChannelEnabled(context, notificationChannelId);
        boolean areNotificationsEnabled = areNotificationsEnabled(context);
        return isChannelEnabled && areNotificationsEnabled;
    }

    /**
     * Checks whether or not the notifications are enabled for the provided channelId.
     * The channel check is only relevant for Android O and above. For previous versions of
     * Android, the method returns whether the app's notifications are enabled.
     *
     * @param context   the application context
     * @param channelId the ID of the channel
     * @return true if the notification channel is enabled, false otherwise.
     */
    private static boolean isNotificationChannelEnabled(Context context, String channelId) {
        // Channels exist only on Android >= O.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!TextUtils.isEmpty(channelId)) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
                // A channel that has not been created yet counts as enabled.
                if (channel == null) {
                    return true;
                }
                int importance = channel.getImportance();
                return importance != NotificationManager.IMPORTANCE_NONE;
            } else {
                return false;
            }
        }
        // Below API 26 this falls back to the app-level check, so canShowNotifications runs the
        // same check twice there.
        NotificationManagerCompat managerCompat = NotificationManagerCompat.from(context);
        return managerCompat.areNotificationsEnabled();
    }

    /**
     * Checks whether or not notifications are enabled for this app or not.
     *
     * @param context the application context
     * @return true if the notifications are enabled, false otherwise
     */
    private static boolean areNotificationsEnabled(Context context) {
        NotificationManagerCompat managerCompat = NotificationManagerCompat.from(context);
        return managerCompat.areNotificationsEnabled();
    }

}
