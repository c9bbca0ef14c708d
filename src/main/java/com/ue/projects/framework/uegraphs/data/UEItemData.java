package com.ue.projects.framework.uegraphs.data;

import android.graphics.Color;

/**
 * One segment of the graphs (a party's seats or votes, a percentage): its name, its value and
 * the colour it is drawn with.
 */
public class UEItemData {

    public final String name;
    public final float value;
    public final int color;

    public UEItemData(String name, float value, int color) {
        this.name = name;
        this.value = value;
        this.color = color;
    }

    /**
     * @param color the colour as text ("#RRGGBB" or a colour name), as the elections feed gives it
     */
    public UEItemData(String name, float value, String color) {
        this(name, value, Color.parseColor(color));
    }

    public String getName() {
        return name;
    }

    public float getValue() {
        return value;
    }

    public int getColor() {
        return color;
    }
}
