/*
 * Joins the items of an iterable with a delimiter placed only between items, so an empty iterable
 * gives an empty string. A null delimiter throws at once.
 */
package com.gi.elmundo.main.utils;

import java.util.Iterator;

public final class StringJoinHelper {

    public static String join(CharSequence delimiter, Iterable tokens) {
        if (delimiter == null) {
            throw new NullPointerException("delimiter");
        }
        final StringBuilder sb = new StringBuilder();
        boolean firstTime = true;
        final Iterator<CharSequence> it = tokens.iterator();
        while (it.hasNext()) {
            // The first item skips the delimiter, so tokens a, b, c with "," give "a,b,c".
            if (!firstTime) {
                sb.append(delimiter);
            } else {
                firstTime = false;
            }
            sb.append(it.next());
        }
        return sb.toString();
    }

}
