package com.gi.elmundo.main.datatypes.noticias;

import com.ue.projects.framework.uecmsparser.datatypes.NoticiaItem;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.Narracion;

/**
 * A live narration shown as a news item: the item of the page plus its narration. The first
 * introElementCount elements of the body are the introduction of the live (before the comments).
 */
public class DirectoNoticiaItem extends NoticiaItem {

    private int introElementCount;
    private Narracion narracion;

    public int getIntroElementCount() {
        return introElementCount;
    }

    public void setIntroElementCount(int introElementCount) {
        this.introElementCount = introElementCount;
    }

    public Narracion getNarracion() {
        return narracion;
    }

    public void setNarracion(Narracion narracion) {
        this.narracion = narracion;
    }
}
