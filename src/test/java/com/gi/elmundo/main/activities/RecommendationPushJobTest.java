package com.gi.elmundo.main.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import com.cyratra.android.plus.core.TaboolaSdkPlus;
import com.cyratra.android.plus.shared.SdkPlusContextProvider;
import com.gi.elmundo.main.application.ElMundoApplication;
import com.gi.elmundo.main.config.ServerSettings;
import com.gi.elmundo.main.notifications.UEMessagingService;
import com.google.firebase.FirebaseApp;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pushserver.PushServer;

/**
 * Recommendation push job: the application's start initialises the recommendation SDK's push feature, which reads its
 * config from the SDK's server (-Dcyratra.server, here the content server with recopush/'s files) and registers the
 * device's messaging token with the push SDK's service (-Dbeltara.server, the push server stand-in). A push of that SDK,
 * handed to the app's messaging service as Firebase hands it, ends as the notification that the SDK builds from the
 * message's own fields; its dismissal reaches the SDK's dismiss receiver.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendationPushJobTest {

    @Rule
    public final JobTestSupport server = new JobTestSupport("recopush");

    private PushServer pushServer;

    @Before
    public void startPushServer() throws Exception {
        pushServer = new PushServer();
        System.setProperty("cyratra.server", ServerSettings.getContentServer());
        System.setProperty("beltara.server", pushServer.getUrl());
    }

    @After
    public void stopPushServer() {
        System.clearProperty("cyratra.server");
        System.clearProperty("beltara.server");
        pushServer.stop();
    }

    /** As JobTestSupport.idleUntil, moving the device's clock on as well (the SDKs hand results over after short delays). */
    private static void idleWithClockUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    /** A data push of the push SDK, as Firebase hands it to the app's messaging service: its notification JSON. */
    private static Intent push(String notification) {
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
        intent.putExtra("google.message_id", "0:" + System.nanoTime());
        intent.putExtra("notification", notification);
        return intent;
    }

    /** The shown notifications that the recommendation SDK draws (a tap on them goes to the SDK's click handling). */
    private static List<Notification> sdkNotifications(NotificationManager notifications) {
        List<Notification> found = new ArrayList<>();
        for (Notification notification : shadowOf(notifications).getAllNotifications()) {
            if ("com.cyratra.android.plus.notification.NOTIFICATION_CLICK_EVENT".equals(shadowOf(notification.contentIntent).getSavedIntent().getAction())) {
                found.add(notification);
            }
        }
        return found;
    }

    @Test
    public void aPushOfTheRecommendationSdkShowsItsNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The device already holds its messaging token (Firebase's own store).
        String sender = FirebaseApp.getInstance().getOptions().getGcmSenderId();
        app.getSharedPreferences("com.google.android.gms.appid", 0).edit().putString("|T|" + sender + "|*", new JSONObject()
                .put("token", "fcm-token-1").put("appVersion", String.valueOf(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode))
                .put("timestamp", System.currentTimeMillis()).toString()).commit();
        // On a device the SDK's provider is created before the application's start; Robolectric creates no provider, so
        // the test creates it and runs the start again.
        ProviderInfo info = new ProviderInfo();
        info.authority = app.getPackageName() + ".sdkpluscontextprovider";
        new SdkPlusContextProvider().attachInfo(app, info);
        ElMundoApplication.initialized = false;
        ((ElMundoApplication) app).onAppInit();
        idleWithClockUntil(() -> TaboolaSdkPlus.getPushNotificationManager() != null);
        assertNotNull("the push feature did not start", TaboolaSdkPlus.getPushNotificationManager());
        assertTrue(pushServer.getRequests().toString(), pushServer.getRequests().stream()
                .anyMatch(request -> request.startsWith("POST /v2/users") && request.contains("\"token\":\"fcm-token-1\"")));

        UEMessagingService service = Robolectric.buildService(UEMessagingService.class).create().get();
        service.handleIntent(push("{\"title\":\"Recomendado para ti\",\"n\":{\"body\":\"Una noticia que te puede interesar\","
                + "\"data\":{\"url\":\"https://www.portal.example/espana/n1.html\"}}}"));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        idleWithClockUntil(() -> sdkNotifications(notifications).size() == 1);
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals(1, sdkNotifications(notifications).size());
        Notification notification = shown.get(0);
        assertEquals("Recomendado para ti", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Una noticia que te puede interesar", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // The user dismisses it: its dismissal reaches the SDK's dismiss receiver, whose manager takes the notification away.
        notification.deleteIntent.send();
        idleWithClockUntil(() -> shadowOf(notifications).getAllNotifications().isEmpty());
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());

        // A push of the SDK with no content ends in the SDK's own error path (its check of the push fails): the SDK
        // shows no notification of its own for it.
        service.handleIntent(push("{\"n\":{}}"));
        idleWithClockUntil(() -> false);
        assertEquals(0, sdkNotifications(notifications).size());
    }
}
