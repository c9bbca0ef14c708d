package com.ue.projects.framework.uemenu.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Colour of a classification position as the menu item sets it for the API classifications
 * ("posiciones_api"): the qualification type it belongs to, the position it marks (-1 when it
 * marks none) and the colour for the light and the dark theme.
 */
public class PositionColor implements Parcelable {

    private String id;
    private int position = -1;
    private String color;
    private String colorDark;

    public PositionColor() {
    }

    public PositionColor(String id, int position, String color, String colorDark) {
        this.id = id;
        this.position = position;
        this.color = color;
        this.colorDark = colorDark;
    }

    protected PositionColor(Parcel in) {
        id = in.readString();
        position = in.readInt();
        color = in.readString();
        colorDark = in.readString();
    }

    public static final Creator<PositionColor> CREATOR = new Creator<PositionColor>() {
        @Override
        public PositionColor createFromParcel(Parcel in) {
            return new PositionColor(in);
        }

        @Override
        public PositionColor[] newArray(int size) {
            return new PositionColor[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getColorDark() {
        return colorDark;
    }

    public void setColorDark(String colorDark) {
        this.colorDark = colorDark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(position);
        dest.writeString(color);
        dest.writeString(colorDark);
    }
}
