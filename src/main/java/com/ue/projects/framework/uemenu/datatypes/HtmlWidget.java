/*
 * Keeps the per-device and per-theme addresses and heights of a web block as plain fields;
 * choosing between phone, tablet, light and dark is left to whoever reads them. It inherits
 * position and ad counting from CustomView and, like the other widgets, is carried inside a
 * MenuItem parcel through Java serialization.
 */
package com.ue.projects.framework.uemenu.datatypes;

/**
 * A web block shown on a front page: the url for phones and tablets (and their dark-theme
 * variants) and its height on each.
 */
public class HtmlWidget extends CustomView {

    private String identifierOrigen;
    private String urlMobile;
    private String urlTablet;
    private String urlMobileDark;
    private String urlTabletDark;
    /**
     * Both heights stay 0 with the no-argument constructor, since ints cannot be absent.
     */
    private int heightMobile;
    private int heightTablet;

    public HtmlWidget() {
    }

    /**
     * Sets every field at once, passing position and contarParaDFP on to CustomView; the
     * no-argument constructor followed by the setters gives the same result field by field.
     */
    public HtmlWidget(int position, boolean contarParaDFP, String identifierOrigen, String urlMobile, String urlTablet, String urlMobileDark, String urlTabletDark, int heightMobile, int heightTablet) {
        super(position, contarParaDFP);
        this.identifierOrigen = identifierOrigen;
        this.urlMobile = urlMobile;
        this.urlTablet = urlTablet;
        this.urlMobileDark = urlMobileDark;
        this.urlTabletDark = urlTabletDark;
        this.heightMobile = heightMobile;
        this.heightTablet = heightTablet;
    }

    public String getIdentifierOrigen() {
        return identifierOrigen;
    }

    public void setIdentifierOrigen(String identifierOrigen) {
        this.identifierOrigen = identifierOrigen;
    }

    public String getUrlMobile() {
        return urlMobile;
    }

    public void setUrlMobile(String urlMobile) {
        this.urlMobile = urlMobile;
    }

    public String getUrlTablet() {
        return urlTablet;
    }

    public void setUrlTablet(String urlTablet) {
        this.urlTablet = urlTablet;
    }

    public String getUrlMobileDark() {
        return urlMobileDark;
    }

    public void setUrlMobileDark(String urlMobileDark) {
        this.urlMobileDark = urlMobileDark;
    }

    public String getUrlTabletDark() {
        return urlTabletDark;
    }

    public void setUrlTabletDark(String urlTabletDark) {
        this.urlTabletDark = urlTabletDark;
    }

    public int getHeightMobile() {
        return heightMobile;
    }

    public void setHeightMobile(int heightMobile) {
        this.heightMobile = heightMobile;
    }

    public int getHeightTablet() {
        return heightTablet;
    }

    public void setHeightTablet(int heightTablet) {
        this.heightTablet = heightTablet;
    }
}
