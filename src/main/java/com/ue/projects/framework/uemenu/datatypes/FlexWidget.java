/*
 * Holds the settings of a feed-driven block as plain fields with getters and setters and no logic
 * of its own; position and whether it counts for ad placement come from CustomView. Because
 * CustomView is serializable, a list of these travels inside a MenuItem parcel through Java
 * serialization, so every field, the params map included, goes along whenever the menu is
 * parcelled or cloned.
 */
package com.ue.projects.framework.uemenu.datatypes;

import java.util.Map;

/**
 * A block of content from another feed (jsonUrl) shown on a front page, with its title bar, link and
 * the look of its cells (rows, cell design and colours).
 */
public class FlexWidget extends CustomView {

    private String title;
    private String titleColor;
    private String titleBgColor;
    private String iconUrl;
    private String link;
    private String linkUrl;
    private String linkColor;
    private String idNav;
    private String idParent;
    private String jsonUrl;
    /**
     * Read through getParams and written along with the widget, so whatever Map is set here has to
     * be serializable or writing the owning MenuItem to a parcel fails. The getter returns this
     * same map, so changes made to it show in the widget.
     */
    private Map<String, String> params;
    /**
     * Stays 0 when the configuration gives no value, since an int field cannot be null.
     */
    private int rows;
    private String cellDesign;
    private String textCellColor;
    private String bgCellColor;

    /**
     * Leaves every string null, rows at 0 and, through CustomView, position at -1 and
     * contarParaDFP false; values arrive through the setters.
     */
    public FlexWidget() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public String getTitleBgColor() {
        return titleBgColor;
    }

    public void setTitleBgColor(String titleBgColor) {
        this.titleBgColor = titleBgColor;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLinkColor() {
        return linkColor;
    }

    public void setLinkColor(String linkColor) {
        this.linkColor = linkColor;
    }

    public String getIdNav() {
        return idNav;
    }

    public void setIdNav(String idNav) {
        this.idNav = idNav;
    }

    public String getIdParent() {
        return idParent;
    }

    public void setIdParent(String idParent) {
        this.idParent = idParent;
    }

    public String getJsonUrl() {
        return jsonUrl;
    }

    public void setJsonUrl(String jsonUrl) {
        this.jsonUrl = jsonUrl;
    }

    /**
     * Names of the fields of the feed's items to show: keys "texto1" (title), "texto2"
     * (description), "imagen" and "url".
     */
    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public String getCellDesign() {
        return cellDesign;
    }

    public void setCellDesign(String cellDesign) {
        this.cellDesign = cellDesign;
    }

    public String getTextCellColor() {
        return textCellColor;
    }

    public void setTextCellColor(String textCellColor) {
        this.textCellColor = textCellColor;
    }

    public String getBgCellColor() {
        return bgCellColor;
    }

    public void setBgCellColor(String bgCellColor) {
        this.bgCellColor = bgCellColor;
    }
}
