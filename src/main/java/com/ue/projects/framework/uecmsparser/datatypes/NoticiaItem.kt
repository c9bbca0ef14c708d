package com.ue.projects.framework.uecmsparser.datatypes

import android.os.Parcel
import android.util.Log
import android.os.Parcelable
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaImage
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo
import com.ue.projects.framework.uecmsparser.datatypes.noticia.AdemasItem
import com.ue.projects.framework.uecmsparser.datatypes.noticia.Paragraph
import com.ue.projects.framework.uecmsparser.datatypes.noticia.SubtituloItem
import com.ue.projects.framework.uecmsparser.datatypes.noticia.Sumario
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementAd
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementBazar
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementTexto
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ParagraphElement
import com.ue.projects.framework.uecmsparser.parsers.reglas.ReglasParser
import com.ue.projects.framework.uecmsparser.utils.Utils

/**
 * A news item with its body: the paragraphs (texto) and their elements, the ads placed between
 * them, the related links, subtitles, summaries and the keys of the main multimedia.
 */
open class NoticiaItem : CMSItem() {
    var antetitulo: String? = null
    var codeComments: String? = null
    var ttlComments: Int? = null
    var texto: List<Paragraph>? = null
    var ads: List<ElementAd>? = null
    var ademas: List<AdemasItem>? = null
    var apoyos: List<CMSItem>? = null
    var subtitulos: List<SubtituloItem>? = null
    var sumarios: List<Sumario>? = null
    var multimediaPrincipales: List<String>? = null
    var viewClass: String? = null
    var isFavAvailable: Boolean = true
    var urlMostViewed: String? = null
    var urlPlayList: String? = null
    var relatedNews: CMSList? = null

    /** For each paragraph, the position of its first element among all the body's elements. */
    private var paragraphsToElementsPositions: HashMap<Int, Int> = HashMap()

    /** The main multimedia: the entries of multimediaPrincipales, in that order, that exist. */
    fun getMainMultimedia(): List<com.ue.projects.framework.uecmsparser.datatypes.multimedia.Multimedia> =
        multimediaPrincipales?.mapNotNull { multimedia?.get(it) } ?: ArrayList()

    fun getFirstVideoPrincipal(): MultimediaVideo? = getMainMultimedia().firstOrNull { it is MultimediaVideo } as MultimediaVideo?

    fun getFirstImagePrincipal(): MultimediaImage? = getMainMultimedia().firstOrNull { it is MultimediaImage } as MultimediaImage?

    fun hasVideoPrincipal(): Boolean = getFirstVideoPrincipal() != null

    /** Every element of the body, paragraph after paragraph. */
    fun getElementsArray(): List<ParagraphElement> = texto?.flatMap { it.elements } ?: ArrayList()

    fun getParagraphCount(): Int = texto?.size ?: 0

    /** Position among all the body's elements of the first element of paragraph, -1 when none. */
    fun getParagraphBeginning(paragraph: Int?): Int = paragraphsToElementsPositions[paragraph] ?: -1

    /** The shop products of the body. */
    fun getElementBazar(): List<ElementBazar> = getElementsArray().filterIsInstance<ElementBazar>()

    /**
     * Replaces the body with the given paragraphs and records where each starts; ads are the ad
     * slots placed between them.
     */
    fun setTexto(paragraphs: List<Paragraph>?, adSlots: List<ElementAd>?) {
        texto = paragraphs
        ads = adSlots
        paragraphsToElementsPositions = HashMap()
        var position = 0
        paragraphs?.forEachIndexed { index, paragraph ->
            paragraphsToElementsPositions[index] = position
            position += paragraph.elements.size
        }
        paragraphsToElementsPositions[paragraphs?.size ?: 0] = position
    }

    /**
     * Builds the body from its html. With rules (the notice rules feed), the html is cut by them
     * into its elements (texts, subheadings, quotes, keys, images, videos, embeds...), one
     * paragraph each. Without rules, or when the html cannot be read, it is split into one
     * paragraph per block of text between paragraph breaks (p, br or blank lines), each holding
     * the text as an ElementTexto.
     */
    fun setTextoElements(html: String?, rules: String?) {
        this.rules = rules
        val madeMap = ReglasParser.parseReglas(rules)
        if (!html.isNullOrEmpty() && !madeMap.isNullOrEmpty()) {
            try {
                setTexto(Utils.getCells(html, madeMap, null, null, true), ads)
                return
            } catch (e: Exception) {
                Log.e("NoticiaItem", "setTextoElements: " + e.message)
            }
        }
        val paragraphs = ArrayList<Paragraph>()
        val text = (html ?: "")
            .replace(Regex("(?i)</p>\\s*<p[^>]*>"), PARAGRAPH_BREAK)
            .replace(Regex("(?i)</?p[^>]*>"), PARAGRAPH_BREAK)
            .replace(Regex("(?i)(<br\\s*/?>\\s*){2,}"), PARAGRAPH_BREAK)
            .replace(Regex("\\n\\s*\\n"), PARAGRAPH_BREAK)
        for (block in text.split(PARAGRAPH_BREAK)) {
            val trimmed = block.trim()
            if (trimmed.isNotEmpty()) {
                val num = paragraphs.size
                val element = ElementTexto(trimmed)
                element.numParagraph = num
                paragraphs.add(Paragraph(num, arrayListOf<ParagraphElement>(element)))
            }
        }
        setTexto(paragraphs, ads)
    }

    /** The notice rules the body was built with. */
    var rules: String? = null
        private set

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(antetitulo)
        dest.writeString(codeComments)
        dest.writeValue(ttlComments)
        dest.writeStringList(multimediaPrincipales)
        dest.writeString(viewClass)
        dest.writeInt(if (isFavAvailable) 1 else 0)
        dest.writeString(urlMostViewed)
        dest.writeString(urlPlayList)
    }

    override fun readFromParcel(parcel: Parcel) {
        super.readFromParcel(parcel)
        antetitulo = parcel.readString()
        codeComments = parcel.readString()
        ttlComments = parcel.readValue(Int::class.java.classLoader) as Int?
        multimediaPrincipales = parcel.createStringArrayList()
        viewClass = parcel.readString()
        isFavAvailable = parcel.readInt() == 1
        urlMostViewed = parcel.readString()
        urlPlayList = parcel.readString()
    }

    companion object {
        private const val PARAGRAPH_BREAK = "\u0000"

        @JvmField
        val CREATOR: Parcelable.Creator<NoticiaItem> = object : Parcelable.Creator<NoticiaItem> {
            override fun createFromParcel(parcel: Parcel): NoticiaItem = NoticiaItem().apply { readFromParcel(parcel) }
            override fun newArray(size: Int): Array<NoticiaItem?> = arrayOfNulls(size)
        }
    }
}
