package com.ue.projects.framework.uemenu.datatypes;

/**
 * A view placed among the items of a section front page at a fixed position (widgets, links).
 * contarParaDFP says whether it counts as an item when ad slots are placed.
 */
public class CustomView implements java.io.Serializable {

    private int position = -1;
    private boolean contarParaDFP;

    public CustomView() {
    }

    public CustomView(int position, boolean contarParaDFP) {
        this.position = position;
        this.contarParaDFP = contarParaDFP;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isContarParaDFP() {
        return contarParaDFP;
    }

    public void setContarParaDFP(boolean contarParaDFP) {
        this.contarParaDFP = contarParaDFP;
    }

    public boolean getContarParaDFP() {
        return contarParaDFP;
    }

}
