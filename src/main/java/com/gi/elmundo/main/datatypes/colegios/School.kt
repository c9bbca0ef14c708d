/*
 * School holds one school's ranking record as mutable fields, and its companion object supplies
 * ranking category codes with matching labels plus a set of string constants. Parcelable support
 * works in two halves that must mirror each other. writeToParcel emits every field in a fixed
 * order, and Creator.createFromParcel reads them back in that same order, passing them
 * positionally into the primary constructor. Any field added, removed or reordered has to change
 * in the constructor, the write sequence and the read sequence together, or every later value is
 * read from the wrong slot.
 */
package com.gi.elmundo.main.datatypes.colegios

import android.os.Parcel
import android.os.Parcelable

/**
 * Int fields default to -1 and strings to an empty string, so a School built with no arguments has
 * no nulls. A School rebuilt from a Parcel can hold nulls wherever a null was written, because
 * readString and createStringArrayList return null for those entries.
 */
data class School (
        var id : String? = "",
        var schoolName : String? = "",
        var rattingPlace : Int = -1,
        var text : String? = "",
        var imgProfile : MutableList<String>? = mutableListOf(),
        var imgHeight : String? = "",
        var rankingYear : Int = -1,
        var urlYearPrev : String? = "",
        var authorPhoto : String? = "",
        var adrress : String? = "",
        var zipCode : String? = "",
        var locality : String? = "",
        var province : String? = "",
        var Community : String? = "",
        var coordinates : String? = "",
        var phone : MutableList<String>? = mutableListOf(),
        var web : String? = "",
        var description : String? = "",
        var score : Int = -1,
        var groupA : Int = -1,
        var groupB : Int = -1,
        var groupC : Int = -1,
        var tipology : String? = "",
        var schoolType : String? = "",
        var sex : String? = "",
        var nStudents : Int = -1,
        var nTeachers : Int = -1,
        var price : String? = "",
        var qualitySeals : MutableList<String>? = mutableListOf(),
        var otherQualitySeals : String? = "",
        var modalitiesBach : MutableList<String>? = mutableListOf(),
        var language : String? = "",
        var otherServices : MutableList<String>? = mutableListOf(),
        var othersLanguages : MutableList<String>? = mutableListOf(),
        var examineCenters : MutableList<String>? = mutableListOf(),
        var evolution : MutableMap<String?, String?>? = hashMapOf(),
        var rankingCataloguing : String? = ""
) : Parcelable {

    companion object {
        /**
         * Each numeric ranking code is paired with a label constant beneath it: 0, 1 and 2 each
         * have a matching _STR string.
         */
        const val RANKING_BEST_SCHOOL = 0
        const val RANKING_BEST_SCHOOL_STR = "Mejor"
        const val RANKING_NOTABLE_SCHOOL = 1
        const val RANKING_NOTABLE_SCHOOL_STR = "Notable"
        const val RANKING_INTERNATIONAL_SCHOOL = 2
        const val RANKING_INTERNATIONAL_SCHOOL_STR = "Internacional"

        const val ID = "id"
        const val NAME = "titulo"
        const val SCHOOL_NAME = "colegio_nombre"
        const val RATTING_POSITION = "ordenRanking"
        const val TEXT = "texto"
        const val YEAR_RANKING = "annoRanking"
        const val URL_YEAR_PREV = "urlAnnoAnterior"
        const val AUTHOR_PHOTO = "autor"
        const val ADDRESS = "direccion"
        const val ZIPCODE = "codPostal"
        const val LOCALITY = "localidad"
        const val PROVINCE = "provincia"
        const val COMMUNITY = "comunidad"
        const val COORDINATES = "coordenadas"
        const val PHONE = "telefono"
        const val WEB = "web"
        const val SCHOOL_URL = "colegio_url"
        const val DESCRIPTION = "description"
        const val URL = "url"
        const val HEIGHT_IMAGE = "height"
        const val SCORE = "puntuacion"
        const val TYPE = "tipo"
        const val GROUP_A = "grupoA"
        const val GROUP_B = "grupoB"
        const val GROUP_C = "grupoC"
        const val TIPOLOGY = "tipologia"
        const val SCHOOL_TYPE = "tipoColegio"
        const val N_STUDENTS = "numAlumnos"
        const val N_TEACHERS = "numProfesores"
        const val PRICE = "precio"
        const val OTHERS_QUALITY_SEALS = "otrosSellosCalidad"
        const val RULES_ISO = "normasISO"
        const val MADRID_EXCELLENT = "madridExcelente"
        const val CAMBRIDGE = "cambridge"
        const val MULTIMEDIA = "multimedia"
        const val DIGITAL_WHITEBOARDS = "pizarrasDigitales"
        const val PLURILINGUAL = "plurilingue"
        const val B_HUMANITIES = "bHumanidades"
        const val B_SCIENCES = "bCiencias"
        const val B_DUAL = "bDual"
        const val USE_TABLETS = "usoTablets"
        const val KINDER_GARDEN = "aulaMatinal"
        const val CATERING = "catering"
        const val SCHOOL_CANTEEN = "comedor"
        const val SPORTS_CLUB = "clubDeportivo"
        const val INFANT_EDUCATION = "educacionInfantil"
        const val DIFFERENTIATED = "diferenciado"
        const val MALE = "masculino"
        const val FEMALE = "femenino"
        const val MIXED = "mixto"
        const val RANKING_CATALOGUING = "catalogacionRanking"

        const val BILINGUAL = "bilingue"
        const val BOARDING_SCHOOL = "internado"
        const val CONSERVATORY = "conservatorio"

        const val FRENCH = "frances"
        const val GERMAN = "aleman"
        const val PORTUGUESE = "portugues"
        const val ENGLISH = "ingles"
        const val ITALIAN = "italiano"
        const val CHINESE = "chino"
        const val JAPANESE = "japones"
        const val RUSSIAN = "ruso"
        const val TRINITY = "trinity"
        const val CONFUCIO = "confucio"
        const val TOEFL = "toefl"
        const val DELF = "delf"
        const val GOETHE = "goethe"

        const val B_ARTS = "bArtes"
        const val FP = "fp"
        const val B_INTERNATIONAL = "bInternacional"
        const val BACH_DUAL_AM = "bachilleratoDualAmericano"
        const val BACH_BAC = "bachibac"

        const val ROUTE = "ruta"

        const val EFQM = "efqm"
        const val SCHOOL_PRIMARY_IB = "escuelaPrimariaIB"
        const val INTERMEDIATE_YEARS_IB = "anosIntermediosIB"
        const val POOL = "piscina"
        const val UK_CURRICULUM = "curriculoBritanico"

        @JvmField
        val CREATOR: Parcelable.Creator<School> = Creator()
    }

    // Write order here is the contract with createFromParcel. Position n written here must be read
    // at position n there, with the same kind of call: writeString with readString, writeInt with
    // readInt, and writeStringList with createStringArrayList.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(schoolName)
        dest.writeInt(rattingPlace)
        dest.writeString(text)
        // A null list is written as a marker that createStringArrayList turns back into null, so
        // null and empty lists stay distinct across the round trip.
        dest.writeStringList(imgProfile)
        dest.writeString(imgHeight)
        dest.writeInt(rankingYear)
        dest.writeString(urlYearPrev)
        dest.writeString(authorPhoto)
        dest.writeString(adrress)
        dest.writeString(zipCode)
        dest.writeString(locality)
        dest.writeString(province)
        dest.writeString(Community)
        dest.writeString(coordinates)
        dest.writeStringList(phone)
        dest.writeString(web)
        dest.writeString(description)
        // Ints are written raw, so a -1 default arrives as -1 on the other side.
        dest.writeInt(score)
        dest.writeInt(groupA)
        dest.writeInt(groupB)
        dest.writeInt(groupC)
        dest.writeString(tipology)
        dest.writeString(schoolType)
        dest.writeString(sex)
        dest.writeInt(nStudents)
        dest.writeInt(nTeachers)
        dest.writeString(price)
        dest.writeStringList(qualitySeals)
        dest.writeString(otherQualitySeals)
        dest.writeStringList(modalitiesBach)
        dest.writeString(language)
        dest.writeStringList(otherServices)
        dest.writeStringList(othersLanguages)
        dest.writeStringList(examineCenters)
        // Map is written as a presence flag, then its size and the key/value pairs
        val evolution = this.evolution
        // The flag lets the reader tell a null map from an empty one. Null writes just 0, while an
        // empty map writes 1 then 0. A map {"a"→"b", "c"→"d"} writes 1, 2, "a", "b", "c", "d".
        if (evolution == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(evolution.size)
            // Entries come out in whatever order the map iterates. The reader inserts them into a
            // LinkedHashMap, which keeps that written order.
            for ((key, value) in evolution) {
                dest.writeString(key)
                dest.writeString(value)
            }
        }
        // This is written after the map, so the reader must have consumed every map entry before
        // it reaches this string.
        dest.writeString(rankingCataloguing)
    }

    // Returns 0 because no file descriptors are written into the Parcel.
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<School> {
        /**
         * Arguments are evaluated left to right, so this list of reads consumes the Parcel in
         * exactly the order writeToParcel produced it. Swapping two reads of different kinds would
         * misalign every value after them.
         */
        override fun createFromParcel(parcel: Parcel): School {
            return School(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    if (parcel.readInt() == 0) {
                        // A 0 flag gives a null evolution, unlike the default constructor, which
                        // starts with an empty map.
                        null
                    } else {
                        // The size is read only after a nonzero flag, matching the write side,
                        // which emits the size only for a non-null map.
                        val size = parcel.readInt()
                        // The size is used as the initial capacity. Keys were unique in the source
                        // map, so exactly size entries end up here. Null keys and values are
                        // accepted as written.
                        LinkedHashMap<String?, String?>(size).apply {
                            for (i in 0 until size) {
                                // The key is read before the value because put's arguments are
                                // evaluated left to right, mirroring the key-then-value writes.
                                put(parcel.readString(), parcel.readString())
                            }
                        }
                    },
                    parcel.readString()
            )
        }

        /**
         * Android uses this to allocate typed arrays when unparceling School arrays. Slots start
         * as null until filled.
         */
        override fun newArray(size: Int): Array<School?> {
            return arrayOfNulls(size)
        }
    }
}
