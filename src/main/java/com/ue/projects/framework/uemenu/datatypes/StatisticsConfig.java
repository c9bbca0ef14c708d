package com.ue.projects.framework.uemenu.datatypes;

/**
 * Which statistics a sports section shows: the type and category ids of the statistics feed.
 */
public class StatisticsConfig implements java.io.Serializable {

    private String idType;
    private String idCategory;

    public StatisticsConfig() {
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getIdCategory() {
        return idCategory;
    }

    public void setIdCategory(String idCategory) {
        this.idCategory = idCategory;
    }
}
