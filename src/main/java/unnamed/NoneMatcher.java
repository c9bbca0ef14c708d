package unnamed;

public final class NoneMatcher extends NamedCharMatcher {
    public static final NoneMatcher NONE = new NoneMatcher("CharMatcher.none()");

    public NoneMatcher(String str) {
        super(str);
    }

    @Override
    public final int countIn(String str) {
        // Dereferences str so null input throws, even though the count is always 0.
        str.getClass();
        return 0;
    }

    @Override
    public final int indexIn(int i, CharSequence charSequence) {
        // i must still lie in 0..length, or this throws before returning -1.
        IndexChecks.checkPositionIndex(i, charSequence.length());
        return -1;
    }

    @Override
    public final boolean matches(char c) {
        return false;
    }
}
