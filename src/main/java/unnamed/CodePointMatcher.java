package unnamed;

import java.io.StringWriter;

public abstract
class CodePointMatcher extends TextTranslator {
	public abstract
    boolean matchCodePoint(
			int codePoint, StringWriter w);

	// consumes one code point when it was handled, none otherwise
	@Override
	public final int translate(
			String seq,
			int index,
			StringWriter w) {
		return matchCodePoint(
				Character.codePointAt(
						seq, index), w)
				? 1 : 0;
	}
}
