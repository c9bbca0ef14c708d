package com.ue.projects.framework.uemenu.datatypes;

/**
 * The stories bar shown on a front page, identified by idBar.
 */
public class StoriesWidget extends CustomView {

    private String idBar;

    public StoriesWidget() {
    }

    public String getIdBar() {
        return idBar;
    }

    public void setIdBar(String idBar) {
        this.idBar = idBar;
    }
}
