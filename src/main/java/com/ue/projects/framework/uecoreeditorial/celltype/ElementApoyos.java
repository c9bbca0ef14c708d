package com.ue.projects.framework.uecoreeditorial.celltype;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;

import java.util.List;

/**
 * Supports (apoyos) cell of a detail: the supporting items of the item (title and text), one row
 * each.
 */
public class ElementApoyos extends CMSCell {

    private List<CMSItem> apoyos;

    public ElementApoyos(List<CMSItem> apoyos) {
        this.apoyos = apoyos;
    }

    public List<CMSItem> getApoyos() {
        return apoyos;
    }
}
