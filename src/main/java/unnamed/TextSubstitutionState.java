/*
 * Holds an original text, a replacement text, a flag for which one is showing and a cached
 * paragraph layout. equals and hashCode use all four fields, so changing the flag, the replacement
 * or the cache changes both equality and hash. toString prints only the cache and the flag.
 */
package unnamed;


public final class TextSubstitutionState {

    public final String text;
    public String substitutedText;
    public boolean isShowingSubstitution;
    public ParagraphLayoutCache layoutCache;

    public TextSubstitutionState(String str, String str2) {
        this.text = str;
        this.substitutedText = str2;
        this.isShowingSubstitution = false;
        // Starts with the flag off and no cached layout.
        this.layoutCache = null;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextSubstitutionState)) {
            return false;
        }
        TextSubstitutionState other = (TextSubstitutionState) obj;
        if (!StringUtils3.areEqual(this.text, other.text)) {
            return false;
        }
        if (!StringUtils3.areEqual(this.substitutedText, other.substitutedText)) {
            return false;
        }
        if (this.isShowingSubstitution != other.isShowingSubstitution) {
            return false;
        }
        if (!StringUtils3.areEqual(this.layoutCache, other.layoutCache)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds text, substitutedText and the flag in that order through the 31-based helpers,
        // then adds the cache hash, or 0 when no layout is cached; a null text makes this throw.
        int result = ParcelUtils2.hashBoolean(LogUtils.hashTimes(this.text.hashCode() * 31, 31, this.substitutedText), 31, this.isShowingSubstitution);
        ParagraphLayoutCache cache = this.layoutCache;
        return result + (cache == null ? 0 : cache.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TextSubstitution(layoutCache=");
        sb.append(this.layoutCache);
        sb.append(", isShowingSubstitution=");
        return ParcelUtils2.appendBoolean(sb, this.isShowingSubstitution, ')');
    }
}
