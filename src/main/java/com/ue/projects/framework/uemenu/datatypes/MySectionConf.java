package com.ue.projects.framework.uemenu.datatypes;

import java.util.ArrayList;
import java.util.List;

/**
 * Limits of the reader's own section ("my section"): how many tabs it may have, how many news of
 * each chosen section it shows, and the sections that show a different number.
 */
public class MySectionConf {

    private int maxTabs = 5;
    private int maxItemBySection = 5;
    private List<CustomMaxItems> customMaxItemsBySection = new ArrayList<>();

    public int getMaxTabs() {
        return maxTabs;
    }

    public void setMaxTabs(int maxTabs) {
        this.maxTabs = maxTabs;
    }

    public int getMaxItemBySection() {
        return maxItemBySection;
    }

    public void setMaxItemBySection(int maxItemBySection) {
        this.maxItemBySection = maxItemBySection;
    }

    public List<CustomMaxItems> getCustomMaxItemsBySection() {
        return customMaxItemsBySection;
    }

    public void setCustomMaxItemsBySection(List<CustomMaxItems> customMaxItemsBySection) {
        this.customMaxItemsBySection = customMaxItemsBySection;
    }

    /**
     * The number of news the section called name shows.
     */
    public static class CustomMaxItems {

        private String name;
        private int size;

        public CustomMaxItems(String name, int size) {
            this.name = name;
            this.size = size;
        }

        public String getName() {
            return name;
        }

        public int getSize() {
            return size;
        }
    }
}
