/*
 * Holds one news article as an Article2 whose every field is also kept in this class's own
 * constructor properties, and moves it between components through Parcelable. The secondary
 * constructor builds an article from a ContentItem: buildRes groups the item's comment stream into
 * ContentBlocks, then buildParagraphMap turns those blocks into running element counts. Both
 * companion methods share the static list res, so buildParagraphMap always reflects the most
 * recent buildRes call in the process. writeToParcel and CREATOR must walk the fields in the same
 * fixed order, with an int presence flag before each nullable collection. formatDate tries two
 * input date patterns before handing the value to the superclass.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone

/**
 * Represents a news article.
 */
open class NewsArticle2(
    @Transient private var id: String? = null,
    @Transient private var titulo: String? = null,
    @Transient private var type: String? = null,
    @Transient private var accessType: String? = null,
    @Transient private var cintillo: String? = null,
    @Transient private var entradilla: String? = null,
    @Transient private var publishedAt: String? = null,
    @Transient private var firstPublishedAt: String? = null,
    @Transient private var sectionId: String? = null,
    @Transient private var sectionName: String? = null,
    @Transient private var idApiSportEvent: String? = null,
    @Transient private var assignedBlock: String? = null,
    @Transient private var typeBlock: String? = null,
    @Transient private var rating: NamedScore? = null,
    @Transient private var patrocinio: String? = null,
    @Transient private var isPremium: Boolean = false,
    @Transient private var isSpecial: Boolean = false,
    @Transient private var isPreview: Boolean = false,
    @Transient private var isOmitirCursiva: Boolean = false,
    @Transient private var model: String? = null,
    @Transient private var tags: MutableList<Tag>? = mutableListOf(),
    @Transient private var hiddenTags: MutableList<Tag>? = mutableListOf(),
    @Transient private var iabTaxonomies: MutableList<String>? = mutableListOf(),
    @Transient private var isRedireccion: Boolean = false,
    @Transient private var isTipoWeb: Boolean = false,
    @Transient private var firmas: MutableList<Signature2>? = mutableListOf(),
    @Transient private var isLiteVersion: Boolean = false,
    @Transient private var link: String? = null,
    @Transient private var linkRedireccion: String? = null,
    @Transient private var multimedia: MutableMap<String, MediaItem2>? = mutableMapOf(),
    @Transient private var thumbnailKey: String? = null,
    @Transient private var antetitulo: String? = null,
    @Transient private var codeComments: String? = null,
    @Transient private var ttlComments: Int? = 0,
    @Transient private var texto: MutableList<ContentBlock>? = mutableListOf(),
    @Transient private var ads: MutableList<Ad2>? = mutableListOf(),
    @Transient private var ademas: MutableList<LinkItem2>? = mutableListOf(),
    @Transient private var apoyos: MutableList<AppoyoLink>? = mutableListOf(),
    @Transient private var subtitulos: MutableList<Subtitle>? = mutableListOf(),
    @Transient private var sumarios: MutableList<ArticleItem2>? = mutableListOf(),
    @Transient private var multimediaPrincipales: MutableList<String>? = mutableListOf(),
    @Transient private var hasVideo: Boolean = false,
    @Transient private var paragraphsToElementsPositiions: HashMap<Int, Int>? = null,
    @Transient private var narration: NewsArticle? = null,
    @Transient private var defaultSportImage: String? = null
) : Article2(
    id, titulo, type, accessType, cintillo, entradilla, publishedAt, firstPublishedAt, sectionId, sectionName,
    idApiSportEvent, assignedBlock, typeBlock, rating, patrocinio, isPremium, isSpecial, isPreview, isOmitirCursiva,
    model, tags, hiddenTags, iabTaxonomies, isRedireccion, isTipoWeb, firmas, isLiteVersion,
    link, linkRedireccion, multimedia, thumbnailKey, antetitulo, codeComments, ttlComments,
    texto, ads, ademas, apoyos, subtitulos, sumarios, multimediaPrincipales, hasVideo, paragraphsToElementsPositiions
), Parcelable {

    // The accessors below override Article2's and work on the properties declared in this class's
    // constructor; the setters that assign change only those properties.
    override fun getId() = id

    override fun setId(id: String?) { this.id = id }
    override fun getTitulo(): String? = titulo
    override fun setTitulo(titulo: String?) { throw NullPointerException() }
    override fun getType(): String? = type
    override fun setType(type: String?) { this.type = type }
    override fun getAccessType(): String? = accessType
    override fun setAccessType(accessType: String?) { this.accessType = accessType }
    override fun getCintillo(): String? = cintillo
    override fun setCintillo(cintillo: String?) { this.cintillo = cintillo }
    override fun getEntradilla(): String? = entradilla
    override fun setEntradilla(entradilla: String?) { throw NullPointerException() }
    override fun getPublishedAt(): String? = publishedAt
    override fun setPublishedAt(publishedAt: String?)  { this.publishedAt = publishedAt }
    override fun getFirstPublishedAt(): String? = firstPublishedAt
    override fun setFirstPublishedAt(firstPublishedAt: String?) { throw NullPointerException() }
    override fun getSectionId(): String? = sectionId
    override fun setSectionId(sectionId: String?) { throw NullPointerException() }
    override fun getSectionName(): String? = sectionName
    override fun setSectionName(sectionName: String?) { throw NullPointerException() }
    override fun getIdApiSportEvent(): String? = idApiSportEvent
    override fun setIdApiSportEvent(idApiSportEvent: String?) { this.idApiSportEvent = idApiSportEvent }
    override fun getAssignedBlock(): String? = assignedBlock
    override fun setAssignedBlock(assignedBlock: String?) { throw NullPointerException() }
    override fun setTypeBlock(typeBlock: String?) { throw NullPointerException() }
    override fun getRating(): NamedScore? = rating
    override fun setRating(rating: NamedScore) { throw NullPointerException() }
    override fun getPatrocinio(): String? = patrocinio
    override fun setPatrocinio(patrocinio: String?) { throw NullPointerException() }
    override fun isPremium(): Boolean = isPremium
    override fun setPremium(b: Boolean) { throw NullPointerException() }
    override fun isSpecial(): Boolean = isSpecial
    override fun setSpecial(b: Boolean) { throw NullPointerException() }
    override fun isPreview(): Boolean = isPreview
    override fun setPreview(b: Boolean) { throw NullPointerException() }
    override fun isOmitirCursiva(): Boolean = isOmitirCursiva
    override fun setOmitirCursiva(b: Boolean) { throw NullPointerException() }
    override fun getModel(): String? = model
    override fun setModel(s: String?) { throw NullPointerException() }
    override fun getTags(): MutableList<Tag>? = tags
    override fun setTags(tags: MutableList<Tag>?)  { throw NullPointerException() }
    override fun getHiddenTags(): MutableList<Tag>? = hiddenTags
    override fun setHiddenTags(tags: MutableList<Tag>?)  { throw NullPointerException() }
    override fun getIabTaxonomies(): List<String>? = iabTaxonomies
    override fun setIabTaxonomies(taxonomies: List<String>?) { throw NullPointerException() }
    override fun isRedireccion(): Boolean = isRedireccion
    override fun setRedireccion(b: Boolean) { isRedireccion = b }
    override fun isTipoWeb(): Boolean = isTipoWeb
    override fun setTipoWeb(b: Boolean) { throw NullPointerException() }
    override fun getFirmas(): MutableList<Signature2>? = firmas
    override fun setFirmas(firmas: ArrayList<Signature2>?) { this.firmas = firmas }
    override fun isLiteVersion(): Boolean = isLiteVersion
    override fun setLiteVersion(b: Boolean) { isLiteVersion = b }
    override fun getLink(): String? = link
    override fun setLink(link: String?) { this.link = link }
    override fun getLinkRedireccion(): String? = linkRedireccion
    override fun setLinkRedireccion(linkK: String?) { this.linkRedireccion = linkK }
    override fun getMultimedia(): MutableMap<String, MediaItem2>? = multimedia
    override fun setMultimedia(multimedia: MutableMap<String, MediaItem2>?) { this.multimedia = multimedia }
    override fun getThumbnailKey(): String? = thumbnailKey
    override fun setThumbnailKey(thumbnailKey: String?) { this.thumbnailKey = thumbnailKey }
    override fun getAntetitulo(): String? = antetitulo
    override fun setAntetitulo(antetitulo: String?) { throw NullPointerException() }
    override fun getCodeComments(): String? = codeComments
    override fun setCodeComments(code: String?)  { this.codeComments = code }
    override fun setTtlComments(ttlComments: Int?) { throw NullPointerException() }
    override fun getTtlComments(): Int? = ttlComments
    override fun getTexto(): MutableList<ContentBlock>? = texto
    override fun setTexto(texto: MutableList<ContentBlock>?)  { this.texto = texto }
    override fun getAds(): MutableList<Ad2>? = ads
    override fun setAds(ads: MutableList<Ad2>?) { this.ads = ads }
    override fun getAdemas(): MutableList<LinkItem2>? = ademas
    override fun setAdemas(ademas: MutableList<LinkItem2>?) { throw NullPointerException() }
    override fun getApoyos(): MutableList<AppoyoLink>? = apoyos
    override fun setApoyos(apoyosLinks: MutableList<AppoyoLink>?) { throw NullPointerException() }
    override fun getSubtitulos(): MutableList<Subtitle>? = subtitulos
    override fun setSubtitulos(subtitulos: MutableList<Subtitle>?) { throw NullPointerException() }
    override fun getSumarios(): MutableList<ArticleItem2>? = sumarios
    override fun setSumarios(sumarios: MutableList<ArticleItem2>?) { throw NullPointerException() }
    override fun getMultimediaPrincipales(): MutableList<String>? = multimediaPrincipales
    override fun setMultimediaPrincipales(mainMultimedia: ArrayList<String>?)  { this.multimediaPrincipales = mainMultimedia }
    override fun getHasVideo(): Boolean = hasVideo
    override fun setHasVideo(hasVideo: Boolean)  { this.hasVideo = hasVideo }
    // When built from a ContentItem this map comes from buildParagraphMap: a block index maps to
    // the number of elements in all blocks before it. It is parceled as raw key/value int pairs.
    override fun getParagraphsToElementsPositiions(): HashMap<Int, Int>? = paragraphsToElementsPositiions
    override fun setParagraphsToElementsPositiions(paragraphsToElementsPositiions: HashMap<Int, Int>?)  { this.paragraphsToElementsPositiions = paragraphsToElementsPositiions }

    /**
     * Returns the number of ContentBlocks considering the Narration (Commentary)
     */
    fun countNarrationBlocks(): Int {
        // Walks the narration's comments with the same grouping rule as buildRes but only counts
        // the blocks it would form. Items that are not ContentElement, such as Comentario, are
        // skipped and add no block here, unlike in buildRes. A null narration or null comment list
        // gives 0.
        var count = 0
        var block: ContentBlock? = null
        var prevElement: Any? = null
        narration?.getComments()?.forEach {
            if (it is ContentElement) {
                // An element joins the open block only when a block exists and the pair (previous,
                // current) is ListStartElement then KeyPointsBlock, ParcelableIntTag then
                // ResultData, or NamedValueParcelable then HeadingElement; any other element opens
                // a new block. Example: [ListStartElement, KeyPointsBlock, HeadingElement] gives
                // 2, because the heading follows a KeyPointsBlock, not a NamedValueParcelable.
                if (block != null && ((prevElement is ListStartElement && it is KeyPointsBlock)
                            || prevElement is ParcelableIntTag && it is ResultData
                            || ((prevElement is NamedValueParcelable)
                            && it is HeadingElement)
                            )
                ) {
                    block?.addElement(it)
                } else {
                    // The new block is numbered with the count before it is incremented, so blocks
                    // are numbered 0, 1, 2 and so on. It is kept only so later elements have
                    // something to join.
                    block = ContentBlock(count)
                    block?.addElement(it)
                    count += 1
                }
                // prevElement changes only for ContentElement items, so a skipped non-element
                // between two elements does not break a matching pair.
                prevElement = it
            }
        }
        return count
    }

    companion object {
        /**
         * Shared by buildRes, which replaces it, and buildParagraphMap, which reads it. It holds
         * the result of the latest buildRes call for any article.
         */
        private var res = mutableListOf<ContentBlock>()
        /**
         * Index in res of the block holding ResponseCode(0) that buildRes adds before the first
         * comment. Copies of pinned comments are inserted at this index.
         */
        private var pinnedPos = 0

        /**
         * Groups the elements of [l] into content blocks. Copies of pinned comments are
         * inserted where the comment section starts.
         */
        fun buildRes(l: ContentItem?): MutableList<ContentBlock> {
            // Sequence number passed to each new ContentBlock. It also advances for the marker and
            // for pinned copies, so later numbers count those blocks too.
            var pos = 0
            // A fresh list replaces the shared one, so blocks from an earlier call never leak in.
            // The caller gets this same list object, and buildParagraphMap reads it.
            res = ArrayList()
            var parsePinned = false
            var block: ContentBlock? = null
            var prevElement: Any? = null
            l?.getComments()?.forEach {
                if (it is ContentElement) {
                    // Same pairing rule as in countNarrationBlocks, applied to ContentElement
                    // items only.
                    if (block != null && ((prevElement is ListStartElement && it is KeyPointsBlock)
                                || prevElement is ParcelableIntTag && it is ResultData
                                || ((prevElement is NamedValueParcelable)
                                && it is HeadingElement)
                                )
                    ) {
                        block?.addElement(it)
                    } else {
                        // Each unmatched element starts a block that is appended to res and
                        // becomes the block later elements may join.
                        val newBlock = ContentBlock(pos)
                        newBlock.addElement(it)
                        res.add(newBlock)
                        block = newBlock
                        pos += 1
                    }
                    prevElement = it
                } else if (it is Comentario){
                    // On the first Comentario only, the current end of res is recorded as
                    // pinnedPos and a block holding ResponseCode(0) is appended there, so all
                    // comment blocks come after it.
                    if (!parsePinned) {
                        pinnedPos = res.size
                        parsePinned = true
                        val startBlock = ContentBlock(pos).also { newBlock -> newBlock.addElement(ResponseCode(0)) }
                        res.add(startBlock)
                        pos += 1
                    }
                    if (it.isPinned) {
                        // The copy is made before isPinned is cleared on the original, and the
                        // wrapper for the pinned slot uses that copy, not the object that stays in
                        // the comment stream.
                        val newPinned = it.copy()
                        val be: ContentElement = PinnedItemWrapper(newPinned)
                        // Pinned copies always get block number 0 rather than pos, yet pos still
                        // advances so the numbering of following blocks leaves room for them.
                        val pinnedBlock = ContentBlock(0).also { newBlock -> newBlock.addElement(be) }
                        // Each insert at pinnedPos shifts the marker and everything after it one
                        // place right. So later pinned comments land ahead of earlier ones: with
                        // blocks [A, B], pinned comments P1 then P2 give [A, B, P2, P1, marker, P1
                        // comment, P2 comment].
                        res.add(pinnedPos, pinnedBlock)
                        // This changes the comment inside the ContentItem passed in. A second
                        // buildRes over the same item therefore finds no pinned comments and
                        // inserts no copies.
                        it.isPinned = false
                        pos += 1
                    }
                    // Every comment, pinned or not, also gets its own block in stream order,
                    // wrapped the same way as the pinned copy.
                    val be: ContentElement = PinnedItemWrapper(it)
                    val commentBlock = ContentBlock(pos).also { newBlock -> newBlock.addElement(be) }
                    // The comment block becomes the open block and the comment the previous
                    // element, so the next ContentElement is tested against the comment in the
                    // pairing rule.
                    block = commentBlock
                    prevElement = it
                    res.add(commentBlock)
                    pos += 1
                }
            }
            return res
            }

        /**
         * Maps each block index to the number of elements contained in the blocks before it.
         */
        fun buildParagraphMap(): HashMap<Int, Int> {
            // Reads the shared list from the latest buildRes; the local name only shadows it.
            val res = res
            val size = res.size
            val map = HashMap<Int, Int>(size)
            var value = 0
            // Key 0 is always present with value 0, even when res is empty.
            map[value] = value
            // Running total: each block i that has an element list adds its size, and the sum is
            // stored under key i + 1. Blocks with 2, 1 and 3 elements give {0: 0, 1: 2, 2: 3, 3:
            // 6}. A block whose elements are null leaves key i + 1 absent, and the sum carries on
            // to the next block.
            for (i in 0 until size) {
                val contentBlock = if (res.size > i && i >= 0) res[i] else null
                if (contentBlock?.elements != null) {
                    value += contentBlock.elements?.size ?: 0
                    map[i+1] = value
                }
            }
            return map
        }

        @JvmField
        val CREATOR: Parcelable.Creator<NewsArticle2> = object : Parcelable.Creator<NewsArticle2> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): NewsArticle2 {
                // The class loader lets readParcelable resolve the nested Parcelable types below.
                // Every read must follow writeToParcel's order exactly, because a Parcel has no
                // field names.
                val classLoader = NewsArticle2::class.java.classLoader
                val id = source.readString()
                val titulo = source.readString()
                val type = source.readString()
                val accessType = source.readString()
                val cintillo = source.readString()
                val entradilla = source.readString()
                val publishedAt = source.readString()
                val firstPublishedAt = source.readString()
                val sectionId = source.readString()
                val sectionName = source.readString()
                val idApiSportEvent = source.readString()
                val assignedBlock = source.readString()
                val typeBlock = source.readString()
                val rating = source.readParcelable<NamedScore>(classLoader)
                val patrocinio = source.readString()
                // Booleans travel as ints: writeToParcel writes 1 or 0, and any nonzero value
                // reads back as true.
                val isPremium = source.readInt() != 0
                val isSpecial = source.readInt() != 0
                val isPreview = source.readInt() != 0
                val isOmitirCursiva = source.readInt() != 0
                val model = source.readString()
                // Each nullable list is a flag int (0 means null), then a size, then that many
                // items. Items can themselves read back as null, so the lists are built with
                // nullable element types.
                val tags = if (source.readInt() == 0) null else {
                    val size = source.readInt()
                    ArrayList<Tag?>(size).apply { repeat(size) { add(source.readParcelable<Tag>(classLoader)) } }
                }
                val hiddenTags = if (source.readInt() == 0) null else {
                    val size = source.readInt()
                    ArrayList<Tag?>(size).apply { repeat(size) { add(source.readParcelable<Tag>(classLoader)) } }
                }
                // createStringArrayList pairs with writeStringList and restores null or the list
                // as written.
                val iabTaxonomies = source.createStringArrayList()
                val isRedireccion = source.readInt() != 0
                val isTipoWeb = source.readInt() != 0
                val firmas = if (source.readInt() == 0) null else {
                    val size = source.readInt()
                    ArrayList<Signature2?>(size).apply { repeat(size) { add(source.readParcelable<Signature2>(classLoader)) } }
                }
                val isLiteVersion = source.readInt() != 0
                val link = source.readString()
                val linkRedireccion = source.readString()
                val multimedia = if (source.readInt() == 0) null else {
                    val size = source.readInt()
                    // Entries are put back in the order they were written; a LinkedHashMap keeps
                    // that order for later iteration.
                    LinkedHashMap<String?, MediaItem2?>(size).apply {
                        repeat(size) { put(source.readString(), source.readParcelable<MediaItem2>(classLoader)) }
                    }
                }
                val thumbnailKey = source.readString()
                val antetitulo = source.readString()
                val codeComments = source.readString()
                // The flag is read first; the count itself is read only when the flag is nonzero,
                // matching the optional write in writeToParcel.
                val ttlComments = if (source.readInt() == 0) null else source.readInt()
                val texto = if (source.readInt() == 0) null else {
                    val size = source.readInt()
                    ArrayList<ContentBlock?>(size).apply { repeat(size) { add(source.readParcelable<ContentBlock>(classLoader)) } }
                }
                val ads = if (source.readInt() == 0) null else {
                    val size = source.readInt()
                    ArrayList<Ad2?>(size).apply { repeat(size) { add(source.readParcelable<Ad2>(classLoader)) } }
                }
                val ademas = if (source.readInt() == 0) null else {
                    val size = source.readInt()
                    ArrayList<LinkItem2?>(size).apply { repeat(size) { add(source.readParcelable<LinkItem2>(classLoader)) } }
                }
                val apoyos = if (source.readInt() == 0) null else {
                    val size = source.readInt()
                    ArrayList<AppoyoLink?>(size).apply { repeat(size) { add(source.readParcelable<AppoyoLink>(classLoader)) } }
                }
                val subtitulos = if (source.readInt() == 0) null else {
                    val size = source.readInt()
                    ArrayList<Subtitle?>(size).apply { repeat(size) { add(source.readParcelable<Subtitle>(classLoader)) } }
                }
                val sumarios = if (source.readInt() == 0) null else {
                    val size = source.readInt()
                    ArrayList<ArticleItem2?>(size).apply { repeat(size) { add(source.readParcelable<ArticleItem2>(classLoader)) } }
                }
                val multimediaPrincipales = source.createStringArrayList()
                val hasVideo = source.readInt() != 0
                val paragraphsToElementsPositiions = if (source.readInt() == 0) null else {
                    val size = source.readInt()
                    // Entries come back as key/value int pairs, in the order writeToParcel
                    // iterated the map.
                    HashMap<Int, Int>(size).apply { repeat(size) { put(source.readInt(), source.readInt()) } }
                }
                // Read after all Article2 fields, matching its place near the end of
                // writeToParcel.
                val narration = source.readParcelable<NewsArticle>(classLoader)
                val defaultSportImage = source.readString()
                // The unchecked casts let lists built with nullable elements pass as non-null
                // element types. Generic types are erased at runtime, so nothing checks the
                // elements here.
                return NewsArticle2(
                    id,
                    titulo,
                    type,
                    accessType,
                    cintillo,
                    entradilla,
                    publishedAt,
                    firstPublishedAt,
                    sectionId,
                    sectionName,
                    idApiSportEvent,
                    assignedBlock,
                    typeBlock,
                    rating,
                    patrocinio,
                    isPremium,
                    isSpecial,
                    isPreview,
                    isOmitirCursiva,
                    model,
                    tags as MutableList<Tag>?,
                    hiddenTags as MutableList<Tag>?,
                    iabTaxonomies,
                    isRedireccion,
                    isTipoWeb,
                    firmas as MutableList<Signature2>?,
                    isLiteVersion,
                    link,
                    linkRedireccion,
                    multimedia as MutableMap<String, MediaItem2>?,
                    thumbnailKey,
                    antetitulo,
                    codeComments,
                    ttlComments,
                    texto as MutableList<ContentBlock>?,
                    ads as MutableList<Ad2>?,
                    ademas as MutableList<LinkItem2>?,
                    apoyos as MutableList<AppoyoLink>?,
                    subtitulos as MutableList<Subtitle>?,
                    sumarios as MutableList<ArticleItem2>?,
                    multimediaPrincipales,
                    hasVideo,
                    paragraphsToElementsPositiions,
                    narration,
                    defaultSportImage,
                )
            }

            // Returns an array of nulls of the requested size for Parcelable array handling.
            override fun newArray(size: Int): Array<NewsArticle2?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Parses with an English day-and-month-name pattern that carries a numeric zone offset. On
    // ParseException it retries with the ISO-style pattern and formats the result with the
    // caller's pattern in the default locale. A null date, a failed second parse or a null parse
    // result falls through to super.formatDate.
    override fun formatDate(date: String?, format: String?): String? {
        if (date != null) {
            val spanishFormat =
                SimpleDateFormat(
                    "E, dd MMM yyyy HH:mm:ss Z",
                    Locale.ENGLISH
                )
            val phpV =
                SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    Locale.ENGLISH
                )
            // The ISO-style pattern matches its trailing Z as literal text, so the zone is set
            // here to make the time read as UTC.
            phpV.timeZone = TimeZone.getTimeZone("UTC")
            val newFormat = SimpleDateFormat(format, Locale.getDefault())
            try {
                var myDate: Date?
                try {
                    myDate = spanishFormat.parse(date)
                } catch (e: ParseException) {
                    // The second attempt expects input such as "2024-03-05T10:00:00.000Z". The Z
                    // is matched as a literal and the time is read in UTC.
                    myDate = phpV.parse(date)
                }
                if (myDate != null) {
                    val c = Calendar.getInstance()
                    c.time = myDate
                    return newFormat.format(myDate)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return super.formatDate(date, format)
    }

    // Writes fields in the same order CREATOR reads them. Any field added here must be added at
    // the same position in createFromParcel, or every later field reads shifted values.
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(this.id)
        dest.writeString(this.titulo)
        dest.writeString(this.type)
        dest.writeString(this.accessType)
        dest.writeString(this.cintillo)
        dest.writeString(this.entradilla)
        dest.writeString(this.publishedAt)
        dest.writeString(this.firstPublishedAt)
        dest.writeString(this.sectionId)
        dest.writeString(this.sectionName)
        dest.writeString(this.idApiSportEvent)
        dest.writeString(this.assignedBlock)
        dest.writeString(this.typeBlock)
        // A null rating is written as a null Parcelable and comes back as null from
        // readParcelable.
        dest.writeParcelable(this.rating, flags)
        dest.writeString(this.patrocinio)
        dest.writeInt(if (isPremium) 1 else 0)
        dest.writeInt(if(isSpecial) 1 else 0)
        dest.writeInt(if(isPreview) 1 else 0)
        dest.writeInt(if(isOmitirCursiva) 1 else 0)
        dest.writeString(this.model)
        // Copying each nullable property to a local val lets the null check smart-cast it for the
        // loop below.
        val tags = this.tags
        if (tags == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tags.size)
            for (item in tags) {
                dest.writeParcelable(item, flags)
            }
        }
        val hiddenTags = this.hiddenTags
        if (hiddenTags == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(hiddenTags.size)
            for (item in hiddenTags) {
                dest.writeParcelable(item, flags)
            }
        }
        // Handles null itself, so no presence flag is written for this list.
        dest.writeStringList(this.iabTaxonomies)
        dest.writeInt(if(isRedireccion) 1 else 0)
        dest.writeInt(if(isTipoWeb) 1 else 0)
        val firmas = this.firmas
        if (firmas == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(firmas.size)
            for (item in firmas) {
                dest.writeParcelable(item, flags)
            }
        }
        dest.writeInt(if(isLiteVersion) 1 else 0)
        dest.writeString(this.link)
        dest.writeString(this.linkRedireccion)
        val multimedia = this.multimedia
        if (multimedia == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(multimedia.size)
            // Keys and values alternate in the map's iteration order; CREATOR reads them back in
            // pairs into a LinkedHashMap.
            for ((key, value) in multimedia) {
                dest.writeString(key)
                dest.writeParcelable(value, flags)
            }
        }
        dest.writeString(this.thumbnailKey)
        dest.writeString(this.antetitulo)
        dest.writeString(this.codeComments)
        // ttlComments is nullable, so a flag precedes it: 0 alone for null, or 1 followed by the
        // value.
        val ttlComments = this.ttlComments
        if (ttlComments == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(ttlComments)
        }
        val texto = this.texto
        if (texto == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(texto.size)
            for (item in texto) {
                dest.writeParcelable(item, flags)
            }
        }
        val ads = this.ads
        if (ads == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(ads.size)
            for (item in ads) {
                dest.writeParcelable(item, flags)
            }
        }
        val ademas = this.ademas
        if (ademas == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(ademas.size)
            for (item in ademas) {
                dest.writeParcelable(item, flags)
            }
        }
        val apoyos = this.apoyos
        if (apoyos == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(apoyos.size)
            for (item in apoyos) {
                dest.writeParcelable(item, flags)
            }
        }
        val subtitulos = this.subtitulos
        if (subtitulos == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(subtitulos.size)
            for (item in subtitulos) {
                dest.writeParcelable(item, flags)
            }
        }
        val sumarios = this.sumarios
        if (sumarios == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sumarios.size)
            for (item in sumarios) {
                dest.writeParcelable(item, flags)
            }
        }
        dest.writeStringList(this.multimediaPrincipales)
        dest.writeInt(if(hasVideo) 1 else 0)
        val paragraphsToElementsPositiions = this.paragraphsToElementsPositiions
        if (paragraphsToElementsPositiions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(paragraphsToElementsPositiions.size)
            // Each entry is written as two ints, key first, which CREATOR reads back into a
            // HashMap.
            for ((key, value) in paragraphsToElementsPositiions) {
                dest.writeInt(key)
                dest.writeInt(value)
            }
        }
        // narration and defaultSportImage are written last and are passed only to this class, not
        // to Article2.
        dest.writeParcelable(this.narration, flags)
        dest.writeString(this.defaultSportImage)
    }

    // Builds an article from a ContentItem with type fixed to "directoeditorial". Name, kicker,
    // lead and section fill titulo, cintillo, entradilla and sectionId; subtitles are copied; the
    // other fields are null or false, including the lists that would otherwise default to empty.
    // Kotlin evaluates arguments left to right, so buildRes(l) fills the shared res before
    // buildParagraphMap() reads it. l itself becomes the narration, so countNarrationBlocks walks
    // the same comments that buildRes grouped, whose pinned flags buildRes has already cleared.
    constructor(l: ContentItem) : this(
        l.getId(), l.getName(), "directoeditorial", null, l.getKicker(), l.getLead(), null, null,
        l.getSection(), null, null, null, null, null, null,
        false, false, false, false,
        null, null, null, null,
        false, false,
        null, false,
        null, null, null, null, null, null, null,
        buildRes(l),
        null, null, null,
        l.getSubtitles(),
        null, null, false,
        buildParagraphMap(), l
    )
}
