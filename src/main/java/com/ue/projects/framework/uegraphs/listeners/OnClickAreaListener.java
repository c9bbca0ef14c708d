package com.ue.projects.framework.uegraphs.listeners;

/**
 * Told the id ("id_prov" of the map's SVG) of the area of a UEMapGraphView that was tapped.
 */
public interface OnClickAreaListener {
    void onClickArea(int idArea);
}
