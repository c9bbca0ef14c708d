/*
 * Holds one school's ranking entry as a mutable Parcelable record: position and year, address and
 * contact data, scores, counts, several string lists and a map named evolucion. Unset values
 * default to empty strings, -1 for integers and empty collections. The companion object has two
 * jobs. It is a catalogue of key and value strings, and it is also the Parceler that Parcelize
 * delegates to. So writing a Grado goes through the hand-written write, and rebuilding one goes
 * through create, which must consume the parcel in exactly the sequence write produced it.
 */
package com.gi.elmundo.main.datatypes.colegios

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the CREATOR field, so the lint check that expects a hand-written CREATOR is
 * silenced here.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class Grado(var id: String? = "",
                 var nombreColegio : String? ="",
                 var puesto: Int = -1,
                 var texto: String? = "",
                 var imagenes_perfil: MutableList<String?>? = mutableListOf(),
                 var imagen_altura: String? ="",
                 var anno_ranking: Int = -1,
                 var url_anno_prev: String? ="",
                 var autor_foto: String? ="",
                 var direccion: String? ="",
                 var codigo_postal: String? ="",
                 var localidad: String? ="",
                 var provincia: String? ="",
                 var comunidad: String? ="",
                 var coordenadas: String? ="",
                 var telefonos: MutableList<String?>?  = mutableListOf(),
                 var web: String? ="",
                 var descripcion: String? ="",
                 var puntuacion: Int = -1,
                 var grupoA: Int = -1,
                 var grupoB: Int = -1,
                 var grupoC: Int = -1,
                 var tipologia: String? = "",
                 var tipoColegio: String? = "",
                 var sexo: String? = "",
                 var numAlumnos: Int = -1,
                 var numProfesores: Int = -1,
                 var precio: String? = "",
                 var sellos_calidad: MutableList<String?>?  = mutableListOf(),
                 var otrosSellosCalidad: String? = "",
                 var modalidades_bach: MutableList<String?>?  = mutableListOf(),
                 var lengua: String? = "",
                 var otros_servicios: MutableList<String?>?  = mutableListOf(),
                 var idiomas: MutableList<String?>?  = mutableListOf(),
                 var centro_examinador: MutableList<String?>?  = mutableListOf(),
                 var evolucion: MutableMap<String?, String?>? = hashMapOf()) : Parcelable {
    // Because this companion implements Parceler, Parcelize does not serialize the properties
    // itself. A constructor property missing from write and create is not carried across a parcel
    // round-trip and comes back with its default value.
    companion object : Parceler<Grado> {

        //CLAVES DE LOS CAMPOS DEL GRADO
        const val ID: String = "id"
        /**
         * Key strings are not derived from property names. For example, this key is "titulo" while
         * the property is nombreColegio, so each value must be kept exactly as written.
         */
        const val NOMBRE : String = "titulo"
        const val GRADO_NOMBRE: String = "colegio_nombre"
        const val PUESTO: String = "ordenRanking"
        const val TEXTO: String = "texto"
        const val AUTOR_FOTO: String = "autor"
        /**
         * This holds the same string as HEIGHT_IMAGE further down, so either constant yields
         * "height".
         */
        const val HEIGHT_IMAGEN: String = "height"

        const val ANNO_RANKING: String = "annoRanking"
        const val URL_ANNO_PREV: String = "urlAnnoAnterior"
        const val DIRECCION: String = "direccion"
        const val CODIGO_POSTAL: String = "codPostal"
        const val LOCALIDAD: String = "localidad"
        const val PROVINCIA: String = "provincia"
        const val COMUNIDAD: String = "comunidad"
        const val COORDENADAS: String = "coordenadas"
        const val WEB: String = "web"
        const val DESCRIPCION: String = "description"
        const val PUNTUACION: String = "puntuacion"

        const val GRUPOA: String = "grupoA"
        const val GRUPOB: String = "grupoB"
        const val GRUPOC: String = "grupoC"
        const val TIPO: String = "tipo"
        const val TIPOLOGIA: String = "tipologia"
        const val TIPOCOLEGIO: String = "tipoColegio"
        const val NUMALUMNOS: String = "numAlumnos"
        const val NUMPROFESORES: String = "numProfesores"
        const val PRECIO: String = "precio"
        /**
         * These three, like most constants below, are plain strings grouped by the trailing
         * comments rather than keys tied to one constructor property.
         */
        const val MASCULINO = "masculino";
        const val FEMENINO = "femenino";
        const val MIXTO = "mixto";

        const val NORMASISO = "normasISO"
        const val EFQM = "efqm"
        const val MADRIDEXCELENTE = "madridExcelente"
        const val OTROSSELLOSCALIDAD: String = "otrosSellosCalidad"

        const val BILINGUES = "bilingue" //Si es un bilingue
        const val DIFERENCIADO = "diferenciado";
        const val ANOSINTERMEDIOSIB = "anosIntermediosIB";
        const val PLURILINGUES = "plurilingue"; //Si es un plurilingue
        const val BCIENCIAS = "bCiencias";
        const val BHUMANIDADES = "bHumanidades"; //Modalidades de bachiller
        const val BARTES = "bArtes";
        const val BINTERNACIONAL = "bInternacional";
        const val BDUAL = "bDual";
        const val FP = "fp";
        const val ORIENTACION = "orientacion";
        const val INGLES= "ingles"; //Idiomas principales que se dan en el cole
        const val FRANCES = "frances";
        const val ALEMAN = "aleman";
        const val ITALIANO = "italiano";
        const val JAPONES = "japones";
        const val RUSO = "ruso";
        const val CHINO = "chino";
        const val PORTUGUES = "portugues";
        const val DELF = "delf";
        const val GOETHE = "goethe"; //Idiomas examinadores
        const val TOEFL = "toefl";
        const val TRINITY = "trinity";
        const val CAMBRIDGE = "cambridge";
        /**
         * The telefonos property is a single list, while these constants name one key per numbered
         * phone.
         */
        const val TELEFONO = "telefono"; //telefonos
        const val TELEFONO1 = "telefono1";
        const val TELEFONO2 = "telefono2";
        const val TELEFONO3 = "telefono3";

        //OTROS SERVICIOS
        const val COMEDOR = "comedor";
        const val CATERING = "catering";
        const val PISCINA = "piscina";
        const val CLUBDEPORTIVO = "clubDeportivo";
        const val AULAMATINAL = "aulaMatinal";
        const val INTERNADO = "internado";
        const val RUTA = "ruta";
        const val EDUCACIONINFANTIL = "educacionInfantil";
        const val ESCUELAPRIMARIAIB = "escuelaPrimariaIB";
        const val CURRICULOBRITANICO = "curriculoBritanico";
        const val CONSERVATORIO = "conservatorio";
        const val MULTIMEDIA = "multimedia";
        const val PIZARRASDIGITALES = "pizarrasDigitales";
        const val USOTABLETS = "usoTablets";
        const val CONFUCIO = "confucio";

        /**
         * This has the same value as HEIGHT_IMAGEN above.
         */
        const val HEIGHT_IMAGE = "height"

        const val URL_IMAGEN = "url"

        //Los campos se escriben y se leen en el mismo orden
        override fun Grado.write(parcel: Parcel, flags: Int) {
            // Nullable strings are accepted by writeString, so a null id survives the round-trip
            // as null rather than as an empty string.
            parcel.writeString(id)
            parcel.writeString(nombreColegio)
            // Integers are written raw, so the default -1 passes through unchanged and is
            // indistinguishable from a real -1.
            parcel.writeInt(puesto)
            parcel.writeString(texto)
            // writeStringList keeps null elements and writes a null list as a negative length.
            // createStringArrayList then returns null for it, so a null list stays null after
            // reading.
            parcel.writeStringList(imagenes_perfil)
            parcel.writeString(imagen_altura)
            parcel.writeInt(anno_ranking)
            parcel.writeString(url_anno_prev)
            parcel.writeString(autor_foto)
            parcel.writeString(direccion)
            parcel.writeString(codigo_postal)
            parcel.writeString(localidad)
            parcel.writeString(provincia)
            parcel.writeString(comunidad)
            parcel.writeString(coordenadas)
            parcel.writeStringList(telefonos)
            parcel.writeString(web)
            parcel.writeString(descripcion)
            parcel.writeInt(puntuacion)
            parcel.writeInt(grupoA)
            parcel.writeInt(grupoB)
            parcel.writeInt(grupoC)
            parcel.writeString(tipologia)
            parcel.writeString(tipoColegio)
            parcel.writeString(sexo)
            parcel.writeInt(numAlumnos)
            parcel.writeInt(numProfesores)
            parcel.writeString(precio)
            parcel.writeStringList(sellos_calidad)
            parcel.writeString(otrosSellosCalidad)
            parcel.writeStringList(modalidades_bach)
            parcel.writeString(lengua)
            parcel.writeStringList(otros_servicios)
            parcel.writeStringList(idiomas)
            parcel.writeStringList(centro_examinador)
            // A null evolucion is written as size -1. On reading, readMap adds no entries for that
            // size, so create returns an empty map instead of null.
            parcel.writeMap(evolucion)
        }

        /**
         * Each read must use the same type and position as its write. If writeInt(puesto) and
         * writeString(texto) were swapped on one side only, every later field would be read from
         * the wrong bytes.
         */
        override fun create(parcel: Parcel): Grado {
            val id = parcel.readString()
            val nombreColegio = parcel.readString()
            val puesto = parcel.readInt()
            val texto = parcel.readString()
            // This returns a new ArrayList, or null if the list written was null, which matches
            // the MutableList<String?>? property type.
            val imagenesPerfil = parcel.createStringArrayList()
            val imagenAltura = parcel.readString()
            val annoRanking = parcel.readInt()
            val urlAnnoPrev = parcel.readString()
            val autorFoto = parcel.readString()
            val direccion = parcel.readString()
            val codigoPostal = parcel.readString()
            val localidad = parcel.readString()
            val provincia = parcel.readString()
            val comunidad = parcel.readString()
            val coordenadas = parcel.readString()
            val telefonos = parcel.createStringArrayList()
            val web = parcel.readString()
            val descripcion = parcel.readString()
            val puntuacion = parcel.readInt()
            val grupoA = parcel.readInt()
            val grupoB = parcel.readInt()
            val grupoC = parcel.readInt()
            val tipologia = parcel.readString()
            val tipoColegio = parcel.readString()
            val sexo = parcel.readString()
            val numAlumnos = parcel.readInt()
            val numProfesores = parcel.readInt()
            val precio = parcel.readString()
            val sellosCalidad = parcel.createStringArrayList()
            val otrosSellosCalidad = parcel.readString()
            val modalidadesBach = parcel.createStringArrayList()
            val lengua = parcel.readString()
            val otrosServicios = parcel.createStringArrayList()
            val idiomas = parcel.createStringArrayList()
            val centroExaminador = parcel.createStringArrayList()
            // readMap fills an existing map instead of returning one, so the HashMap is created
            // first and then passed in.
            val evolucion: MutableMap<String?, String?> = HashMap()
            // A null class loader is enough here because the map holds only strings, which Parcel
            // reads without loading any app class.
            parcel.readMap(evolucion, null)
            // The 36 arguments are positional and must follow the constructor's parameter order.
            // Many neighbouring parameters are String? (direccion, codigo_postal, localidad and
            // others), so swapping two of them would still compile but would put values in the
            // wrong fields.
            return Grado(id, nombreColegio, puesto, texto, imagenesPerfil, imagenAltura, annoRanking, urlAnnoPrev,
                    autorFoto, direccion, codigoPostal, localidad, provincia, comunidad, coordenadas, telefonos, web,
                    descripcion, puntuacion, grupoA, grupoB, grupoC, tipologia, tipoColegio, sexo, numAlumnos,
                    numProfesores, precio, sellosCalidad, otrosSellosCalidad, modalidadesBach, lengua, otrosServicios,
                    idiomas, centroExaminador, evolucion)
        }
    }
}
