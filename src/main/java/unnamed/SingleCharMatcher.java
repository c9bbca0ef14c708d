/*
 * Matches exactly one character and describes itself as CharMatcher.is('…') with the character in
 * Unicode escape form.
 */
package unnamed;

public final class SingleCharMatcher extends CharMatcher {
    public final char matchChar;

    public SingleCharMatcher(char c) {
        this.matchChar = c;
    }

    @Override
    public final boolean matches(char test) {
        return test == matchChar;
    }

    @Override
    public final String toString() {
        String escaped = CharMatcher.toUnicodeEscape(matchChar);
        // 18 covers "CharMatcher.is('" at 16 characters plus "')" at 2, so the builder is sized
        // exactly.
        return new StringBuilder(18 + escaped.length())
                .append("CharMatcher.is('")
                .append(escaped)
                .append("')")
                .toString();
    }
}
