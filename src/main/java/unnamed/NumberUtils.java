package unnamed;

/**
 * Number parsing for values that come as text in the content feeds (an embed's height, for
 * example). Other classes name a NumberUtils with other members (enum mapping, bit indexing):
 * those are other meanings and are not here.
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    /**
     * The decimal int in text, after trimming; -1 when text is null, empty or not a whole number.
     */
    public static int parseInt(String text) {
        if (text == null) {
            return -1;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
