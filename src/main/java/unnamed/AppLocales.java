/*
 * Wraps an Android LocaleList in a value object, built either directly or by parsing a
 * comma-separated string of language tags. Equality compares the wrappers, while hashing and text
 * go straight to the inner LocaleList.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class AppLocales {
    public final LocaleListWrapper locales;

    /**
     * Shared result for null or empty input, holding a list with no locales.
     */
    public static final AppLocales EMPTY = new AppLocales(new LocaleListWrapper(new LocaleList(new Locale[0])));

    public AppLocales(LocaleListWrapper locales) {
        this.locales = locales;
    }

    public static AppLocales fromLanguageTags(String languageTags) {
        if (languageTags == null || languageTags.isEmpty()) {
            return EMPTY;
        }
        // The -1 limit keeps trailing empty pieces, so "en," splits into two tags rather than one,
        // and each piece becomes a locale.
        String[] tags = languageTags.split(",", -1);
        Locale[] locales = new Locale[tags.length];
        for (int i = 0; i < locales.length; ++i) {
            locales[i] = Locale.forLanguageTag(tags[i]);
        }
        return new AppLocales(new LocaleListWrapper(new LocaleList(locales)));
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AppLocales)) {
            return false;
        }
        LocaleListWrapper other = ((AppLocales) obj).locales;
        return this.locales.equals(other);
    }

    @Override
    public final int hashCode() {
        return this.locales.localeList.hashCode();
    }

    @Override
    public final String toString() {
        return this.locales.localeList.toString();
    }
}
