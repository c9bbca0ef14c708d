package com.ue.projects.framework.ueeventosdeportivos.datatypes.directos;

/**
 * A writer of a live narration: name and role ("MAIN", "MANAGER" or a collaborator role).
 */
public class Comentarista {

    private String name;
    private String rol;
    private String foto;

    public Comentarista() {
    }

    public Comentarista(String name, String rol) {
        this.name = name;
        this.rol = rol;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRol() {
        return rol;
    }

    public void setRol(String rol) {
        this.rol = rol;
    }

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

}
