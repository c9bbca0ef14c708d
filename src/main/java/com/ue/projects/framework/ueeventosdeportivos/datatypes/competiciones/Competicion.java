/*
 * Plain holder of a competition's feed values with no logic; every field stays null until a
 * constructor or setter fills it. Phase and group are objects of their own, while match day and
 * season are kept as the text the feed gives.
 */
package com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones;

/**
 * A competition of a sport (league, cup, tournament) with the phase, group and season an event belongs to.
 */
public class Competicion {

    private String id;
    private String nombre;
    private String urlDescripcion;
    private String idAnalitica;
    private String idParent;
    private String modeloDfp;
    private Fase fase;
    private Grupo grupo;
    private String jornada;
    private String temporada;

    /**
     * Leaves every field null, for filling through the setters.
     */
    public Competicion() {
    }

    /**
     * Sets only the id; name, phase, group and the rest stay null until set.
     */
    public Competicion(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getUrlDescripcion() {
        return urlDescripcion;
    }

    public void setUrlDescripcion(String urlDescripcion) {
        this.urlDescripcion = urlDescripcion;
    }

    public String getIdAnalitica() {
        return idAnalitica;
    }

    public void setIdAnalitica(String idAnalitica) {
        this.idAnalitica = idAnalitica;
    }

    public String getIdParent() {
        return idParent;
    }

    public void setIdParent(String idParent) {
        this.idParent = idParent;
    }

    public String getModeloDfp() {
        return modeloDfp;
    }

    public void setModeloDfp(String modeloDfp) {
        this.modeloDfp = modeloDfp;
    }

    /**
     * Returns null when no phase was set; the same holds for the group.
     */
    public Fase getFase() {
        return fase;
    }

    public void setFase(Fase fase) {
        this.fase = fase;
    }

    public Grupo getGrupo() {
        return grupo;
    }

    public void setGrupo(Grupo grupo) {
        this.grupo = grupo;
    }

    /**
     * Text, not a number, so no range or format is checked here.
     */
    public String getJornada() {
        return jornada;
    }

    public void setJornada(String jornada) {
        this.jornada = jornada;
    }

    public String getTemporada() {
        return temporada;
    }

    public void setTemporada(String temporada) {
        this.temporada = temporada;
    }

}
