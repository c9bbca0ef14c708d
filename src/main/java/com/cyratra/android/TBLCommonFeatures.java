package com.cyratra.android;

import java.util.HashSet;

/**
 * The names of the SDK features the app turned on for every page.
 */
public class TBLCommonFeatures {

    public HashSet<String> features = new HashSet<>();

    public boolean isEnabled(String feature) {
        return features.contains(feature);
    }
}
