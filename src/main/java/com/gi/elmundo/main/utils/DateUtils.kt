package com.gi.elmundo.main.utils

import android.content.Context
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Date helpers of the app: the match dates of the live screens and the dates sent to analytics.
 */
class DateUtils {
    companion object {
        const val TAG = "DateUtils"

        // Feed date formats, tried in this order.
        private val FORMATS_IN = arrayOf(
            "yyyy-MM-dd'T'HH:mm:ssZ",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy/MM/dd HH:mm",
            "dd/MM/yyyy HH:mm"
        )
        private const val FORMAT_OUT = "EEEE d 'de' MMMM, HH:mm"

        /**
         * Now, in milliseconds.
         */
        @JvmStatic
        fun getTimeStamp(): Long = System.currentTimeMillis()

        /**
         * Rewrites a date from formatIn to formatOut, e.g. "02/10/2017" with "dd/MM/yyyy" and
         * "yyyyMMdd" gives "20171002". A null or unparseable date gives "".
         */
        @JvmStatic
        fun setFormat(date: String?, formatIn: String, formatOut: String): String {
            if (date.isNullOrEmpty()) return ""
            return try {
                val parsed = SimpleDateFormat(formatIn, Locale.getDefault()).parse(date) ?: return ""
                SimpleDateFormat(formatOut, Locale.getDefault()).format(parsed)
            } catch (e: ParseException) {
                ""
            }
        }

        /**
         * A match date of the feed written for the reader in the device's zone, e.g. "sábado 2 de
         * octubre, 20:00". The feed date is read in timeZone (Madrid time unless told). A date in
         * no known format is returned as it came.
         */
        @JvmStatic
        @JvmOverloads
        fun convertDate(context: Context?, fecha: String?, timeZone: TimeZone = TimeZone.getTimeZone("Europe/Madrid")): String {
            if (fecha.isNullOrEmpty()) return ""
            val locale = context?.resources?.configuration?.locales?.get(0) ?: Locale("es", "ES")
            var date: Date? = null
            for (format in FORMATS_IN) {
                try {
                    val parser = SimpleDateFormat(format, locale)
                    parser.timeZone = timeZone
                    parser.isLenient = false
                    date = parser.parse(fecha)
                    if (date != null) break
                } catch (e: ParseException) {
                    // tries the next format
                }
            }
            if (date == null) return fecha
            val out = SimpleDateFormat(FORMAT_OUT, locale)
            out.timeZone = TimeZone.getDefault()
            return out.format(date).replaceFirstChar { it.uppercase() }
        }
    }
}
