package com.ue.projects.framework.uecoreeditorial.celltype;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.SubtituloItem;

import java.util.List;

/**
 * Subtitles cell of a detail: the subtitles of the item, one row each.
 */
public class ElementSubTitulos extends CMSCell {

    private List<SubtituloItem> subtitulos;

    public ElementSubTitulos(List<SubtituloItem> subtitulos) {
        this.subtitulos = subtitulos;
    }

    public List<SubtituloItem> getSubtitulos() {
        return subtitulos;
    }
}
