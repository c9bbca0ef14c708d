package com.cyratra.androidinternal.api;

import androidx.annotation.Keep;

/**
 *  TaboolaOnClickListener is Taboola SDK's interface definition for a callback to be invoked when a widget item is clicked
 *  This listener provides the ability to override the default SDK action upon click on an item in a widget
 */
@Keep
public interface TaboolaOnClickListener {

    /**
     * This method will disable the default action statements and trigger what's inside this block
     * @param clickUrl - the destination url of the article
     */
    boolean onItemClick(String placementName, String itemId, String clickUrl, boolean isOrganic);

}  //interface TaboolaOnClickListener
