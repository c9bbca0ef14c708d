/*
 * Defines a CMS cell subclass with no state of its own, nesting the click callback for a comments
 * item.
 */
package com.gi.elmundo.main.holders.noticias;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;

public class ComentariosCMSItem extends CMSCell {
    public interface OnComentariosItemListener {
        void onComentariosItemClickListener();
    }
}
