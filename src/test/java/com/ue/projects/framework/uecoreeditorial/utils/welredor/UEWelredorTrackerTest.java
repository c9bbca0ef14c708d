/*
 * One tracker subclass with fixed user lookups is driven through the whole lifecycle in order,
 * with the consent value in PersistentData switched between steps. The steps are init without
 * consent, a page view once consent is stored, a second page view, closeTracker, close, and a
 * fresh init. The SDK's recorded pages and event properties are read between steps, so later
 * assertions depend on the earlier calls.
 */
package com.ue.projects.framework.uecoreeditorial.utils.welredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ue.projects.framework.uecmsparser.datatypes.NoticiaItem;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.Tag;
import com.ue.projects.framework.uecoreeditorial.utils.PersistentData;
import com.welredor.android.EventProperties;
import com.welredor.android.PageTracker;
import com.welredor.android.Welredor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Welredor page views follow the stored consent of vendor 361: no SDK without it, a page view per article with
 * its tags, taxonomies and user type, and close() when consent is withdrawn.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UEWelredorTrackerTest {
    /**
     * The same domain is passed to the tracker and used in the article link, and it is expected
     * back as the content domain.
     */
    private static final String DOMAIN = "www.newspaper.example";

    /** A logged, non-premium user of 30 with gender and HID. */
    private static class LoggedUserTracker extends UEWelredorTracker {
        /**
         * DOMAIN is passed as the tracker's domain, which later appears in the content properties.
         */
        LoggedUserTracker() {
            super(DOMAIN);
        }

        @Override
        public boolean isDebug() {
            return true;
        }

        @Override
        public boolean isUsuarioLogado(Context context) {
            return true;
        }

        @Override
        public boolean isPremium(Context context) {
            return false;
        }

        @Override
        public String getEdadLogin(Context context) {
            return "30";
        }

        @Override
        public String getDatoPersonalUsuario(Context context, String key) {
            // Only the sexo and hid keys have values; every other key gives null.
            return "sexo".equals(key) ? "M" : "hid".equals(key) ? "H1" : null;
        }

        @Override
        public String getNilLogin(Context context) {
            return "nil";
        }

        /**
         * Gender and HID both go through getDatoPersonalUsuario, so they agree with that lookup.
         */
        @Override
        public String getGenre(Context context) {
            return getDatoPersonalUsuario(context, "sexo");
        }

        @Override
        public String getRegisterHID(Context context) {
            return getDatoPersonalUsuario(context, "hid");
        }
    }

    @Test
    public void pageViewsFollowConsent() {
        Context context = RuntimeEnvironment.getApplication();
        UEWelredorTracker tracker = new LoggedUserTracker();

        // With consent stored as "0", initWelredor creates no SDK.
        PersistentData.Companion.setString(context, "VendorConsent361", "0");
        tracker.initWelredor(context);
        assertNull(tracker.getWelredor());

        // Consent is switched to "1" before the page view, and the page view is expected to create
        // the SDK itself.
        PersistentData.Companion.setString(context, "VendorConsent361", "1");
        NoticiaItem item = new NoticiaItem();
        item.setId("n1");
        item.setTitulo("Title");
        item.setLink("https://" + DOMAIN + "/n1.html");
        item.setAccessType("registered");
        List<Tag> tags = new ArrayList<>();
        tags.add(new Tag("t1", "Economy", null, null));
        // This tag's name is blank, and only Economy is expected in keywords.
        tags.add(new Tag("t2", "", null, null));
        item.setTags(tags);
        item.setIabTaxonomies(new ArrayList<>(Arrays.asList("IAB13")));
        // The section array fills section and subsection1 in that order.
        tracker.trackWelredorPageView(context, item, new String[]{"economia", "empresas"});

        Welredor sdk = tracker.getWelredor();
        assertNotNull(sdk);
        assertEquals(1, sdk.getTrackedPages().size());
        PageTracker page = sdk.getTrackedPages().get(0);
        assertEquals("Title", page.getTitle());
        // The SDK's current view id is the id of the last tracked page.
        assertEquals(page.getViewId(), sdk.viewId());
        EventProperties content = (EventProperties) page.getEventProperties().getMap().get("content");
        assertEquals("economia", content.getMap().get("section"));
        assertEquals("empresas", content.getMap().get("subsection1"));
        EventProperties article = (EventProperties) page.getEventProperties().getMap().get("article");
        // The access type registered is expected in upper case.
        assertEquals("REGISTERED", article.getMap().get("type"));
        assertEquals(Arrays.asList("Economy"), article.getMap().get("keywords"));
        assertEquals(Arrays.asList("IAB13"), article.getMap().get("iab_taxonomy"));
        EventProperties user = (EventProperties) page.getEventProperties().getMap().get("user");
        // A logged, non-premium user is typed as SIGNED.
        assertEquals("SIGNED", user.getMap().get("type"));
        // The age string "30" is expected as the integer 30.
        assertEquals(30, user.getMap().get("age"));
        assertEquals("M", user.getMap().get("gender"));
        assertEquals("H1", user.getMap().get("UEHID"));
        assertEquals(DOMAIN, content.getMap().get("domain"));

        // The next page view ends the previous one; closeTracker ends the current one.
        tracker.trackWelredorPageView(context, item, null);
        assertTrue(page.isClosed());
        PageTracker second = sdk.getTrackedPages().get(1);
        assertFalse(second.isClosed());
        tracker.closeTracker();
        assertTrue(second.isClosed());

        // The user id stays the same for a later instance of the SDK.
        String userId = sdk.currentUserId();
        // close() shuts the SDK and drops the tracker's reference, so the next init builds a new
        // instance.
        tracker.close();
        assertTrue(sdk.isClosed());
        assertNull(tracker.getWelredor());
        tracker.initWelredor(context);
        assertEquals(userId, tracker.getWelredor().currentUserId());
    }
}
