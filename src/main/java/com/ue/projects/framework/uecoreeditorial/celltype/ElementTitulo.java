package com.ue.projects.framework.uecoreeditorial.celltype;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;

/**
 * Title cell of a detail: the title of the item and its cintillo (section strap).
 */
public class ElementTitulo extends CMSCell {

    public String titulo;
    public String cintillo;

    public ElementTitulo(String titulo, String cintillo) {
        this.titulo = titulo;
        this.cintillo = cintillo;
    }
}
