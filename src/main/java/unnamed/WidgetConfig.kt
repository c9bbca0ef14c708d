/*
 * Holds one edition's configuration as mutable properties: a nav bar flag, many nullable URL, id
 * and prefix strings, a UrlState, a PartnerIds and a string map, several feature booleans and two
 * lists. The extra setters and getters below read and write the same backing properties under
 * other names. It moves between Android components as a Parcelable. writeToParcel lays the fields
 * out in one fixed sequence, and WidgetConfigCreator reads them back in that same sequence.
 * Adding, removing or reordering a field means changing both sides together, or every later field
 * would be read into the wrong slot.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * twitterUser and the two dailymotion strings start as empty strings rather than null.
 * parentsWithPreferences starts as an empty list because writeToParcel dereferences it with !!, so
 * it must be non-null whenever the object is parceled.
 */
class WidgetConfig(
    var showNavBar: Boolean = false,
    var countryCode: String? = null,
    var countryName: String? = null,
    var languageName: String? = null,
    var urlMenu: String? = null,
    var urlMenuConfig: String? = null,
    var urlMenuNavBar: String? = null,
    var urlAudio: String? = null,
    var urlDfp: String? = null,
    var urlTemas: String? = null,
    var domainPreferences: String? = null,
    var logo: String? = null,
    var logoDark: String? = null,
    var idSite: String? = null,
    var idAnalytic: String? = null,
    var urlUserGeo: String? = null,
    var urlVideoCms: String? = null,
    var urlPublisher: String? = null,
    var urlPublisherThumb: String? = null,
    var urlPublisherThumbCache: String? = null,
    var urlMediaPro: String? = null,
    var urlParser: String? = null,
    var urlNotifServices: String? = null,
    var urlApiDirectoEditorial: String? = null,
    var idNotifications: String? = null,
    var prefijoNoticias: String? = null,
    var prefijoDirectos: String? = null,
    var commentsBaseUrl: String? = null,
    var codCsp: String? = null,
    var widgetOptaConfig: UrlState? = null,
    var recommendation: PartnerIds? = null,
    var configuration: Map<String?, String?>? = null,
    var isUseAtomos: Boolean = false,
    var isUseAtomosAds: Boolean = false,
    var isUseDirectosHibridos: Boolean = false,
    var masterAutores: String? = null,
    var isActiveSignwall: Boolean = false,
    var twitterUser: String? = "",
    var urlTypesBlocks: String? = null,
    var dailymotionPlayerId: String? = "",
    var dailymotionMigrationUrl: String? = "",
    var parentsWithPreferences: ArrayList<Int>? = ArrayList(),
    var hideFiltersTournaments: MutableList<String?>? = null,
) : Parcelable {
    // Returns the showNavBar property under a getter-style name.
    fun isNavBarVisible(): Boolean {
        return showNavBar
    }

    // The setter names MasterConfigCallback uses while it reads an edition of the master; each one
    // sets the field of the same master key.
    fun setShowNavbar(showNavbar: Boolean) { showNavBar = showNavbar }
    fun setUrlNavBar(urlNavBar: String?) { urlMenuNavBar = urlNavBar }
    fun setUrlRadiomarca(urlRadiomarca: String?) { urlAudio = urlRadiomarca }
    fun setUrlMediapro(urlMediapro: String?) { urlMediaPro = urlMediapro }
    fun setCsp(csp: String?) { codCsp = csp }
    fun setPlayerIdDailymotion(playerId: String?) { dailymotionPlayerId = playerId }
    fun setUrlMigrationDailymotion(url: String?) { dailymotionMigrationUrl = url }
    fun setUrlMatchingWebNative(url: String?) { urlParser = url }
    fun setUrlNotificationServices(url: String?) { urlNotifServices = url }
    fun setApiDirectosUrl(url: String?) { urlApiDirectoEditorial = url }
    fun setIdAnalitica(idAnalitica: String?) { idAnalytic = idAnalitica }
    fun setUrlPublisherThumbnail(url: String?) { urlPublisherThumb = url }
    fun setUrlPublisherThumbnailCache(url: String?) { urlPublisherThumbCache = url }
    fun setIdNotification(idNotification: String?) { idNotifications = idNotification }
    fun setAnaliticaPrefijoNoticias(prefijo: String?) { prefijoNoticias = prefijo }
    fun setAnaliticaPrefijoDirectos(prefijo: String?) { prefijoDirectos = prefijo }
    fun setActivateSignwallV2(activate: Boolean) { isActiveSignwall = activate }
    // Accepts null, but a null list makes a later writeToParcel throw at the !! on
    // parentsWithPreferences.
    fun setParentPreferences(parents: ArrayList<Int>?) { parentsWithPreferences = parents }
    fun setWidgetOpta(widgetOpta: UrlState?) { widgetOptaConfig = widgetOpta }
    fun setConf(conf: Map<String?, String?>?) { configuration = conf }
    fun setRecommendations(recommendations: PartnerIds?) { recommendation = recommendations }

    // The getter names the edition's readers use: the edition code is its country code
    // (MasterManager matches editions by it), the parser url the "url_matching_web_native" one and
    // the match widget the "widget_opta" state.
    fun getEditionCode(): String? = countryCode
    fun getParserUrl(): String? = urlParser
    fun getMatchWidgetConfig(): UrlState? = widgetOptaConfig

    // Reports no special contents, so no CONTENTS_FILE_DESCRIPTOR bit is set.
    public override fun describeContents(): Int {
        return 0
    }

    // Writes the stream createFromParcel expects, in this order: the nav bar flag and then the 28
    // strings from countryCode to codCsp in constructor order. Next come the UrlState, PartnerIds
    // and map blocks, then four flags interleaved with five strings, the int list, and last the
    // string list. The flags argument i is only passed on to the nested writeToParcel calls.
    public override fun writeToParcel(parcel: Parcel, i: Int) {
        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (this.showNavBar) 1 else 0)
        parcel.writeString(this.countryCode)
        parcel.writeString(this.countryName)
        parcel.writeString(this.languageName)
        parcel.writeString(this.urlMenu)
        parcel.writeString(this.urlMenuConfig)
        parcel.writeString(this.urlMenuNavBar)
        parcel.writeString(this.urlAudio)
        parcel.writeString(this.urlDfp)
        parcel.writeString(this.urlTemas)
        parcel.writeString(this.domainPreferences)
        parcel.writeString(this.logo)
        parcel.writeString(this.logoDark)
        parcel.writeString(this.idSite)
        parcel.writeString(this.idAnalytic)
        parcel.writeString(this.urlUserGeo)
        parcel.writeString(this.urlVideoCms)
        parcel.writeString(this.urlPublisher)
        parcel.writeString(this.urlPublisherThumb)
        parcel.writeString(this.urlPublisherThumbCache)
        parcel.writeString(this.urlMediaPro)
        parcel.writeString(this.urlParser)
        parcel.writeString(this.urlNotifServices)
        parcel.writeString(this.urlApiDirectoEditorial)
        parcel.writeString(this.idNotifications)
        parcel.writeString(this.prefijoNoticias)
        parcel.writeString(this.prefijoDirectos)
        parcel.writeString(this.commentsBaseUrl)
        parcel.writeString(this.codCsp)
        // A nullable nested object is preceded by a presence int. 0 means null and nothing
        // follows; 1 means the object's own fields follow, and the reader hands those to
        // UrlState.CREATOR.
        if (this.widgetOptaConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.widgetOptaConfig!!.writeToParcel(parcel, i)
        }
        if (this.recommendation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.recommendation!!.writeToParcel(parcel, i)
        }
        // The map is written as a presence int, the entry count, and then alternating key and
        // value strings, either of which may be null. For example, {"a" to null} becomes 1, 1,
        // "a", null; a null map is just 0, and an empty map is 1, 0.
        if (this.configuration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.configuration!!.size)
            for (entry in this.configuration!!.entries) {
                parcel.writeString(entry.key)
                parcel.writeString(entry.value)
            }
        }
        parcel.writeInt(if (this.isUseAtomos) 1 else 0)
        parcel.writeInt(if (this.isUseAtomosAds) 1 else 0)
        parcel.writeInt(if (this.isUseDirectosHibridos) 1 else 0)
        parcel.writeString(this.masterAutores)
        parcel.writeInt(if (this.isActiveSignwall) 1 else 0)
        parcel.writeString(this.twitterUser)
        parcel.writeString(this.urlTypesBlocks)
        parcel.writeString(this.dailymotionPlayerId)
        parcel.writeString(this.dailymotionMigrationUrl)
        // The count goes first, then one int per element, so [3, 7] becomes 2, 3, 7 and an empty
        // list writes only 0.
        val intValue = parentsWithPreferences!!.size
        parcel.writeInt(intValue)
        for (id in parentsWithPreferences!!) {
            parcel.writeInt(id.toInt())
        }
        // Parcel.writeStringList writes -1 for a null list, and createStringArrayList turns that
        // back into null, so null and empty stay distinct across a round trip.
        parcel.writeStringList(hideFiltersTournaments)
    }

    // Each read consumes the next value in writeToParcel's order: readString holds countryCode and
    // readString28 holds codCsp.
    class WidgetConfigCreator() : Parcelable.Creator<WidgetConfig> {
        public override fun createFromParcel(parcel: Parcel): WidgetConfig {
            val readInt = parcel.readInt() != 0
            val readString = parcel.readString()
            val readString2 = parcel.readString()
            val readString3 = parcel.readString()
            val readString4 = parcel.readString()
            val readString5 = parcel.readString()
            val readString6 = parcel.readString()
            val readString7 = parcel.readString()
            val readString8 = parcel.readString()
            val readString9 = parcel.readString()
            val readString10 = parcel.readString()
            val readString11 = parcel.readString()
            val readString12 = parcel.readString()
            val readString13 = parcel.readString()
            val readString14 = parcel.readString()
            val readString15 = parcel.readString()
            val readString16 = parcel.readString()
            val readString17 = parcel.readString()
            val readString18 = parcel.readString()
            val readString19 = parcel.readString()
            val readString20 = parcel.readString()
            val readString21 = parcel.readString()
            val readString22 = parcel.readString()
            val readString23 = parcel.readString()
            val readString24 = parcel.readString()
            val readString25 = parcel.readString()
            val readString26 = parcel.readString()
            val readString27 = parcel.readString()
            val readString28 = parcel.readString()
            // A 0 flag means nothing was written for the UrlState, so the creator is called only
            // when the flag is nonzero.
            val readInt2 = parcel.readInt()
            val valueOf: UrlState? = if (readInt2 == 0) null else UrlState.CREATOR.createFromParcel(parcel)
            val readInt3 = parcel.readInt()
            val createFromParcel: PartnerIds? = if (readInt3 == 0) null else PartnerIds.CREATOR.createFromParcel(
                parcel
            )
            var configurations: MutableMap<String?, String?>? = null
            // presence flag, then the entry count
            if (parcel.readInt() != 0) {
                val intValue = parcel.readInt()
                // The LinkedHashMap keeps the pairs in the order they were written, and the count
                // sizes it up front. A map written by writeToParcel holds no duplicate keys.
                val map: MutableMap<String?, String?> = LinkedHashMap<String?, String?>(intValue)
                for (i in 0..<intValue) {
                    map.put(parcel.readString(), parcel.readString())
                }
                configurations = map
            }
            // The last nine arguments read the parcel inline. Kotlin evaluates arguments left to
            // right, so they are consumed in parameter order, from isUseAtomos through
            // dailymotionMigrationUrl, which is the order they were written. The two lists are not
            // passed here.
            val widgetConfig = WidgetConfig(
                readInt,
                readString,
                readString2,
                readString3,
                readString4,
                readString5,
                readString6,
                readString7,
                readString8,
                readString9,
                readString10,
                readString11,
                readString12,
                readString13,
                readString14,
                readString15,
                readString16,
                readString17,
                readString18,
                readString19,
                readString20,
                readString21,
                readString22,
                readString23,
                readString24,
                readString25,
                readString26,
                readString27,
                readString28,
                valueOf,
                createFromParcel,
                configurations,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
            // The int list follows those inline reads in the stream, so it can only be read after
            // the constructor call. It replaces the default empty list.
            val readInt4 = parcel.readInt()
            val arrayList = ArrayList<Int>(readInt4)
            for (i2 in 0..<readInt4) {
                arrayList.add(parcel.readInt())
            }
            widgetConfig.parentsWithPreferences = arrayList
            widgetConfig.hideFiltersTournaments = parcel.createStringArrayList()
            return widgetConfig
        }

        /**
         * Required by Parcelable.Creator; every slot of the returned array starts as null.
         */
        public override fun newArray(i: Int): Array<WidgetConfig?> {
            return arrayOfNulls(i)
        }
    }

    // Android looks up a static field named CREATOR on Parcelable classes, and @JvmField exposes
    // this companion property as that plain static field rather than behind a getter.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WidgetConfig> = WidgetConfigCreator()
    }
}
