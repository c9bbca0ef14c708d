package com.ue.projects.framework.ueeventosdeportivos.utils;

import android.content.Context;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Date helpers of the sports screens: the feed's date patterns and the formats shown in the
 * calendar and the score boards.
 */
public class CalendarUtils {

    /** Day shown over the results of the selected calendar day. */
    public static final String OUTPUT_DATE_FORMAT_SCORES = "EEEE d MMMM";
    /** Start hour shown on a score board row. */
    public static final String OUTPUT_HOUR_FORMAT_MARCADORES = "HH:mm";

    /**
     * The locale of the app's current configuration, or the default one without a context.
     */
    public static Locale getLocaleFromLanguage(Context context) {
        if (context != null && context.getResources() != null
                && context.getResources().getConfiguration().getLocales().size() > 0) {
            return context.getResources().getConfiguration().getLocales().get(0);
        }
        return Locale.getDefault();
    }

    /**
     * The format that parses a feed date: "yyyy/MM/dd HH:mm" or "dd/MM/yyyy HH:mm". A day and
     * month without a year gives null; anything else falls back to "yyyy/MM/dd HH:mm".
     */
    public static SimpleDateFormatCaps getDateFormat(String dateString, Locale locale) {
        if (dateString == null) {
            return null;
        }
        Pattern p;
        Matcher m;

        // "2017/10/02 13:00"
        p = Pattern.compile(String.format("%s/%s/%s %s:%s", "[0-9]{4}", "(0[1-9]|1[012])", "(0[1-9]|1[0-9]|2[0-9]|3[01])", "(0[0-9]|1[0-9]|2[0-3])", "([0-5][0-9])"));
        m = p.matcher(dateString);
        if (m.find()) return new SimpleDateFormatCaps("yyyy/MM/dd HH:mm", locale);

        // "02/10/2017 13:00"
        p = Pattern.compile(String.format("%s/%s/%s %s:%s", "(0[1-9]|1[0-9]|2[0-9]|3[01])", "(0[1-9]|1[012])", "[0-9]{4}", "(0[0-9]|1[0-9]|2[0-3])", "([0-5][0-9])"));
        m = p.matcher(dateString);
        if (m.find()) return new SimpleDateFormatCaps("dd/MM/yyyy HH:mm", locale);

        // "02/10 13:00"
        p = Pattern.compile(String.format("%s/%s %s:%s", "(0[1-9]|1[0-9]|2[0-9]|3[01])", "(0[1-9]|1[012])", "(0[0-9]|1[0-9]|2[0-3])", "([0-5][0-9])"));
        m = p.matcher(dateString);
        if (m.find()) return null;
        return new SimpleDateFormatCaps("yyyy/MM/dd HH:mm", locale);
    }
}
