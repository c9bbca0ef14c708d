package com.ue.projects.framework.ueeventosdeportivos.listeners;

/**
 * Ad settings the host app gives to the sports screens.
 */
public interface AdsInterface {

    /**
     * Seconds between refreshes of the ad slots of a list.
     */
    int getAdsRefreshTime();
}
