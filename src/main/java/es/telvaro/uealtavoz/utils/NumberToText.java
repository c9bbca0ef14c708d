package es.telvaro.uealtavoz.utils;

import java.math.BigInteger;

/**
 * Escribe un número entero con palabras en castellano, para que el lector de voz lo lea como
 * número: 21 da "veintiuno", 1500 da "mil quinientos", -3 da "menos tres". Usa la escala larga
 * (millón, billón = 10^12, trillón = 10^18).
 */
public final class NumberToText {

    private static final String[] UNITS = {"cero", "uno", "dos", "tres", "cuatro", "cinco", "seis",
            "siete", "ocho", "nueve", "diez", "once", "doce", "trece", "catorce", "quince",
            "dieciséis", "diecisiete", "dieciocho", "diecinueve", "veinte", "veintiuno", "veintidós",
            "veintitrés", "veinticuatro", "veinticinco", "veintiséis", "veintisiete", "veintiocho",
            "veintinueve"};

    private static final String[] TENS = {"", "", "", "treinta", "cuarenta", "cincuenta", "sesenta",
            "setenta", "ochenta", "noventa"};

    private static final String[] HUNDREDS = {"", "ciento", "doscientos", "trescientos",
            "cuatrocientos", "quinientos", "seiscientos", "setecientos", "ochocientos", "novecientos"};

    /**
     * Singular and plural of each group of six digits above the first.
     */
    private static final String[][] SCALES = {{"", ""}, {"millón", "millones"},
            {"billón", "billones"}, {"trillón", "trillones"}};

    private static final BigInteger MILLION = BigInteger.valueOf(1000000L);

    private NumberToText() {
    }

    public static String convert(long number) {
        if (number == 0) {
            return UNITS[0];
        }
        // The magnitude is taken as a BigInteger so that Long.MIN_VALUE has no overflow.
        BigInteger magnitude = BigInteger.valueOf(number).abs();
        StringBuilder result = new StringBuilder();
        int scale = 0;
        while (magnitude.signum() > 0) {
            int group = magnitude.mod(MILLION).intValue();
            magnitude = magnitude.divide(MILLION);
            if (group > 0) {
                String words;
                if (scale == 0) {
                    words = belowMillion(group, false);
                } else if (group == 1) {
                    words = "un " + SCALES[scale][0];
                } else {
                    words = belowMillion(group, true) + " " + SCALES[scale][1];
                }
                result.insert(0, result.length() > 0 ? words + " " : words);
            }
            scale++;
        }
        return number < 0 ? "menos " + result : result.toString();
    }

    /**
     * 1 to 999999. With apocope, a final "uno" becomes "un" ("veintiún mil", "treinta y un
     * millones"), as before a noun.
     */
    private static String belowMillion(int number, boolean apocope) {
        int thousands = number / 1000;
        int rest = number % 1000;
        String restWords = rest > 0 ? belowThousand(rest, apocope) : "";
        if (thousands == 0) {
            return restWords;
        }
        String thousandWords = thousands == 1 ? "mil" : belowThousand(thousands, true) + " mil";
        return rest > 0 ? thousandWords + " " + restWords : thousandWords;
    }

    /**
     * 1 to 999.
     */
    private static String belowThousand(int number, boolean apocope) {
        if (number == 100) {
            return "cien";
        }
        int hundreds = number / 100;
        int rest = number % 100;
        String restWords = rest > 0 ? belowHundred(rest, apocope) : "";
        if (hundreds == 0) {
            return restWords;
        }
        return rest > 0 ? HUNDREDS[hundreds] + " " + restWords : HUNDREDS[hundreds];
    }

    /**
     * 1 to 99.
     */
    private static String belowHundred(int number, boolean apocope) {
        if (number < 30) {
            if (apocope && number == 1) {
                return "un";
            }
            if (apocope && number == 21) {
                return "veintiún";
            }
            return UNITS[number];
        }
        int units = number % 10;
        if (units == 0) {
            return TENS[number / 10];
        }
        return TENS[number / 10] + " y " + (apocope && units == 1 ? "un" : UNITS[units]);
    }
}
