/*
 * Records one substitution as five strings: the id and name of the player leaving, the id and name
 * of the player coming on, and the time. The id and the name of each player are set separately, so
 * nothing keeps a name matching its id. All five start null.
 */
package com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.sustituciones;

/**
 * A substitution of a match: the player who went off and the one who came on.
 */
public class Substitution {

    private String playerSubOffId;
    private String playerSubOffName;
    private String playerSubOnId;
    private String playerSubOnName;
    /**
     * Free text; nothing here fixes its format or range or parses it into minutes.
     */
    private String time;

    public String getPlayerSubOffId() {
        return playerSubOffId;
    }

    public void setPlayerSubOffId(String playerSubOffId) {
        this.playerSubOffId = playerSubOffId;
    }

    public String getPlayerSubOffName() {
        return playerSubOffName;
    }

    public void setPlayerSubOffName(String playerSubOffName) {
        this.playerSubOffName = playerSubOffName;
    }

    public String getPlayerSubOnId() {
        return playerSubOnId;
    }

    public void setPlayerSubOnId(String playerSubOnId) {
        this.playerSubOnId = playerSubOnId;
    }

    public String getPlayerSubOnName() {
        return playerSubOnName;
    }

    public void setPlayerSubOnName(String playerSubOnName) {
        this.playerSubOnName = playerSubOnName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
