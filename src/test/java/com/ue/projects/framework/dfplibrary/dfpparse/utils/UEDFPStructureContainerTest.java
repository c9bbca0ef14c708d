/*
 * Every test reads the same parsed state, because setUp parses one fixed JSON into the container
 * that getInstance returns and then drains the main looper. The tests cover five things in turn:
 * config flags, per-section item lists with their derived ad unit paths, the universal-unit
 * fallback and no-ads sections, the interstitial time gap recorded through the context, and a full
 * banner request. The banner request runs the helper's bid-then-load chain, and that chain only
 * completes when the main looper is idled again.
 */
package com.ue.projects.framework.dfplibrary.dfpparse.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.ue.projects.framework.dfplibrary.dfp.views.BannerDFPView;
import com.ue.projects.framework.dfplibrary.dfp.views.OnBannerViewListener;
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The ads configuration job: the JSON of the ads server is parsed into the structure, and the
 * helper's lookups (ad items and positions of a section and model, ad unit paths, flags, show
 * times of interstitials) answer from it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UEDFPStructureContainerTest {

    /**
     * The fixture holds two section ad units, a video_dailymotion block without otherparams, and
     * config flags written as the strings "true"/"false". It has one no-ads section and a single
     * model. In that model, banner lists position 5 twice, roba has its own adunit_segment plus a
     * refresh entry with no position, and interstitial has its own time_gap.
     */
    private static final String JSON = "{"
            + "\"adunits\":{\"portada\":\"/1234/site/portada\",\"deportes\":\"/1234/site/deportes\"},"
            + "\"video\":\"https://ads.example/vast?iu=/1234/video\","
            + "\"video_dailymotion\":{\"dynamiciu\":\"/1234/dm\",\"keyvalues\":\"t=[tema]\"},"
            + "\"times\":{\"time_gap\":60,\"delay\":2,\"global_app_time_gap\":30},"
            + "\"config\":{\"useAmazonAds\":\"true\",\"usePrebidAds\":\"false\",\"keyValues_random\":\"true\","
            + "\"universal_adunits\":\"/1234/site/\",\"no_ads_here\":[\"especial\"]},"
            + "\"modelos\":[{\"id\":\"portadilla\",\"tipos\":["
            + "{\"tipo\":\"banner\",\"posiciones\":[{\"position\":5,\"sizes\":[{\"w\":320,\"h\":50,\"amznUuid\":\"u1\"}]},"
            + "{\"position\":1,\"sufixAdunit\":\"top\",\"params\":[{\"key\":\"pos\",\"value\":\"1\"}]},{\"position\":5}]},"
            + "{\"tipo\":\"roba\",\"adunit_segment\":\"site_app\",\"posiciones\":[{\"position\":3,\"fluid\":true,"
            + "\"sizes\":[{\"w\":300,\"h\":250,\"prebidAdUnit\":\"pb-roba\"}]},{\"refresh\":true}]},"
            + "{\"tipo\":\"interstitial\",\"posiciones\":[{\"time_gap\":120,\"sizes\":[{\"w\":1,\"h\":1,\"amznUuid\":\"u-int\"}]}]}"
            + "]}]}";

    /**
     * This is the application context from the test runner; the interstitial's last-show record is
     * read and written through it.
     */
    private Context context;
    private UEDFPStructureContainer container;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        container = UEDFPStructureContainer.getInstance();
        // The fixture is parsed before every test, so each test reads its values regardless of
        // what earlier tests did to the instance.
        container.createDFPAndroidStructureFromJson(context, JSON);
        // Runs the Prebid start the structure posts (off in this configuration).
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The config strings "true"/"false" are expected back as booleans, and keyValues_random is
     * what drives hasToSendNewsKeyValues.
     */
    @Test
    public void configurationValuesAndFlagsComeFromTheConfigSection() {
        assertTrue(container.isDFPStructureAvailable());
        assertTrue(container.hasToShowAmazonAds());
        assertFalse(container.hasToShowPrebidAds());
        assertTrue(container.hasToSendNewsKeyValues());
        assertEquals("https://ads.example/vast?iu=/1234/video", container.getVideoAdsUrl());
        assertEquals("/1234/dm", container.getVideoAdsDailymotion().getDynamiciu());
        // The video_dailymotion block gives dynamiciu and keyvalues but no otherparams, so that
        // getter is expected to return null.
        assertNull(container.getVideoAdsDailymotion().getOtherparams());
        // Any key can be stored with setConfigurationValue and then read back with
        // getConfigurationValue.
        container.setConfigurationValue("video_key", "k");
        assertEquals("k", container.getConfigurationValue("video_key"));
    }

    @Test
    public void itemsOfASectionCarryTheirAdUnitIdSortedByPosition() {
        // Both the banner and roba types are requested for section deportes, and the content URL
        // is expected on each returned item.
        List<UEAdItem> items = container.getUEAdItemsListByModel("deportes", "portadilla", "https://site.example/a.html",
                "banner", "roba");
        // The repeated position 5 of the banners is kept once.
        assertEquals(4, items.size());
        // The roba entry with no position gets -1, so it sorts ahead of 1, 3 and 5, giving four
        // items.
        assertEquals(-1, items.get(0).getPosition());
        assertEquals("roba", items.get(0).getId());
        assertTrue(items.get(0).isRefresh());
        assertEquals(1, items.get(1).getPosition());
        // The path is the section unit plus the position's sufixAdunit: /1234/site/deportes +
        // /top.
        assertEquals("/1234/site/deportes/top", items.get(1).getAdUnitId());
        assertEquals("1", items.get(1).getParams().getString("pos"));
        // The roba type's adunit_segment replaces the site segment, so /1234/site/deportes becomes
        // /1234/site_app/deportes.
        assertEquals("/1234/site_app/deportes", items.get(2).getAdUnitId());
        assertEquals("pb-roba", items.get(2).getFirstPrebidSize().getPrebidAdUnit());
        // That position lists one size with fluid set to true, and two sizes are expected.
        assertEquals(2, items.get(2).getSizes().length);
        // Of the two position-5 banners, the kept one carries u1, which only the first-listed one
        // had.
        assertEquals("u1", items.get(3).getAmazonSizes()[0].getSlotUUID());
        assertEquals("https://site.example/a.html", items.get(3).getContentUrl());
        // The delay comes from the times block (2), since no position sets one.
        assertEquals(2, items.get(3).getDelay());
        // Only numbered positions are listed, so the -1 refresh entry is absent and 5 appears
        // once.
        assertArrayEquals(new Integer[]{1, 3, 5}, container.getPositionsListByModel("deportes", "portadilla", "banner", "roba"));
        // The lookups hand out copies: changing one leaves the configuration as it was.
        items.get(1).setAdUnitId("changed");
        // For banner alone the list is positions 1 and 5, so index 0 is the item changed above.
        assertEquals("/1234/site/deportes/top",
                container.getUEAdItemsList("deportes", "portadilla", "banner").get(0).getAdUnitId());
    }

    @Test
    public void sectionsWithoutAnAdUnitUseTheUniversalOneAndNoAdsSectionsGetNothing() {
        // Because economia_empresas_noticia is not under adunits, the expected unit is
        // universal_adunits /1234/site/ + economia/empresas/noticia (underscores as slashes) + /n.
        UEAdUnit adUnit = container.getAdUnit("economia_empresas_noticia", "portadilla", "banner");
        assertNotNull(adUnit);
        assertEquals("/1234/site/economia/empresas/noticia/n", adUnit.getAdUnitId());
        // economia is accepted although it has no adunits entry, while especial is listed in
        // no_ads_here.
        assertTrue(container.isAdUnitValid("economia"));
        assertFalse(container.isAdUnitValid("especial"));
        // A no-ads section yields an empty list even with null types.
        assertTrue(container.getUEAdItemsListByModel("especial", "portadilla", null).isEmpty());
        // This checks whether the model declares the type; the fixture has no native type.
        assertFalse(container.hasAdUnitModel("portadilla", "native"));
        assertTrue(container.hasAdUnitModel("portadilla", "interstitial"));
    }

    @Test
    public void anInterstitialShowsAgainOnlyAfterItsTimeGap() {
        // This is the first (index 0) interstitial of the model for section portada.
        UEAdItem interstitial = container.getUEAdItemCustomTypeListByModel("portada", "portadilla", "interstitial", 0);
        assertNotNull(interstitial);
        // The position's own time_gap of 120 is used instead of the global 60 from times.
        assertEquals(120, interstitial.getTimeGap());
        assertEquals("u-int", interstitial.getAmazonInterstitialSizes().getSlotUUID());
        // Resetting first clears any last show stored earlier, so the first check starts from
        // never shown.
        container.resetLastShowMedia(context, "portada", interstitial);
        assertTrue(container.hasToShowAds(context, "portada", interstitial));
        container.setLastShowMedia(context, "portada", interstitial);
        // It was just shown and the gap has not passed, so it is not shown again.
        assertFalse(container.hasToShowAds(context, "portada", interstitial));
        container.resetLastShowMedia(context, "portada", interstitial);
        assertTrue(container.hasToShowAds(context, "portada", interstitial));
        // especial is in no_ads_here, so it is refused whatever the timing.
        assertFalse(container.hasToShowAds(context, "especial", interstitial));
    }

    @Test
    public void aBannerAsksForBidsThenForItsAdAndReportsTheResult() {
        // The banner list is positions 1 and 5, so index 1 is the position-5 banner with the u1
        // size.
        UEAdItem banner = container.getUEAdItemsList("deportes", "portadilla", "banner").get(1);
        UEBannerView bannerView = new UEBannerView(context);
        // A one-slot array lets the anonymous listener record the outcome for the assertions.
        final int[] result = {0};
        UEDFPHelper.getInstance().showAds(bannerView, banner, true, true, new OnBannerViewListener() {
            @Override
            public void onBannerViewAdLoaded() {
                result[0] = 1;
            }

            @Override
            public void onBannerViewAdFailedToLoad(int errorCode) {
                // A failure is stored as -100 - errorCode, which keeps it apart from 1 for a load:
                // code 3 gives -103.
                result[0] = -100 - errorCode;
            }
        });
        // showAds sets up the DFP banner view at once, while the load itself waits for the looper.
        assertTrue(bannerView.adView instanceof BannerDFPView);
        // The Amazon bid round ends first (the ads SDKs here serve no bids and no ads), then the ad
        // request goes out and fails with no fill (code 3).
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-103, result[0]);
        assertFalse(bannerView.isLoaded());
    }
}
