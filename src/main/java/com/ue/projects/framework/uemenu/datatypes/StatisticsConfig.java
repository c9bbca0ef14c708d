package com.ue.projects.framework.uemenu.datatypes;

/**
 * Which statistics a sports section shows: the name shown in its selector and the type and
 * category ids of the statistics feed.
 */
public class StatisticsConfig implements java.io.Serializable {

    private String name;
    private String idType;
    private String idCategory;

    public StatisticsConfig() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
