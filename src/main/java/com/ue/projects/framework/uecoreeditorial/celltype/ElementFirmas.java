package com.ue.projects.framework.uecoreeditorial.celltype;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.FirmaItem;

import java.util.List;

/**
 * Signatures cell of a detail: the authors of the item and its formatted publication date.
 */
public class ElementFirmas extends CMSCell {

    public List<FirmaItem> firmas;
    public String publishedAt;

    public ElementFirmas(List<FirmaItem> firmas, String publishedAt) {
        this.firmas = firmas;
        this.publishedAt = publishedAt;
    }
}
