package com.ue.projects.framework.ueeventosdeportivos.utils;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * SimpleDateFormat whose formatted text starts every word with a capital letter, so day and month
 * names read "Lunes 3 Oct" instead of "lunes 3 oct". Parsing is the plain SimpleDateFormat one.
 */
public class SimpleDateFormatCaps extends SimpleDateFormat {

    public SimpleDateFormatCaps(String pattern, Locale locale) {
        super(pattern, locale);
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
        int start = toAppendTo.length();
        super.format(date, toAppendTo, pos);
        boolean wordStart = true;
        for (int i = start; i < toAppendTo.length(); i++) {
            char c = toAppendTo.charAt(i);
            if (Character.isLetter(c)) {
                if (wordStart) {
                    toAppendTo.setCharAt(i, Character.toUpperCase(c));
                }
                wordStart = false;
            } else {
                wordStart = true;
            }
        }
        return toAppendTo;
    }
}
