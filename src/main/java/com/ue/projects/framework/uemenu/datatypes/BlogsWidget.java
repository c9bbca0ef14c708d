package com.ue.projects.framework.uemenu.datatypes;

/**
 * The blogs block shown on a front page: its title and the feed of the blogs.
 */
public class BlogsWidget extends CustomView {

    private String title;
    private String url;

    public BlogsWidget() {
    }

    public BlogsWidget(int position, boolean contarParaDFP) {
        super(position, contarParaDFP);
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
