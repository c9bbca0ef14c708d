/*
 * Models one item of a CMS listing and lets it cross Android components as a Parcel. The
 * constructor fields come from the feeds; the properties below them are set afterwards, for
 * instance by enableVideoCT, enableLiteVersion and markTimelineFinished. Date strings go through
 * the shared parseDate, which tries three feed formats in turn and serves both
 * publishedAtTimestamp and formatDate. writeToParcel and readFromParcel share one fixed field
 * order; subclasses such as NoticiaItem and AlbumItem call the base versions first, append their
 * own fields and have their own CREATOR.
 */
package com.ue.projects.framework.uecmsparser.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.Multimedia
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo
import com.ue.projects.framework.uecmsparser.datatypes.noticia.FirmaItem
import com.ue.projects.framework.uecmsparser.datatypes.noticia.RatingCell
import com.ue.projects.framework.uecmsparser.datatypes.noticia.Tag
import com.ue.projects.framework.uecmsparser.datatypes.noticia.TimelineComment
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Base item of a CMS listing (a news piece, an album, a video...). The parsers fill it from the
 * content feeds; holders, adapters and detail fragments read it.
 */
open class CMSItem(
    open var id: String? = null,
    open var titulo: String? = null,
    open var type: String? = null,
    open var accessType: String? = null,
    open var cintillo: String? = null,
    open var entradilla: String? = null,
    open var publishedAt: String? = null,
    open var firstPublishedAt: String? = null,
    open var sectionId: String? = null,
    open var sectionName: String? = null,
    open var showTimeLine: Boolean? = false,
    open var idApiSportEvent: String? = null,
    open var assignedBlock: String? = null,
    open var typeBlock: String? = null,
    open var rating: RatingCell? = null,
    open var patrocinio: String? = null,
    open var isPremium: Boolean = false,
    open var isSpecial: Boolean = false,
    open var isPreview: Boolean = false,
    open var isOmitirCursiva: Boolean = false,
    open var model: String? = null,
    open var tags: MutableList<Tag>? = ArrayList(),
    open var hiddenTags: MutableList<Tag>? = ArrayList(),
    open var iabTaxonomies: MutableList<String>? = ArrayList(),
    open var isRedireccion: Boolean = false,
    open var isTipoWeb: Boolean = false,
    open var firmas: MutableList<FirmaItem>? = ArrayList(),
    open var isLiteVersion: Boolean = false,
    open var link: String? = null,
    open var linkRedireccion: String? = null,
    open var multimedia: MutableMap<String, Multimedia>? = LinkedHashMap(),
    open var thumbnailKey: String? = null
) : Parcelable {

    /** Timeline of a live item; filled after the list is shown (see TimelineManage). */
    var timeLine: List<TimelineComment> = ArrayList()

    /** Starts PENDING and becomes FINISHED once the timeline has been received. */
    var timelineStatus: TimeLineStatus = TimeLineStatus.PENDING
    /**
     * This field and those down to multimediaUrl are parceled, while actionType, isInTab,
     * isSubMenu and timelineStatus are not written, so an item rebuilt from a Parcel has their
     * defaults.
     */
    var viewType: String? = null
    var group: BlockGroup? = null
    var thumbARatio: String? = null
    var isVideoCT: Boolean = false
    var isVertical: Boolean = false
    var sponsor: String? = null
    var sponsorIntro: String? = null
    var kalturaId: String? = null
    var multimediaUrl: String? = null
    var actionType: String? = null
    var isInTab: Boolean = false
    var isSubMenu: Boolean = false

    /** The multimedia the item uses as its thumbnail, null when there is none under thumbnailKey. */
    open val thumbnail: Multimedia?
        get() = getMultimediaItem(thumbnailKey)

    /** Publication time in milliseconds, 0 when publishedAt is missing or cannot be parsed. */
    open var publishedAtTimestamp: Long = 0
        get() = if (field != 0L) field else parseDate(publishedAt)?.time ?: 0L

    /** The multimedia values in their feed order. */
    val multimedium: List<Multimedia>
        get() = multimedia?.values?.toList() ?: ArrayList()

    /**
     * Null when the map is null, when key is null or when no entry has that key.
     */
    fun getMultimediaItem(key: String?): Multimedia? = multimedia?.get(key)

    /**
     * False both for a null map and for an empty one.
     */
    fun hasMultimedia(): Boolean = multimedia?.isNotEmpty() == true

    /** True when one of the multimedia entries is a video. */
    open fun hasVideo(): Boolean = multimedia?.values?.any { it is MultimediaVideo } == true

    /** True for live streams: the livestream type, or a multimedia video flagged as live. */
    fun hasLivestream(): Boolean = ITEM_TYPE_LIVESTREAM == type ||
            multimedia?.values?.any { it is MultimediaVideo && it.isLiveStream } == true

    /** News items are parsed as NoticiaItem (see UECMSParser.parseNoticia). */
    open fun isNewsType(): Boolean = this is NoticiaItem

    fun enableLiteVersion(enabled: Boolean) {
        isLiteVersion = enabled
    }

    fun enableVideoCT() {
        isVideoCT = true
    }

    fun markTimelineFinished() {
        timelineStatus = TimeLineStatus.FINISHED
    }

    /** publishedAt in newFormat: "" when it is null, the raw string when it cannot be parsed. */
    fun getFormatPublishedAt(newFormat: String): String = formatDate(publishedAt, newFormat)

    /**
     * Same rules as getFormatPublishedAt, applied to firstPublishedAt.
     */
    fun getFirstPublishedAt(newFormat: String): String = formatDate(firstPublishedAt, newFormat)

    /**
     * Parses date with parseDate and rewrites it with newFormat. When none of the feed formats
     * parses it, the raw string is returned unchanged, so callers can get text still in the feed's
     * format. An invalid newFormat pattern makes the SimpleDateFormat constructor throw
     * IllegalArgumentException.
     */
    open fun formatDate(date: String?, newFormat: String): String {
        if (date == null) {
            return ""
        }
        // Input days and months are English; the output uses the device locale.
        val parsed = parseDate(date) ?: return date
        // A new formatter on each call, so no SimpleDateFormat instance, which is not thread-safe,
        // is shared between callers.
        return SimpleDateFormat(newFormat, Locale.getDefault()).format(parsed)
    }

    /**
     * 0: the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /** The write order is the parcel layout: CREATOR reads the fields back in the same order. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Base fields come first, and a subclass writes its own after multimediaUrl, so a field
        // inserted here must be read at the same position in readFromParcel.
        dest.writeString(id)
        dest.writeString(titulo)
        dest.writeString(type)
        dest.writeString(accessType)
        dest.writeString(cintillo)
        dest.writeString(entradilla)
        dest.writeString(publishedAt)
        dest.writeString(firstPublishedAt)
        dest.writeString(sectionId)
        dest.writeString(sectionName)
        // writeValue keeps the nullable Boolean's null apart from false; readValue returns it as a
        // Boolean or null.
        dest.writeValue(showTimeLine)
        dest.writeString(idApiSportEvent)
        dest.writeString(assignedBlock)
        dest.writeString(typeBlock)
        // writeParcelable records the class name before the contents, which readParcelable needs
        // to rebuild the rating; a null rating is written as null.
        dest.writeParcelable(rating, flags)
        dest.writeString(patrocinio)
        // Booleans travel as 1 or 0; the reader treats any value other than 1 as false.
        dest.writeInt(if (isPremium) 1 else 0)
        dest.writeInt(if (isSpecial) 1 else 0)
        dest.writeInt(if (isPreview) 1 else 0)
        dest.writeInt(if (isOmitirCursiva) 1 else 0)
        dest.writeString(model)
        // A null list is written as -1 and comes back from createTypedArrayList as null, so null
        // and empty lists stay distinct.
        dest.writeTypedList(tags)
        dest.writeTypedList(hiddenTags)
        dest.writeStringList(iabTaxonomies)
        dest.writeInt(if (isRedireccion) 1 else 0)
        dest.writeInt(if (isTipoWeb) 1 else 0)
        dest.writeTypedList(firmas)
        dest.writeInt(if (isLiteVersion) 1 else 0)
        dest.writeString(link)
        dest.writeString(linkRedireccion)
        val map = multimedia
        if (map == null) {
            // -1 marks a null map, as opposed to 0 for an empty one.
            dest.writeInt(-1)
        } else {
            dest.writeInt(map.size)
            // Entries go out in the map's iteration order, which the LinkedHashMap on the read
            // side keeps; each key precedes its value.
            for ((key, value) in map) {
                dest.writeString(key)
                dest.writeParcelable(value, flags)
            }
        }
        dest.writeString(thumbnailKey)
        dest.writeTypedList(timeLine)
        dest.writeString(viewType)
        dest.writeParcelable(group, flags)
        dest.writeString(thumbARatio)
        dest.writeInt(if (isVideoCT) 1 else 0)
        dest.writeInt(if (isVertical) 1 else 0)
        dest.writeString(sponsor)
        dest.writeString(sponsorIntro)
        dest.writeString(kalturaId)
        // Last base field: AlbumItem and NoticiaItem start writing their own fields right after
        // this one.
        dest.writeString(multimediaUrl)
    }

    /** Reads what writeToParcel wrote, in the same order. */
    open fun readFromParcel(parcel: Parcel) {
        // readValue and readParcelable need a class loader to find the written class by name; the
        // one of CMSItem serves the Boolean, the rating, the multimedia entries and the group.
        val loader = CMSItem::class.java.classLoader
        id = parcel.readString()
        titulo = parcel.readString()
        type = parcel.readString()
        accessType = parcel.readString()
        cintillo = parcel.readString()
        entradilla = parcel.readString()
        publishedAt = parcel.readString()
        firstPublishedAt = parcel.readString()
        sectionId = parcel.readString()
        sectionName = parcel.readString()
        showTimeLine = parcel.readValue(loader) as Boolean?
        idApiSportEvent = parcel.readString()
        assignedBlock = parcel.readString()
        typeBlock = parcel.readString()
        rating = parcel.readParcelable(loader)
        patrocinio = parcel.readString()
        isPremium = parcel.readInt() == 1
        isSpecial = parcel.readInt() == 1
        isPreview = parcel.readInt() == 1
        isOmitirCursiva = parcel.readInt() == 1
        model = parcel.readString()
        tags = parcel.createTypedArrayList(Tag.CREATOR)
        hiddenTags = parcel.createTypedArrayList(Tag.CREATOR)
        iabTaxonomies = parcel.createStringArrayList()
        isRedireccion = parcel.readInt() == 1
        isTipoWeb = parcel.readInt() == 1
        firmas = parcel.createTypedArrayList(FirmaItem.CREATOR)
        isLiteVersion = parcel.readInt() == 1
        link = parcel.readString()
        linkRedireccion = parcel.readString()
        // -1 restores null; a size of 0 gives an empty map.
        val size = parcel.readInt()
        if (size < 0) {
            multimedia = null
        } else {
            val map = LinkedHashMap<String, Multimedia>()
            for (i in 0 until size) {
                val key = parcel.readString()
                val value = parcel.readParcelable<Multimedia>(loader)
                // An entry with a null key or value is dropped, so the map can come back with
                // fewer than size entries.
                if (key != null && value != null) {
                    map[key] = value
                }
            }
            multimedia = map
        }
        thumbnailKey = parcel.readString()
        // A null list from the parcel becomes empty, as timeLine is not nullable.
        timeLine = parcel.createTypedArrayList(TimelineComment.CREATOR) ?: ArrayList()
        viewType = parcel.readString()
        group = parcel.readParcelable(loader)
        thumbARatio = parcel.readString()
        isVideoCT = parcel.readInt() == 1
        isVertical = parcel.readInt() == 1
        sponsor = parcel.readString()
        sponsorIntro = parcel.readString()
        kalturaId = parcel.readString()
        multimediaUrl = parcel.readString()
    }

    /**
     * Values compared against type and accessType, and the feed date patterns that parseDate
     * tries.
     */
    companion object {
        const val ITEM_TYPE_ALBUM = "album"
        const val ITEM_TYPE_NOTICIA = "noticia"
        const val ITEM_TYPE_OPINION = "opinion"
        const val ITEM_TYPE_VIDEO = "video"
        const val ITEM_TYPE_VIDEOCT = "videoct"
        const val ITEM_TYPE_LIVESTREAM = "livestream"
        const val ITEM_TYPE_DIRECTO = "directo"
        const val ITEM_TYPE_CRONICA_DIRECTO = "cronicadirecto"
        const val ACCESS_TYPE_SIGNWALL = "signwall"

        const val FORMAT_E_DD_MMM_YYYY_HH_MM_SS_Z = "E, dd MMM yyyy HH:mm:ss Z"
        const val FORMAT_YYYY_MM_DD_T_HH_MM_SS_Z = "yyyy-MM-dd'T'HH:mm:ssZ"
        /**
         * Six fraction digits, for example .123456; parseDate cuts them to .123 first, since read
         * whole they would count as 123456 ms and move the time about two minutes later.
         */
        const val FORMAT_YYYY_MM_DD__HH_MM_SS_Z = "yyyy-MM-dd HH:mm:ss.SSSSSS"

        /** Tries the feed's date formats in turn; null when none of them parses the date. */
        @JvmStatic
        fun parseDate(date: String?): Date? {
            // Null in, null out, without trying any format.
            if (date == null) {
                return null
            }
            // Order matters: the first pattern that parses wins, and since
            // DateFormat.parse(String) need not consume the whole string, text left after a full
            // match is ignored.
            for (pattern in arrayOf(FORMAT_E_DD_MMM_YYYY_HH_MM_SS_Z, FORMAT_YYYY_MM_DD_T_HH_MM_SS_Z, FORMAT_YYYY_MM_DD__HH_MM_SS_Z)) {
                try {
                    // SimpleDateFormat reads the whole fraction as milliseconds: keep only three digits.
                    val input = if (pattern == FORMAT_YYYY_MM_DD__HH_MM_SS_Z) date.replace(Regex("(\\.\\d{3})\\d+"), "\$1") else date
                    // Locale.ENGLISH lets the first pattern read day and month names such as Mon
                    // and Jan; each attempt gets its own formatter.
                    return SimpleDateFormat(pattern, Locale.ENGLISH).parse(input)
                } catch (e: ParseException) {
                    // next format
                }
            }
            return null
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CMSItem> = object : Parcelable.Creator<CMSItem> {
            // Builds a plain CMSItem: a subclass parcel must be read with that subclass's CREATOR,
            // or its extra fields are left unread.
            override fun createFromParcel(parcel: Parcel): CMSItem = CMSItem().apply { readFromParcel(parcel) }
            override fun newArray(size: Int): Array<CMSItem?> = arrayOfNulls(size)
        }
    }
}
