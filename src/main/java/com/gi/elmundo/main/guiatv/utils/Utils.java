/*
 * Static helpers that build a millisecond timestamp from separate date and time parts, read JSON
 * strings with an empty-string or caller-supplied fallback, and convert dp to pixels.
 */
package com.gi.elmundo.main.guiatv.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class Utils {

    public static long getTimestamp(int hora, int minuto, int dia, int mes, int ano) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm dd/MM/yyyy", Locale.getDefault());
        // Parts are printed without zero padding, so hour 9 and minute 5 become "9:5"; when
        // parsing, SimpleDateFormat accepts single digits for HH and mm, and the date is read in
        // the default time zone.
        String dt = String.format(Locale.getDefault(), "%d:%d %d/%d/%d", hora, minuto, dia, mes, ano);
        Date date = simpleDateFormat.parse( dt ) ;
        return date.getTime();
    }

    public static String optString(final JSONObject obj, final String property) {
        // A missing key or a JSON null both give an empty string rather than the text "null".
        return obj.isNull(property) ? "" : obj.optString(property);
    }

    public static String optString(final JSONObject obj, final String property, final String defaultValue) {
        String value = optString(obj, property);
        // An empty stored value counts as absent, so it also returns defaultValue.
        return value.equals("") ? defaultValue : value;
    }

    /**
     * The cast truncates instead of rounding: 3 dp at density 1.5 gives 4.5, which becomes 4 px.
     */
    public static int dpToPx(Context context, final int dp) {
        // Get the screen's density scale
        final float scale = context.getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (dp * scale);
    }
}
