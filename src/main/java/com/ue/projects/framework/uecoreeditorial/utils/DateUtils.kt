package com.ue.projects.framework.uecoreeditorial.utils

import android.content.Context
import com.ue.projects.framework.uecoreeditorial.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Utility class for date parsing and formatting operations.
 * 
 * This class provides static methods for converting between different date formats,
 * parsing date strings, and formatting dates for display.
 * 
 * Supported formats include ISO 8601, RSS feeds, and various display formats.
 */
@Suppress("UNUSED")
abstract class DateUtils {
    /**
     * Every member is reached through the companion, so callers never need an instance of this
     * abstract class.
     */
    companion object {

        /** ISO 8601 date format with UTC timezone */
        const val FORMAT_YYYY_MM_DD_T_HH_MM_SS_SSS_Z = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        
        /** Standard date format with slashes */
        const val FORMAT_DD_MM_YYYY = "dd/MM/yyyy"
        
        /** Time format only */
        const val FORMAT_HH_MM = "HH:mm"
        
        /** ISO 8601 date format with timezone */
        const val FORMAT_YYYY_MM_DD_T_HH_MM_SS_Z = "yyyy-MM-dd'T'HH:mm:ssZ"
        
        /** Medium date and time format */
        const val FORMAT_MMM_DD_YYYY_HH_MM_DD_AA = "MMM dd, yyyy hh:mm:ss aa"
        
        /** RSS date format */
        const val FORMAT_E_DD_MMM_YYYY_HH_MM_SS_Z = "E, dd MMM yyyy HH:mm:ss Z"
        
        /** Output format with day and month */
        const val RESULT_FORMAT_DD_MMM = "d MMM."
        
        /** Output format with day, month and time */
        const val RESULT_FORMAT_DD_MM_YYYY_HH_MM = "dd MMM yyyy - HH:mm"
        
        const val FORMAT_YYYY_DD_MM = "yyyy-MM-dd"

        /**
         * Parses a date string into a Date object using the specified format and locale.
         * 
         * @param eventDate The date string to parse
         * @param formatDateIn The format of the input date string
         * @param locale The locale to use for parsing (defaults to system default)
         * @return The parsed Date object, or null if parsing fails
         */
        @JvmStatic
        @JvmOverloads
        fun parseStrToDate(eventDate: String?, formatDateIn: String, locale: Locale? = Locale.getDefault()) : Date?{
            val dateInFormat = SimpleDateFormat(formatDateIn, locale)
            // The input is read as UTC. Patterns that quote 'Z' parse no zone, so UTC is what
            // makes "...14:30:00.000Z" mean 14:30 UTC.
            dateInFormat.timeZone = TimeZone.getTimeZone("UTC")
            // A null or unparseable input is caught here and yields null instead of an exception.
            return try {
                dateInFormat.parse(eventDate)
            } catch (e : Exception){
                e.printStackTrace()
                null
            }
        }

        /**
         * Converts a date string from one format to another.
         * 
         * This method parses a date string using the input format and outputs it
         * in the specified format. Returns "-" if parsing fails or input is invalid.
         * 
         * @param eventDate The date string to convert
         * @param formatDateIn The format of the input date string
         * @param formatDateOut The desired output format
         * @param locale The locale to use for formatting (defaults to system default)
         * @return The formatted date string, or "-" if conversion fails
         */
        @JvmStatic
        @JvmOverloads
        fun updateFormatStrDate(eventDate: String?, formatDateIn: String, formatDateOut: String, locale: Locale? = Locale.getDefault()) : String {

            // Stays "-" when the input is null or fails to parse.
            var eventDateStr = "-"

            val dateOutFormat = SimpleDateFormat(formatDateOut, locale ?: Locale.getDefault())
            // Input is read as UTC but written in the device zone, e.g. "2024-01-15T14:30:00.000Z"
            // becomes 15:30 on a UTC+1 device.
            dateOutFormat.timeZone = TimeZone.getDefault()
            try{
                // Parsing uses the default locale; the locale argument affects only the output
                // text.
                val formatDate = parseStrToDate(eventDate, formatDateIn)
                formatDate?.also {
                    eventDateStr = dateOutFormat.format(it)
                }
            } catch (e : Exception){
                e.printStackTrace()
            }

            return eventDateStr
        }


        /**
         * Formats in the device zone, then re-parses as UTC, so fields missing from either pattern
         * are dropped. A round trip that fails to parse yields null, since parseStrToDate swallows
         * the error. A null input returns null.
         */
        @JvmStatic
        @JvmOverloads
        fun updateFormatDate(eventDate: Date? , formatDateIn: String, formatDateOut: String, locale: Locale = Locale.getDefault()) : Date? {

            if(eventDate == null) {
                return eventDate
            }

            val dateOutFormat = SimpleDateFormat(formatDateOut, locale)

            return try{
                parseStrToDate(dateOutFormat.format(eventDate), formatDateIn)

            } catch (e : Exception){
                e.printStackTrace()
                eventDate
            }
        }

        /**
         * Null gives "". Malformed input makes parse throw, because nothing here catches it. The
         * output is HH:mm in the device zone, e.g. "...T14:30:00.000Z" gives "15:30" at UTC+1.
         */
        fun mapCompleteDateToHour(dateString: String?, locale: Locale = Locale.getDefault()) : String {
            val dateFirstParser = SimpleDateFormat(FORMAT_YYYY_MM_DD_T_HH_MM_SS_SSS_Z, locale)
            dateFirstParser.timeZone = TimeZone.getTimeZone("UTC")

            var date: String = ""
            if (dateString != null) {
                date = dateFirstParser.parse(dateString)?.let { SimpleDateFormat(FORMAT_HH_MM, locale).format(it) } ?: ""
            }
            return date
        }

        /**
         * Converts a date string from Zulu (UTC) time to local time with a custom format.
         * 
         * @param dateString The date string in ISO 8601 format (e.g., "2024-01-15T14:30:00.000Z")
         * @param format The desired output format
         * @param locale The locale to use for formatting (defaults to system default)
         * @return The formatted local time string, or empty string if parsing fails
         */
        fun mapZuluToLocalTime(dateString: String?, format: String, locale: Locale = Locale.getDefault()) : String {
            // The output formatter keeps the device zone, so the UTC input is shifted to local
            // time.
            val inputFormat: DateFormat = SimpleDateFormat(FORMAT_YYYY_MM_DD_T_HH_MM_SS_SSS_Z, locale)
            inputFormat.timeZone = TimeZone.getTimeZone("UTC")
            // Any failure, including a null input, returns "".
            return try {
                val date = inputFormat.parse(dateString)
                val localTime: DateFormat = SimpleDateFormat(format, locale)
                localTime.format(date).orEmpty()
            } catch (_: Exception) {
                ""
            }
        }

        /**
         * Determines which of two date strings represents the later date.
         * 
         * This method compares two date strings in ISO 8601 format and returns
         * the string that represents the later date. If both represent the same
         * time, the second one is returned.
         * 
         * @param date1String The first date string in ISO 8601 format
         * @param date2String The second date string in ISO 8601 format
         * @return The date string that represents the later date, or the first one if parsing fails
         */
        fun getAfterDate(date1String: String?, date2String: String?): String? {
            // An empty side returns the other one. Equal instants return date2String. A parse
            // failure on either side returns date1String.
            try {
                if (date1String.isNullOrEmpty()) {
                    return date2String
                }

                if (date2String.isNullOrEmpty()) {
                    return date1String
                }

                val locale = Locale.getDefault()
                // Both strings are parsed in the same default zone, so the zone choice cannot
                // change which instant is later.
                val format = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                val after = SimpleDateFormat(format, locale).parse(date1String)
                val before = SimpleDateFormat(format, locale).parse(date2String)

                if (after != null && after.after(before)) {
                    return date1String
                }

                return date2String
            } catch (_: Exception) {
                return date1String
            }
        }

        /**
         * Formats a duration in seconds into a human-readable relative time string.
         * 
         * Durations under a minute are shown in seconds; longer ones are shown
         * as "mm:ss" through the minutes string resource.
         * 
         * @param ctx The Android context for string resources
         * @param duration The duration in seconds as a string
         * @return The formatted duration string, or empty string if invalid input
         */
        fun formatRelativeTime(ctx: Context?, duration: String?): String {
            // Non-numeric or negative input, or a null context, gives "".
            val durationLong = duration?.toLongOrNull()
            return if (durationLong == null || durationLong < 0 || ctx == null) {
                ""
            } else if (durationLong < 60) {
                ctx.getString(R.string.duration_seconds, durationLong.toString())
            } else {
                // Minutes are not capped at 60: 125 gives "02:05" and 3725 gives "62:05".
                val fullMinutes = durationLong / 60 
                val seconds = durationLong % 60
                val formatString = String.format(Locale.getDefault(),"%02d:%02d", fullMinutes, seconds)
                ctx.getString(R.string.duration_minutes, formatString)
            }
        }

        /**
         * Formats a date string into a relative time description.
         * 
         * This method converts date strings into human-readable relative times like
         * "5 minutes ago", "2 hours ago", "yesterday", or "3 days ago". For dates
         * 31 days old or more, it returns a formatted date string.
         * 
         * @param ctx The Android context for string resources
         * @param dateString The date string in "yyyy-MM-dd HH:mm:ss" format
         * @return The formatted relative time string, or empty string if invalid input
         */
        @JvmStatic
        fun formatRelativeDate(ctx: Context?, dateString: String?): String {
            return if (dateString.isNullOrEmpty() || ctx == null) {
                ""
            } else {
                // No zone is set, so the string is taken as device local time.
                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                try {
                    val date = format.parse(dateString) ?: return ""

                    // A future date gives a negative difference, which falls into the first branch
                    // and shows "now".
                    val diffInMillis = System.currentTimeMillis() - date.time
                    val diffInMinutes = diffInMillis / 1000 / 60
                    val diffInHours = diffInMinutes / 60
                    val diffInDays = diffInHours / 24

                    when {
                        diffInHours < 1 -> {
                            // Integer division truncates, so 119 seconds counts as 1 minute and
                            // still shows "now".
                            if (diffInMinutes <= 1) ctx.getString(R.string.now)
                            else ctx.getString(R.string.minutes_ago, diffInMinutes)
                        }
                        diffInHours < 24 -> {
                            if (diffInHours == 1L) ctx.getString(R.string.one_hour_ago)
                            else ctx.getString(R.string.hours_ago, diffInHours)
                        }
                        // Hours 24 to 47 show "yesterday". Days 2 to 30 use the days count.
                        // Anything older shows day and month with no year.
                        diffInHours in 24..47 -> ctx.getString(R.string.yesterday)
                        diffInDays in 2..30 -> ctx.getString(R.string.days_ago, diffInDays)
                        else -> SimpleDateFormat("d 'de' MMMM", Locale.getDefault()).format(date)
                    }
                } catch (e: Exception) {
                    // An unparseable string is returned unchanged.
                    dateString
                }
            }
        }

    }
}
