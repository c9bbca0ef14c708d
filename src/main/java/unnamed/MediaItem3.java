/*
 * Holds a news item's text, flags, lists and media map, and flattens them into an Android Parcel.
 * The constructor forwards most values to NewsItem and also keeps them in the fields declared
 * here, which the getters and the working setters in this class read and write. writeToParcel
 * writes each field in a fixed order, with its own encoding per type, and CREATOR is what Android
 * uses for the reverse direction. All fields are transient, so Java serialization skips them and
 * the Parcel is how this object travels.
 */
package unnamed;

import com.ue.projects.framework.uecmsparser.datatypes.noticia.Tag;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MediaItem3 extends NewsItem {

    public transient String id;
    public transient String titulo;
    public transient String type;
    public transient String accessType;
    public transient String entradilla;
    public transient String cintillo;
    public transient String publishedAt;
    public transient String firstPublishedAt;
    public transient String sectionName;
    public transient String sectionId;
    /**
     * With rating and cintilloSinFormato, this is final and has no setter, so the three keep their
     * construction values.
     */
    public final transient String idApiSportEvent;
    public transient String assignedBlock;
    public transient String patrocinio;
    public final transient NamedScore rating;
    public final transient String cintilloSinFormato;
    public transient boolean omitirCursiva;
    public transient boolean premium;
    public transient boolean preview;
    public transient boolean expanded;
    public transient String model;
    /**
     * Holds Tag objects; writeToParcel casts every element to Tag, so other types or nulls fail
     * there.
     */
    public transient List multimedia;
    /** The ids of the album's media in order (the parser's multimediaIds); AlbumDetailFragment picks the main one. */
    public transient List attachments;
    /**
     * Same element rule as multimedia: non-null Tag objects only.
     */
    public transient List hiddenTags;
    public transient List iabTaxonomies;
    public transient boolean redireccion;
    public transient boolean tipoWeb;
    /**
     * Elements must be non-null Signature2 objects for writeToParcel.
     */
    public transient List firmas;
    public transient boolean liteVersion;
    public transient String link;
    public transient String linkRedireccion;
    /**
     * Keys must be String and values Parcelable, as writeToParcel casts both.
     */
    public transient Map mapaMultimedia;
    public transient String thumbnailKey;
    public transient String timeLine;
    /**
     * Unlike the other object lists, this one may hold null elements; each is flagged when
     * written.
     */
    public transient List listContentBlocks;
    public transient List listTopicsTitles;
    public transient String footer;

    /**
     * Android reads this public static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<MediaItem3> CREATOR = new ParcelCreator(2);

    public MediaItem3(String id, String titulo, String type, String accessType,
                      String entradilla, String cintillo, String publishedAt, String firstPublishedAt, String sectionName,
                      String sectionId, String idApiSportEvent, String assignedBlock,
                      String patrocinio, NamedScore rating, String cintilloSinFormato,
                      boolean isOmitirCursiva, boolean isPremium, boolean isPreview, boolean isExpanded, String model, ArrayList<Tag> multimedia,
                      ArrayList<Tag> hiddenTags, ArrayList<String> iabTaxonomies, boolean isRedireccion, boolean isTipoWeb, ArrayList<Signature2> firmas, boolean isLiteVersion, String link, String linkRedireccion,
                      LinkedHashMap<String, Parcelable> mapaMultimedia, String thumbnailKey, String timeLine, ArrayList<ContentBlock> listContentBlocks, ArrayList<String> listTopicsTitles, String footer) {
        // Besides the arguments, the parent receives the fixed values Boolean.FALSE and 0;
        // timeLine, listContentBlocks, listTopicsTitles and footer are not passed up and are kept
        // only in this class.
        super(id, titulo, type, accessType, entradilla, cintillo, publishedAt, firstPublishedAt, sectionName, sectionId, Boolean.FALSE, idApiSportEvent, assignedBlock, patrocinio, rating, cintilloSinFormato,
                isOmitirCursiva, isPremium, isPreview, isExpanded, model, multimedia, hiddenTags, iabTaxonomies, isRedireccion, isTipoWeb, firmas, isLiteVersion, link, linkRedireccion, mapaMultimedia, thumbnailKey, 0);
        // Every argument is stored again here as given; lists and the map are kept by reference,
        // so later changes made through the caller's objects show through in this item.
        this.id = id;
        this.titulo = titulo;
        this.type = type;
        this.accessType = accessType;
        this.entradilla = entradilla;
        this.cintillo = cintillo;
        this.publishedAt = publishedAt;
        this.firstPublishedAt = firstPublishedAt;
        this.sectionName = sectionName;
        this.sectionId = sectionId;
        this.idApiSportEvent = idApiSportEvent;
        this.assignedBlock = assignedBlock;
        this.patrocinio = patrocinio;
        this.rating = rating;
        this.cintilloSinFormato = cintilloSinFormato;
        this.omitirCursiva = isOmitirCursiva;
        this.premium = isPremium;
        this.preview = isPreview;
        this.expanded = isExpanded;
        this.model = model;
        this.multimedia = multimedia;
        this.hiddenTags = hiddenTags;
        this.iabTaxonomies = iabTaxonomies;
        this.redireccion = isRedireccion;
        this.tipoWeb = isTipoWeb;
        this.firmas = firmas;
        this.liteVersion = isLiteVersion;
        this.link = link;
        this.linkRedireccion = linkRedireccion;
        this.mapaMultimedia = mapaMultimedia;
        this.thumbnailKey = thumbnailKey;
        this.timeLine = timeLine;
        this.listContentBlocks = listContentBlocks;
        this.listTopicsTitles = listTopicsTitles;
        this.footer = footer;
    }

    @Override
    public final String getThumbnailKey() {
        return this.thumbnailKey;
    }

    @Override
    public final String getTitulo() {
        return this.titulo;
    }

    @Override
    public final String getType() {
        return this.type;
    }

    @Override
    public final boolean isLiteVersion() {
        return this.liteVersion;
    }

    public final boolean isExpanded() {
        return this.expanded;
    }

    @Override
    public final boolean isOmitirCursiva() {
        return this.omitirCursiva;
    }

    @Override
    public final boolean isPreview() {
        return this.preview;
    }

    @Override
    public final boolean isRedireccion() {
        return this.redireccion;
    }

    @Override
    public final boolean isPremium() {
        return this.premium;
    }

    @Override
    public final boolean isTipoWeb() {
        return this.tipoWeb;
    }

    @Override
    public final void setAccessType(String str) {
        this.accessType = str;
    }

    /**
     * Changes only the field declared in this class, which getId and writeToParcel read.
     */
    @Override
    public final void setId(String str) {
        this.id = str;
    }

    @Override
    public final void setLinkRedireccion(String str) {
        this.linkRedireccion = str;
    }

    @Override
    public final String getAccessType() {
        return this.accessType;
    }

    // The argument decides whether the lite version is switched on.
    public final void setLiteVersion(boolean enabled) {
        this.liteVersion = enabled;
    }

    /**
     * Any Map is accepted here, but writeToParcel later needs String keys and Parcelable values.
     */
    public final void setMapaMultimedia(Map map) {
        this.mapaMultimedia = map;
    }

    @Override
    public final void setRedireccion(boolean z2) {
        this.redireccion = z2;
    }

    /**
     * 0 declares no special objects such as file descriptors in the flattened form.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String getAssignedBlock() {
        return this.assignedBlock;
    }

    @Override
    public final String getEntradilla() {
        return this.entradilla;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final String getCintillo() {
        return this.cintillo;
    }

    @Override
    public final List getFirmas() {
        return this.firmas;
    }

    @Override
    public final void setThumbnailKey(String str) {
        this.thumbnailKey = str;
    }

    @Override
    public final String getFirstPublishedAt() {
        return this.firstPublishedAt;
    }

    @Override
    public final void setType(String str) {
        this.type = str;
    }

    @Override
    public final List getHiddenTags() {
        return this.hiddenTags;
    }

    @Override
    public final List getIabTaxonomies() {
        return this.iabTaxonomies;
    }

    @Override
    public final String getIdApiSportEvent() {
        return this.idApiSportEvent;
    }

    /**
     * setLink throws, so this reflects the constructor argument unless the public field is written
     * directly.
     */
    @Override
    public final String getLink() {
        return this.link;
    }

    @Override
    public final String getLinkRedireccion() {
        return this.linkRedireccion;
    }

    @Override
    public final String getModel() {
        return this.model;
    }

    /**
     * Returns the stored map itself, so changes made through it alter this item.
     */
    public final Map getMapaMultimedia() {
        return this.mapaMultimedia;
    }

    public final String getCintilloSinFormato() {
        return this.cintilloSinFormato;
    }

    @Override
    public final String getPublishedAt() {
        return this.publishedAt;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The write order is the layout: whatever reads this Parcel must take the values back in
        // exactly this sequence, so adding or moving a field changes both sides.
        parcel.writeString(this.id);
        parcel.writeString(this.titulo);
        parcel.writeString(this.type);
        parcel.writeString(this.accessType);
        parcel.writeString(this.entradilla);
        parcel.writeString(this.cintillo);
        parcel.writeString(this.publishedAt);
        parcel.writeString(this.firstPublishedAt);
        parcel.writeString(this.sectionName);
        parcel.writeString(this.sectionId);
        parcel.writeString(this.idApiSportEvent);
        parcel.writeString(this.assignedBlock);
        parcel.writeString(this.patrocinio);
        // rating is flattened as a Parcelable with the same flags.
        parcel.writeParcelable(this.rating, i);
        parcel.writeString(this.cintilloSinFormato);
        // Booleans go out as ints, 1 for true and 0 for false.
        parcel.writeInt(this.omitirCursiva ? 1 : 0);
        parcel.writeInt(this.premium ? 1 : 0);
        parcel.writeInt(this.preview ? 1 : 0);
        parcel.writeInt(this.expanded ? 1 : 0);
        parcel.writeString(this.model);
        // A null list is written as a lone 0. Otherwise ParcelUtils2.writeListHeader writes the
        // header and returns the iterator used for the elements. Each element is cast to Tag and
        // written directly, so elements must be non-null Tags.
        List list = this.multimedia;
        if (list == null) {
            parcel.writeInt(0);
        } else {
            Iterator iterator = ParcelUtils2.writeListHeader(parcel, list, 1);
            while (iterator.hasNext()) {
                ((Tag) iterator.next()).writeToParcel(parcel, i);
            }
        }
        // Same layout as multimedia: a lone 0 for null, otherwise the header and then each Tag.
        List list2 = this.hiddenTags;
        if (list2 == null) {
            parcel.writeInt(0);
        } else {
            Iterator iterator2 = ParcelUtils2.writeListHeader(parcel, list2, 1);
            while (iterator2.hasNext()) {
                ((Tag) iterator2.next()).writeToParcel(parcel, i);
            }
        }
        // writeStringList records a null list on its own, so no presence flag is written first.
        parcel.writeStringList(this.iabTaxonomies);
        parcel.writeInt(this.redireccion ? 1 : 0);
        parcel.writeInt(this.tipoWeb ? 1 : 0);
        // firmas follows the multimedia layout with Signature2 elements.
        List list3 = this.firmas;
        if (list3 == null) {
            parcel.writeInt(0);
        } else {
            Iterator iterator3 = ParcelUtils2.writeListHeader(parcel, list3, 1);
            while (iterator3.hasNext()) {
                ((Signature2) iterator3.next()).writeToParcel(parcel, i);
            }
        }
        parcel.writeInt(this.liteVersion ? 1 : 0);
        parcel.writeString(this.link);
        parcel.writeString(this.linkRedireccion);
        // A null map is a single 0; otherwise the output is 1, then the size, then each key string
        // followed by its value, in the map's iteration order. Example: a map holding one entry
        // "a" gives 1, 1, "a" and then that entry's Parcelable.
        Map map = this.mapaMultimedia;
        if (map == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(map.size());
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                parcel.writeString((String) entry.getKey());
                parcel.writeParcelable((Parcelable) entry.getValue(), i);
            }
        }
        // thumbnailKey and timeLine follow as plain strings, and writeString accepts null for
        // either.
        parcel.writeString(this.thumbnailKey);
        parcel.writeString(this.timeLine);
        // Each element carries its own flag: 1 followed by its data, or 0 for null. Example: a
        // list of one block then null writes the header, 1, the block, then 0.
        List list4 = this.listContentBlocks;
        if (list4 == null) {
            parcel.writeInt(0);
        } else {
            Iterator iterator4 = ParcelUtils2.writeListHeader(parcel, list4, 1);
            while (iterator4.hasNext()) {
                ContentBlock next = (ContentBlock) iterator4.next();
                if (next == null) {
                    parcel.writeInt(0);
                } else {
                    parcel.writeInt(1);
                    next.writeToParcel(parcel, i);
                }
            }
        }
        parcel.writeStringList(this.listTopicsTitles);
        parcel.writeString(this.footer);
    }

    @Override
    public final NamedScore getRating() {
        return this.rating;
    }

    /**
     * Returns the construction value; setSectionName throws, so only direct assignment to the
     * public field can change it.
     */
    @Override
    public final String getSectionName() {
        return this.sectionName;
    }

    /**
     * setSectionId throws, so this stays as constructed unless the public field is assigned
     * directly.
     */
    @Override
    public final String getSectionId() {
        return this.sectionId;
    }

    // Always throws a NullPointerException.
    @Override
    public final void setLink(String str) {
        throw null;
    }

    // Always throws a NullPointerException.
    @Override
    public final void setSectionId(String str) {
        throw null;
    }

    // Always throws a NullPointerException.
    @Override
    public final void setSectionName(String str) {
        throw null;
    }

    // Always throws a NullPointerException.
    public final void setTimeLine(String str) {
        throw null;
    }
}
