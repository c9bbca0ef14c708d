/*
 * Checks the ad configuration path. AdConfigParser turns a JSON document into an AdSlotHolder2,
 * setUp installs it in the shared AdUnitConfigStore, and AdManager then builds a page's slots from
 * a section name and a page model. The slots are AdSlotConfig objects that convert to the ad
 * library's UEAdItem and survive a Parcel round trip. Because the store is a singleton, setUp
 * replaces its configuration before each test so that no test depends on another's state.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Parcel;

import com.google.android.gms.ads.AdSize;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The app's ad slots (AdManager, the app's copy of the ad library): the ad configuration JSON is
 * parsed into AdUnitConfigStore, a page's slots come sorted by position with their ad unit path,
 * no_ads_here sections get none, and a slot handed to the ad library's views keeps its settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdManagerTest {

    /**
     * Two ad units and global times (gap 60, delay 2), plus a no-ads section, especial. The model
     * portadilla has banner positions 5, 1 and 5 again, a roba at position 3 with its own
     * adunit_segment, and an interstitial with its own time_gap 120 and delay 4.
     */
    private static final String JSON = "{"
            + "\"adunits\":{\"portada\":\"/1234/site/portada\",\"deportes\":\"/1234/site/deportes\"},"
            + "\"video\":\"https://ads.example/vast?iu=/1234/video\","
            + "\"video_dailymotion\":{\"dynamiciu\":\"/1234/dm\",\"keyvalues\":\"t=[tema]\"},"
            + "\"times\":{\"time_gap\":60,\"delay\":2,\"global_app_time_gap\":30},"
            + "\"id_native_facebook\":\"fb-1\","
            + "\"config\":{\"useAmazonAds\":\"true\",\"usePrebidAds\":\"true\",\"ads_refresh_time\":\"30\","
            + "\"no_ads_here\":[\"especial\"]},"
            + "\"modelos\":[{\"id\":\"portadilla\",\"tipos\":["
            + "{\"tipo\":\"banner\",\"posiciones\":[{\"position\":5,\"sizes\":[{\"w\":320,\"h\":50,\"amznUuid\":\"u1\"}]},"
            + "{\"position\":1,\"sufixAdunit\":\"top\",\"params\":[{\"key\":\"pos\",\"value\":\"1\"}]},{\"position\":5}]},"
            + "{\"tipo\":\"roba\",\"adunit_segment\":\"site_app\",\"posiciones\":[{\"position\":3,\"fluid\":true,\"hide_label\":true,"
            + "\"sizes\":[{\"w\":300,\"h\":250,\"prebidAdUnit\":\"pb-roba\"}]}]},"
            + "{\"tipo\":\"interstitial\",\"posiciones\":[{\"time_gap\":120,\"delay\":4,\"sizes\":[{\"w\":1,\"h\":1,\"amznUuid\":\"u-int\"}]}]}"
            + "]}]}";

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Writes the field directly, so every test starts from the same freshly parsed
        // configuration.
        AdUnitConfigStore.getInstance().config = AdConfigParser.parse(JSON);
    }

    @Test
    public void theConfigurationIsParsedIntoTheStore() {
        AdUnitConfigStore store = AdUnitConfigStore.getInstance();
        assertTrue(store.hasConfig());
        assertEquals("https://ads.example/vast?iu=/1234/video", store.config.video);
        assertEquals("/1234/dm", store.config.dailymotion.getDynamiciu());
        assertEquals(30, store.config.timing.getGlobalAppTimeGap());
        // The raw config entry stays a string, while getRefreshTime turns it into the integer 30.
        assertEquals("30", AdManager2.getConfigValue("ads_refresh_time"));
        assertEquals(Integer.valueOf(30), AdManager2.getRefreshTime());
        assertTrue(store.isAmazonAdsEnabled());
        // Sections in no_ads_here are matched by name.
        assertTrue(store.isInList("especial"));
        // The section name maps to its ad unit path from adunits.
        assertEquals("/1234/site/deportes", store.resolveAdUnit("deportes"));
        // The Prebid stand-in never finishes its start, so Prebid stays off.
        assertFalse(AdManager2.isPrebidEnabled());
        // Malformed JSON gives null rather than a partial configuration.
        assertNull(AdConfigParser.parse("{broken"));
    }

    @Test
    public void anAdUnitGivenAsANumberIsReadAsItsText() {
        // A numeric ad unit value is kept as the string 1234.
        assertEquals("1234", AdConfigParser.parse("{\"adunits\":{\"portada\":1234}}").adUnits.get("portada"));
    }

    @Test
    public void theSponsoredScoreboardsAndNewsAreKept() {
        // Sponsored scoreboards and news are keyed objects in the JSON but come out as lists, each
        // here with one entry.
        AdSlotHolder2 config = AdConfigParser.parse("{\"marcadores_patrocinados\":{\"m1\":{\"url_imagen\":\"https://ads.example/m1.png\",\"activado\":true}},"
                + "\"noticias_patrocinadas\":{\"n1\":{\"url_link\":\"https://ads.example/n1\",\"height\":90}}}");
        assertEquals("https://ads.example/m1.png", config.sponsoredMarkers.get(0).imageUrl);
        assertEquals(90, config.sponsoredNews.get(0).height);
    }

    @Test
    public void aPageGetsItsSlotsSortedByPositionWithTheirAdUnit() {
        // Section deportes resolves to the ad unit /1234/site/deportes, which each slot path
        // starts from.
        List<AdSlotConfig> slots = AdManager.getInstance().getAdSlots(context, "deportes", "portadilla", "https://site.example/a.html");
        // The repeated position 5 is dropped; the interstitial type is not a list slot.
        assertEquals(3, slots.size());
        assertEquals(1, slots.get(0).width);
        // Position 1 comes first, and its sufixAdunit top is appended as a path segment. The width
        // field carries the position, as the asserts on 1, 3 and 5 show.
        assertEquals("/1234/site/deportes/top", slots.get(0).primaryId);
        assertEquals(3, slots.get(1).width);
        assertEquals("roba", slots.get(1).slotType);
        // The roba's adunit_segment site_app takes the place of the site segment, so
        // /1234/site/deportes becomes /1234/site_app/deportes.
        assertEquals("/1234/site_app/deportes", slots.get(1).primaryId);
        assertEquals(5, slots.get(2).width);
        // The page URL passed in is kept on the slot, and slotKey holds the native id fb-1 from
        // the configuration.
        assertEquals("https://site.example/a.html", slots.get(2).session);
        assertEquals("fb-1", slots.get(2).slotKey);
        // getAdPositions gives the same sorted, de-duplicated positions as boxed integers.
        assertArrayEquals(new Integer[]{1, 3, 5}, AdManager.getInstance().getAdPositions("deportes", "portadilla"));
        // A section listed in no_ads_here gets an empty list rather than null.
        assertTrue(AdManager.getInstance().getAdSlots(context, "especial", "portadilla", null).isEmpty());
    }

    @Test
    public void theInterstitialOfAPageIsFound() {
        // The interstitial is looked up on its own because getAdSlots leaves it out.
        AdSlotConfig slot = AdManager.getInstance().getInterstitialSlot("deportes", "portadilla", "https://site.example/b.html");
        assertNotNull(slot);
        assertEquals("interstitial", slot.slotType);
        // minHeight holds the interstitial's own time_gap, 120, rather than the global 60.
        assertEquals(120, slot.minHeight);
        UEAdItem item = slot.toAdItem();
        // The interstitial has no suffix, so its ad unit is the bare section path; its own delay
        // of 4 overrides the global 2.
        assertEquals("/1234/site/deportes", item.getAdUnitId());
        assertEquals(4, item.getDelay());
        assertEquals("u-int", item.getAmazonInterstitialSizes().getSlotUUID());
        // No interstitial is given for a no_ads_here section.
        assertNull(AdManager.getInstance().getInterstitialSlot("especial", "portadilla", null));
    }

    @Test
    public void aSlotHandedToTheAdLibraryKeepsItsSettings() {
        List<AdSlotConfig> slots = AdManager.getInstance().getAdSlots(context, "deportes", "portadilla", "https://site.example/a.html");
        UEAdItem top = slots.get(0).toAdItem();
        assertEquals("banner", top.getId());
        assertEquals(1, top.getPosition());
        assertEquals("1", top.getParams().getString("pos"));
        // The banner position has no time_gap or delay of its own, so the global 60 and 2 apply.
        assertEquals(60, top.getTimeGap());
        assertEquals(2, top.getDelay());
        UEAdItem roba = slots.get(1).toAdItem();
        assertTrue(roba.isHideLabel());
        AdSize[] sizes = roba.getSizes();
        // The declared 300x250 plus a fluid size, because the position sets fluid; that makes two
        // sizes, with FLUID last.
        assertEquals(2, sizes.length);
        assertEquals(300, sizes[0].getWidth());
        assertEquals(AdSize.FLUID, sizes[1]);
        // The size's prebidAdUnit is carried over to the item.
        assertEquals("pb-roba", roba.getFirstPrebidSize().getPrebidAdUnit());
        UEAdItem last = slots.get(2).toAdItem();
        assertEquals("https://site.example/a.html", last.getContentUrl());
        // Position 5 keeps the content URL and the amznUuid of its 320x50 size.
        assertEquals("u1", last.getAmazonSizes()[0].getSlotUUID());
    }

    @Test
    public void aSlotSurvivesAParcel() {
        // Index 2 is position 5, the slot with a nested size, so the parcel has to carry the size
        // array as well.
        AdSlotConfig slot = AdManager.getInstance().getAdSlots(context, "deportes", "portadilla", null).get(2);
        Parcel parcel = Parcel.obtain();
        slot.writeToParcel(parcel, 0);
        // Reading would start from where writing ended unless the position is reset to 0.
        parcel.setDataPosition(0);
        AdSlotConfig read = AdSlotConfig.CREATOR.createFromParcel(parcel);
        // Returns the parcel to the pool once it has been read.
        parcel.recycle();
        assertEquals(slot.primaryId, read.primaryId);
        assertEquals(5, read.width);
        assertEquals("u1", read.sizes[0].slotUuid);
        assertEquals(50, read.sizes[0].height);
        assertTrue(read.sticky == slot.sticky);
    }
}
