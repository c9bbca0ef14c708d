/*
 * Holds one ad slot's configuration and converts it into what the ad libraries take: Google AdSize
 * arrays, Amazon DTBAdSize arrays, named sizes, a UEAdItem and a Bundle of extra key/value pairs.
 * Extras are kept as a StringPair2 array, and setExtras, getExtrasBundle and mergeExtras convert
 * between that array and Bundles. The class is Parcelable, so writeToParcel and SlotCreator must
 * keep one field order. clone builds new extras pairs and new size entries rather than sharing the
 * arrays.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.amazon.device.ads.DTBAdSize;
import com.google.android.gms.ads.AdSize;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdParam;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdSize;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AdSlotConfig implements Parcelable {
    public static final int DEFAULT_MODE = AdSizePresets.DEFAULT_MODE;
    public static final Creator<AdSlotConfig> CREATOR = new SlotCreator();
    public String alignment;
    public String label;
    public String slotType;
    public String primaryId;
    public boolean enabled;
    public boolean refreshable;
    public String position;
    public boolean fluid;
    public int maxHeight;
    public int minHeight;
    public int minWidth;
    public int width;
    public String extraLabel;
    public String slotKey;
    public String format;
    public String session;
    public String targeting;
    /**
     * May be null; mergeExtras skips null entries, but getExtrasBundle and toAdItem read each
     * entry's fields, so entries must be non-null there.
     */
    public StringPair2[] extras;
    /**
     * When null, getSlotSizes falls back to a preset chosen by slotType, while getDtbAdSizes and
     * getNamedSizes return null.
     */
    public SlotSizeEntry[] sizes;
    public boolean interstitial;
    public boolean lazyLoad;
    public boolean sticky;
    public String sourceTag;
    public String region;
    public String pageTag;

    public AdSlotConfig() {
        this.sticky = false;
    }

    /**
     * Builds a LinkedHashMap from the current pairs and then the Bundle, so a Bundle key replaces
     * the existing value but keeps that key's place, and new keys follow in the Bundle's key
     * order. Example: extras [(a,1),(b,2)] merged with {b:3, c:4} gives [(a,1),(b,3),(c,4)]. A
     * null or empty Bundle leaves extras untouched. Values come from getString, so a non-String
     * value is stored as null.
     */
    public final void mergeExtras(Bundle extras) {
        if (extras != null && !extras.isEmpty()) {
            LinkedHashMap map = new LinkedHashMap();
            if (this.extras != null) {
                for (int i = 0; i < this.extras.length; i++) {
                    StringPair2 kvPair = this.extras[i];
                    if (kvPair != null) {
                        // Null pairs are dropped here, so a merge can leave fewer pairs than
                        // before plus the new keys.
                        map.put(kvPair.first, kvPair.second);
                    }
                }
            }
            for (String keys : extras.keySet()) {
                map.put(keys, extras.getString(keys));
            }
            StringPair2[] stringPairArr = new StringPair2[map.size()];
            int i = 0;
            for (Map.Entry stringEntry : (Set<Map.Entry>) map.entrySet()) {
                stringPairArr[i] = new StringPair2();
                stringPairArr[i].first = (String) stringEntry.getKey();
                stringPairArr[i].second = (String) stringEntry.getValue();
                i++;
            }
            this.extras = stringPairArr;
        }
    }

    public final AdSlotConfig clone() {
        AdSlotConfig copy = new AdSlotConfig();
        copy.primaryId = this.primaryId;
        copy.slotType = this.slotType;
        copy.alignment = this.alignment;
        String top = this.position;
        copy.position = top;
        // Example: position "middle" or null becomes "" in the copy, while "top" and "bottom" are
        // kept.
        if (!TextUtils.equals(top, "bottom") && !TextUtils.equals(top, "top")) {
            copy.position = "";
        }
        copy.label = this.label;
        copy.format = this.format;
        copy.slotKey = this.slotKey;
        copy.session = this.session;
        copy.width = this.width;
        copy.fluid = this.fluid;
        copy.minWidth = this.minWidth;
        copy.minHeight = this.minHeight;
        copy.maxHeight = this.maxHeight;
        copy.enabled = this.enabled;
        copy.targeting = this.targeting;
        copy.refreshable = this.refreshable;
        copy.interstitial = this.interstitial;
        copy.lazyLoad = this.lazyLoad;
        copy.sticky = this.sticky;
        // Extras go through a Bundle, so null extras become an empty array, pairs with a repeated
        // key collapse into one, and pair order follows the Bundle's key order.
        copy.setExtras(getExtrasBundle());
        copy.targeting = this.targeting;
        copy.extraLabel = this.extraLabel;
        copy.sourceTag = this.sourceTag;
        copy.region = this.region;
        copy.pageTag = this.pageTag;
        // Each size entry must be non-null; the copy gets new SlotSizeEntry objects with the same
        // uuid, width, height and name.
        if (this.sizes != null) {
            copy.sizes = new SlotSizeEntry[this.sizes.length];
            for (int i = 0; i < this.sizes.length; i++) {
                copy.sizes[i] = new SlotSizeEntry(this.sizes[i].slotUuid, this.sizes[i].width,
                        this.sizes[i].height, this.sizes[i].name);
            }
        }
        return copy;
    }

    public final int describeContents() {
        return 0;
    }

    /**
     * Compares the numbers, the booleans and five strings with TextUtils.equals, where null equals
     * null. extras and sizes match only when they are the very same arrays or both null, so a
     * clone, which always gets a new extras array, does not compare equal to its source.
     */
    public final boolean equals(Object obj) {
        if (!(obj instanceof AdSlotConfig)) {
            return false;
        }
        AdSlotConfig config = (AdSlotConfig) obj;
        return this.width == config.width && this.fluid == config.fluid &&
                this.minWidth == config.minWidth &&
                this.minHeight == config.minHeight &&
                this.maxHeight == config.maxHeight &&
                this.enabled == config.enabled &&
                this.refreshable == config.refreshable &&
                TextUtils.equals(this.slotType, config.slotType) &&
                TextUtils.equals(this.targeting, config.targeting) &&
                TextUtils.equals(this.format, config.format) &&
                TextUtils.equals(this.slotKey, config.slotKey) &&
                this.extras == config.extras &&
                this.sizes == config.sizes;
    }

    /**
     * Keeps only entries with a non-empty slotUuid. Null sizes give null, while sizes in which no
     * entry has a uuid give an empty array.
     */
    public final DTBAdSize[] getDtbAdSizes() {
        if (this.sizes != null) {
            ArrayList list = new ArrayList();
            for (SlotSizeEntry size : this.sizes) {
                if (!TextUtils.isEmpty(size.slotUuid)) {
                    list.add(new DTBAdSize(size.width, size.height, size.slotUuid));
                }
            }
            return (DTBAdSize[]) list.toArray(new DTBAdSize[list.size()]);
        }
        return null;
    }

    public final Bundle getExtrasBundle() {
        Bundle bundle = new Bundle();
        if (this.extras != null) {
            for (StringPair2 kVPair : this.extras) {
                bundle.putString(kVPair.first, kVPair.second);
            }
        }
        return bundle;
    }

    /**
     * Keeps only entries with a non-empty name and copies them with a null uuid; null sizes give
     * null.
     */
    public final SlotSizeEntry[] getNamedSizes() {
        if (this.sizes != null) {
            ArrayList list = new ArrayList();
            for (SlotSizeEntry size : this.sizes) {
                if (!TextUtils.isEmpty(size.name)) {
                    list.add(new SlotSizeEntry(null, size.width, size.height, size.name));
                }
            }
            return (SlotSizeEntry[]) list.toArray(new SlotSizeEntry[list.size()]);
        }
        return null;
    }

    /**
     * Explicit sizes take priority and map one to one onto AdSize by width and height. Otherwise
     * the preset follows slotType: for example "roba_list" gives ROBA_SIZES, and an unlisted type
     * gives null.
     */
    public final AdSize[] getSlotSizes() {
        if (this.sizes != null) {
            AdSize[] sizes = new AdSize[this.sizes.length];
            for (int i = 0; i < this.sizes.length; i++) {
                sizes[i] = new AdSize(this.sizes[i].width, this.sizes[i].height);
            }
            return sizes;
        }
        // On this path slotType must be non-null, because a switch on a null String throws
        // NullPointerException.
        switch (this.slotType) {
            case "roba_autopromo":
            case "roba_autopromo_list":
            case "roba_autopromo_detail":
                return AdSizePresets.AUTOPROMO_SIZES;
            case "static_no_dfp":
            case "static_no_dfp_list":
            case "static_no_dfp_detail":
                return AdSizePresets.STATIC_SIZES;
            case "roba":
            case "roba_list":
            case "roba_fotogaleria":
            case "roba_detail":
                return AdSizePresets.ROBA_SIZES;
            case "banner":
            case "banner_list":
            case "banner_detail":
            case "banner_autopromo":
            case "banner_autopromo_list":
            case "banner_autopromo_detail":
                return AdSizePresets.BANNER_SIZES;
            default:
                return null;
        }
    }

    /**
     * Replaces extras with one pair per key, in the Bundle's key order. bundle must be non-null,
     * and an empty Bundle gives an empty array, not null.
     */
    public final void setExtras(Bundle bundle) {
        this.extras = new StringPair2[bundle.size()];
        int i = 0;
        for (String next : bundle.keySet()) {
            String bundleString = bundle.getString(next);
            this.extras[i] = new StringPair2();
            this.extras[i].first = next;
            this.extras[i].second = bundleString;
            i++;
        }
    }

    /**
     * SlotCreator.createFromParcel reads fields in exactly this order, so adding or moving a field
     * needs the same change there. Each boolean is written as one byte, 1 or 0.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.slotType);
        parcel.writeString(this.primaryId);
        parcel.writeString(this.position);
        parcel.writeString(this.label);
        parcel.writeString(this.alignment);
        parcel.writeString(this.format);
        parcel.writeString(this.targeting);
        parcel.writeString(this.extraLabel);
        parcel.writeString(this.slotKey);
        parcel.writeInt(this.width);
        parcel.writeByte(this.fluid ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.minWidth);
        parcel.writeInt(this.minHeight);
        parcel.writeInt(this.maxHeight);
        parcel.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.refreshable ? (byte) 1 : (byte) 0);
        // Typed arrays keep a null array apart from an empty one when read back with
        // createTypedArray.
        parcel.writeTypedArray(this.extras, i);
        parcel.writeTypedArray(this.sizes, i);
        parcel.writeString(this.session);
        parcel.writeByte(this.interstitial ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.lazyLoad ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.sticky ? (byte) 1 : (byte) 0);
        parcel.writeString(this.sourceTag);
        parcel.writeString(this.region);
        parcel.writeString(this.pageTag);
    }

    /**
     * The slot as the ad library's item (the fields as DfpXmlParser fills them from the same JSON),
     * for loading it through UEBannerView and UEDFPHelper: sizes become the item's ad sizes
     * (AdSize.FLUID added for a fluid slot), its Prebid sizes (named ones) and its Amazon sizes
     * (those with a slot uuid; for an interstitial, the first uuid as the full-screen slot).
     */
    public final UEAdItem toAdItem() {
        UEAdItem item = new UEAdItem();
        item.setId(this.slotType);
        item.setAdUnitId(this.primaryId);
        item.setAdUnitSegment(this.label);
        item.setAdUnitFacebookId(this.slotKey);
        item.setAdUnitSufix(this.alignment);
        item.setFixedPosition(this.position);
        // Setter names differ from the fields they take: width feeds position, fluid feeds
        // refresh, minHeight the time gap, maxHeight the delay, enabled preload, interstitial
        // dinamic and lazyLoad the hidden label. minWidth, format, targeting, extraLabel, sticky,
        // sourceTag, region and pageTag are not passed to the item.
        item.setPosition(this.width);
        item.setRefresh(this.fluid);
        item.setTimeGap(this.minHeight);
        item.setDelay(this.maxHeight);
        item.setPreload(this.enabled);
        item.setDinamic(this.interstitial);
        item.setHideLabel(this.lazyLoad);
        // True only when slotType is exactly "roba_melsadex"; TextUtils.equals accepts a null
        // slotType.
        item.setTypeMelsadex(TextUtils.equals(this.slotType, "roba_melsadex"));
        item.setContentUrl(this.session);
        // With no extras the params setter is never called, so the item keeps its own default.
        if (this.extras != null && this.extras.length > 0) {
            UEAdParam[] params = new UEAdParam[this.extras.length];
            for (int i = 0; i < this.extras.length; i++) {
                params[i] = new UEAdParam(this.extras[i].first, this.extras[i].second);
            }
            item.setUEAdParams(params);
        }
        List<AdSize> adSizes = new ArrayList<>();
        List<UEAdSize> prebidSizes = new ArrayList<>();
        if (this.sizes != null) {
            for (SlotSizeEntry size : this.sizes) {
                adSizes.add(new AdSize(size.width, size.height));
                if (!TextUtils.isEmpty(size.name)) {
                    prebidSizes.add(new UEAdSize(size.width, size.height, size.name));
                }
            }
        }
        // The flag tested is refreshable, not fluid. FLUID goes after any explicit sizes, so a
        // refreshable slot with no sizes gets FLUID alone.
        if (this.refreshable) {
            adSizes.add(AdSize.FLUID);
        }
        // Empty lists skip their setters, leaving the item's defaults in place.
        if (!adSizes.isEmpty()) {
            item.setSizes(adSizes.toArray(new AdSize[0]));
        }
        if (!prebidSizes.isEmpty()) {
            item.setPrebidSizes(prebidSizes);
        }
        DTBAdSize[] amazonSizes = getDtbAdSizes();
        if (amazonSizes != null && amazonSizes.length > 0) {
            // A slotType containing "interstitial" anywhere uses only the uuid of the first entry
            // that has one; any other entries are ignored.
            if (this.slotType != null && this.slotType.contains("interstitial")) {
                item.setAmazonInterstitialSizes(new DTBAdSize.DTBInterstitialAdSize(amazonSizes[0].getSlotUUID()));
            } else {
                item.setAmazonSizes(amazonSizes);
            }
        }
        return item;
    }

    /**
     * Reads a slot back in writeToParcel's order.
     */
    static final class SlotCreator implements Creator<AdSlotConfig> {
        @Override
        public AdSlotConfig createFromParcel(Parcel parcel) {
            // Starts true and becomes false only for a zero byte, which is the same
            // nonzero-means-true rule the other booleans follow.
            boolean sticky = true;
            // The int constructor leaves every field at its default until it is read below.
            AdSlotConfig adSlotConfig = new AdSlotConfig(0);
            adSlotConfig.sticky = false;
            adSlotConfig.slotType = parcel.readString();
            adSlotConfig.primaryId = parcel.readString();
            adSlotConfig.position = parcel.readString();
            adSlotConfig.label = parcel.readString();
            adSlotConfig.alignment = parcel.readString();
            adSlotConfig.format = parcel.readString();
            adSlotConfig.targeting = parcel.readString();
            adSlotConfig.extraLabel = parcel.readString();
            adSlotConfig.slotKey = parcel.readString();
            adSlotConfig.width = parcel.readInt();
            adSlotConfig.fluid = parcel.readByte() != 0;
            adSlotConfig.minWidth = parcel.readInt();
            adSlotConfig.minHeight = parcel.readInt();
            adSlotConfig.maxHeight = parcel.readInt();
            adSlotConfig.enabled = parcel.readByte() != 0;
            adSlotConfig.refreshable = parcel.readByte() != 0;
            // An array written as null comes back as null, and an empty one comes back empty.
            adSlotConfig.extras = parcel.createTypedArray(StringPair2.CREATOR);
            adSlotConfig.sizes = parcel.createTypedArray(SlotSizeEntry.CREATOR);
            adSlotConfig.session = parcel.readString();
            adSlotConfig.interstitial = parcel.readByte() != 0;
            adSlotConfig.lazyLoad = parcel.readByte() != 0;
            if (parcel.readByte() == 0) {
                sticky = false;
            }
            adSlotConfig.sticky = sticky;
            adSlotConfig.sourceTag = parcel.readString();
            adSlotConfig.region = parcel.readString();
            adSlotConfig.pageTag = parcel.readString();
            return adSlotConfig;
        }

        @Override
        public AdSlotConfig[] newArray(int i) {
            return new AdSlotConfig[i];
        }
    }

    public AdSlotConfig(int i) {}
}
