/*
 * Gathers the parts of a live narration into one holder whose lists start empty rather than null,
 * so readers can iterate them before anything is set. The getters hand out the stored lists
 * themselves, so a caller that adds to a returned list changes this narration. A setter replaces
 * the list object, and storing null makes later iteration fail. The string fields start as null.
 */
package com.ue.projects.framework.ueeventosdeportivos.datatypes.directos;

import java.util.ArrayList;

/**
 * The live narration of an event: the comments of the writers (CMS elements of the narration), the
 * main facts shown on top, the goals, the referee, the writers, and the links of the readers' comments
 * and of the preview and chronicle news.
 */
public class Narracion {

    /**
     * Typed as Object, so elements of any class can be stored. Readers must check the type of each
     * element before using it.
     */
    private ArrayList<Object> comentarios = new ArrayList<>();
    private ArrayList<Object> principales = new ArrayList<>();
    private ArrayList<Goleador> goleadores = new ArrayList<>();
    private String nombreArbitro;
    /**
     * The writers as a list, next to the single writer name and photo below. Nothing here keeps
     * the list and those two strings in step.
     */
    private ArrayList<Comentarista> redactoresList = new ArrayList<>();
    private String nombreRedactor;
    private String fotoRedactor;
    private String urlComentariosLectores;
    private String infoNoticiaOrigenPrevia;
    private String infoNoticiaOrigenCronica;

    public ArrayList<Object> getComentarios() {
        return comentarios;
    }

    /**
     * Stores the given list itself, not a copy, so later changes the caller makes to that list
     * show up here.
     */
    public void setComentarios(ArrayList<Object> comentarios) {
        this.comentarios = comentarios;
    }

    public ArrayList<Object> getPrincipales() {
        return principales;
    }

    public void setPrincipales(ArrayList<Object> principales) {
        this.principales = principales;
    }

    public ArrayList<Goleador> getGoleadores() {
        return goleadores;
    }

    public void setGoleadores(ArrayList<Goleador> goleadores) {
        this.goleadores = goleadores;
    }

    public String getNombreArbitro() {
        return nombreArbitro;
    }

    public void setNombreArbitro(String nombreArbitro) {
        this.nombreArbitro = nombreArbitro;
    }

    public ArrayList<Comentarista> getRedactoresList() {
        return redactoresList;
    }

    public void setRedactoresList(ArrayList<Comentarista> redactoresList) {
        this.redactoresList = redactoresList;
    }

    public String getNombreRedactor() {
        return nombreRedactor;
    }

    public void setNombreRedactor(String nombreRedactor) {
        this.nombreRedactor = nombreRedactor;
    }

    public String getFotoRedactor() {
        return fotoRedactor;
    }

    public void setFotoRedactor(String fotoRedactor) {
        this.fotoRedactor = fotoRedactor;
    }

    public String getUrlComentariosLectores() {
        return urlComentariosLectores;
    }

    public void setUrlComentariosLectores(String urlComentariosLectores) {
        this.urlComentariosLectores = urlComentariosLectores;
    }

    public String getInfoNoticiaOrigenPrevia() {
        return infoNoticiaOrigenPrevia;
    }

    public void setInfoNoticiaOrigenPrevia(String infoNoticiaOrigenPrevia) {
        this.infoNoticiaOrigenPrevia = infoNoticiaOrigenPrevia;
    }

    public String getInfoNoticiaOrigenCronica() {
        return infoNoticiaOrigenCronica;
    }

    public void setInfoNoticiaOrigenCronica(String infoNoticiaOrigenCronica) {
        this.infoNoticiaOrigenCronica = infoNoticiaOrigenCronica;
    }

}
