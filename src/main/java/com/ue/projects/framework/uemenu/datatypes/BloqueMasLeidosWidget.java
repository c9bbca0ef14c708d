package com.ue.projects.framework.uemenu.datatypes;

/**
 * The most read block shown on a front page: its title and the feed it reads.
 */
public class BloqueMasLeidosWidget extends CustomView {

    private String title;
    private String url;

    public BloqueMasLeidosWidget() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
