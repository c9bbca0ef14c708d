/*
 * Holds one profile record made of nullable text, number, list and map fields, and moves it
 * between JSON, an Android Parcel and equality checks. fromJson reads a JSON object whose values
 * are profiles, runs each value through a Gson deserializer registered for a second RichProfile
 * type, and copies the result into this class by field name. writeToParcel and
 * CREATOR.createFromParcel must write and read the fields in exactly the same order, with presence
 * flags for the maps and heritageCurrent. getSameRegionNames and getConnectedProfiles pick related
 * entries out of a profile list the caller passes in, by ccaa and by position.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.gi.elmundo.main.datatypes.ricos.RichProfileDeserializer
import com.google.gson.GsonBuilder
import org.json.JSONException
import org.json.JSONObject

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, and
 * Gson uses it in fromJson. Every field is a mutable var that equals and hashCode read. Changing a
 * field after a profile has been put in a hash set, or used as a map key, changes its hash and can
 * make it unfindable there.
 */
class RichProfile(
    var name: String? = "",
    var id: String? = "",
    var position: Int = -1,
    var state: String? = "",
    var companyCharge: String? = "",
    var photoFooter: String? = "",
    var imgMedium: String? = "",
    var age: String? = "",
    var family: String? = "",
    var birthPlace: String? = "",
    var birthYearDate: String? = "",
    var ccaa: String? = "",
    var sectors: List<String>? = ArrayList(),
    var heritageStockExchange: String? = "",
    var otherInvestments: MutableMap<String, Boolean>? = HashMap(),
    var variation: String? = "",
    var percentageVariation: String? = "",
    var heritageCurrent: Int? = -1,
    var historicalHeritage: MutableMap<Int, Int>? = HashMap(),
    var historicalPosts: MutableMap<Int, Int>? = HashMap(),
    var differencePosition: String? = "",
    var companies: String? = "",
    var othersCompanies: String? = "",
    var outSpain: String? = "",
    var outSpainDescription: String? = "",
    var data: List<String>? = ArrayList(),
    var connections: List<String>? = ArrayList(),
    var slug: String? = "",
    var new: String? = "",
    var yearEntryList: String? = "",
    var moreInfo: String? = "",
    var phrase: String? = "",
    var hfm: String? = "",
    var imgSmall: String? = ""
) : Parcelable {

    // Names of the other profiles in the same region, at most five
    fun getSameRegionNames(richProfiles: List<RichProfile>?): List<String> {
        val names = mutableListOf<String>()
        
        // A null or empty list leaves names empty. A profile matches when its ccaa equals this
        // one's, where two nulls also count as equal, and its name differs. That rule drops this
        // profile and any other with the same name. A matching profile with a null name
        // contributes an empty string.
        richProfiles?.takeIf { it.isNotEmpty() }?.let { richList ->
            names.addAll(
                richList
                    .filter { it.ccaa == ccaa && it.name != name }
                    .map { it.name.orEmpty() }
            )
        }


        // Keeps the list's order and cuts it to the first five. subList returns a view over names,
        // not a copy. Example: seven matches return the first five, and three matches return all
        // three.
        return if (names.size > 5) names.subList(0, 5) else names
    }

    // Profiles whose position matches one of this profile's connections
    fun getConnectedProfiles(richProfiles: List<RichProfile>?): ArrayList<RichProfile> {
        val connectedProfiles = ArrayList<RichProfile>()

        // For each connection string, in order, this takes the first profile whose position,
        // written as a decimal number, equals it exactly. Example: "7" finds position 7, but "07"
        // or " 7" find nothing. A null list, an empty list or null connections give an empty
        // result.
        richProfiles?.takeIf { it.isNotEmpty() }?.let { richList ->
            connections?.forEach { string ->
                val profile = richList.find { it.position.toString() == string }
                // Unmatched connections are skipped. A repeated connection adds the same profile
                // again, so the result can hold duplicates.
                profile?.let { connectedProfiles.add(it) }
            }
        }

        return connectedProfiles
    }


    /**
     * 0 means the parcel carries no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares every constructor field, the same set that hashCode folds in, so equal profiles
     * always hash alike. Lists and maps compare by contents. A profile rebuilt from a Parcel gets
     * new map instances and still equals the one that was written.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other == null || other !is RichProfile) return false

        val otherProfile: RichProfile = other

        if (name != otherProfile.name) {
            return false
        }
        if (id != otherProfile.id) {
            return false
        }
        if (position != otherProfile.position) {
            return false
        }
        if (state != otherProfile.state) {
            return false
        }
        if (companyCharge != otherProfile.companyCharge) {
            return false
        }
        if (photoFooter != otherProfile.photoFooter) {
            return false
        }
        if (imgMedium != otherProfile.imgMedium) {
            return false
        }
        if (age != otherProfile.age) {
            return false
        }
        if (family != otherProfile.family) {
            return false
        }
        if (birthPlace != otherProfile.birthPlace) {
            return false
        }
        if (birthYearDate != otherProfile.birthYearDate) {
            return false
        }
        if (ccaa != otherProfile.ccaa) {
            return false
        }
        if (sectors != otherProfile.sectors) {
            return false
        }
        if (heritageStockExchange != otherProfile.heritageStockExchange) {
            return false
        }
        if (otherInvestments != otherProfile.otherInvestments) {
            return false
        }
        if (variation != otherProfile.variation) {
            return false
        }
        if (percentageVariation != otherProfile.percentageVariation) {
            return false
        }
        if (heritageCurrent != otherProfile.heritageCurrent) {
            return false
        }
        if (historicalHeritage != otherProfile.historicalHeritage) {
            return false
        }
        if (historicalPosts != otherProfile.historicalPosts) {
            return false
        }
        if (differencePosition != otherProfile.differencePosition) {
            return false
        }
        if (companies != otherProfile.companies) {
            return false
        }
        if (othersCompanies != otherProfile.othersCompanies) {
            return false
        }
        if (outSpain != otherProfile.outSpain) {
            return false
        }
        if (outSpainDescription != otherProfile.outSpainDescription) {
            return false
        }
        if (data != otherProfile.data) {
            return false
        }
        if (connections != otherProfile.connections) {
            return false
        }
        if (slug != otherProfile.slug) {
            return false
        }
        if (new != otherProfile.new) {
            return false
        }
        if (yearEntryList != otherProfile.yearEntryList) {
            return false
        }
        if (moreInfo != otherProfile.moreInfo) {
            return false
        }
        if (phrase != otherProfile.phrase) {
            return false
        }
        if (hfm != otherProfile.hfm) {
            return false
        }
        if (imgSmall != otherProfile.imgSmall) {
            return false
        }

        return true
    }

    /**
     * Folds each field in with the multiply-by-31 step, in constructor order. Kotlin's hashCode on
     * a null value gives 0, so a null field adds nothing beyond the multiply. Example: with name
     * and id both null, result is still 0 after two steps. Int arithmetic wraps on overflow.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + id.hashCode()
        // position is a plain Int and is added as is; it is -1 by default.
        result = 31 * result + position
        result = 31 * result + state.hashCode()
        result = 31 * result + companyCharge.hashCode()
        result = 31 * result + photoFooter.hashCode()
        result = 31 * result + imgMedium.hashCode()
        result = 31 * result + age.hashCode()
        result = 31 * result + family.hashCode()
        result = 31 * result + birthPlace.hashCode()
        result = 31 * result + birthYearDate.hashCode()
        result = 31 * result + ccaa.hashCode()
        result = 31 * result + sectors.hashCode()
        result = 31 * result + heritageStockExchange.hashCode()
        result = 31 * result + otherInvestments.hashCode()
        result = 31 * result + variation.hashCode()
        result = 31 * result + percentageVariation.hashCode()
        result = 31 * result + heritageCurrent.hashCode()
        result = 31 * result + historicalHeritage.hashCode()
        result = 31 * result + historicalPosts.hashCode()
        result = 31 * result + differencePosition.hashCode()
        result = 31 * result + companies.hashCode()
        result = 31 * result + othersCompanies.hashCode()
        result = 31 * result + outSpain.hashCode()
        result = 31 * result + outSpainDescription.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + connections.hashCode()
        result = 31 * result + slug.hashCode()
        result = 31 * result + new.hashCode()
        result = 31 * result + yearEntryList.hashCode()
        result = 31 * result + moreInfo.hashCode()
        result = 31 * result + phrase.hashCode()
        result = 31 * result + hfm.hashCode()
        result = 31 * result + imgSmall.hashCode()
        return result
    }

    /**
     * Prints every field by name in constructor order; null fields print as null.
     */
    override fun toString(): String {
        return "RichProfile(name=$name, id=$id, position=$position, state=$state, companyCharge=$companyCharge, photoFooter=$photoFooter, imgMedium=$imgMedium, age=$age, family=$family, birthPlace=$birthPlace, birthYearDate=$birthYearDate, ccaa=$ccaa, sectors=$sectors, heritageStockExchange=$heritageStockExchange, otherInvestments=$otherInvestments, variation=$variation, percentageVariation=$percentageVariation, heritageCurrent=$heritageCurrent, historicalHeritage=$historicalHeritage, historicalPosts=$historicalPosts, differencePosition=$differencePosition, companies=$companies, othersCompanies=$othersCompanies, outSpain=$outSpain, outSpainDescription=$outSpainDescription, data=$data, connections=$connections, slug=$slug, new=$new, yearEntryList=$yearEntryList, moreInfo=$moreInfo, phrase=$phrase, hfm=$hfm, imgSmall=$imgSmall)"
    }

    /**
     * This write order is the parcel layout, and createFromParcel reads the same sequence. Adding,
     * removing or moving a field here needs the same change there, or every later read is shifted.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(name)
            writeString(id)
            writeInt(position)
            writeString(state)
            writeString(companyCharge)
            writeString(photoFooter)
            writeString(imgMedium)
            writeString(age)
            writeString(family)
            writeString(birthPlace)
            writeString(birthYearDate)
            writeString(ccaa)
            // writeStringList stores a null list as a length of -1, and createStringArrayList
            // reads that back as null. The same holds for data and connections below.
            writeStringList(sectors)
            writeString(heritageStockExchange)

            // Nullable map written as a flag and then its entries. Null writes only 0. A map
            // writes 1, its size, then each key followed by 1 or 0 for its Boolean. Example: {"x"
            // to true} writes 1, 1, "x", 1, and an empty map writes 1, 0, so empty and null stay
            // distinct.
            otherInvestments?.let {
                writeInt(1)
                writeInt(it.size)
                for (entry in it.entries) {
                    writeString(entry.key)
                    writeInt(if (entry.value) 1 else 0)
                }
            } ?: writeInt(0)

            writeString(variation)
            writeString(percentageVariation)
            // Same flag scheme for the nullable Int: null writes 0, and a value of 5 writes 1 then
            // 5.
            heritageCurrent?.let{
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)

            // Int-to-Int maps use the flag, the size, then a key int and a value int per entry.
            // historicalPosts uses the same layout just below.
            historicalHeritage?.let {
                writeInt(1)
                writeInt(it.size)
                for (entry in it.entries) {
                    writeInt(entry.key)
                    writeInt(entry.value)
                }
            } ?: writeInt(0)


            historicalPosts?.let {
                writeInt(1)
                writeInt(it.size)
                for (entry in it.entries) {
                    writeInt(entry.key)
                    writeInt(entry.value)
                }
            } ?: writeInt(0)


            writeString(differencePosition)
            writeString(companies)
            writeString(othersCompanies)
            writeString(outSpain)
            writeString(outSpainDescription)
            writeStringList(data)
            writeStringList(connections)
            writeString(slug)
            writeString(new)
            writeString(yearEntryList)
            writeString(moreInfo)
            writeString(phrase)
            writeString(hfm)
            writeString(imgSmall)
        }
    }


    companion object {

        /**
         * Key strings and two patterns; no member of this class reads any of them.
         */
        const val ID = "_id"
        const val NAME = "nombre"
        const val POSITION = "puesto_"
        const val STATE = "estado"
        const val COMPANY_CHARGE = "cargo"
        const val PHOTO_FOOTER = "pie_de_foto"
        const val IMG_M = "imageMedium"
        const val AGE = "edad"
        const val FAMILY = "familia"
        const val BIRTH_PLACE = "lugar_de_nacimiento"
        const val BIRTHDAY = "ano"
        const val CCAA = "ccaa"
        const val SECTORS = "sector_web_"
        const val HERITAGE_STOCK_EXCHANGE = "%_bolsa"

        const val ART = "arte"
        const val HOTELS = "hoteles"
        const val WINERIES = "bodegas"
        const val PROPERTY = "inmuebles"
        const val FINCAS = "fincas"
        const val RENEWABLES = "renovables"
        const val SICAV = "sicav"

        const val VARIATION = "e_"
        const val PERCENTAGE_VARIATION = "%_ejercicio_anterior"
        const val HERITAGE = "patrimonio_"
        const val P_HISTORY_NEW = "N"
        const val P_HISTORY_SAME = "E"
        const val P_HISTORY_DOWN = "D"
        const val P_HISTORY_UP = "U"
        const val COMPANIES = "empresas_principales"
        const val OTHER_COMPANIES = "otras_empresas"
        const val OUT_SPAIN = "fuera_de_espana"
        const val OUT_SPAIN_DESC = "descripcion_fuera_de_espana"
        const val DATA = "dato_"
        const val CONNECTION = "conexion_"
        const val SLUG = "slug"
        const val NOVEDAD = "novedad"
        const val YEAR_ENTRY_LIST = "ano_de_entrada_en_la_lista"
        const val MORE_INFO = "mas_informacion"
        const val PHRASE = "frase"
        const val HFM = "h_m_f"
        const val IMG_S = "imageSmall"

        /**
         * Digit-only and letter-only patterns kept as strings for regular expression use.
         */
        const val REGEX_0_9 = "[0-9]+"
        const val REGEX_A_Z = "[a-zA-Z]+"

        /**
         * Parses json as one object and returns one profile per value, in the order keys() yields
         * them; the keys themselves are dropped. Text that is not a JSON object makes the
         * JSONObject constructor throw JSONException, and nothing is returned.
         */
        @Throws(JSONException::class)
        fun fromJson(json: String): ArrayList<RichProfile> {
            val res = ArrayList<RichProfile>()
            // The adapter is registered only for the other RichProfile type. This class is
            // therefore filled by Gson's default field-by-name mapping, so only fields whose names
            // exist in both types carry over.
            val gb = GsonBuilder()
            gb.registerTypeAdapter(com.gi.elmundo.main.datatypes.ricos.RichProfile::class.java, RichProfileDeserializer())
            val gson = gb.create()
            val jsonObject = JSONObject(json)
            val keys: Iterator<String> = jsonObject.keys()
            // The intermediate object goes back into a JSON tree and is then read into this class.
            // Gson leaves null fields out of that tree by default, so a null there keeps this
            // class's default, such as "" or -1, instead of becoming null.
            while (keys.hasNext()) {
                // optString returns the value's text form, so a nested object is passed on as its
                // JSON source.
                // The deserializer fills the named twin (the same fields), which Gson copies into this class.
                res.add(gson.fromJson(gson.toJsonTree(gson.fromJson(jsonObject.optString(keys.next()), com.gi.elmundo.main.datatypes.ricos.RichProfile::class.java)), RichProfile::class.java))
            }
            return res
        }

        @JvmField
        val CREATOR: Creator<RichProfile> = object : Creator<RichProfile> {
            // Reads in exactly writeToParcel's order. Any mismatch shifts every later read and
            // misreads the rest of the parcel.
            override fun createFromParcel(source: Parcel): RichProfile {
                val name = source.readString()
                val id = source.readString()
                val position = source.readInt()
                val state = source.readString()
                val companyCharge = source.readString()
                val photoFooter = source.readString()
                val imgMedium = source.readString()
                val age = source.readString()
                val family = source.readString()
                val birthPlace = source.readString()
                val birthYearDate = source.readString()
                val ccaa = source.readString()
                val sectors = source.createStringArrayList()
                val heritageStockExchange = source.readString()

                // otherInvestmentsSize holds the presence flag, and the entry count is read next.
                // A key that comes back null makes the !! throw a NullPointerException.
                val otherInvestmentsSize = source.readInt()
                // Rebuilt with mutableMapOf, which keeps insertion order, so entries come back in
                // the order they were written.
                val otherInvestments: MutableMap<String, Boolean>? = if (otherInvestmentsSize != 0) {
                    val size = source.readInt()
                    mutableMapOf<String, Boolean>().apply {
                        repeat(size) {
                            val key = source.readString()!!
                            val value = source.readInt() != 0
                            put(key, value)
                        }
                    }
                } else null
                val variation = source.readString()
                val percentageVariation = source.readString()
                // A flag of 0 means heritageCurrent was written as null; otherwise its value is
                // the next int.
                val heritageCurrentNull = source.readInt()
                val heritageCurrent = if(heritageCurrentNull != 0) source.readInt() else null


                // Uses the same flag, count and key-value layout as the writer. A flag of 0 gives
                // null rather than an empty map, while an empty map written as 1, 0 comes back
                // empty.
                val historicalHeritageSize = source.readInt()
                val historicalHeritage = if (historicalHeritageSize != 0) {
                    val size = source.readInt()
                    mutableMapOf<Int, Int>().apply {
                        repeat(size) {
                            val key = source.readInt()
                            val value = source.readInt()
                            put(key, value)
                        }
                    }
                } else null


                val historicalPostsSize = source.readInt()
                val historicalPosts = if (historicalPostsSize != 0) {
                    val size = source.readInt()
                    mutableMapOf<Int, Int>().apply {
                        repeat(size) {
                            val key = source.readInt()
                            val value = source.readInt()
                            put(key, value)
                        }
                    }
                } else null

                val differencePosition = source.readString()
                val companies = source.readString()
                val othersCompanies = source.readString()
                val outSpain = source.readString()
                val outSpainDescription = source.readString()
                val data = source.createStringArrayList()
                val connections = source.createStringArrayList()
                val slug = source.readString()
                val new = source.readString()
                val yearEntryList = source.readString()
                val moreInfo = source.readString()
                val phrase = source.readString()
                val hfm = source.readString()
                val imgSmall = source.readString()

                // Arguments are positional, so they follow the constructor's parameter order; here
                // that order is the same as the parcel order.
                return RichProfile(
                    name,
                    id,
                    position,
                    state,
                    companyCharge,
                    photoFooter,
                    imgMedium,
                    age,
                    family,
                    birthPlace,
                    birthYearDate,
                    ccaa,
                    sectors,
                    heritageStockExchange,
                    otherInvestments,
                    variation,
                    percentageVariation,
                    heritageCurrent,
                    historicalHeritage,
                    historicalPosts,
                    differencePosition,
                    companies,
                    othersCompanies,
                    outSpain,
                    outSpainDescription,
                    data,
                    connections,
                    slug,
                    new,
                    yearEntryList,
                    moreInfo,
                    phrase,
                    hfm,
                    imgSmall
                )
            }

            // Creates the typed array that Parcel fills when it reads an array of these profiles.
            override fun newArray(size: Int): Array<RichProfile?> {
                return arrayOfNulls(size)
            }
        }
    }

}
