/*
 * Wraps an ordered list of CMS items together with the listing's id, section, title and author.
 * The list-like methods delegate straight to the backing ArrayList, so their results, exceptions
 * and index rules are those of ArrayList.
 */
package com.ue.projects.framework.uecmsparser.datatypes;

import java.util.ArrayList;
import java.util.Collection;

import unnamed.UEAuthor;

/**
 * A CMS listing (a section's front page, a search result...): its id, the section it belongs to,
 * its title and author (the author page's header), and the items in order.
 */
public class CMSList {

    private String id;
    private String idSeccion;
    private String titulo;
    private UEAuthor author;
    /**
     * Never null: it starts empty and setCMSListItems replaces null with a new empty list.
     */
    private ArrayList<CMSItem> cmsListItems = new ArrayList<>();

    public CMSList() {
    }

    /**
     * The given list is kept, not copied, so later changes to it show up in this listing.
     */
    public CMSList(ArrayList<CMSItem> cmsListItems) {
        setCMSListItems(cmsListItems);
    }

    public CMSList(ArrayList<CMSItem> cmsListItems, String titulo, String idSeccion) {
        setCMSListItems(cmsListItems);
        this.titulo = titulo;
        this.idSeccion = idSeccion;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdSeccion() {
        return idSeccion;
    }

    public void setIdSeccion(String idSeccion) {
        this.idSeccion = idSeccion;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public UEAuthor getAuthor() {
        return author;
    }

    public void setAuthor(UEAuthor author) {
        this.author = author;
    }

    /**
     * getCMSListItems and getListItems return the same live list; changes made through it change
     * the listing.
     */
    public ArrayList<CMSItem> getCMSListItems() {
        return cmsListItems;
    }

    /**
     * A null list leaves the listing empty, never null.
     */
    public void setCMSListItems(ArrayList<CMSItem> cmsListItems) {
        this.cmsListItems = cmsListItems != null ? cmsListItems : new ArrayList<>();
    }

    public ArrayList<CMSItem> getListItems() {
        return cmsListItems;
    }

    public int size() {
        return cmsListItems.size();
    }

    public boolean isEmpty() {
        return cmsListItems.isEmpty();
    }

    /**
     * Throws IndexOutOfBoundsException unless position is from 0 to size minus 1.
     */
    public CMSItem get(int position) {
        return cmsListItems.get(position);
    }

    /**
     * -1 when item is not in the list.
     */
    public int indexOf(CMSItem item) {
        return cmsListItems.indexOf(item);
    }

    public boolean add(CMSItem item) {
        return cmsListItems.add(item);
    }

    /**
     * position may be 0 through size; an item added at size goes to the end.
     */
    public void add(int position, CMSItem item) {
        cmsListItems.add(position, item);
    }

    public boolean addAll(Collection<? extends CMSItem> items) {
        return cmsListItems.addAll(items);
    }

    public CMSItem remove(int position) {
        return cmsListItems.remove(position);
    }

    /**
     * Removes only the first element equal to item; CMSItem does not override equals, so a base
     * item is matched by identity.
     */
    public boolean remove(CMSItem item) {
        return cmsListItems.remove(item);
    }

    public boolean contains(CMSItem item) {
        return cmsListItems.contains(item);
    }

    public void clear() {
        cmsListItems.clear();
    }
}
