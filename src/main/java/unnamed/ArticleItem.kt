/*
 * ArticleItem extends NewsItem with an author, multimedia URL, item URL, Kaltura id and a nullable
 * video flag, and makes the whole item Parcelable. writeToParcel writes every field in one fixed
 * order. ParcelCreator reads them back in that same order and passes them by position to the
 * primary constructor. Nullable lists, the map and hasVideo are each written with a leading
 * presence int, and the reader checks it before reading anything else. Adding or reordering a
 * field means changing the writer, the reader and the constructor's parameter order together.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.Multimedia
import com.ue.projects.framework.uecmsparser.datatypes.noticia.Tag

/**
 * Most parameters are forwarded to NewsItem. Only typeBlock, autor, multimediaUrl, itemUrl,
 * kalturaId and hasVideo are properties of this class. createFromParcel calls this constructor by
 * position, so its parameter order is part of the parcel format.
 */
class ArticleItem(
    id: String? = null,
    titulo: String? = null,
    type: String? = null,
    accessType: String? = null,
    cintillo: String? = null,
    entradilla: String? = null,
    publishedAt: String? = null,
    firstPublishedAt: String? = null,
    sectionId: String? = null,
    sectionName: String? = null,
    idApiSportEvent: String? = null,
    assignedBlock: String? = null,
    val typeBlock: String? = null,
    rating: NamedScore? = null,
    patrocinio: String? = null,
    isPremium: Boolean = false,
    isSpecial: Boolean = false,
    isPreview: Boolean = false,
    isOmitirCursiva: Boolean = false,
    model: String? = null,
    tags: List<Tag>? = ArrayList(),
    hiddenTags: List<Tag>? = ArrayList(),
    iabTaxonomies: List<String>? = ArrayList(),
    isRedireccion: Boolean = false,
    isTipoWeb: Boolean = false,
    firmas: List<Signature2>? = ArrayList(),
    isLiteVersion: Boolean = false,
    link: String? = null,
    linkRedireccion: String? = null,
    multimedia: Map<String, Multimedia>? = LinkedHashMap(),
    thumbnailKey: String? = null,
    val autor: String? = null,
    val multimediaUrl: String? = null,
    val itemUrl: String? = null,
    val kalturaId: String? = null,
    val hasVideo: Boolean? = null
) : NewsItem(
    id, titulo, type, accessType, cintillo, entradilla, publishedAt, firstPublishedAt, sectionId, sectionName,
    false, idApiSportEvent, assignedBlock, typeBlock, rating, patrocinio, isPremium, isSpecial,
    isPreview, isOmitirCursiva, model, tags, hiddenTags, iabTaxonomies, isRedireccion, isTipoWeb, firmas,
    isLiteVersion, link, linkRedireccion, multimedia, thumbnailKey, 0
), Parcelable {

    // Short form: a flag value of 1 marks the item as having a video
    constructor(
        id: String?,
        sectionName: String?,
        cintillo: String?,
        titulo: String?,
        publishedAt: String?,
        autor: String?,
        multimediaUrl: String?,
        hasVideoFlag: Int,
        type: String?,
        itemUrl: String?,
        kalturaId: String?
    ) : this(
        id = id,
        titulo = titulo,
        type = type,
        cintillo = cintillo,
        publishedAt = publishedAt,
        sectionName = sectionName,
        autor = autor,
        multimediaUrl = multimediaUrl,
        itemUrl = itemUrl,
        kalturaId = kalturaId,
        hasVideo = hasVideoFlag == 1
    )

    // The argument decides whether the lite version is switched on
    override fun enableLiteVersion(shouldEnable: Boolean) {
        // Adds nothing of its own and passes the flag straight to NewsItem.
        super.enableLiteVersion(shouldEnable)
    }

    // Treats a missing flag as false: null gives false, and only an explicit true gives true.
    fun hasVideo(): Boolean = hasVideo == true

    // Shows only the quoted id: id abc prints as 'abc', and a null id prints as 'null'.
    override fun toString(): String = "'$id'"

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<ArticleItem> {

        /**
         * Each argument is read in the order writeToParcel wrote it. Booleans come back from 1/0
         * ints. The final argument rebuilds the three-state hasVideo: a 0 presence int gives null,
         * otherwise a second int gives true or false.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel) = ArticleItem(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(ArticleItem::class.java.classLoader),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() != 0) {
                // The count follows the nonzero presence int. The loop moves i forward using the
                // value readParcelableInto returns and stops when i equals count, so a count of 0
                // gives an empty list rather than null.
                val count = parcel.readInt()
                val list = ArrayList<Tag>(count)
                var i = 0
                while (i != count) i = ParcelListReader.readParcelableInto(ArticleItem::class.java, parcel, list, i, 1)
                list
            } else null,
            if (parcel.readInt() != 0) {
                // Same layout as tags, read for hiddenTags.
                val count = parcel.readInt()
                val list = ArrayList<Tag>(count)
                var i = 0
                while (i != count) i = ParcelListReader.readParcelableInto(ArticleItem::class.java, parcel, list, i, 1)
                list
            } else null,
            parcel.createStringArrayList(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            if (parcel.readInt() != 0) {
                // Same layout again, with the elements collected as Signature2 for firmas.
                val count = parcel.readInt()
                val list = ArrayList<Signature2>(count)
                var i = 0
                while (i != count) i = ParcelListReader.readParcelableInto(ArticleItem::class.java, parcel, list, i, 1)
                list
            } else null,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) {
                val count = parcel.readInt()
                // LinkedHashMap keeps the entries in the order they were written. Keys and values
                // are read as nullable and made non-null only by the unchecked cast below.
                val map = LinkedHashMap<String?, Multimedia?>(count)
                for (i in 0 until count) {
                    map[parcel.readString()] = parcel.readParcelable(ArticleItem::class.java.classLoader)
                }
                map as Map<String, Multimedia>
            } else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null
        )

        /**
         * Android uses this to build arrays of items, with every slot starting as null.
         */
        override fun newArray(size: Int): Array<ArticleItem?> = arrayOfNulls(size)
    }

    // The order here must match createFromParcel exactly. One extra or missing write shifts every
    // later field on the reading side.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(titulo)
        parcel.writeString(type)
        parcel.writeString(accessType)
        parcel.writeString(cintillo)
        parcel.writeString(entradilla)
        parcel.writeString(publishedAt)
        parcel.writeString(firstPublishedAt)
        parcel.writeString(sectionId)
        parcel.writeString(sectionName)
        parcel.writeString(idApiSportEvent)
        parcel.writeString(assignedBlock)
        parcel.writeString(typeBlock)
        // rating is written as a Parcelable and read back with ArticleItem's class loader.
        parcel.writeParcelable(rating, flags)
        parcel.writeString(patrocinio)
        // Booleans go out as ints, 1 for true and 0 for false.
        parcel.writeInt(if (isPremium) 1 else 0)
        parcel.writeInt(if (isSpecial) 1 else 0)
        parcel.writeInt(if (isPreview) 1 else 0)
        parcel.writeInt(if (isOmitirCursiva) 1 else 0)
        parcel.writeString(model)
        // A null list writes a single 0, which the reader turns back into null. A non-null list
        // gets a header from writeHeader, followed by one Parcelable per element.
        tags.let {
            if (it == null) parcel.writeInt(0)
            else for (tag in ParcelListHelper.writeHeader(parcel, it, 1)) {
                parcel.writeParcelable(tag as Parcelable?, flags)
            }
        }
        hiddenTags.let {
            if (it == null) parcel.writeInt(0)
            else for (tag in ParcelListHelper.writeHeader(parcel, it, 1)) {
                parcel.writeParcelable(tag as Parcelable?, flags)
            }
        }
        // Read back with createStringArrayList.
        parcel.writeStringList(iabTaxonomies as List<String>?)
        parcel.writeInt(if (isRedireccion) 1 else 0)
        parcel.writeInt(if (isTipoWeb) 1 else 0)
        firmas.let {
            if (it == null) parcel.writeInt(0)
            else for (tag in ParcelListHelper.writeHeader(parcel, it, 1)) {
                parcel.writeParcelable(tag as Parcelable?, flags)
            }
        }
        parcel.writeInt(if (isLiteVersion) 1 else 0)
        parcel.writeString(link)
        parcel.writeString(linkRedireccion)
        // A non-null map writes 1, then its size, then a key string and a Parcelable value for
        // each entry, in iteration order.
        multimedia.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                for ((tag, tagData) in it) {
                    parcel.writeString(tag as String?)
                    parcel.writeParcelable(tagData as Parcelable?, flags)
                }
            }
        }
        parcel.writeString(thumbnailKey)
        parcel.writeString(autor)
        parcel.writeString(multimediaUrl)
        parcel.writeString(itemUrl)
        parcel.writeString(kalturaId)
        // Keeps the three states apart: null writes 0, true writes 1 then 1, and false writes 1
        // then 0.
        hasVideo.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
    }

    // Returns 0, so no special contents such as file descriptors are flagged.
    override fun describeContents(): Int = 0
}
