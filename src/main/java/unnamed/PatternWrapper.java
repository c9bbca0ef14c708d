/*
 * Serializable holder for a compiled regular expression whose string form is the pattern's source
 * text.
 */
package unnamed;

import java.io.Serializable;
import java.util.regex.Pattern;

public final class PatternWrapper extends CronetSupportUtils implements Serializable {
    public final Pattern pattern;

    public PatternWrapper(Pattern pattern) {
        super(0);
        // getClass throws NullPointerException for a null pattern before the field is set.
        pattern.getClass();
        this.pattern = pattern;
    }

    @Override
    public final String toString() {
        return this.pattern.toString();
    }
}
