/*
 * Models a parcelable news article: identifiers, headline texts, publication dates, section and
 * block data, flags, tags, author signatures, a keyed multimedia map and a timeline of
 * sub-headlines. Instances come from the full constructor or from the masked one, which swaps
 * chosen arguments for defaults and fixes the last eight fields. writeToParcel writes almost every
 * field in one fixed order that the reading side has to mirror. The date helpers parse publishedAt
 * against the class's fixed patterns. timelineStatus starts at PENDING in every constructor until
 * markTimelineFinished sets FINISHED.
 */
package unnamed;

import kotlin.collections.EmptyList;
import com.ue.projects.framework.uecmsparser.datatypes.TimeLineStatus;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.Multimedia;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.Tag;
import android.os.Parcel;
import android.os.Parcelable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class NewsItem implements Parcelable {
    /**
     * Android rebuilds instances from a parcel through this static CREATOR, so its reading order
     * has to mirror the order in which writeToParcel writes the fields.
     */
    public static final Parcelable.Creator<NewsItem> CREATOR = new ParcelCreator(4);

    public static final String ACCESS_TYPE_SIGNWALL = "signwall";
    public static final String ASP_RAT_1_1 = "1:1";

    /**
     * Known values for the item type string; NewsItem stores type as given and never checks it
     * against these.
     */
    public static final String ITEM_TYPE_ALBUM = "album";
    public static final String ITEM_TYPE_BLOGPOST = "blogpost";
    public static final String ITEM_TYPE_BRANDED = "branded";
    public static final String ITEM_TYPE_CRITICA_CINE = "criticacine";
    public static final String ITEM_TYPE_CRITICA_GASTRO = "criticagastro";
    public static final String ITEM_TYPE_CRITICA_MUSIC = "criticamusica";
    public static final String ITEM_TYPE_CRONICA = "cronica";
    public static final String ITEM_TYPE_CRONICA_DIRECTO = "cronicadirecto";
    public static final String ITEM_TYPE_DIRECTO = "directo";
    public static final String ITEM_TYPE_DIRECTO_BALONCESTO = "directobaloncesto";
    public static final String ITEM_TYPE_DIRECTO_EDITORIAL = "directoeditorial";
    public static final String ITEM_TYPE_DIRECTO_MOTOR = "directomotor";
    public static final String ITEM_TYPE_DIRECTO_TENIS = "directotenis";
    public static final String ITEM_TYPE_LAST_HOUR = "Última hora";
    public static final String ITEM_TYPE_LIVESTREAM = "livestream";
    public static final String ITEM_TYPE_NATIVE = "native";
    public static final String ITEM_TYPE_NOTICIA = "noticia";
    public static final String ITEM_TYPE_OPINION = "opinion";
    public static final String ITEM_TYPE_VIDEO = "video";
    public static final String ITEM_TYPE_VIDEOCT = "videoct";
    public static final String ITEM_TYPE_VIDEOCT_VERTICAL = "videoctvertical";
    public static final String KEY_ACTORS = "interpretes";
    public static final String KEY_COMPANY = "discografica";
    public static final String KEY_DURATION = "duracion";
    public static final String KEY_GENRE = "genero";
    public static final String KEY_INTERPRETER = "artista";
    public static final String KEY_MANAGER = "director";
    public static final String KEY_NAME = "nombre";
    public static final String KEY_NATIONALITY = "nacionalidad";
    public static final String KEY_PLACE = "localidad";
    public static final String KEY_PRICE = "precio";
    public static final String KEY_RATINGS = "valoracion";
    public static final String KEY_RATINGS_DECORATION = "valoracionDecoracion";
    public static final String KEY_RATINGS_KITCHEN = "valoracionCocina";
    public static final String KEY_RATINGS_SERVICE = "valoracionServicio";
    public static final String KEY_RATINGS_WINERY = "valoracionBodega";

    public static final String KEY_YEAR = "anio";

    public static final String SHARE_NEWS = "compartir noticia";
    public static final String SHARE_VIDEOCT = "compartir video";


    /**
     * Output pattern for day, month and four-digit year, usable as newFormat in formatDate or
     * formatPublishedAt.
     */
    public static final String FORMAT_DD_MM_YYYY = "dd/MM/yyyy";
    /**
     * First input pattern tried by both parsers; it is read with English day and month names and a
     * numeric zone such as +0100.
     */
    public static final String FORMAT_E_DD_MMM_YYYY_HH_MM_SS_Z = "E, dd MMM yyyy HH:mm:ss Z";
    /**
     * Second input pattern: a literal T between date and time, followed by a numeric zone, read in
     * the English locale.
     */
    public static final String FORMAT_YYYY_MM_DD_T_HH_MM_SS_Z = "yyyy-MM-dd'T'HH:mm:ssZ";
    /**
     * Third pattern, used only by getPublishedAtMillis: six fraction digits and no zone field, so
     * the text is read in the device's default time zone.
     */
    public static final String FORMAT_YYYY_MM_DD__HH_MM_SS_Z = "yyyy-MM-dd HH:mm:ss.SSSSSS";


    /**
     * transient has no effect on writeToParcel, which writes these fields one by one.
     */
    private transient String id;
    private transient String titulo;
    private transient String type;
    private transient String accessType;
    private transient String cintillo;
    private transient String entradilla;
    private transient String publishedAt;
    private transient String firstPublishedAt;
    private transient String sectionId;
    private transient String sectionName;
    /**
     * Boxed so it can be null; writeToParcel encodes null differently from TRUE and FALSE.
     */
    private transient Boolean showTimeLine;
    private transient String idApiSportEvent;
    private transient String assignedBlock;
    private transient String typeBlock;
    /**
     * Written with writeParcelable, which also accepts a null rating.
     */
    private transient NamedScore rating;
    private transient String patrocinio;
    private transient boolean isPremium;
    private transient boolean isSpecial;
    private transient boolean isPreview;
    private transient boolean isOmitirCursiva;
    private transient String model;
    /**
     * Elements are cast to Tag while parceling; a null list is written as a single 0.
     */
    private transient List<Tag> tags;
    private transient List<Tag> hiddenTags;
    private transient List<String> iabTaxonomies;
    private transient boolean isRedireccion;
    private transient boolean isTipoWeb;
    /**
     * Elements are cast to Signature2 while parceling.
     */
    private transient List<Signature2> firmas;
    private transient boolean isLiteVersion;
    private transient String link;
    private transient String linkRedireccion;
    /**
     * Keys are cast to String and values to Parcelable while parceling; getThumbnail and
     * getMultimediaItem read from it by key.
     */
    private transient Map<String, Multimedia> multimedia;
    /**
     * Key into multimedia that getThumbnail uses.
     */
    private transient String thumbnailKey;
    /**
     * writeToParcel reads its size without a null check, so it must be non-null before parceling.
     * The masked constructor sets it to EmptyList.INSTANCE.
     */
    private List<Subheadline> timeLine;
    /**
     * Set to PENDING by the full constructor and moved to FINISHED by markTimelineFinished;
     * writeToParcel does not write it.
     */
    private TimeLineStatus timelineStatus;
    private String viewType;
    /**
     * Not transient, unlike most fields; within this class it is set only by the full constructor
     * and setGroup.
     */
    private ParcelableStringPair group;
    private String thumbARatio;
    private transient boolean isVideoCT;
    private transient boolean isVertical;
    private transient String sponsor;
    private transient String sponsorIntro;

    /**
     * Passes -1 as the mask, which has all 32 bits set, so every masked argument takes its
     * default: null strings, false flags, Boolean.FALSE for showTimeLine, new empty ArrayLists and
     * a new LinkedHashMap.
     */
    public NewsItem() {
        this(null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null, null,
                null,
                null,
                null,
                false,
                false,
                false,
                false,
                null,
                null,
                null,
                null,
                false,
                false,
                null,
                false,
                null,
                null,
                null,
                null,
                -1);
    }

    /**
     * Stores each argument as given, with no copying and no null checks, then sets timelineStatus
     * to PENDING; the masked constructor also ends up here.
     */
    public NewsItem(String id,
                    String titulo,
                    String type,
                    String accessType,
                    String cintillo,
                    String entradilla,
                    String publishedAt,
                    String firstPublishedAt,
                    String sectionId,
                    String sectionName,
                    Boolean showTimeLine,
                    String idApiSportEvent,
                    String assignedBlock,
                    String typeBlock,
                    NamedScore rating,
                    String patrocinio,
                    boolean isPremium,
                    boolean isSpecial,
                    boolean isPreview,
                    boolean isOmitirCursiva,
                    String model,
                    List tags,
                    List hiddenTags,
                    List iabTaxonomies,
                    boolean isRedireccion,
                    boolean isTipoWeb,
                    List firmas,
                    boolean isLiteVersion,
                    String link,
                    String linkRedireccion,
                    Map multimedia,
                    String thumbnailKey,
                    List timeLine,
                    String viewType,
                    ParcelableStringPair group,
                    String thumbARatio,
                    boolean isVideoCT,
                    boolean isVertical,
                    String sponsor,
                    String sponsorIntro) {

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
        this.patrocinio = patrocinio;
        this.isPremium = isPremium;
        this.isSpecial = isSpecial;
        this.isPreview = isPreview;
        this.isOmitirCursiva = isOmitirCursiva;
        this.model = model;
        this.tags = tags;
        this.hiddenTags = hiddenTags;
        this.iabTaxonomies = iabTaxonomies;
        this.isRedireccion = isRedireccion;
        this.isTipoWeb = isTipoWeb;
        this.firmas = firmas;
        this.isLiteVersion = isLiteVersion;
        this.link = link;
        this.linkRedireccion = linkRedireccion;
        this.multimedia = multimedia;
        this.thumbnailKey = thumbnailKey;
        this.timeLine = timeLine;
        this.viewType = viewType;
        this.group = group;
        this.thumbARatio = thumbARatio;
        this.isVideoCT = isVideoCT;
        this.isVertical = isVertical;
        this.sponsor = sponsor;
        this.sponsorIntro = sponsorIntro;
        this.timelineStatus = TimeLineStatus.PENDING;
    }

    // Each set bit of defaultMask replaces the matching argument with its default value.
    public NewsItem(String id, String titulo, String type, String accessType, String cintillo,
            String entradilla, String publishedAt, String firstPublishedAt, String sectionId,
            String sectionName, Boolean showTimeLine, String idApiSportEvent, String assignedBlock,
            String typeBlock, NamedScore rating, String patrocinio, boolean isPremium, boolean isSpecial,
            boolean isPreview, boolean isOmitirCursiva, String model, List tags, List hiddenTags,
            List iabTaxonomies, boolean isRedireccion, boolean isTipoWeb, List firmas,
            boolean isLiteVersion, String link, String linkRedireccion, Map multimedia,
            String thumbnailKey, int defaultMask) {
        // Bit k of the mask covers the k-th parameter, counting from 0. For example, mask 0x5
        // (bits 0 and 2) nulls id and type but keeps titulo. Collection defaults are fresh empty
        // containers, not null. The last eight arguments ignore the mask: timeLine is always
        // EmptyList.INSTANCE and the rest are null or false.
        this(
                (defaultMask & 0x1) != 0 ? null : id,
                (defaultMask & 0x2) != 0 ? null : titulo,
                (defaultMask & 0x4) != 0 ? null : type,
                (defaultMask & 0x8) != 0 ? null : accessType,
                (defaultMask & 0x10) != 0 ? null : cintillo,
                (defaultMask & 0x20) != 0 ? null : entradilla,
                (defaultMask & 0x40) != 0 ? null : publishedAt,
                (defaultMask & 0x80) != 0 ? null : firstPublishedAt,
                (defaultMask & 0x100) != 0 ? null : sectionId,
                (defaultMask & 0x200) != 0 ? null : sectionName,
                (defaultMask & 0x400) != 0 ? Boolean.FALSE : showTimeLine, // showTimeLine
                (defaultMask & 0x800) != 0 ? null : idApiSportEvent, // idApiSportEvent
                (defaultMask & 0x1000) != 0 ? null : assignedBlock,
                (defaultMask & 0x2000) != 0 ? null : typeBlock, // typeBlock
                (defaultMask & 0x4000) != 0 ? null : rating, // rating
                (defaultMask & 0x8000) != 0 ? null : patrocinio, // patrocinio
                (defaultMask & 0x10000) != 0 ? false : isPremium,
                (defaultMask & 0x20000) != 0 ? false : isSpecial,
                (defaultMask & 0x40000) != 0 ? false : isPreview,
                (defaultMask & 0x80000) != 0 ? false : isOmitirCursiva,
                (defaultMask & 0x100000) != 0 ? null : model,
                (defaultMask & 0x200000) != 0 ? new ArrayList<>() : tags,
                (defaultMask & 0x400000) != 0 ? new ArrayList() : hiddenTags, // hiddenTags
                (defaultMask & 0x800000) != 0 ? new ArrayList() : iabTaxonomies, // iabTaxonomies
                (defaultMask & 0x1000000) != 0 ? false : isRedireccion, // isRedireccion
                (defaultMask & 0x2000000) != 0 ? false : isTipoWeb, // isTipoWeb
                (defaultMask & 0x4000000) != 0 ? new ArrayList() : firmas, // firmas
                (defaultMask & 0x8000000) != 0 ? false : isLiteVersion,
                (defaultMask & 0x10000000) != 0 ? null : link,
                (defaultMask & 0x20000000) != 0 ? null : linkRedireccion,
                (defaultMask & 0x40000000) != 0 ? new LinkedHashMap() : multimedia,
                (defaultMask & 0x80000000) != 0 ? null : thumbnailKey, // thumbnailKey
                EmptyList.INSTANCE, // timeLine
                null, // viewType
                null, // group
                null, // thumbARatio
                false, // isVideoCT
                false, // isVertical
                null, // sponsor
                null
        ); // sponsorIntro
    }

    /**
     * Can return null when the full constructor received null; the masked constructor forces FALSE
     * only when bit 0x400 is set.
     */
    public Boolean getShowTimeLine() {
        return this.showTimeLine;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show up in this item and in the
     * next parcel write.
     */
    public List getTags() {
        return this.tags;
    }

    public final String getThumbARatio() {
        return this.thumbARatio;
    }

    /**
     * Looks up multimedia by thumbnailKey through getMultimediaItem; null when the map is null,
     * the key is absent or it maps to null.
     */
    public final Multimedia getThumbnail() {
        return this.getMultimediaItem(this.getThumbnailKey());
    }

    public String getThumbnailKey() {
        return this.thumbnailKey;
    }

    /**
     * Returns the stored list; after the masked constructor this is EmptyList.INSTANCE, which is
     * read-only.
     */
    public final List getTimeLine() {
        return this.timeLine;
    }

    public final TimeLineStatus getTimelineStatus() {
        return this.timelineStatus;
    }

    public String getTitulo() {
        return this.titulo;
    }

    public String getType() {
        return this.type;
    }

    public final String getViewType() {
        return this.viewType;
    }

    /**
     * True only if some non-null multimedia value is a MultimediaVideo marked as a live stream; other
     * Multimedia types never count.
     */
    public final boolean hasPlayableVideo() {
        // A null or empty map gives false before any entry is checked.
        if (this.hasMultimedia()) {
            Map<String, Multimedia> map = this.getMultimedia();
            if (map != null) {
                for (Map.Entry<String, Multimedia> entrySet : map.entrySet()) {
                    Multimedia value = entrySet.getValue();
                    if (value == null) continue;
                    // Stops at the first live MultimediaVideo, so the order of entries never
                    // changes the result.
                    if ((value instanceof MultimediaVideo) && ((MultimediaVideo) value).isLiveStream()) return true;

                }
            }
        }

        return false;
    }

    /**
     * False for both a null map and an empty one; with the masked defaults the map is an empty
     * LinkedHashMap, so this starts out false.
     */
    public final boolean hasMultimedia() {
        Map<String, Multimedia> map = this.getMultimedia();
        return map != null && !map.isEmpty();
    }

    public boolean isLiteVersion() {
        return this.isLiteVersion;
    }

    public boolean isOmitirCursiva() {
        return this.isOmitirCursiva;
    }

    public boolean isPremium() {
        return this.isPremium;
    }

    public boolean isPreview() {
        return this.isPreview;
    }

    public boolean isRedireccion() {
        return this.isRedireccion;
    }

    public boolean isSpecial() {
        return this.isSpecial;
    }

    public boolean isTipoWeb() {
        return this.isTipoWeb;
    }

    public final boolean isVertical() {
        return this.isVertical;
    }

    public final boolean isVideoCT() {
        return this.isVideoCT;
    }

    // Returns the date unchanged when it cannot be parsed, and "" when it is null.
    public String formatDate(String date, String newFormat) {
        String formattedDate = "";
        if (date != null) {
            formattedDate = date;
            // Both input parsers read English day and month names; only the two zoned patterns are
            // tried here, unlike getPublishedAtMillis.
            final SimpleDateFormat entrance = new SimpleDateFormat(FORMAT_E_DD_MMM_YYYY_HH_MM_SS_Z, Locale.ENGLISH);
            final SimpleDateFormat entrance2 = new SimpleDateFormat(FORMAT_YYYY_MM_DD_T_HH_MM_SS_Z, Locale.ENGLISH);
            // Built before the try, so an invalid or null newFormat throws from this constructor
            // instead of falling back to the raw date; the output uses the device locale.
            final SimpleDateFormat outFormat = new SimpleDateFormat(newFormat, Locale.getDefault());
            try {
                Date newDate;
                try {
                    newDate = entrance.parse(date);
                } catch (ParseException exception) {
                    // Only a ParseException from the first pattern leads here; if this parse also
                    // fails, the outer catch leaves formattedDate as the raw input.
                    newDate = entrance2.parse(date);
                }
                if (newDate != null) {
                    Calendar.getInstance().setTime(newDate);
                    formattedDate = outFormat.format(newDate);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        return formattedDate;
    }

    public void setAccessType(String accessType) {
        this.accessType = accessType;
    }

    public final void setGroup(final ParcelableStringPair val) {
        this.group = val;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Returns null when the map is null; otherwise it is a plain Map.get, so a missing key and a
     * key stored with a null value look the same.
     */
    public final Multimedia getMultimediaItem(String key) {
        Map<String, Multimedia> map = this.getMultimedia();
        return map != null ? map.get(key) : null;
    }

    public void setLinkRedireccion(String linkRedireccion) {
        this.linkRedireccion = linkRedireccion;
    }

    public String getAccessType() {
        return this.accessType;
    }

    /**
     * Can also clear the flag: passing false turns the lite version off.
     */
    public void enableLiteVersion(boolean enabled) {
        this.isLiteVersion = enabled;
    }

    /**
     * Replaces the map by reference; a null map makes hasMultimedia false and getMultimediaItem
     * return null.
     */
    public void setMultimedia(Map multimedia) {
        this.multimedia = multimedia;
    }

    public void setRedireccion(boolean redireccion) {
        this.isRedireccion = redireccion;
    }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getAssignedBlock() {
        return this.assignedBlock;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getCintillo() {
        return this.cintillo;
    }

    public final void setSponsorIntro(final String val) {
        this.sponsorIntro = val;
    }

    public String getId() {
        return this.id;
    }

    public String getEntradilla() {
        return this.entradilla;
    }

    public final void setThumbARatio(final String val) {
        this.thumbARatio = val;
    }

    public List<Signature2> getFirmas() {
        return this.firmas;
    }

    public void setThumbnailKey(String thumbnailKey) {
        this.thumbnailKey = thumbnailKey;
    }

    public String getFirstPublishedAt() {
        return this.firstPublishedAt;
    }

    /**
     * Stores the list without checks; writeToParcel casts its elements to Subheadline, so any
     * other element type fails there with ClassCastException.
     */
    public final void setTimeLine(final List timeLine) {
        this.timeLine = timeLine;
    }

    /**
     * No method in this class moves the status back to PENDING.
     */
    public final void markTimelineFinished() {
        this.timelineStatus = TimeLineStatus.FINISHED;
    }

    /**
     * Passes publishedAt to formatDate, so the same fallbacks apply; the microsecond pattern is
     * never tried here.
     */
    public final String formatPublishedAt(final String newFormat) {
        return this.formatDate(this.getPublishedAt(), newFormat);
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public final ParcelableStringPair getGroup() {
        return this.group;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List getHiddenTags() {
        return this.hiddenTags;
    }

    public final void setVertical(boolean val) {
        this.isVertical = val;
    }

    public List getIabTaxonomies() {
        return this.iabTaxonomies;
    }

    /**
     * Only ever sets the flag to true; it takes no argument.
     */
    public final void enableVideoCT() {
        this.isVideoCT = true;
    }

    public String getIdApiSportEvent() {
        return this.idApiSportEvent;
    }

    public final void setViewType(final String val) {
        this.viewType = val;
    }

    public String getLink() {
        return this.link;
    }

    public String getLinkRedireccion() {
        return this.linkRedireccion;
    }

    public String getModel() {
        return this.model;
    }

    /**
     * Returns the stored map itself, not a copy; the raw type lets callers such as
     * hasPlayableVideo treat its values as Multimedia.
     */
    public Map getMultimedia() {
        return this.multimedia;
    }

    public String getPatrocinio() {
        return this.patrocinio;
    }

    public String getPublishedAt() {
        return this.publishedAt;
    }

    // Tries each known date format in turn; 0 when the date is missing or none of them parses it.
    public final long getPublishedAtMillis() {
        String date = this.getPublishedAt();
        Date date2 = null;
        if (date != null) {
            // Each call builds its own SimpleDateFormat instances, so no parser state is shared
            // between calls.
            SimpleDateFormat entrance = new SimpleDateFormat(FORMAT_E_DD_MMM_YYYY_HH_MM_SS_Z, Locale.ENGLISH);
            SimpleDateFormat entrance2 = new SimpleDateFormat(FORMAT_YYYY_MM_DD_T_HH_MM_SS_Z, Locale.ENGLISH);
            // With six fraction digits, SSSSSS would read .123456 as 123456 ms, about two minutes;
            // trimmed to .123, it gives 123 ms.
            SimpleDateFormat entrance3 = new SimpleDateFormat(FORMAT_YYYY_MM_DD__HH_MM_SS_Z, Locale.ENGLISH);
            try {
                try {
                    date2 = entrance.parse(date);
                } catch (ParseException exception) {
                    try {
                        // A ParseException here falls through to the third pattern; that pattern's
                        // own ParseException, or any other exception, reaches the outer catch and
                        // leaves date2 null, giving 0.
                        date2 = entrance2.parse(date);
                    } catch (ParseException exception2) {
                        // SimpleDateFormat reads the whole fraction as milliseconds: keep only three digits.
                        date2 = entrance3.parse(date.replaceAll("(\\.\\d{3})\\d+", "$1"));
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        // Epoch milliseconds; 0 stands for both a null publishedAt and an unparsable one, so
        // callers cannot tell these two cases apart.
        return date2 != null ? date2.getTime() : 0L;
    }

    /**
     * Writes the fields in a fixed order, with a 0/1 flag before most nullable structured values;
     * adding or reordering a field means changing the reading side to match.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so the plain string fields need no presence flags.
        dest.writeString(this.id);
        dest.writeString(this.titulo);
        dest.writeString(this.type);
        dest.writeString(this.accessType);
        dest.writeString(this.cintillo);
        dest.writeString(this.entradilla);
        dest.writeString(this.publishedAt);
        dest.writeString(this.firstPublishedAt);
        dest.writeString(this.sectionId);
        dest.writeString(this.sectionName);
        // Null writes a single 0; TRUE writes 1 then 1, and FALSE writes 1 then 0.
        Boolean shownTimeline = this.showTimeLine;
        if (shownTimeline == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(shownTimeline.booleanValue() ? 1 : 0);
        }
        dest.writeString(this.idApiSportEvent);
        dest.writeString(this.assignedBlock);
        dest.writeString(this.typeBlock);
        // writeParcelable records the value's class name before its contents and handles a null
        // rating itself.
        dest.writeParcelable(this.rating, flags);
        dest.writeString(this.patrocinio);
        dest.writeInt(this.isPremium ? 1 : 0);
        dest.writeInt(this.isSpecial ? 1 : 0);
        dest.writeInt(this.isPreview ? 1 : 0);
        dest.writeInt(this.isOmitirCursiva ? 1 : 0);
        dest.writeString(this.model);
        // A null list writes a single 0. Otherwise ParcelListHelper.beginList receives the marker
        // 1 and returns the iterator, and each Tag writes its own fields with no class name, so
        // the reader has to know the element type.
        List tagList = this.tags;
        if (tagList == null) {
            dest.writeInt(0);
        } else {
            Iterator iter = ParcelListHelper.beginList(dest, tagList, 1);
            while (iter.hasNext()) {
                Tag tag = (Tag) iter.next();
                tag.writeToParcel(dest, flags);
            }
        }
        // tagList is reused for hiddenTags, which are encoded the same way as tags.
        tagList = this.hiddenTags;
        if (tagList == null) {
            dest.writeInt(0);
        } else {
            Iterator iter = ParcelListHelper.beginList(dest, tagList, 1);
            while (iter.hasNext()) {
                Tag tag = (Tag) iter.next();
                tag.writeToParcel(dest, flags);
            }
        }
        // writeStringList writes -1 for a null list, otherwise the size followed by each string.
        dest.writeStringList((List) this.iabTaxonomies);
        dest.writeInt(this.isRedireccion ? 1 : 0);
        dest.writeInt(this.isTipoWeb ? 1 : 0);
        // Same list encoding as the tags, with elements cast to Signature2.
        List authorList = this.firmas;
        if (authorList == null) {
            dest.writeInt(0);
        } else {
            Iterator iter = ParcelListHelper.beginList(dest, authorList, 1);
            while (iter.hasNext()) {
                Signature2 auth = (Signature2) iter.next();
                auth.writeToParcel(dest, flags);
            }
        }
        dest.writeInt(this.isLiteVersion ? 1 : 0);
        dest.writeString(this.link);
        dest.writeString(this.linkRedireccion);
        // Map layout: 0 for null; otherwise 1, the size, then key and value for each entry. For
        // example, two entries give 1, 2, key1, value1, key2, value2.
        Map multimediaMap = this.multimedia;
        if (multimediaMap == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(multimediaMap.size());
            Iterator entries = multimediaMap.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry entry = (Map.Entry) entries.next();
                dest.writeString((String) entry.getKey());
                // writeParcelable records each value's concrete class, such as MultimediaVideo,
                // next to its contents.
                dest.writeParcelable((Parcelable) entry.getValue(), flags);
            }
        }
        dest.writeString(this.thumbnailKey);
        // timeLine has no presence flag: the size is written straight away (0 for an empty list),
        // followed by each Subheadline's own fields.
        tagList = this.timeLine;
        dest.writeInt(tagList.size());
        Iterator iter = tagList.iterator();
        while (iter.hasNext()) {
            Subheadline sub = (Subheadline) iter.next();
            sub.writeToParcel(dest, flags);
        }
        dest.writeString(this.viewType);
        // group is preceded by 1 when present and 0 when null, then writes its own fields.
        ParcelableStringPair grp = this.group;
        if (grp == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            grp.writeToParcel(dest, flags);
        }
        dest.writeString(this.thumbARatio);
        dest.writeInt(this.isVideoCT ? 1 : 0);
        dest.writeInt(this.isVertical ? 1 : 0);
        dest.writeString(this.sponsor);
        dest.writeString(this.sponsorIntro);
    }

    public NamedScore getRating() {
        return this.rating;
    }

    public String getSectionId() {
        return this.sectionId;
    }

    public String getSectionName() {
        return this.sectionName;
    }
}
