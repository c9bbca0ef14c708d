package com.ue.projects.framework.uegraphs.models;

/**
 * One area of a UEMapGraphView: the area id used in the map's SVG ("id_prov"), its name and the
 * colour it is painted with (colour text with its "#", as the elections feed gives it).
 */
public class State {

    public final int provinceId;
    public final String name;
    public final String color;

    public State(int provinceId, String name, String color) {
        this.provinceId = provinceId;
        this.name = name;
        this.color = color;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }
}
