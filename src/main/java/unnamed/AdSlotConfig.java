package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.amazon.device.ads.DTBAdSize;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Parcelable ad slot description. The field order in writeToParcel is the wire format that CREATOR
 * must read back.
 */
public final class AdSlotConfig implements Parcelable {
    public static final int DEFAULT_MODE = AdSizePresets.DEFAULT_MODE;
    public static final Creator<AdSlotConfig> CREATOR = new ParcelCreator3(22);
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
    public StringPair2[] extras;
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

    public final void mergeExtras(Bundle extras) {
        // A null or empty bundle leaves extras untouched. Existing pairs come first, and null
        // pairs are dropped. A bundle key that is already present replaces the value but keeps its
        // position: [a=1, b=2] merged with {b=3, c=4} gives [a=1, b=3, c=4].
        if (extras != null && !extras.isEmpty()) {
            LinkedHashMap map = new LinkedHashMap();
            if (this.extras != null) {
                for (int i = 0; i < this.extras.length; i++) {
                    StringPair2 kvPair = this.extras[i];
                    if (kvPair != null) {
                        map.put(kvPair.first, kvPair.second);
                    }
                }
            }
            for (String keys : extras.keySet()) {
                // Values are read with getString, so a non-string value in the bundle becomes
                // null.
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
        if (!TextUtils.equals(top, "bottom") && !TextUtils.equals(top, "top")) {
            copy.position = "";
        }
        copy.position = top;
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
        // Extras are rebuilt through a Bundle, so the copy gets new pair objects in the Bundle's
        // key order. Every extras entry must be non-null here.
        copy.setExtras(getExtrasBundle());
        copy.targeting = this.targeting;
        copy.extraLabel = this.extraLabel;
        copy.sourceTag = this.sourceTag;
        copy.region = this.region;
        copy.pageTag = this.pageTag;
        // Size entries are copied one by one, so the clone does not share them with this config.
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

    public final DTBAdSize[] getDtbAdSizes() {
        // Returns null when sizes is null. Otherwise it returns only entries with a non-empty
        // slotUuid, which may be an empty array.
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

    public final SlotSizeEntry[] getNamedSizes() {
        if (this.sizes != null) {
            ArrayList list = new ArrayList();
            for (SlotSizeEntry size : this.sizes) {
                if (!TextUtils.isEmpty(size.name)) {
                    // Named sizes are returned without their slotUuid.
                    list.add(new SlotSizeEntry(null, size.width, size.height, size.name));
                }
            }
            return (SlotSizeEntry[]) list.toArray(new SlotSizeEntry[list.size()]);
        }
        return null;
    }

    public final SlotSize[] getSlotSizes() {
        // Explicit sizes take precedence over the slotType presets.
        if (this.sizes != null) {
            SlotSize[] sizes = new SlotSize[this.sizes.length];
            for (int i = 0; i < this.sizes.length; i++) {
                sizes[i] = new SlotSize(this.sizes[i].width, this.sizes[i].height);
            }
            return sizes;
        }
        // The switch needs a non-null slotType when sizes is null. An unknown type yields null.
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

    public final void setExtras(Bundle bundle) {
        // Replaces all existing extras. The bundle must be non-null, and the order follows its key
        // set.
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
     * Keep this order in step with CREATOR; reordering breaks reading back. Booleans are written
     * as a byte, 1 or 0.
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

    public AdSlotConfig(int i) {}
}
