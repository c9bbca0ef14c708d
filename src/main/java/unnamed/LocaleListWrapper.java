/*
 * Wraps a LocaleList and passes equality, hashing and text to it, so two wrappers are equal when
 * their lists are equal and they hash alike.
 */
package unnamed;

import android.os.LocaleList;

public final class LocaleListWrapper {

    public final LocaleList localeList;

    public LocaleListWrapper(LocaleList localeList) {
        this.localeList = localeList;
    }

    @Override
    public final boolean equals(Object thatLocaleList) {
        // Null and other types fail instanceof and return false.
        if (!(thatLocaleList instanceof LocaleListWrapper)) {
            return false;
        }
        return this.localeList.equals(((LocaleListWrapper) thatLocaleList).localeList);
    }

    @Override
    public final int hashCode() {
        return localeList.hashCode();
    }

    @Override
    public final String toString() {
        return localeList.toString();
    }

}
