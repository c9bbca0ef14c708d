/*
 * Mutable, serializable holder for one blog: it is filled either by the nine-argument constructor
 * or by the no-argument constructor followed by the setters, and read back through the getters. No
 * method checks or transforms a value.
 */
package com.ue.projects.framework.uecoreeditorial.datatype;

/**
 * A blog of the master configuration: its id and name, author, section (theme), page, image,
 * description and feed, and whether the blogs module of front pages shows it.
 */
public class BlogItem implements java.io.Serializable {

    /**
     * Java serialization writes every field, so any field added here must itself be serializable;
     * the present ones are all String or boolean.
     */
    private String id;
    private String name;
    private String author;
    private String section;
    private String url;
    private String image;
    private String description;
    private String feedUrl;
    private boolean showInModule;

    /**
     * Leaves every String null and showInModule false until the setters run.
     */
    public BlogItem() {
    }

    /**
     * Arguments are stored as given, null included, in the same order as the fields.
     */
    public BlogItem(String id, String name, String author, String section, String url, String image, String description, String feedUrl, boolean showInModule) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.section = section;
        this.url = url;
        this.image = image;
        this.description = description;
        this.feedUrl = feedUrl;
        this.showInModule = showInModule;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFeedUrl() {
        return feedUrl;
    }

    public void setFeedUrl(String feedUrl) {
        this.feedUrl = feedUrl;
    }

    public boolean isShowInModule() {
        return showInModule;
    }

    public void setShowInModule(boolean showInModule) {
        this.showInModule = showInModule;
    }

    /**
     * Returns the same value as isShowInModule; both getters read the one field, so callers may
     * use either accessor name.
     */
    public boolean getShowInModule() {
        return showInModule;
    }

}
