/*
 * Holds one team's lineup data and four player lists: the initial and the actual lineup, each with
 * its own substitutes list. All four start empty, not null, and the getters return the stored
 * lists, so callers add players in place. The setters replace a list with the given object.
 * Nothing here keeps the initial and actual lists in step, so the caller must write changes to the
 * actual lists.
 */
package com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.alineacion;

import java.util.ArrayList;
import java.util.List;

/**
 * The lineup of a team in a match: formation, names, shirt colours, coach, the starting and current
 * eleven and the substitutes of both.
 */
public class TeamLineup {

    private String id;
    private String formation;
    private String name;
    private String shortName;
    /**
     * Colours are kept as the text given. A caller turning them into display colours must handle
     * null or unparsable values.
     */
    private String mainColor;
    private String secondColor;
    /**
     * Read and written only through getCouchtName and setCouchtName, so renaming the field means
     * changing both accessors and their callers.
     */
    private String couchtName;
    /**
     * The actual and initial lists start as separate list objects, so adding to one does not
     * change the other unless a setter makes them share a list.
     */
    private List<PlayerLineup> actualLineUp = new ArrayList<>();
    private List<PlayerLineup> substitutesActualLineup = new ArrayList<>();
    private List<PlayerLineup> initialLineUp = new ArrayList<>();
    private List<PlayerLineup> substitutesInicialLineup = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFormation() {
        return formation;
    }

    public void setFormation(String formation) {
        this.formation = formation;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getMainColor() {
        return mainColor;
    }

    public void setMainColor(String mainColor) {
        this.mainColor = mainColor;
    }

    public String getSecondColor() {
        return secondColor;
    }

    public void setSecondColor(String secondColor) {
        this.secondColor = secondColor;
    }

    public String getCouchtName() {
        return couchtName;
    }

    public void setCouchtName(String couchtName) {
        this.couchtName = couchtName;
    }

    public List<PlayerLineup> getActualLineUp() {
        return actualLineUp;
    }

    public void setActualLineUp(List<PlayerLineup> actualLineUp) {
        this.actualLineUp = actualLineUp;
    }

    public List<PlayerLineup> getSubstitutesActualLineup() {
        return substitutesActualLineup;
    }

    public void setSubstitutesActualLineup(List<PlayerLineup> substitutesActualLineup) {
        this.substitutesActualLineup = substitutesActualLineup;
    }

    public List<PlayerLineup> getInitialLineUp() {
        return initialLineUp;
    }

    public void setInitialLineUp(List<PlayerLineup> initialLineUp) {
        this.initialLineUp = initialLineUp;
    }

    public List<PlayerLineup> getSubstitutesInicialLineup() {
        return substitutesInicialLineup;
    }

    public void setSubstitutesInicialLineup(List<PlayerLineup> substitutesInicialLineup) {
        this.substitutesInicialLineup = substitutesInicialLineup;
    }

}
