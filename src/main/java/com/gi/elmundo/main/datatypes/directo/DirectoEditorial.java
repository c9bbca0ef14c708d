package com.gi.elmundo.main.datatypes.directo;

import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.Narracion;

/**
 * The narration of an editorial live (a live news page rather than a match): the narration plus
 * the data of the page it is published in (id, title, description, section, headband, comments
 * code) and the time of its last update.
 */
public class DirectoEditorial extends Narracion {

    private String id;
    private String name;
    private String desc;
    private String section;
    private String lastUpdate;
    private String codeComments;
    private String editorialTitle;
    private String editorialHeadband;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public String getCodeComments() {
        return codeComments;
    }

    public void setCodeComments(String codeComments) {
        this.codeComments = codeComments;
    }

    public String getEditorialTitle() {
        return editorialTitle;
    }

    public void setEditorialTitle(String editorialTitle) {
        this.editorialTitle = editorialTitle;
    }

    public String getEditorialHeadband() {
        return editorialHeadband;
    }

    public void setEditorialHeadband(String editorialHeadband) {
        this.editorialHeadband = editorialHeadband;
    }
}
