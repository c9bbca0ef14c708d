package com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.estadisticas;

/**
 * Result of a rider in a stage or a classification: place, time and points.
 */
public class EstadisticasCiclista {

    private String place;
    private String time;
    private String points;

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

}
