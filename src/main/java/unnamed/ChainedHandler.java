/*
 * Combines several translators into one: each call tries them in the order given and stops at the
 * first that reports a nonzero count, so earlier translators take precedence.
 */
package unnamed;

import java.io.StringWriter;
import java.util.ArrayList;

public final class ChainedHandler extends CharSequenceTranslator {
    public final ArrayList handlers = new ArrayList();

    public ChainedHandler(CharSequenceTranslator... translators) {
        for (CharSequenceTranslator translator : translators) {
            // Null entries are dropped here, so translate never calls through a null.
            if (translator != null) {
                this.handlers.add(translator);
            }
        }
    }

    @Override
    public final int translate(String str, int i, StringWriter stringWriter) {
        for (CharSequenceTranslator charSequenceTranslator : (ArrayList<CharSequenceTranslator>) this.handlers) {
            int a = charSequenceTranslator.translate(str, i, stringWriter);
            // Zero means this translator did not handle input at index i; a nonzero count is
            // returned as is, and 0 comes back only when none handled it.
            if (a != 0) {
                return a;
            }
        }
        return 0;
    }
}
