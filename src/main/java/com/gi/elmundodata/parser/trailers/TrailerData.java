/*
 * Holds one film of the trailers feed as plain mutable fields, each with a getter and a setter.
 * Nothing is checked or converted: every field stays null until its setter runs, and setters
 * accept null. Duration and production year are kept as text, so any turning of them into numbers
 * is left to the code that reads them.
 */
package com.gi.elmundodata.parser.trailers;

import java.util.List;

/**
 * 
 * Datos de una pelicula del feed de trailers: titulo, ficha (duracion, anyo, web) y listas de
 * actores, directores, productores, guionistas, generos y paises.
 *
 */
public class TrailerData {

    /**
     * Kept as the text it was given; nothing here makes it unique.
     */
    private String id;
    private String productTitle;
    private String originalTitle;
    private String description;
    /**
     * Text with no unit or format enforced here.
     */
    private String duration;
    private String productionYear;
    private String linkSite;
    /**
     * urlImage and urlVideo are plain strings; nothing here checks that they are well-formed URLs.
     */
    private String urlImage;
    private String urlVideo;
    /**
     * The lists are held by reference: a setter keeps the caller's list itself and a getter hands
     * that same list back, so a change made through either side is seen by both.
     */
    private List<String> listActors;
    private List<String> listDirectors;
    private List<String> listProducers;
    private List<String> listWriters;
    private List<String> listCategories;
    private List<String> listCountries;

    public String getId() {
	return id;
    }

    public void setId(String id) {
	this.id = id;
    }

    public String getProductTitle() {
	return productTitle;
    }

    public void setProductTitle(String productTitle) {
	this.productTitle = productTitle;
    }

    public String getOriginalTitle() {
	return originalTitle;
    }

    public void setOriginalTitle(String originalTitle) {
	this.originalTitle = originalTitle;
    }

    public String getDescription() {
	return description;
    }

    public void setDescription(String description) {
	this.description = description;
    }

    public String getDuration() {
	return duration;
    }

    public void setDuration(String duration) {
	this.duration = duration;
    }

    public String getProductionYear() {
	return productionYear;
    }

    public void setProductionYear(String productionYear) {
	this.productionYear = productionYear;
    }

    public String getLinkSite() {
	return linkSite;
    }

    public void setLinkSite(String linkSite) {
	this.linkSite = linkSite;
    }

    public String getUrlImage() {
	return urlImage;
    }

    public void setUrlImage(String urlImage) {
	this.urlImage = urlImage;
    }

    public String getUrlVideo() {
	return urlVideo;
    }

    public void setUrlVideo(String urlVideo) {
	this.urlVideo = urlVideo;
    }

    public List<String> getListActors() {
	return listActors;
    }

    /**
     * Stores the given list itself, not a copy; passing null clears the actors.
     */
    public void setListActors(List<String> listActors) {
	this.listActors = listActors;
    }

    public List<String> getListDirectors() {
	return listDirectors;
    }

    public void setListDirectors(List<String> listDirectors) {
	this.listDirectors = listDirectors;
    }

    public List<String> getListProducers() {
	return listProducers;
    }

    public void setListProducers(List<String> listProducers) {
	this.listProducers = listProducers;
    }

    public List<String> getListWriters() {
	return listWriters;
    }

    public void setListWriters(List<String> listWriters) {
	this.listWriters = listWriters;
    }

    public List<String> getListCategories() {
	return listCategories;
    }

    public void setListCategories(List<String> listCategories) {
	this.listCategories = listCategories;
    }

    public List<String> getListCountries() {
	return listCountries;
    }

    public void setListCountries(List<String> listCountries) {
	this.listCountries = listCountries;
    }
}
