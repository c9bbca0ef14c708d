package com.beltara.hoood.adex;

import java.util.ArrayList;

/**
 * The content of an ad: its image URL, the URL a click opens, and the tracker URLs to call on a
 * view (CPV), a click (CPC) and an impression (CPM).
 */
public class BeltaraAdexAdObject {

    public enum TrackerType {
        CPV,
        CPC,
        CPM
    }

    private String url;
    private String image;
    private final ArrayList<String> cpvTrackers = new ArrayList<>();
    private final ArrayList<String> cpcTrackers = new ArrayList<>();
    private final ArrayList<String> cpmTrackers = new ArrayList<>();

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public ArrayList<String> getCpvTrackers() {
        return cpvTrackers;
    }

    public ArrayList<String> getCpcTrackers() {
        return cpcTrackers;
    }

    public ArrayList<String> getCpmTrackers() {
        return cpmTrackers;
    }

    /** The tracker list of that type. */
    public ArrayList<String> getTrackers(TrackerType trackerType) {
        switch (trackerType) {
            case CPV:
                return cpvTrackers;
            case CPC:
                return cpcTrackers;
            default:
                return cpmTrackers;
        }
    }
}
