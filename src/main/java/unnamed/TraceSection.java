/*
 * Starts a platform trace section after cutting overlong names down to fit.
 */
package unnamed;

import android.os.Trace;

public abstract class TraceSection implements AutoCloseable {

    public static void beginSection(final String sectionName) {
        String s = sectionName;
        // Section names are limited to 127 characters
        if (s.length() > 127) {
            // A 200-character name becomes its first 124 characters plus "...", which is 127
            // characters in total.
            s = sectionName.substring(0, 124).concat("...");
        }
        Trace.beginSection(s);
    }

}
