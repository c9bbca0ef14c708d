package com.ue.projects.framework.dfplibrary.dfpparse.datatypes;

import android.os.Bundle;
import android.text.TextUtils;

import com.amazon.device.ads.DTBAdSize;
import com.google.android.gms.ads.AdSize;

import java.util.ArrayList;
import java.util.List;

/**
 * An ad position (hueco) of a screen, as the ads configuration gives it: its type (id: "banner",
 * "roba", "interstitial"...), the ad unit to request and its variants for other networks, where it
 * goes in the list, the sizes it accepts, its targeting parameters and how it behaves (preload,
 * refresh, label).
 */
public class UEAdItem {

    private String id;
    private String adUnitId;
    private String adUnitFacebookId;
    private String adUnitSegment;
    private String adUnitSufix;
    private String contentUrl;
    private String urlAds;
    private String fixedPosition;
    private int position = -1;
    private int delay;
    /** Seconds to wait before this position shows its ad again (interstitials). */
    private int timeGap;
    private boolean preload;
    private boolean refresh;
    private boolean hideLabel;
    private boolean dinamic;
    private boolean typeMelsadex;
    private boolean canelaActive;
    private AdSize[] sizes;
    private UEAdParam[] ueAdParams;
    private List<UEAdSize> prebidSizes;
    private DTBAdSize.DTBInterstitialAdSize amazonInterstitialSizes;
    /** The Amazon slots (size and slot id) of a banner position. */
    private DTBAdSize[] amazonSizes;
    /** Targeting sent with the request: the configured parameters plus those added later. */
    private Bundle params = new Bundle();

    public UEAdItem() {
    }

    public UEAdItem(String id, String adUnitId, int position) {
        this.id = id;
        this.adUnitId = adUnitId;
        this.position = position;
    }

    /**
     * A copy that shares nothing mutable with this item, so a lookup can hand it out and the
     * caller can change its ad unit, content URL or parameters without touching the configuration.
     */
    @Override
    public UEAdItem clone() {
        UEAdItem copy = new UEAdItem(id, adUnitId, position);
        copy.adUnitFacebookId = adUnitFacebookId;
        copy.adUnitSegment = adUnitSegment;
        copy.adUnitSufix = adUnitSufix;
        copy.contentUrl = contentUrl;
        copy.urlAds = urlAds;
        copy.fixedPosition = fixedPosition;
        copy.delay = delay;
        copy.timeGap = timeGap;
        copy.preload = preload;
        copy.refresh = refresh;
        copy.hideLabel = hideLabel;
        copy.dinamic = dinamic;
        copy.typeMelsadex = typeMelsadex;
        copy.canelaActive = canelaActive;
        copy.sizes = sizes != null ? sizes.clone() : null;
        copy.ueAdParams = ueAdParams != null ? ueAdParams.clone() : null;
        copy.prebidSizes = prebidSizes != null ? new ArrayList<>(prebidSizes) : null;
        copy.amazonInterstitialSizes = amazonInterstitialSizes;
        copy.amazonSizes = amazonSizes != null ? amazonSizes.clone() : null;
        copy.params = params != null ? new Bundle(params) : null;
        return copy;
    }

    /** Adds (or replaces) targeting parameters. */
    public void addParams(Bundle extra) {
        if (extra != null) {
            if (params == null) {
                params = new Bundle();
            }
            params.putAll(extra);
        }
    }

    /** The first size of the prebid configuration, null when there is none. */
    public UEAdSize getFirstPrebidSize() {
        return prebidSizes != null && !prebidSizes.isEmpty() ? prebidSizes.get(0) : null;
    }

    /** The configured parameters also go to the request targeting. */
    public void setUEAdParams(UEAdParam[] ueAdParams) {
        this.ueAdParams = ueAdParams;
        if (ueAdParams != null) {
            for (UEAdParam param : ueAdParams) {
                if (param != null && !TextUtils.isEmpty(param.getKey())) {
                    params.putString(param.getKey(), param.getValue());
                }
            }
        }
    }

    public UEAdParam[] getUEAdParams() {
        return ueAdParams;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitFacebookId() {
        return adUnitFacebookId;
    }

    public void setAdUnitFacebookId(String adUnitFacebookId) {
        this.adUnitFacebookId = adUnitFacebookId;
    }

    public String getAdUnitSegment() {
        return adUnitSegment;
    }

    public void setAdUnitSegment(String adUnitSegment) {
        this.adUnitSegment = adUnitSegment;
    }

    public String getAdUnitSufix() {
        return adUnitSufix;
    }

    public void setAdUnitSufix(String adUnitSufix) {
        this.adUnitSufix = adUnitSufix;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getUrlAds() {
        return urlAds;
    }

    public void setUrlAds(String urlAds) {
        this.urlAds = urlAds;
    }

    public String getFixedPosition() {
        return fixedPosition;
    }

    public void setFixedPosition(String fixedPosition) {
        this.fixedPosition = fixedPosition;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public int getTimeGap() {
        return timeGap;
    }

    public void setTimeGap(int timeGap) {
        this.timeGap = timeGap;
    }

    public boolean isPreload() {
        return preload;
    }

    public void setPreload(boolean preload) {
        this.preload = preload;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isHideLabel() {
        return hideLabel;
    }

    public void setHideLabel(boolean hideLabel) {
        this.hideLabel = hideLabel;
    }

    public boolean isDinamic() {
        return dinamic;
    }

    public void setDinamic(boolean dinamic) {
        this.dinamic = dinamic;
    }

    public boolean isTypeMelsadex() {
        return typeMelsadex;
    }

    public void setTypeMelsadex(boolean typeMelsadex) {
        this.typeMelsadex = typeMelsadex;
    }

    public boolean isCanelaActive() {
        return canelaActive;
    }

    public void setCanelaActive(boolean canelaActive) {
        this.canelaActive = canelaActive;
    }

    public AdSize[] getSizes() {
        return sizes;
    }

    public void setSizes(AdSize[] sizes) {
        this.sizes = sizes;
    }

    public List<UEAdSize> getPrebidSizes() {
        return prebidSizes;
    }

    public void setPrebidSizes(List<UEAdSize> prebidSizes) {
        this.prebidSizes = prebidSizes;
    }

    public DTBAdSize.DTBInterstitialAdSize getAmazonInterstitialSizes() {
        return amazonInterstitialSizes;
    }

    public void setAmazonInterstitialSizes(DTBAdSize.DTBInterstitialAdSize amazonInterstitialSizes) {
        this.amazonInterstitialSizes = amazonInterstitialSizes;
    }

    public DTBAdSize[] getAmazonSizes() {
        return amazonSizes;
    }

    public void setAmazonSizes(DTBAdSize[] amazonSizes) {
        this.amazonSizes = amazonSizes;
    }

    public Bundle getParams() {
        return params;
    }

    public void setParams(Bundle params) {
        this.params = params;
    }
}
