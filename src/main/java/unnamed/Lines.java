/*
 * Holds two constant strings: LINE is "H" repeated ten times, and LINE_PAIR is two copies of LINE
 * joined by a newline.
 */
package unnamed;


import kotlin.text.StringsKt;
public abstract class Lines {
    public static final String LINE;
    public static final String LINE_PAIR;

    static {
        String line = StringsKt.repeat("H", 10);
        LINE = line;
        LINE_PAIR = line + "\n" + line;
    }
}
