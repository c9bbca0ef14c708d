/*
 * Parses the push services array into category groups for the settings screen. The test expects
 * ids 1 and 6, filed under "Noticia" and "Noticias", to end up in one group named "Noticias". A
 * category containing " - " is split: the outer group holds one summary entry with id "-1", named
 * after the part after the dash and marked premium, and a nested graph holds the actual services.
 * A service with no category lands in "Otros", and the bare 5 is skipped.
 */
package com.gi.elmundo.main.parser.notif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.gi.elmundo.main.datatypes.ajustes.ItemNotificationService;
import com.gi.elmundo.main.datatypes.ajustes.NotificationGraph;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Notification settings job: the list of push services is grouped into categories and
 * subcategories for the settings screen (ListServicesNotifications hands the feed to this parser).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the app's own class joins the build with its screens
public class ServiciosNotificacionesParserTest {

    @Test
    public void servicesAreGroupedByCategory() {
        List<NotificationGraph> groups = ServiciosNotificacionesParser.parseNotificationsGraph("["
                + "{\"id\":\"1\",\"nombre\":\"Última hora\",\"categoria\":\"Noticia\"},"
                + "{\"id\":\"2\",\"nombre\":\"Liga\",\"categoria\":\"Deportes - Fútbol\",\"premium\":true},"
                + "{\"id\":\"3\",\"nombre\":\"Copa\",\"categoria\":\"Deportes - Fútbol\"},"
                + "{\"id\":\"4\",\"nombre\":\"Tiempo\"}, 5,"
                + "{\"id\":\"6\",\"nombre\":\"Portada\",\"categoria\":\"Noticias\"}]");

        assertEquals(3, groups.size());
        assertEquals("Noticias", groups.get(0).getCategoria());
        assertEquals(2, groups.get(0).getNotifications().size());
        NotificationGraph sports = groups.get(1);
        List<ItemNotificationService> summary = sports.getNotifications();
        // The two football services collapse into one summary entry; only Liga is premium, and the
        // summary is premium.
        assertEquals(1, summary.size());
        assertEquals("-1", summary.get(0).getId());
        assertEquals("Fútbol", summary.get(0).getName());
        assertTrue(summary.get(0).isPremium());
        // The nested graph keeps both services in feed order, so Copa is second.
        assertEquals(2, sports.getNotificationsGraphs().get(0).getNotifications().size());
        assertEquals("Copa", sports.getNotificationsGraphs().get(0).getNotifications().get(1).getName());
        assertEquals("Otros", groups.get(2).getCategoria());
    }

    @Test
    public void brokenFeedGivesNoGroups() {
        // An empty string and a truncated array are both expected to give null.
        assertNull(ServiciosNotificacionesParser.parseNotificationsGraph(""));
        assertNull(ServiciosNotificacionesParser.parseNotificationsGraph("[{"));
    }
}
