package com.gi.elmundo.main.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.gi.elmundo.main.notifications.UEMessagingService;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Push job: Firebase messaging hands a data push (its RECEIVE intent, to the MESSAGING_EVENT service of the app,
 * UEMessagingService) with a message, an item url and a push id; with notifications allowed by the user, the app shows
 * one system notification with that message, whose tap opens the app (MainContainerActivity) on that item. The same
 * push id delivered again shows nothing new.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationJobTest {

    @Rule
    public final JobTestSupport server = new JobTestSupport("start");

    private static Intent push(String id, String message, String url) {
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
        intent.putExtra("google.message_id", "0:" + System.nanoTime());
        intent.putExtra("idNotificacionPush", id);
        intent.putExtra("mensaje", message);
        intent.putExtra("u", url);
        return intent;
    }

    @Test
    public void aPushShowsOneNotificationThatOpensItsItem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        UEMessagingService service = Robolectric.buildService(UEMessagingService.class).create().get();

        service.handleIntent(push("123", "Última hora de prueba", "www.newspaper.example/espana/n9.html"));
        shadowOf(Looper.getMainLooper()).idle();

        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("Última hora de prueba", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainContainerActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("http://www.newspaper.example/espana/n9.html", tap.getStringExtra("arg_url_cms_item"));
        assertEquals("notificaciones/123", tap.getStringExtra("arg_from"));

        // The same push id again (sent twice by the news service, a new Firebase message) is not shown twice.
        service.handleIntent(push("123", "Última hora de prueba", "www.newspaper.example/espana/n9.html"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().size());
    }
}
