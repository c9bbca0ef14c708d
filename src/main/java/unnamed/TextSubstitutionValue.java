/*
 * Value type pairing an original styled text with a substitution, a flag saying whether the
 * substitution is shown, and an optional layout cache. equals, hashCode and toString cover all
 * four fields. Only original is final, so the other three can be reassigned and then compare and
 * hash differently.
 */
package unnamed;

import androidx.compose.ui.text.TextLayoutCache;

public final class TextSubstitutionValue {
    public final StyledText original;

    public StyledText substitution;
    public boolean isShowingSubstitution;
    public TextLayoutCache layoutCache;

    public TextSubstitutionValue(StyledText original, StyledText substitution) {
        this.original = original;
        this.substitution = substitution;
        this.isShowingSubstitution = false;
        this.layoutCache = null;
    }

    /**
     * Fields are compared in declaration order, and the first difference returns false.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof TextSubstitutionValue)) {
            return false;
        }

        TextSubstitutionValue textSubstitutionValue =
                (TextSubstitutionValue) other;
        if (!StringUtils3.areEqual(this.original, textSubstitutionValue.original)) {
            return false;
        }
        if (!StringUtils3.areEqual(this.substitution, textSubstitutionValue.substitution)) {
            return false;
        }
        if (this.isShowingSubstitution != textSubstitutionValue.isShowingSubstitution) {
            return false;
        }
        if (!StringUtils3.areEqual(this.layoutCache, textSubstitutionValue.layoutCache)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // hashCode is called directly on original and substitution, so both must be non-null here.
        // A null layoutCache counts as 0.
        int result = original.hashCode();
        int substitutionHash = substitution.hashCode();
        // Fields are folded in declaration order with multiplier 31, so swapping original and
        // substitution changes the hash.
        result = result * 31 + substitutionHash;
        return ParcelUtils2.mixBoolean(result * 31, 31, isShowingSubstitution) + (this.layoutCache == null ? 0
                    : this.layoutCache.hashCode());
    }

    public final String toString() {
        // Prints every field in declaration order, with null fields shown as null.
        StringBuilder sb = new StringBuilder("TextSubstitutionValue(original=");
        sb.append(this.original);
        sb.append(", substitution=");
        sb.append(this.substitution);
        sb.append(", isShowingSubstitution=");
        sb.append(this.isShowingSubstitution);
        sb.append(", layoutCache=");
        sb.append(this.layoutCache);
        sb.append(')');
        return sb.toString();
    }
}
