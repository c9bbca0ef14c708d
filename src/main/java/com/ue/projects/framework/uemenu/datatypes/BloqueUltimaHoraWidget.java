package com.ue.projects.framework.uemenu.datatypes;

/**
 * The latest news block shown on a front page: its title, the feed it reads and how many news it
 * shows.
 */
public class BloqueUltimaHoraWidget extends CustomView {

    private String title;
    private String url;
    private int numElements;

    public BloqueUltimaHoraWidget() {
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

    public int getNumElements() {
        return numElements;
    }

    public void setNumElements(int numElements) {
        this.numElements = numElements;
    }
}
