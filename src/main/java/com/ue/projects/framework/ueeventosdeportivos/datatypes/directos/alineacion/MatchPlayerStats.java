/*
 * Holds one player's figures as thirteen string fields, each with a plain getter and setter and no
 * checks. All start as null and stay null when not set. Nothing converts them, so a caller that
 * needs a number must parse the text itself and deal with null or non-numeric values.
 */
package com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.alineacion;

/**
 * Statistics of a player in a match, as the lineup feed gives them (numbers as text).
 */
public class MatchPlayerStats {

    /**
     * goals and ownGoals are separate values. Nothing here adds them together or checks one
     * against the other.
     */
    private String goals;
    private String ownGoals;
    private String shots;
    /**
     * Stored apart from shots. No rule here keeps it at or below the shots value.
     */
    private String shotsOnGoal;
    private String saves;
    private String clearances;
    /**
     * Stored exactly as given, with no unit or format applied.
     */
    private String playedTime;
    /**
     * successPass and lostPass are two separate counts, and any ratio is left to the caller. For
     * example, "30" and "10" give 30 good passes out of 40.
     */
    private String successPass;
    private String lostPass;
    private String fouls;
    private String foulsReceived;
    /**
     * Card counts are text as well, so a caller checking for a card must compare or parse the
     * string rather than test a flag.
     */
    private String yellowCards;
    private String redCards;

    public String getGoals() {
        return goals;
    }

    public void setGoals(String goals) {
        this.goals = goals;
    }

    public String getOwnGoals() {
        return ownGoals;
    }

    public void setOwnGoals(String ownGoals) {
        this.ownGoals = ownGoals;
    }

    public String getShots() {
        return shots;
    }

    public void setShots(String shots) {
        this.shots = shots;
    }

    public String getShotsOnGoal() {
        return shotsOnGoal;
    }

    public void setShotsOnGoal(String shotsOnGoal) {
        this.shotsOnGoal = shotsOnGoal;
    }

    public String getSaves() {
        return saves;
    }

    public void setSaves(String saves) {
        this.saves = saves;
    }

    public String getClearances() {
        return clearances;
    }

    public void setClearances(String clearances) {
        this.clearances = clearances;
    }

    public String getPlayedTime() {
        return playedTime;
    }

    public void setPlayedTime(String playedTime) {
        this.playedTime = playedTime;
    }

    public String getSuccessPass() {
        return successPass;
    }

    public void setSuccessPass(String successPass) {
        this.successPass = successPass;
    }

    public String getLostPass() {
        return lostPass;
    }

    public void setLostPass(String lostPass) {
        this.lostPass = lostPass;
    }

    public String getFouls() {
        return fouls;
    }

    public void setFouls(String fouls) {
        this.fouls = fouls;
    }

    public String getFoulsReceived() {
        return foulsReceived;
    }

    public void setFoulsReceived(String foulsReceived) {
        this.foulsReceived = foulsReceived;
    }

    public String getYellowCards() {
        return yellowCards;
    }

    public void setYellowCards(String yellowCards) {
        this.yellowCards = yellowCards;
    }

    public String getRedCards() {
        return redCards;
    }

    public void setRedCards(String redCards) {
        this.redCards = redCards;
    }

}
