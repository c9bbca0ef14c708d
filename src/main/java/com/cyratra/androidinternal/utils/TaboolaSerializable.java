package com.cyratra.androidinternal.utils;

import androidx.annotation.Keep;

import com.cyratra.androidinternal.TaboolaWidget;

import java.io.Serializable;

@Keep
public class TaboolaSerializable implements Serializable {

    private TaboolaWidget taboolaWidget;

    /**
     * Get Taboola widget
     *
     * @return instance of Taboola Widget object
     */
    public TaboolaWidget getTaboolaWidget() {
        return taboolaWidget;
    }

    /**
     * Set Taboola widget
     *
     * @param taboolaWidget Taboola Widget object to set
     */
    public void setTaboolaWidget(TaboolaWidget taboolaWidget) {
        this.taboolaWidget = taboolaWidget;
    }
}
