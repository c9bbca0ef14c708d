package com.ue.projects.framework.uecoreeditorial.celltype;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaImage;

/**
 * Principal image cell of a detail: the item's main image, shown full width with its title and
 * author.
 */
public class ElementImagenPrincipal extends CMSCell {

    private MultimediaImage imagen;

    public ElementImagenPrincipal(MultimediaImage imagen) {
        this.imagen = imagen;
    }

    public MultimediaImage getImagen() {
        return imagen;
    }
}
