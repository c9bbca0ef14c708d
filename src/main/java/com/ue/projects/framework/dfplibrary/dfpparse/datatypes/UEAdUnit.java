package com.ue.projects.framework.dfplibrary.dfpparse.datatypes;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One ad unit type of a model of the ads configuration ("tipos" entry: banner, roba,
 * interstitial...): its positions and, once it is placed in a section, the ad unit path of that
 * section. Setting the path gives each position its own ad unit id.
 */
public class UEAdUnit {

    /** Position of an item that gives none: it is placed in order ("custom" position). */
    public static final int DEFAULT_POSITION = -1;

    private String adUnitId;
    private String type;
    private UEAdItem[] items;

    public UEAdUnit() {
    }

    public UEAdUnit(String type, UEAdItem[] items) {
        this.type = type;
        this.items = items;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public UEAdItem[] getItems() {
        return items;
    }

    public void setItems(UEAdItem[] items) {
        this.items = items;
    }

    /** The item at index, null when there is none. */
    public UEAdItem getItem(int index) {
        return items != null && index >= 0 && index < items.length ? items[index] : null;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * Sets the section's ad unit path and gives each item its ad unit id: the path with its
     * second segment replaced by the item's segment (when it has one) and the item's suffix
     * appended. For example "/1234/site/deportes" with segment "site_app" and suffix "roba1" gives
     * "/1234/site_app/deportes/roba1".
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        if (items != null && adUnitId != null) {
            for (UEAdItem item : items) {
                if (item != null) {
                    item.setAdUnitId(buildItemAdUnitId(adUnitId, item));
                }
            }
        }
    }

    private static String buildItemAdUnitId(String path, UEAdItem item) {
        String itemPath = path;
        if (!TextUtils.isEmpty(item.getAdUnitSegment())) {
            String[] segments = (path.startsWith("/") ? path.substring(1) : path).split("/");
            if (segments.length > 1) {
                segments[1] = item.getAdUnitSegment();
                StringBuilder builder = new StringBuilder();
                for (String segment : segments) {
                    builder.append("/").append(segment);
                }
                itemPath = builder.toString();
            }
        }
        if (!TextUtils.isEmpty(item.getAdUnitSufix())) {
            if (!itemPath.endsWith("/")) {
                itemPath = itemPath + "/";
            }
            itemPath = itemPath + item.getAdUnitSufix();
        }
        return itemPath;
    }

    /** The items with no position of their own, in the order of the configuration. */
    public UEAdItem[] getCustomItems() {
        List<UEAdItem> custom = new ArrayList<>();
        if (items != null) {
            for (UEAdItem item : items) {
                if (item != null && item.getPosition() < 0) {
                    custom.add(item);
                }
            }
        }
        return custom.toArray(new UEAdItem[0]);
    }

    /** A deep copy, so a section can set its path on it without changing the configuration. */
    @Override
    public UEAdUnit clone() {
        UEAdUnit copy = new UEAdUnit();
        copy.adUnitId = adUnitId;
        copy.type = type;
        if (items != null) {
            copy.items = new UEAdItem[items.length];
            for (int i = 0; i < items.length; i++) {
                copy.items[i] = items[i] != null ? items[i].clone() : null;
            }
        }
        return copy;
    }
}
