/*
 * Holds the icon, title and description of the subscription block as plain fields, with position
 * and ad counting inherited from CustomView; it carries no logic.
 */
package com.ue.projects.framework.uemenu.datatypes;

/**
 * The premium subscription block shown on a front page: icon, title and description.
 */
public class ModuloPremiumWidget extends CustomView {

    private String iconUrl;
    private String title;
    private String description;

    /**
     * Fields start null and position at -1 until the setters run.
     */
    public ModuloPremiumWidget() {
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
