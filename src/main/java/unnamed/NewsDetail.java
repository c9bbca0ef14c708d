package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The detail of a live editorial ("directo"), built from its ContentItem by
 * SportEventParser.createArticle. Like NewsArticle2's ContentItem constructor, it is a news item of
 * type "directoeditorial" whose id, title and section come from the item. The parser then fills in
 * the rest the way the CMS parsers fill an article: the main medium's key becomes the thumbnail
 * key, the medium keys the main multimedia list, and the signatures the firmas.
 */
public class NewsDetail extends Article2 {
    /** The item code the detail was requested with (the section or the item URL). */
    public String code;
    public String lastUpdate;

    public NewsDetail(ContentItem item) {
        super();
        setId(item.getId());
        setTitulo(item.getName());
        setType("directoeditorial");
        setSectionId(item.getSection());
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setMultimediaKeys(List keys) {
        setMultimediaPrincipales(new ArrayList(keys));
    }

    public void setMainMultimediaKey(String key) {
        setThumbnailKey(key);
    }

    public void setSignatures(List signatures) {
        setFirmas(new ArrayList(signatures));
    }
}
