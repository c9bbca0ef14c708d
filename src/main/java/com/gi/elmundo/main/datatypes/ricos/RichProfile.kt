/*
 * Holds one ranked profile record, builds a list of such records from a JSON object, and copies a
 * record through an Android Parcel. deserializeListRich hands each top-level JSON value to Gson
 * with RichProfileDeserializer registered. writeToParcel and CREATOR.createFromParcel are a
 * matched pair: they must write and read the fields in the same order, with a 0/1 presence flag
 * before each nullable map and before heritageCurrent. getListRichConnections and
 * getBestRichCommunity look up other records in a full list that the caller passes in.
 */
package com.gi.elmundo.main.datatypes.ricos

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.GsonBuilder

import org.json.JSONException
import org.json.JSONObject

/**
 * The order of the constructor parameters is the order that createFromParcel fills by position, so
 * reordering or adding a field means changing both Parcel methods. Position and heritageCurrent
 * default to -1, and the other fields default to empty values.
 */
data class RichProfile (
    var name: String?="",
    var id: String?="",
    var position: Int=-1,
    var state: String?="",
    var companyCharge: String?="",
    var photoFooter: String?="",
    var imgMedium: String?="",
    var age: String?="",
    var family: String?="",
    var birthPlace: String?="",
    var birthYearDate: String?="",
    var ccaa: String?="",
    var sectors: MutableList<String>? = mutableListOf(),
    var heritageStockExchange: String?="",
    var otherInvestments: MutableMap<String,Boolean>? = hashMapOf(),
    var variation: String?="",
    var percentageVariation: String?="",
    var heritageCurrent: Int?=-1,
    var historicalHeritage: MutableMap<Int,Int>? = hashMapOf(),
    var historicalPosts: MutableMap<Int,Int>? = hashMapOf(),
    var differencePosition: String?="",
    var companies: String?="",
    var othersCompanies: String?="",
    var outSpain: String?="",
    var outSpainDescription: String?="",
    var data: MutableList<String>? = mutableListOf(),
    var connections: MutableList<String>?= mutableListOf(),
    var slug: String?="",
    var new: String?="",
    var yearEntryList: String?="",
    var moreInfo: String?="",
    var phrase: String?="",
    var hfm: String?="",
    var imgSmall: String?="",
): Parcelable {

    /**
     * Each entry in connections is matched against the text form of another record's position. For
     * example, connections ["3","7"] returns the records at positions 3 and 7, in that order, when
     * both exist.
     */
    fun getListRichConnections(allRich: List<RichProfile>?): MutableList<RichProfile> {
        val result = mutableListOf<RichProfile>()
        // A null or empty allRich, or a null connections, returns an empty list.
        if (allRich.isNullOrEmpty().not()){
            connections?.forEach {
                // find takes only the first record with that position. An entry with no match is
                // skipped, and a repeated entry adds the same record twice.
                allRich?.find { rich -> rich.position.toString() == it }?.let { knownUserRich ->
                    result.add(knownUserRich)
                }
            }
        }
        return result
    }

    /**
     * Obtiene una lista con los Ricos más importantes de la comunidad autónoma del rico.
     * @param allRich Lista de Ricos que contiene todos los Ricos.
     * @return Lista con los nombres de los Ricos más importantes de la comunidad autónoma de @see RichProfile
    * */
    fun getBestRichCommunity(allRich: List<RichProfile>?): MutableList<String> {
        // Results follow the order of allRich, so "most important" depends on that list already
        // being sorted.
        val result = mutableListOf<String>()
        if (allRich.isNullOrEmpty().not()){
            allRich?.forEach { rich ->
                //Comparamos que su comunidad autónoma sea la del rico
                if (rich.ccaa==ccaa){
                    // The record excludes itself by name, not id, so any other record with the
                    // same name is also left out. A null name from another record is added as "".
                    if (rich.name!=name){
                        result.add(rich.name?:"")
                    }
                }
            }
        }
        //Retornamos solo los primeros 5
        if (result.size>5){
            // subList returns a view backed by result, not a separate copy. For example, 8 matches
            // return the first 5.
            return result.subList(0,5)
        } else {
            return result
        }
    }

    /**
     * The constants are JSON key names, with the same English glosses as the comments beside them.
     */
    companion object {
        /** "Name"*/
        const val NAME = "nombre"
        /** "ID"*/
        const val ID = "_id"
        /** "Image Medium"*/
        const val IMG_M = "imageMedium"
        /**"Image Small"*/
        const val IMG_S = "imageSmall"
        /**"Position"*/
        const val POSITION = "puesto_"
        /**"State"*/
        const val STATE = "estado"
        /**"Charge"*/
        const val COMPANY_CHARGE = "cargo"
        /**"Photo caption"*/
        const val PHOTO_FOOTER = "pie_de_foto"
        /**"Age"*/
        const val AGE = "edad"
        /** "New"*/
        const val NOVEDAD = "novedad"
        /**"Family"*/
        const val FAMILY  = "familia"
        /**"Place of birth"*/
        const val BIRTH_PLACE = "lugar_de_nacimiento"
        /**"Year of birth"*/
        const val BIRTHDAY = "ano"
        /**"Autonomous community" */
        const val CCAA = "ccaa"
        /** "Sector"*/
        const val SECTORS = "sector_web_"
        /**"% Listed asset"*/
        const val HERITAGE_STOCK_EXCHANGE = "%_bolsa"
        /**"Variation"*/
        const val VARIATION = "e_"
        /**"% Previous year"*/
        const val PERCENTAGE_VARIATION = "%_ejercicio_anterior"
        /**"Heritage"*/
        const val HERITAGE = "patrimonio_"
        /**"SICAV"*/
        const val SICAV = "sicav"
        /**"Properties"*/
        const val PROPERTY = "inmuebles"
        /**"Hotels"*/
        const val HOTELS = "hoteles"
        /**"Wineries"*/
        const val WINERIES = "bodegas"
        /**"Estates"*/
        const val FINCAS = "fincas"
        /**"Renewables"*/
        const val RENEWABLES = "renovables"
        /**"Art"*/
        const val ART = "arte"
        /**"Difference in position"*/
        const val P_HISTORY_SAME = "E"
        /**
         * These are further single-letter codes next to P_HISTORY_SAME under the same "Difference
         * in position" heading.
         */
        const val P_HISTORY_UP = "U"
        const val P_HISTORY_DOWN = "D"
        const val P_HISTORY_NEW = "N"
        /**"Main companies"*/
        const val COMPANIES = "empresas_principales"
        /**"Other companies"*/
        const val OTHER_COMPANIES = "otras_empresas"
        /**"Abroad"*/
        const val OUT_SPAIN = "fuera_de_espana"
        /**"Abroad description"*/
        const val OUT_SPAIN_DESC = "descripcion_fuera_de_espana"
        /**"Data"*/
        const val DATA = "dato_"
        /**"Connection"*/
        const val CONNECTION = "conexion_"
        /**"Slug"*/
        const val SLUG = "slug"
        /**"Year of entry into the list"*/
        const val YEAR_ENTRY_LIST = "ano_de_entrada_en_la_lista"
        /**"More information"*/
        const val MORE_INFO = "mas_informacion"
        /** "Phrase"*/
        const val PHRASE = "frase"
        /** "HFM"*/
        const val HFM = "h_m_f"

        const val REGEX_0_9 = "[0-9]+"
        const val REGEX_A_Z = "[a-zA-Z]+"

        /**
         * JSONObject(json) throws JSONException when the input is not a JSON object. The top-level
         * keys are iterated and then thrown away, so only their values become records.
         */
        @Throws(JSONException::class)
        fun deserializeListRich(json: String): MutableList<RichProfile> {
            val result = mutableListOf<RichProfile>()
            // A new Gson is built on every call, so every value is parsed through
            // RichProfileDeserializer, not by Gson's field reflection.
            val gson = GsonBuilder()
                .registerTypeAdapter(RichProfile::class.java, RichProfileDeserializer())
                .create()
            val jObject = JSONObject(json)
            val keys: Iterator<String> = jObject.keys()
            while (keys.hasNext()) {
                // optString turns a nested object value into its JSON text, which Gson then parses
                // again.
                val obj = gson.fromJson(jObject.optString(keys.next()), RichProfile::class.java)
                result.add(obj)
            }
            return result
        }

        @JvmField val CREATOR = object : Parcelable.Creator<RichProfile> {
            // Each read call consumes the next value, so the order of arguments must mirror
            // writeToParcel exactly. Before each map, a 0 flag gives null; otherwise a size
            // follows, then that many key/value pairs. A null map key fails at the !! check.
            override fun createFromParcel(parcel: Parcel) = RichProfile(parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(),
                parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.createStringArrayList(), parcel.readString(), if (parcel.readInt()==0) null else mutableMapOf<String, Boolean>().apply { repeat(parcel.readInt()) { put(parcel.readString()!!, parcel.readInt() != 0)  } }, parcel.readString(),
                parcel.readString(), if (parcel.readInt()==0) null else parcel.readInt(), if (parcel.readInt()==0) null else mutableMapOf<Int, Int>().apply { repeat(parcel.readInt()) { put(parcel.readInt(), parcel.readInt())  } },
                if (parcel.readInt()==0) null else mutableMapOf<Int, Int>().apply { repeat(parcel.readInt()) { put(parcel.readInt(), parcel.readInt())  } }, parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.createStringArrayList(), parcel.createStringArrayList(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),  parcel.readString(), parcel.readString())

            // The array starts with every slot null, as Parcelable.Creator expects.
            override fun newArray(size: Int) = arrayOfNulls<RichProfile>(size)
        }
    }

    /**
     * 0 reports no file descriptors among the written contents.
     */
    override fun describeContents() = 0
    /**
     * Each write here must stay in the same position as its read in createFromParcel. A mismatch
     * shifts every field after it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(id)
        dest.writeInt(position)
        dest.writeString(state)
        dest.writeString(companyCharge)
        dest.writeString(photoFooter)
        dest.writeString(imgMedium)
        dest.writeString(age)
        dest.writeString(family)
        dest.writeString(birthPlace)
        dest.writeString(birthYearDate)
        dest.writeString(ccaa)
        // writeStringList accepts a null list, and createStringArrayList gives it back as null.
        dest.writeStringList(sectors)
        dest.writeString(heritageStockExchange)
        // The flag is needed because Parcel has no null int or null map. For example,
        // {"arte"=true} writes 1, 1, "arte", 1.
        if (otherInvestments == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(otherInvestments!!.size)
            otherInvestments!!.entries.forEach {
                dest.writeString(it.key)
                dest.writeInt(if (it.value) 1 else 0)
            }
        }
        dest.writeString(variation)
        dest.writeString(percentageVariation)
        // The default -1 is written as a real value after flag 1, so it comes back as -1, not
        // null.
        if (heritageCurrent==null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(heritageCurrent!!)
        }
        // The keys and values are written as int pairs. On reading, the record gets a mutableMapOf
        // with entries in the order they were written, not the original map instance.
        if (historicalHeritage==null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(historicalHeritage!!.size)
            historicalHeritage!!.entries.forEach {
                dest.writeInt(it.key)
                dest.writeInt(it.value)
            }
        }
        // This uses the same flag, size and pair layout as historicalHeritage, and its place in
        // the order is fixed.
        if (historicalPosts==null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(historicalPosts!!.size)
            historicalPosts!!.entries.forEach {
                dest.writeInt(it.key)
                dest.writeInt(it.value)
            }
        }
        dest.writeString(differencePosition)
        dest.writeString(companies)
        dest.writeString(othersCompanies)
        dest.writeString(outSpain)
        dest.writeString(outSpainDescription)
        dest.writeStringList(data)
        dest.writeStringList(connections)
        dest.writeString(slug)
        dest.writeString(new)
        dest.writeString(yearEntryList)
        dest.writeString(moreInfo)
        dest.writeString(phrase)
        dest.writeString(hfm)
        // imgSmall is written last and read by the final readString in createFromParcel.
        dest.writeString(imgSmall)
    }
}
