/*
 * Holds the data of one section link as plain fields, with no behaviour beyond what CustomView
 * provides. Only the parent id, navigation id and webview url can be given at construction. The
 * texts, event id, cintillo and image data are set afterwards through their setters. Until a value
 * is set, a string stays null, a size stays 0 and imageFullContainer stays false.
 */
package com.ue.projects.framework.uemenu.datatypes;

/**
 * A link to another section shown on a front page, as text or as an image (with its dark-theme
 * variant), or as a chip of the section.
 */
public class SectionLink extends CustomView {

    private String idParent;
    private String idNav;
    private String urlWebview;
    private String url_noticia;
    private String idEvent;
    private String title;
    private String text;
    private String cintillo;
    private String imageUrl;
    /**
     * The dark image has its own url and its own width and height fields, so the light and dark
     * images need not share a size.
     */
    private String imageUrlDark;
    /**
     * Sizes are plain ints with no unit kept here, and they stay 0 until a setter gives them a
     * value.
     */
    private int imageWidth;
    private int imageHeight;
    private int imageWidthDark;
    private int imageHeightDark;
    private boolean imageFullContainer;

    /**
     * Leaves every field at its default and implicitly runs CustomView's no-argument constructor,
     * so the position is whatever that constructor gives.
     */
    public SectionLink() {
    }

    public SectionLink(int position, String idParent, String idNav, String urlWebview) {
        // Passes false as CustomView's second argument, the one StoriesWidget fills from its
        // contarParaDFP parameter, so a link made this way never turns it on.
        super(position, false);
        // Title, text, cintillo, news url, event id and all image fields are left unset here and
        // must come from the setters.
        this.idParent = idParent;
        this.idNav = idNav;
        this.urlWebview = urlWebview;
    }

    public String getIdParent() {
        return idParent;
    }

    public void setIdParent(String idParent) {
        this.idParent = idParent;
    }

    public String getIdNav() {
        return idNav;
    }

    public void setIdNav(String idNav) {
        this.idNav = idNav;
    }

    public String getUrlWebview() {
        return urlWebview;
    }

    public void setUrlWebview(String urlWebview) {
        this.urlWebview = urlWebview;
    }

    public String getUrl_noticia() {
        return url_noticia;
    }

    public void setUrl_noticia(String url_noticia) {
        this.url_noticia = url_noticia;
    }

    public String getIdEvent() {
        return idEvent;
    }

    public void setIdEvent(String idEvent) {
        this.idEvent = idEvent;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getCintillo() {
        return cintillo;
    }

    public void setCintillo(String cintillo) {
        this.cintillo = cintillo;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrlDark() {
        return imageUrlDark;
    }

    public void setImageUrlDark(String imageUrlDark) {
        this.imageUrlDark = imageUrlDark;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public int getImageWidthDark() {
        return imageWidthDark;
    }

    public void setImageWidthDark(int imageWidthDark) {
        this.imageWidthDark = imageWidthDark;
    }

    public int getImageHeightDark() {
        return imageHeightDark;
    }

    public void setImageHeightDark(int imageHeightDark) {
        this.imageHeightDark = imageHeightDark;
    }

    public boolean isImageFullContainer() {
        return imageFullContainer;
    }

    public void setImageFullContainer(boolean imageFullContainer) {
        this.imageFullContainer = imageFullContainer;
    }
}
