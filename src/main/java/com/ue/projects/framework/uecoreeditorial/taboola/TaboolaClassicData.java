package com.ue.projects.framework.uecoreeditorial.taboola;

/**
 * What the classic recommendations widget needs to know about the reader and the item: whether
 * the reader is a subscriber and whether the item is a special.
 */
public class TaboolaClassicData {

    private final boolean subscribed;
    private final boolean special;

    public TaboolaClassicData(boolean subscribed, boolean special) {
        this.subscribed = subscribed;
        this.special = special;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public boolean isSpecial() {
        return special;
    }
}
