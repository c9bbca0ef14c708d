package com.beltara.hoood.adex;

import java.util.ArrayList;
import java.util.List;

/**
 * An ad response of the ad exchange: the ads it holds, in the order the server sent them.
 */
public class BeltaraAdex {
    private final List<BeltaraAdexAd> beltaraAds = new ArrayList<>();

    public List<BeltaraAdexAd> getBeltaraAds() {
        return beltaraAds;
    }

    public void addBeltaraAd(BeltaraAdexAd beltaraAdexAd) {
        if (beltaraAdexAd != null) {
            beltaraAds.add(beltaraAdexAd);
        }
    }
}
