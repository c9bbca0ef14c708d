package com.ue.projects.framework.ueeventosdeportivos.datatypes.agenda;

/**
 * A native ad unit placed in a tournament of the agenda: its id, name and parent unit.
 */
public class NativeIds {

    private String id;
    private String name;
    private String idParent;

    public NativeIds() {
    }

    public NativeIds(String id, String name, String idParent) {
        this.id = id;
        this.name = name;
        this.idParent = idParent;
    }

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

    public String getIdParent() {
        return idParent;
    }

    public void setIdParent(String idParent) {
        this.idParent = idParent;
    }

}
