/*
 * Wraps a Locale so that equality, hashing and string form all use its language tag.
 */
package unnamed;

import java.util.Locale;

public final class LocaleWrapper {

    public final Locale locale;

    public LocaleWrapper(Locale locale) {
        this.locale = locale;
    }

    /**
     * Two wrappers are equal when their locales produce the same language tag, even if the Locale
     * objects differ. hashCode hashes that same tag, so the two stay consistent.
     */
    @Override
    public boolean equals(Object obj) {

        if (obj == null) {
            return false;
        }

        if (!(obj instanceof LocaleWrapper)) {
            return false;
        }

        if (this == obj) {
            return true;
        }

        LocaleWrapper other = (LocaleWrapper) obj;

        String thisTag = this.locale.toLanguageTag();
        String otherTag = other.locale.toLanguageTag();

        return kotlin.jvm.internal.Intrinsics.areEqual(thisTag, otherTag);
    }

    @Override
    public int hashCode() {
        String tag = this.locale.toLanguageTag();
        return tag.hashCode();
    }

    @Override
    public String toString() {
        return this.locale.toLanguageTag();
    }
}
