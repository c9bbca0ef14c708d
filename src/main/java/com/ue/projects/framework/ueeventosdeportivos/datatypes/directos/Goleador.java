/*
 * Holds one goal entry as plain mutable fields, each written through its own setter with no
 * checks. Any string field stays null until it is set, and the side flag starts as false.
 */
package com.ue.projects.framework.ueeventosdeportivos.datatypes.directos;

/**
 * A goal of a match: scorer, minute, cause (penalty, own goal, ...), the score after it and the side.
 */
public class Goleador {

    private String name;
    private String time;
    private String cause;
    private String abbrCause;
    /**
     * Kept as the text given. Nothing here parses it or checks its format against the goal's
     * minute.
     */
    private String parcialScore;
    /**
     * False both when set to false and when never set, so an unset goal cannot be told apart from
     * one marked false.
     */
    private boolean local;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public String getAbbrCause() {
        return abbrCause;
    }

    public void setAbbrCause(String abbrCause) {
        this.abbrCause = abbrCause;
    }

    public String getParcialScore() {
        return parcialScore;
    }

    public void setParcialScore(String parcialScore) {
        this.parcialScore = parcialScore;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

}
