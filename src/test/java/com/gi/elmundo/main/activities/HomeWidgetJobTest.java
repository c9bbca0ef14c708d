package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.widgets.home.NoticiasAppWidget;
import com.gi.elmundo.main.widgets.home.NoticiasWidgetService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Home-screen widget job: the user places the news widget (the manifest's NoticiasAppWidget provider); the provider draws
 * it with the time of the update and points its list at NoticiasWidgetService for that widget. The launcher then asks
 * the service for the list's factory with that widget's id; the factory loads the news feed and each row shows a
 * served headline.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeWidgetJobTest {

    /** Serves the widget's news feed (json/index.json). */
    @Rule
    public final JobTestSupport server = new JobTestSupport("widget");

    @Test
    public void placedWidgetListsTheServedNews() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        // The user places one news widget: the provider's onUpdate draws it.
        int widgetId = shadowOf(AppWidgetManager.getInstance(app))
                .createWidgets(NoticiasAppWidget.class, R.layout.noticias_app_widget, 1)[0];
        View widget = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widgetId);
        String updated = ((TextView) widget.findViewById(R.id.widget_app_update_text)).getText().toString();
        assertTrue(updated, updated.startsWith(app.getString(R.string.elmundo_widget_last_update_text)));

        // The launcher binds the list's service with the widget's id, as the provider's remote adapter intent names it.
        Intent intent = new Intent(app, NoticiasWidgetService.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        RemoteViewsService.RemoteViewsFactory factory =
                Robolectric.setupService(NoticiasWidgetService.class).onGetViewFactory(intent);
        factory.onCreate();
        factory.onDataSetChanged();
        idleUntil(() -> factory.getCount() > 0);

        assertEquals(2, factory.getCount());
        View firstRow = factory.getViewAt(0).apply(app, new FrameLayout(app));
        assertEquals("Primera noticia del widget", ((TextView) firstRow.findViewById(R.id.widget_app_text)).getText().toString());
    }
}
