package com.ue.projects.framework.dfplibrary.dfpparse.datatypes;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The ads configuration of the app as the parser builds it: the ad unit path of each section
 * ("adunits"), the models with their ad unit types and positions ("modelos"), the times of the
 * interstitials, the video ad tags and the free key/value settings ("config"), with the sections
 * that show no ads ("no_ads_here").
 */
public class UEDFPStructure {

    private LinkedHashMap<String, String> adUnits;
    private LinkedHashMap<String, List<UEAdUnit>> models;
    private HashMap<String, String> config;
    private ArrayList<String> noAds;
    private UEAdTime times;
    private String video;
    private UEVideoDailymotion videoDailymotion;

    public LinkedHashMap<String, String> getAdUnits() {
        return adUnits;
    }

    public void setAdUnits(LinkedHashMap<String, String> adUnits) {
        this.adUnits = adUnits;
    }

    public LinkedHashMap<String, List<UEAdUnit>> getModels() {
        return models;
    }

    public void setModels(LinkedHashMap<String, List<UEAdUnit>> models) {
        this.models = models;
    }

    /** The ad unit types of a model, null when the model does not exist. */
    public List<UEAdUnit> getModel(String model) {
        return models != null && model != null ? models.get(model) : null;
    }

    public HashMap<String, String> getConfig() {
        return config;
    }

    public void setConfig(HashMap<String, String> config) {
        this.config = config;
    }

    public String getConfigValue(String key) {
        return config != null ? config.get(key) : null;
    }

    public void putConfigValue(String key, String value) {
        if (config == null) {
            config = new HashMap<>();
        }
        config.put(key, value);
    }

    public ArrayList<String> getNoAds() {
        return noAds;
    }

    public void setNoAds(ArrayList<String> noAds) {
        this.noAds = noAds;
    }

    /** True when the section is listed in "no_ads_here". */
    public boolean isNoAdsSection(String section) {
        return noAds != null && noAds.contains(section);
    }

    public UEAdTime getTimes() {
        return times;
    }

    public void setTimes(UEAdTime times) {
        this.times = times;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public UEVideoDailymotion getVideoDailymotion() {
        return videoDailymotion;
    }

    public void setVideoDailymotion(UEVideoDailymotion videoDailymotion) {
        this.videoDailymotion = videoDailymotion;
    }

    /** Adds a targeting parameter to every position of every model. */
    public void addParamToAllItems(String key, String value) {
        if (models != null) {
            Bundle extra = new Bundle();
            extra.putString(key, value);
            for (Map.Entry<String, List<UEAdUnit>> model : models.entrySet()) {
                if (model.getValue() == null) {
                    continue;
                }
                for (UEAdUnit adUnit : model.getValue()) {
                    if (adUnit.getItems() == null) {
                        continue;
                    }
                    for (UEAdItem item : adUnit.getItems()) {
                        if (item != null) {
                            item.addParams(extra);
                        }
                    }
                }
            }
        }
    }
}
