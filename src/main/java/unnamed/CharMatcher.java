package unnamed;

/**
 * Predicate that matches exactly one character, the one passed to the constructor.
 */
public final class CharMatcher implements CharPredicate {
    public final char expected;

    public CharMatcher(char c) {
        this.expected = c;
    }

    @Override
    public final boolean matches(char c) {
        return c == this.expected;
    }
}
