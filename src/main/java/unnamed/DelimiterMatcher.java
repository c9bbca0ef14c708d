package unnamed;

/**
 * Says whether a character separates the parts of a string being split.
 */
public interface DelimiterMatcher {
    boolean isDelimiter(char c);
}
