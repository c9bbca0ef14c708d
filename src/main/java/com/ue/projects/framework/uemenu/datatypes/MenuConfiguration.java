package com.ue.projects.framework.uemenu.datatypes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A menu of the app as its configuration gives it: the app and version it is for, its entries (a
 * tree of MenuItem) and the global parameters (conf) that come with it.
 */
public class MenuConfiguration {

    private String app;
    private String version;
    private ArrayList<MenuItem> items = new ArrayList<>();
    private Map<String, String> conf = new HashMap<>();
    // Limits of "my section" (mySection_settings of the conf block); null when the menu has none.
    private MySectionConf mySectionConf;

    public MenuConfiguration() {
    }

    /**
     * Every entry of the menu, each followed by its descendants (depth first).
     */
    public ArrayList<MenuItem> getAsUniqueList() {
        ArrayList<MenuItem> result = new ArrayList<>();
        if (items != null) {
            for (MenuItem item : items) {
                addWithDescendants(result, item);
            }
        }
        return result;
    }

    /**
     * The entries of the first level, each followed by its direct children only.
     */
    public ArrayList<MenuItem> getAsUniqueListDirectChilds() {
        ArrayList<MenuItem> result = new ArrayList<>();
        if (items != null) {
            for (MenuItem item : items) {
                if (item == null) {
                    continue;
                }
                result.add(item);
                if (item.getChildren() != null) {
                    result.addAll(item.getChildren());
                }
            }
        }
        return result;
    }

    private static void addWithDescendants(List<MenuItem> result, MenuItem item) {
        if (item == null) {
            return;
        }
        result.add(item);
        if (item.getChildren() != null) {
            for (MenuItem child : item.getChildren()) {
                addWithDescendants(result, child);
            }
        }
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public ArrayList<MenuItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<MenuItem> items) {
        this.items = items;
    }

    public Map<String, String> getConf() {
        return conf;
    }

    public void setConf(Map<String, String> conf) {
        this.conf = conf;
    }

    public MySectionConf getMySectionConf() {
        return mySectionConf;
    }

    public void setMySectionConf(MySectionConf mySectionConf) {
        this.mySectionConf = mySectionConf;
    }
}
