/*
 * Exposes a StringBuilder as an Appendable and forwards every append to it.
 */
package unnamed;

import java.io.IOException;

public final class AppendableWrapper implements Appendable {
    public final StringBuilder builder;

    public AppendableWrapper(StringBuilder sb) {
        this.builder = sb;
    }

    @Override
    public final java.lang.Appendable append(java.lang.CharSequence charSequence) throws IOException {
        int length = charSequence.length();
        if (length != 0) {
            int i = length - 1;
            charSequence.charAt(i);
        }
        // Returns the builder itself rather than this wrapper, so calls chained on the result go
        // straight to the StringBuilder.
        return this.builder.append(charSequence);
    }

    @Override
    public final java.lang.Appendable append(java.lang.CharSequence charSequence, int i, int i2) throws IOException {
        // Takes the characters from index i up to but excluding i2, e.g. ("hello", 1, 3) appends
        // "el".
        return append(charSequence.subSequence(i, i2));
    }

    @Override
    public final java.lang.Appendable append(char c) throws IOException {
        return this.builder.append(c);
    }
}
