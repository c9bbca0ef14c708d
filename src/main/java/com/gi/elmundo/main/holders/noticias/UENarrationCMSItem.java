/*
 * Paragraph element that wraps one Comentario, set once in the constructor and returned by
 * getComentario.
 */
package com.gi.elmundo.main.holders.noticias;

import unnamed.Comentario;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ParagraphElement;

public class UENarrationCMSItem extends ParagraphElement {

    protected final Comentario mComentario;

    public UENarrationCMSItem(Comentario comentario) {
        super();

        this.mComentario = comentario;

    }

    public Comentario getComentario() {
        return mComentario;
    }


}
