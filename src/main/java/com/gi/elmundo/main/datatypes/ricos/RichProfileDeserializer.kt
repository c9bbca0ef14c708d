/*
 * Turns one JSON object into a RichProfile, copying string fields directly and deriving the rest
 * from numbered and year-suffixed keys. The companion helpers do the key scanning:
 * collectIndexedValues gathers lists such as sectors, data items and connection ids, and
 * parseYearlyIntegers builds year-to-integer maps for heritage and rank. deserialize then uses
 * those maps to find the latest reported year, the heritage change against the year before, the
 * current rank and a one-letter rank trend. When the input is null, the profile comes back with
 * only its defaults.
 */
package com.gi.elmundo.main.datatypes.ricos

import android.util.Log
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type
import java.text.Normalizer
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.regex.Pattern
import unnamed.ColorUtils2
import unnamed.StringBuilderHelper
import unnamed.StringUtils4

class RichProfileDeserializer : JsonDeserializer<RichProfile> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?, context: JsonDeserializationContext?
    ): RichProfile {
        // Lower bound for the rank-trend search. It matches the first year that
        // parseYearlyIntegers reads.
        val useYearStartForRank = 2015

        val profile =
            RichProfile()

        val map =
            json?.asJsonObject
        if (map != null) {
            profile.name = ColorUtils2.getString(map, "nombre")
            // The id is the name lower-cased with spaces removed, then NFD-normalized. Accented
            // letters are split into a base letter plus a combining mark, and the marks are kept,
            // so "Á B" becomes "a", a combining acute accent, then "b".
            profile?.id = (Normalizer.normalize(
                ((profile.name ?: "").lowercase(Locale.ROOT)).replace(" ", ""), Normalizer.Form.NFD
            ))
            profile.companyCharge = ColorUtils2.getString(map, "cargo")
            profile.state = ColorUtils2.getString(map, "estado")
            profile.imgMedium = ColorUtils2.getString(map, "imageMedium")
            profile.imgSmall = ColorUtils2.getString(map, "imageSmall")
            profile.birthPlace = ColorUtils2.getString(map, "lugar_de_nacimiento")
            profile.age = ColorUtils2.getString(map, "edad")
            profile.ccaa = ColorUtils2.getString(map, "ccaa")
            profile.hfm = ColorUtils2.getString(map, "h_m_f")
            profile.family = ColorUtils2.getString(map, "familia")
            profile.companies = ColorUtils2.getString(map, "empresas_principales")
            profile.othersCompanies = ColorUtils2.getString(map, "otras_empresas")
            profile.outSpain = ColorUtils2.getString(map, "fuera_de_espana")
            profile.outSpainDescription = ColorUtils2.getString(map, "descripcion_fuera_de_espana")

            // With an empty suffix, any non-empty value counts, and the scan stops at the first
            // index whose key is absent.
            val sectors = collectIndexedValues("sector_web_", "", map)
            profile.sectors = ArrayList<String>(sectors)

            val data = collectIndexedValues("dato_", "", map)
            profile.data = ArrayList(data)

            profile.moreInfo = ColorUtils2.getString(map, "mas_informacion")

            // The insertion-ordered map keeps the investment flags in the order listed here.
            val otherInvestments = linkedMapOf<String, Boolean>().apply {
                put("bodegas", ColorUtils2.getNumber(map, "bodegas"))
                put("hoteles", ColorUtils2.getNumber(map, "hoteles"))
                put("fincas", ColorUtils2.getNumber(map, "fincas"))
                put("inmuebles", ColorUtils2.getNumber(map, "inmuebles"))
                put("sicav", ColorUtils2.getNumber(map, "sicav"))
                put("arte", ColorUtils2.getNumber(map, "arte"))
                put("renovables", ColorUtils2.getNumber(map, "renovables"))
            }
            profile.otherInvestments = otherInvestments
            profile.phrase = ColorUtils2.getString(map, "frase")
            // A non-empty suffix turns on the digits-only check, so only all-numeric ids are kept.
            val connections = collectIndexedValues("conexion_", "_id", map)
            profile.connections = ArrayList<String>(connections)
            profile.slug = ColorUtils2.getString(map, "slug")
            profile.new = ColorUtils2.getString(map, "novedad")
            profile.yearEntryList = ColorUtils2.getString(map, "ano_de_entrada_en_la_lista")
            profile.photoFooter = ColorUtils2.getString(map, "pie_de_foto")
            profile.birthYearDate= ColorUtils2.getString(map, "ano")

            // previousYear starts one year before the current one. The trend loop below moves it
            // back in step with lastAvailableYear, so the gap between them stays at one year.
            val calendarLastYear = Calendar.getInstance()
            calendarLastYear.add(Calendar.YEAR, -1)
            var lastAvailableYear = Calendar.getInstance().get(Calendar.YEAR)
            var previousYear = calendarLastYear.get(Calendar.YEAR)

            // Holds null when no "patrimonio_" year in 2015 to 2029 has a parsable number.
            profile.historicalHeritage = parseYearlyIntegers(map,"patrimonio_")

            // Counts down from the current year until that year's heritage string is non-empty,
            // stopping at 2010. For example, in 2025 with only 2023 and 2022 filled, year ends at
            // 2023.
            var year = lastAvailableYear

            // Último año con patrimonio informado
            while (
                ColorUtils2.getString(map, "patrimonio_$year").length == 0
                && year > 2010
            )
                year--

            profile.heritageCurrent =
                profile.historicalHeritage?.get(year)


            // Compares only with the calendar year right before year, not the last earlier year
            // that has data. If year - 1 has no entry, variation is left unset.
            val heritageLast =
                profile.historicalHeritage?.get(year - 1)

            // For example, 1200 against 1000 gives variation "200". A fall gives a negative
            // string.
            if (profile.heritageCurrent != null && heritageLast != null) {
                profile.variation = (profile.heritageCurrent!!.minus(heritageLast)

                    ).toString()
            }


            profile.historicalPosts = parseYearlyIntegers(map,"puesto_")

            // parseYearlyIntegers returns null instead of an empty map, so there is always an
            // entry here; with no posts the position is 0. The entry taken is the one for the
            // latest year.
            profile.position = profile.historicalPosts?.maxByOrNull { it.key }?.let {
                (it.value as Number).toInt()
            } ?: 0


            profile.heritageStockExchange = ColorUtils2.getString(map, "%_bolsa")
            profile.percentageVariation = ColorUtils2.getString(map, "%_ejercicio_anterior")

            //Calcular la tendencia
            val historicalPosts = profile.historicalPosts
            // Stays empty when no rank history exists, so differencePosition is "" in that case.
            var puesto: String = ""

            if (!historicalPosts.isNullOrEmpty()) {

                val puesto1 = historicalPosts?.size

                if (puesto1 != null) {
                    // A single ranked year has nothing to compare against, so it gets "N".
                    if (puesto1 > 1) {

                        // Steps both years back together until the current one has a rank, never
                        // going below 2015. For example, in 2025 with ranks only for 2023 and
                        // 2022, this compares 2023 with 2022.
                        while (historicalPosts.get(lastAvailableYear) == null && lastAvailableYear > useYearStartForRank) {
                            lastAvailableYear -= 1
                            previousYear -= 1
                        }

                        val puestoCurr = historicalPosts.get(lastAvailableYear) ?: 0
                        val puestoAnter = historicalPosts.get(previousYear) ?: 0
                        // A larger rank number means a lower place. So moving from 8 to 12 gives
                        // "D", from 12 to 8 gives "U", and a missing year counts as 0.
                        puesto = if (puestoCurr > puestoAnter) "D"
                        else if (puestoCurr < puestoAnter) "U"
                        else "E" // Sin variación
                    } else puesto = "N" // Solo hay un año con puesto
                }
            }

            profile.differencePosition = puesto
        }

        return profile
    }

    companion object {
        /**
         * Indexes start at 1 and rise with each key, even when that key is skipped. Empty or
         * rejected values leave no gap in the result, and only a missing key ends the scan.
         */
        fun collectIndexedValues(
            baseKey: String,
            suffix: String,
            map: JsonObject
        ): ArrayList<String> {
            val values = ArrayList<String>()
            var index = 1
            while (true) {

                val key =
                    StringBuilderHelper.buildIndexedKey(index++, baseKey, suffix)
                // An empty value with no suffix is skipped, and the scan goes on to the next
                // index.
                if (map.has(key)) {
                    if (suffix.length <= 0 && ColorUtils2.getString(
                            map, key
                        ).count() <= 0
                    ) {
                        continue
                    } else {
                        /*Solo se procesa si la clave trae un valor single el cual es una cadena String. something_id*/
                        if (suffix.length > 0) {
                            // Id entries must be JSON primitives whose whole text is digits.
                            // Objects, arrays and values such as "12a" are dropped.
                            if (!map.get(key).isJsonPrimitive) continue
                            val id = map.get(key).asString
                            val digitPattern =
                                Pattern.compile("[0-9]+")
                            val matcher = digitPattern.matcher(id)
                            if (!matcher.matches()) continue

                            /*No deben contener nombre de personal*/
                            val letterPattern =
                                Pattern.compile("[a-zA-Z]+")
                            val names = ColorUtils2.getString(
                                map, key
                            )
                            val letterMatcher = letterPattern.matcher(names)
                            if (letterMatcher.matches()) continue

                            if (ColorUtils2.getString(
                                    map, key
                                ).count() > 0
                            )
                                values.add(
                                    ColorUtils2.getString(
                                        map, key
                                    )
                                )
                        }
                        /*Los datos single con valores como los siguientes solo entran aqui (Como sectores y datos)*/
                        else if (ColorUtils2.getString(
                                map, key
                            ).count() > 0
                        ) values.add(
                            ColorUtils2.getString(
                                map, key
                            )
                        )
                    }
                } else {
                    // The first absent key ends the list, so values after a missing index are
                    // never read.
                    break
                }
            }


            return values
        }

        /**
         * Reads keys for each year from 2015 to 2029, since until leaves out 2030, and maps each
         * year to its integer value.
         */
        fun parseYearlyIntegers(
            map: JsonObject,
            baseKey: String
        ): HashMap<Int, Int>? {
            val useYearStart = 2015
            val useYearEnd = 2030
            val result = HashMap<Int, Int>()
            for (year in useYearStart until useYearEnd) {
                val key = StringBuilderHelper.concat(year, baseKey)
                if (map.has(key)) {
                    val txtCurr = ColorUtils2.getString(
                        map, key
                    )

                    // Dots are removed as thousands separators, so "1.250" parses as 1250.
                    val txtPatrimonioActual = (txtCurr!!.trim { it <= ' ' }).replace(".", "")
                    if (txtPatrimonioActual.count() > 0) {
                        try {
                            result[year] =
                                txtPatrimonioActual.toInt()
                        } catch (e: NumberFormatException) {
                            // A value that still fails to parse is logged and that year is left
                            // out. The other years are still read.
                            Log.d(
                                RichProfile::class.java.simpleName,
                                "getHistoricalHeritage: $e"
                            )
                        }
                    }
                }
            }
            // Returns null rather than an empty map. Callers must handle null when no year parsed.
            return if (result.isEmpty()) null else result

        }
    }
}
