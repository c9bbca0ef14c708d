package com.gi.elmundo.main.datatypes.favoritos;

import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.FirmaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A news item saved as favourite, as read back from the favourites table: the fields shown in the
 * list plus the url to load the full item from.
 */
public class FavoritosItem extends CMSItem {

    private final boolean tieneVideo;
    private final String itemUrl;

    /**
     * @param fecha      publication date, as stored ("yyyy-MM-dd'T'HH:mm:ssZ").
     * @param tieneVideo 1 when the item has a video.
     * @param kalturaId  id of the video thumbnail; the list does not use it.
     */
    public FavoritosItem(String id, String seccion, String cintillo, String titular, String fecha, String autor,
                         String multimediaUrl, int tieneVideo, String tipoElemento, String itemUrl, String kalturaId) {
        super();
        setId(id);
        setSectionName(seccion);
        setCintillo(cintillo);
        setTitulo(titular);
        setPublishedAt(fecha);
        if (autor != null && !autor.isEmpty()) {
            FirmaItem firma = new FirmaItem();
            firma.setName(autor);
            List<FirmaItem> firmas = new ArrayList<>();
            firmas.add(firma);
            setFirmas(firmas);
        }
        setType(tipoElemento);
        setLink(itemUrl);
        // Kept in CMSItem's multimediaUrl, whose getter is final.
        setMultimediaUrl(multimediaUrl);
        this.tieneVideo = tieneVideo == 1;
        this.itemUrl = itemUrl;
    }

    public boolean hasVideo() {
        return tieneVideo;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    /** The author stored with the favourite (the name of its only signature); null without one. */
    public String getAutor() {
        List<FirmaItem> firmas = getFirmas();
        return firmas != null && !firmas.isEmpty() ? firmas.get(0).getName() : null;
    }
}
