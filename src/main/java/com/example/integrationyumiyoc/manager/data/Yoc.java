package com.example.integrationyumiyoc.manager.data;

import com.example.integrationyumiyoc.manager.MundoAdsManager;

import java.util.HashMap;

/**
 * Datos Yoc de una seccion: el nivel y el codigo (tag hash) de cada tipo de anuncio que tiene.
 * Recuerda tambien que tipo de interstitial se mostro por ultimo.
 */
public class Yoc {
    private final String level;
    private final HashMap<MundoAdsManager.TypeAd, String> mapHasTag;
    private MundoAdsManager.TypeAd lastTypeAdInterstialShowed;

    public Yoc(String level, HashMap<MundoAdsManager.TypeAd, String> mapHasTag) {
        this.level = level;
        this.mapHasTag = mapHasTag != null ? mapHasTag : new HashMap<MundoAdsManager.TypeAd, String>();
    }

    public String getLevel() {
        return level;
    }

    public HashMap<MundoAdsManager.TypeAd, String> getMapHasTag() {
        return mapHasTag;
    }

    public MundoAdsManager.TypeAd getLastTypeAdInterstialShowed() {
        return lastTypeAdInterstialShowed;
    }

    public void setLastTypeAdInterstialShowed(MundoAdsManager.TypeAd typeAd) {
        this.lastTypeAdInterstialShowed = typeAd;
    }
}
