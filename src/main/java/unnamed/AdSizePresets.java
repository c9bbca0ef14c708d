package unnamed;

import com.google.android.gms.ads.AdSize;

/**
 * The sizes of a slot whose configuration gives none, by slot kind (see
 * AdSlotConfig.getSlotSizes): banners and static (non-DFP) banners 320x50 dp, the size
 * StaticAdsView lays out; robapáginas, self-promotion ones included, 300x250 dp.
 */
public final class AdSizePresets {
    /**
     * The slot has no preset mode of its own.
     */
    public static final int DEFAULT_MODE = 0;
    public static final AdSize[] BANNER_SIZES = {AdSize.BANNER};
    public static final AdSize[] STATIC_SIZES = {new AdSize(320, 50)};
    public static final AdSize[] ROBA_SIZES = {new AdSize(300, 250)};
    public static final AdSize[] AUTOPROMO_SIZES = {new AdSize(300, 250)};

    private AdSizePresets() {
    }
}
