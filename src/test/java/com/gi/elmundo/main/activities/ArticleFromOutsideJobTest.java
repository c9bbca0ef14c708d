package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.gi.elmundo.main.notifications.UEMessagingService;
import com.gi.elmundo.main.widgets.home.NoticiasAppWidget;

import java.util.List;

import unnamed.UEApplication;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Article from outside the app: the article of src/test/resources/outside/ (www.portal.example/espana/2026/12/15/p9.json,
 * over the start's and the article's files) is opened from a push and from the home-screen widget. The push's notification, tapped, opens the app
 * (MainContainerActivity), which hands its url on to the article screen CMSSingleDetailActivity; a widget row, tapped,
 * opens that screen with the row's url. The screen reads the article's JSON and shows its title and text. A row tapped
 * before the app has ever started (no parsing rules stored yet) opens its article with the bundled rules.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleFromOutsideJobTest {

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "article", "outside");

    @Before
    public void goOnline() {
        JobTestSupport.goOnline();
    }

    /** Builds the article screen the intent opens and gives the texts it shows once the article's text shows. */
    private static List<String> shownArticle(Intent opened) throws InterruptedException {
        assertNotNull("nothing opened", opened);
        assertEquals(opened.toString(), CMSSingleDetailActivity.class.getName(), opened.getComponent().getClassName());
        Activity article = Robolectric.buildActivity(CMSSingleDetailActivity.class, opened).setup().get();
        View screen = article.getWindow().getDecorView();
        idleUntil(() -> texts(screen).contains("El texto de la noticia abierta desde fuera."));
        return texts(screen);
    }

    /** The user taps a row of the home-screen widget (its fill-in intent names the row's article): what it opens. */
    private static Intent tapWidgetRow(Application app) {
        Intent click = new Intent(app, NoticiasAppWidget.class).setAction("com.gi.elmundo.WIDGET_ITEM_CLICK")
                .putExtra("com.gi.elmundo.EXTRA_ITEM", "https://www.portal.example/espana/2026/12/15/p9.html");
        new NoticiasAppWidget().onReceive(app, click);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aWidgetRowOpensItsArticleBeforeTheAppHasStarted() throws Exception {
        // The app has never started: no parsing rules are stored, the article's text is parsed with the bundled ones.
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("", UEApplication.getRulesJson(app, false));
        List<String> fromWidget = shownArticle(tapWidgetRow(app));
        System.out.println("ArticleFromOutsideJobTest widget before start: " + fromWidget);
        assertTrue(fromWidget.toString(), fromWidget.contains("Noticia abierta desde fuera")
                && fromWidget.contains("El texto de la noticia abierta desde fuera."));
    }

    @Test
    public void aPushAndAWidgetRowOpenTheirArticle() throws Exception {
        // The app was started before (consent answered, its master loaded).
        MainContainerActivity started = startAppAndAcceptConsent();
        idleUntil(() -> texts(started.getWindow().getDecorView()).stream().anyMatch(text -> text.endsWith("Primera noticia de la portada")));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE");
        push.putExtra("google.message_id", "0:1");
        push.putExtra("idNotificacionPush", "7");
        push.putExtra("mensaje", "Primera noticia");
        push.putExtra("u", "www.portal.example/espana/2026/12/15/p9.html");
        Robolectric.buildService(UEMessagingService.class).create().get().handleIntent(push);
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);

        // The user taps the notification: the app opens on its item and hands it on to the article screen.
        MainContainerActivity main = Robolectric.buildActivity(MainContainerActivity.class,
                shadowOf(notification.contentIntent).getSavedIntent()).setup().get();
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        List<String> fromPush = shownArticle(shadowOf(main).getNextStartedActivity());
        System.out.println("ArticleFromOutsideJobTest push: " + fromPush);
        assertTrue(fromPush.toString(), fromPush.contains("Noticia abierta desde fuera"));

        List<String> fromWidget = shownArticle(tapWidgetRow(app));
        System.out.println("ArticleFromOutsideJobTest widget: " + fromWidget);
        assertTrue(fromWidget.toString(), fromWidget.contains("Noticia abierta desde fuera"));
        assertTrue(server.getRequests().toString(), server.getRequests().contains("GET /www.portal.example/espana/2026/12/15/p9.json"));
    }
}
