/*
 * Photo album item that keeps its own copy of every news item field it overrides. The getters and
 * setters below read and write those copies, not anything held by NewsItem. The parser fills the
 * fields after construction. toMediaItem then turns the album into the MediaItem3 form that the
 * album screens read, with multimediaIds as its attachments.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Photo album content of a listing or detail. Like Article2, it keeps its own copies of the item
 * fields (filled by the parser after construction) and the getters and setters here read and write
 * those copies. typeAlbum is the layout ("vertical" albums carry their text as groups of body
 * elements); multimediaIds keeps the album's images in order.
 */
public class ContentItem2 extends NewsItem {
    /**
     * Public copies of the item fields; fields without a setter override in this class can be
     * changed only by assigning them directly.
     */
    public String id;
    public String titulo;
    public String type;
    public String accessType;
    public String cintillo;
    public String entradilla;
    public String publishedAt;
    public String firstPublishedAt;
    public String sectionId;
    public String sectionName;
    public Boolean showTimeLine;
    public String idApiSportEvent;
    public String assignedBlock;
    public String typeBlock;
    public NamedScore rating;
    public boolean premium;
    public boolean special;
    public boolean preview;
    public boolean omitirCursiva;
    public String model;
    public List tags;
    public List hiddenTags;
    public List iabTaxonomies;
    public boolean redireccion;
    public boolean tipoWeb;
    public List firmas;
    public boolean liteVersion;
    public String link;
    public String linkRedireccion;
    /**
     * Map from the photos' keys to their media. toMediaItem casts it to LinkedHashMap, so only a
     * LinkedHashMap or null may be stored here.
     */
    public Map multimedia;
    public String thumbnailKey;
    public String antetitulo;
    /**
     * Album image ids in display order; toMediaItem hands this same list over as the album's
     * attachments.
     */
    public List multimediaIds;
    public List groups;
    /**
     * Album layout; "vertical" albums show their photos inside the text groups.
     */
    public String typeAlbum;

    /**
     * Stores each argument as given, with no null checks. The lists and the map are kept by
     * reference, so later changes by the caller show up in this item.
     */
    public ContentItem2(String id, String titulo, String type, String accessType, String cintillo, String entradilla,
                        String publishedAt, String firstPublishedAt, String sectionId, String sectionName, Boolean showTimeLine,
                        String idApiSportEvent, String assignedBlock, String typeBlock, NamedScore rating, boolean premium,
                        boolean special, boolean preview, boolean omitirCursiva, String model, List tags, List hiddenTags,
                        List iabTaxonomies, boolean redireccion, boolean tipoWeb, List firmas, boolean liteVersion, String link,
                        String linkRedireccion, Map multimedia, String thumbnailKey, String antetitulo, List multimediaIds,
                        List groups, String typeAlbum) {
        // NewsItem is built with no arguments, so its own state gets none of these values; every
        // getter that matters is overridden to read the copies here.
        super();
        this.id = id;
        this.titulo = titulo;
        this.type = type;
        this.accessType = accessType;
        this.cintillo = cintillo;
        this.entradilla = entradilla;
        this.publishedAt = publishedAt;
        this.firstPublishedAt = firstPublishedAt;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.showTimeLine = showTimeLine;
        this.idApiSportEvent = idApiSportEvent;
        this.assignedBlock = assignedBlock;
        this.typeBlock = typeBlock;
        this.rating = rating;
        this.premium = premium;
        this.special = special;
        this.preview = preview;
        this.omitirCursiva = omitirCursiva;
        this.model = model;
        this.tags = tags;
        this.hiddenTags = hiddenTags;
        this.iabTaxonomies = iabTaxonomies;
        this.redireccion = redireccion;
        this.tipoWeb = tipoWeb;
        this.firmas = firmas;
        this.liteVersion = liteVersion;
        this.link = link;
        this.linkRedireccion = linkRedireccion;
        this.multimedia = multimedia;
        this.thumbnailKey = thumbnailKey;
        this.antetitulo = antetitulo;
        this.multimediaIds = multimediaIds;
        this.groups = groups;
        this.typeAlbum = typeAlbum;
    }

    /**
     * Each override returns or sets the matching field directly, with no fallback to NewsItem when
     * the field is null.
     */
    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getTitulo() {
        return titulo;
    }

    @Override
    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String getAccessType() {
        return accessType;
    }

