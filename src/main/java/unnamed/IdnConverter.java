/*
 * Converts a domain name to ASCII. It prefers ICU's UTS #46 processor and uses java.net.IDN with
 * STD3 rules when no processor is held.
 */
package unnamed;

import android.icu.text.IDNA;

import java.net.IDN;
import java.util.StringJoiner;

public abstract class IdnConverter {
    public static final IDNA UTS46;

    static {        // null-> failure
        IDNA instance = IDNA.getUTS46Instance(48);
        if (instance != null) {
            UTS46 = instance;
        } else {
            SwitchAdapter.throwIllegalState("Failed to create IDNA instance");
            UTS46 = null;
        }
    }

    public static String toAsciiDomain(String domain) {
        // Without the ICU instance, IDN.toASCII does the whole job and its exceptions reach the
        // caller.
        if (UTS46 == null) return IDN.toASCII(domain, IDN.USE_STD3_ASCII_RULES);
        StringBuilder destination = new StringBuilder();
        IDNA.Info info = new IDNA.Info();
        UTS46.nameToASCII(domain, destination, info);

        // On any conversion error, the error names are joined with ", " and logged, and null is
        // returned instead of a partial result.
        if(info.hasErrors()) {
            StringJoiner errorsJoiner = new StringJoiner(", ");
            for (IDNA.Error message : info.getErrors()) {
                errorsJoiner.add(message.toString());
            }
            Logger7.log("Failed to convert IDN to ASCII: " + errorsJoiner.toString());
            return null;
        }
        String result = destination.toString();

        // The return value is discarded. The call matters because IDN.toASCII throws
        // IllegalArgumentException when the ICU result breaks STD3 rules, and that exception
        // reaches the caller.
        IDN.toASCII(result, IDN.USE_STD3_ASCII_RULES);
        return result;
    }
}
