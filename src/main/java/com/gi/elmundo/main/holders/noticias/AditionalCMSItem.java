/*
 * Wraps a list of AdemasItem objects in a CMSCell and declares a click callback type that receives
 * a view, a url and a capitulo string.
 */
package com.gi.elmundo.main.holders.noticias;

import android.view.View;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.AdemasItem;

import java.util.List;

public class AditionalCMSItem extends CMSCell {

    private List<AdemasItem> ademasItems;

    public AditionalCMSItem(List<AdemasItem> ademasItems) {
        this.ademasItems = ademasItems;
    }

    /**
     * getCmsItems/setCmsItems and getAdemasItems/setAdemasItems read and write the same field, so
     * either pair can be used.
     */
    public List<AdemasItem> getCmsItems() {
        return ademasItems;
    }

    public void setCmsItems(List<AdemasItem> ademasItems) {
        this.ademasItems = ademasItems;
    }

    public List<AdemasItem> getAdemasItems() {
        return ademasItems;
    }

    public void setAdemasItems(List<AdemasItem> ademasItems) {
        this.ademasItems = ademasItems;
    }

    public interface OnAditionalItemListener {
        void onAditionalItemClickListener(View view, String url, String capitulo);
    }
}
