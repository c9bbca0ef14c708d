/*
 * Ad settings holder whose only variable parts are the language, which defaults to "en", and a
 * custom parameter map; toString reports fixed values for every other setting.
 */
package unnamed;

import java.util.HashMap;

public final class ImaSdkSettings {
    public transient String language = "en";
    public final HashMap customParams = new HashMap();

    @Override
    public final String toString() {
        String language = this.language;
        // This length is only a capacity hint: it adds the fixed text lengths to
        // String.valueOf(language), so a null language is sized as four characters.
        int length = "null".length() + 36 + String.valueOf(4).length() + 13 + "null".length() + 16 + "null".length() + 11
                + String.valueOf(language).length() + 19 + String.valueOf(false).length() + 19 + String.valueOf(true).length()
                + 12 + "null".length();
        return StringBuilderHelper.concat(new StringBuilder(length + 1),
                "ImaSdkSettings [ppid=null, numRedirects=4, playerType=null, playerVersion=null, language=", language,
                ", restrictToCustom=false, autoPlayAdBreaks=true, sessionId=null]");
    }
}