    @Override
    public void setAccessType(String accessType) {
        this.accessType = accessType;
    }

    @Override
    public String getCintillo() {
        return cintillo;
    }

    @Override
    public String getEntradilla() {
        return entradilla;
    }

    @Override
    public String getPublishedAt() {
        return publishedAt;
    }

    @Override
    public String getFirstPublishedAt() {
        return firstPublishedAt;
    }

    @Override
    public String getSectionId() {
        return sectionId;
    }

    @Override
    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    @Override
    public String getSectionName() {
        return sectionName;
    }

    @Override
    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    /**
     * Returns the boxed value, so it can be null when the source gave no flag; callers that unbox
     * it must check for null.
     */
    @Override
    public Boolean getShowTimeLine() {
        return showTimeLine;
    }

    @Override
    public String getIdApiSportEvent() {
        return idApiSportEvent;
    }

    @Override
    public String getAssignedBlock() {
        return assignedBlock;
    }

    @Override
    public NamedScore getRating() {
        return rating;
    }

    @Override
    public boolean isPremium() {
        return premium;
    }

    @Override
    public boolean isSpecial() {
        return special;
    }

    @Override
    public boolean isPreview() {
        return preview;
    }

    @Override
    public boolean isOmitirCursiva() {
        return omitirCursiva;
    }

    @Override
    public String getModel() {
        return model;
    }

    @Override
    public List getTags() {
        return tags;
    }

    @Override
    public List getHiddenTags() {
        return hiddenTags;
    }

    @Override
    public List getIabTaxonomies() {
        return iabTaxonomies;
    }

    @Override
    public boolean isRedireccion() {
        return redireccion;
    }

    @Override
    public void setRedireccion(boolean redireccion) {
        this.redireccion = redireccion;
    }

    @Override
    public boolean isTipoWeb() {
        return tipoWeb;
    }

    @Override
    public List getFirmas() {
        return firmas;
    }

    @Override
    public boolean isLiteVersion() {
        return liteVersion;
    }

    @Override
    public String getLink() {
        return link;
    }

    @Override
    public void setLink(String link) {
        this.link = link;
    }

    @Override
    public String getLinkRedireccion() {
        return linkRedireccion;
    }

    @Override
    public void setLinkRedireccion(String linkRedireccion) {
        this.linkRedireccion = linkRedireccion;
    }

    @Override
    public Map getMultimedia() {
        return multimedia;
    }

    /**
     * A map set here must be a LinkedHashMap or null, or toMediaItem fails on its cast.
     */
    @Override
    public void setMultimedia(Map multimedia) {
        this.multimedia = multimedia;
    }

    /**
     * The same album as the album screens read it (MediaItem3): the tags, the photos map (mapaMultimedia, also the
     * item's multimedia) and their ids in order (attachments), the text groups as content blocks and the album layout
     * as footer ("vertical" albums show their photos inside the groups). The parser builds every list and map as
     * ArrayList and LinkedHashMap.
     */
    public MediaItem3 toMediaItem() {
        // MediaItem3 takes entradilla before cintillo and sectionName before sectionId, which is
        // the reverse of this constructor's order. Several positions get null or false instead of
        // one of this item's values, so check MediaItem3's parameter list before moving an
        // argument. The ArrayList and LinkedHashMap casts throw ClassCastException if another List
        // or Map type was stored; null values pass through unchanged.
        MediaItem3 album = new MediaItem3(id, titulo, type, accessType, entradilla, cintillo, publishedAt, firstPublishedAt,
                sectionName, sectionId, idApiSportEvent, assignedBlock, null, rating, null, omitirCursiva, premium,
                preview, false, model, (ArrayList) tags, (ArrayList) hiddenTags, (ArrayList) iabTaxonomies, redireccion,
                tipoWeb, (ArrayList) firmas, liteVersion, link, linkRedireccion, (LinkedHashMap) multimedia, thumbnailKey,
                null, (ArrayList) groups, null, typeAlbum);
        // The attachments are assigned after construction and share the same list as
        // multimediaIds, so a change to either one shows in both.
        album.attachments = multimediaIds;
        return album;
    }

    /**
     * Key of the album's cover image in the multimedia map, read directly from this copy.
     */
    @Override
    public String getThumbnailKey() {
        return thumbnailKey;
    }

    @Override
    public void setThumbnailKey(String thumbnailKey) {
        this.thumbnailKey = thumbnailKey;
    }
}
