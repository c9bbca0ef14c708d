/*
 * Defines a parcelable data record for one school's ranking entry, plus a set of string and int
 * constants declared alongside it. writeToParcel writes each property in a fixed positional order,
 * and CREATOR.createFromParcel reads the same sequence back in the same order, passing the values
 * positionally to the constructor. The evolution map is the only property with a custom layout: a
 * presence flag, then a size, then alternating keys and values. Any change to the constructor must
 * be mirrored at the same position in both the reader and the writer, or every later field will be
 * misread.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is nullable apart from the Ints, so null values read back from a Parcel can be
 * passed straight in. Defaults are empty strings, empty lists, an empty map, or -1 for Ints.
 * equals and hashCode cover all constructor properties, including the var evolution map, so
 * mutating that map changes the object's hash.
 */
data class School(
    val id: String? = "",
    val schoolName: String? = "",
    val rattingPlace: Int = -1,
    val text: String? = "",
    val imgProfile: List<String>? = mutableListOf(),
    val imgHeight: String? = "",
    val rankingYear: Int = -1,
    val urlYearPrev: String? = "",
    val authorPhoto: String? = "",
    val adrress: String? = "",
    val zipCode: String? = "",
    val locality: String? = "",
    val province: String? = "",
    val Community: String? = "",
    val coordinates: String? = "",
    val phone: List<String>? = mutableListOf(),
    val web: String? = "",
    val description: String? = "",
    val score: Int = -1,
    val groupA: Int = -1,
    val groupB: Int = -1,
    val groupC: Int = -1,
    val tipology: String? = "",
    val schoolType: String? = "",
    val sex: String? = "",
    val nStudents: Int = -1,
    val nTeachers: Int = -1,
    val price: String? = "",
    val qualitySeals: List<String>? = mutableListOf(),
    val otherQualitySeals: String? = "",
    val modalitiesBach: List<String>? = mutableListOf(),
    val language: String? = "",
    val otherServices: List<String>? = mutableListOf(),
    val othersLanguages: List<String>? = mutableListOf(),
    val examineCenters: List<String>? = mutableListOf(),
    var evolution: MutableMap<String, String>? = HashMap(),
    val rankingCataloguing: String? = ""
) : Parcelable {
    /**
     * Constant keys and labels declared for other code to use. Nothing in this file's parceling
     * logic reads them.
     */
    companion object {
        const val ID = "id"
        const val NAME = "titulo"
        const val RATTING_POSITION = "ordenRanking"
        const val TEXT = "texto"
        const val URL = "url"
        const val HEIGHT_IMAGE = "height"
        const val YEAR_RANKING = "annoRanking"
        const val URL_YEAR_PREV = "urlAnnoAnterior"
        const val TYPE = "tipo"
        const val AUTHOR_PHOTO = "autor"
        const val ADDRESS = "direccion"
        const val ZIPCODE = "codPostal"
        const val LOCALITY = "localidad"
        const val PROVINCE = "provincia"
        const val COMMUNITY = "comunidad"
        const val COORDINATES = "coordenadas"
        const val PHONE = "telefono"
        const val WEB = "web"
        const val DESCRIPTION = "description"
        const val SCORE = "puntuacion"
        const val GROUP_A = "grupoA"
        const val GROUP_B = "grupoB"
        const val GROUP_C = "grupoC"
        const val TIPOLOGY = "tipologia"
        const val SCHOOL_TYPE = "tipoColegio"
        const val N_STUDENTS = "numAlumnos"
        const val N_TEACHERS = "numProfesores"
        const val PRICE = "precio"
        const val OTHERS_QUALITY_SEALS = "otrosSellosCalidad"
        const val SCHOOL_NAME = "colegio_nombre"
        const val SCHOOL_URL = "colegio_url"
        const val MALE = "masculino"
        const val FEMALE = "femenino"
        const val MIXED = "mixto"
        const val POOL = "piscina"
        const val SPORTS_CLUB = "clubDeportivo"
        const val USE_TABLETS = "usoTablets"
        const val DIGITAL_WHITEBOARDS = "pizarrasDigitales"
        const val CATERING = "catering"
        const val BOARDING_SCHOOL = "internado"
        const val EFQM = "efqm"
        const val RULES_ISO = "normasISO"
        const val INFANT_EDUCATION = "educacionInfantil"
        const val BACH_BAC = "bachibac"
        const val BACH_DUAL_AM = "bachilleratoDualAmericano"
        const val B_SCIENCES = "bCiencias"
        const val B_HUMANITIES = "bHumanidades"
        const val B_ARTS = "bArtes"
        const val B_INTERNATIONAL = "bInternacional"
        const val SCHOOL_CANTEEN = "comedor"
        const val CAMBRIDGE = "cambridge"
        const val KINDER_GARDEN = "aulaMatinal"
        const val FP = "fp"
        const val DELF = "delf"
        const val FRENCH = "frances"
        const val PORTUGUESE = "portugues"
        const val ITALIAN = "italiano"
        const val RUSSIAN = "ruso"
        const val JAPANESE = "japones"
        const val CHINESE = "chino"
        const val GERMAN = "aleman"
        const val ENGLISH = "ingles"
        const val TOEFL = "toefl"
        const val TRINITY = "trinity"
        const val MULTIMEDIA = "multimedia"
        const val BILINGUAL = "bilingue"
        const val PLURILINGUAL = "plurilingue"
        const val GOETHE = "goethe"
        const val CONFUCIO = "confucio"
        const val B_DUAL = "bDual"
        const val INTERMEDIATE_YEARS_IB = "anosIntermediosIB"
        const val SCHOOL_PRIMARY_IB = "escuelaPrimariaIB"
        const val MADRID_EXCELLENT = "madridExcelente"
        const val CONSERVATORY = "conservatorio"
        const val UK_CURRICULUM = "curriculoBritanico"
        const val DIFFERENTIATED = "diferenciado"
        const val ROUTE = "ruta"
        /**
         * The three ranking labels below sit beside the Int constants 0, 1 and 2. No mapping
         * between a label and its Int is made in this file.
         */
        const val RANKING_BEST_SCHOOL_STR = "Mejor"
        const val RANKING_NOTABLE_SCHOOL_STR = "Notable"
        const val RANKING_INTERNATIONAL_SCHOOL_STR = "Internacional"
        const val RANKING_BEST_SCHOOL = 0;
        const val RANKING_NOTABLE_SCHOOL = 1;
        const val RANKING_INTERNATIONAL_SCHOOL = 2;
        const val RANKING_CATALOGUING = "catalogacionRanking"

        @JvmField
        val CREATOR: Parcelable.Creator<School> = object : Parcelable.Creator<School> {
            // Arguments are positional and must follow writeToParcel's order exactly. readString
            // pairs with writeString, readInt with writeInt, and createStringArrayList with
            // writeStringList. A null list is written as a length of -1, and createStringArrayList
            // turns that back into null.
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
                        // A flag of 0 means evolution was null when it was written, so null is
                        // restored rather than an empty map.
                        null
                    } else {
                        // The size is read only when the flag is nonzero, matching the writer,
                        // which writes the size only in its non-null branch.
                        val size = parcel.readInt()
                        // LinkedHashMap keeps entries in the order they were read, which is the
                        // writer's iteration order.
                        val mapFair: MutableMap<String, String> = LinkedHashMap(size)
                        // If size is 0 the range 1..0 is empty, so the result is an empty,
                        // non-null map, distinct from the null case.
                        for (i in 1..size) {
                            // Key and value are read in the same alternating order the writer
                            // uses. A null key or value would come back as null and make the !!
                            // throw, so evolution entries must be non-null.
                            mapFair[parcel.readString()!!] = parcel.readString()!!
                        }
                        mapFair
                    },
                    parcel.readString()
                )

            }

            // Supplies a typed array of nulls for the framework to fill when unparceling arrays of
            // School.
            override fun newArray(size: Int): Array<School?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returning 0 reports that no special objects, such as file descriptors, are contained.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here defines the Parcel layout and must stay in step with createFromParcel.
     * The flags argument is not consulted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        parcel.writeString(schoolName)
        parcel.writeInt(this.rattingPlace)
        parcel.writeString(this.text)
        // writeStringList handles a null list by writing -1 as the length.
        parcel.writeStringList(this.imgProfile)
        parcel.writeString(this.imgHeight)
        parcel.writeInt(this.rankingYear)
        parcel.writeString(this.urlYearPrev)
        parcel.writeString(this.authorPhoto)
        parcel.writeString(this.adrress)
        parcel.writeString(this.zipCode)
        parcel.writeString(this.locality)
        parcel.writeString(this.province)
        parcel.writeString(this.Community)
        parcel.writeString(this.coordinates)
        parcel.writeStringList(this.phone)
        parcel.writeString(this.web)
        parcel.writeString(this.description)
        parcel.writeInt(this.score)
        parcel.writeInt(this.groupA)
        parcel.writeInt(this.groupB)
        parcel.writeInt(this.groupC)
        parcel.writeString(this.tipology)
        parcel.writeString(this.schoolType)
        parcel.writeString(this.sex)
        parcel.writeInt(this.nStudents)
        parcel.writeInt(this.nTeachers)
        parcel.writeString(this.price)
        parcel.writeStringList(this.qualitySeals)
        parcel.writeString(this.otherQualitySeals)
        parcel.writeStringList(this.modalitiesBach)
        parcel.writeString(this.language)
        parcel.writeStringList(this.otherServices)
        parcel.writeStringList(this.othersLanguages)
        parcel.writeStringList(this.examineCenters)
        // A presence flag is written because the map layout cannot otherwise signal null. For
        // example, null writes just 0, an empty map writes 1 then 0, and a single-entry map {a=b}
        // writes 1, 1, "a", "b".
        if (this.evolution == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is safe because of the null check just above. The size tells the reader how
            // many key/value pairs to consume.
            parcel.writeInt(this.evolution!!.size)
            // Each entry is written as its key followed by its value, the same pairing the
            // reader's loop expects.
            this.evolution!!.forEach { (s, s2) ->
                parcel.writeString(s)
                parcel.writeString(s2)
            }
        }
        // The final field comes after the map's variable-length block. It is read last by
        // createFromParcel, so inserting anything between the two ends would shift it.
        parcel.writeString(this.rankingCataloguing)
    }
}
