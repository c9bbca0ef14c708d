/*
 * Base holder for any competitor, with id, nombre, short name and image URL. The subclasses add
 * sport-specific data on top. The no-argument constructor leaves all four fields null, and the
 * two-argument one sets only id and nombre.
 */
package com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores;

/**
 * A competitor of a sports event: a team or a player, with its short name and crest / photo.
 */
public class Competidor {

    private String id;
    private String nombre;
    private String shortName;
    private String imageUrl;

    public Competidor() {
    }

    public Competidor(String id, String nombre) {
        this.id = id;
        this.nombre = nombre;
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

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

}
