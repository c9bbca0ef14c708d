package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;

public final class CharRange implements Iterable, KMappedMarker
{
	public final char endInclusive;
	public final char start;

	@Override
	public boolean equals(final Object other) {
		boolean b = true;

		if (other instanceof CharRange) {
			boolean b2;
			if (this.isEmpty() && ((CharRange) other).isEmpty()) {
				b2 = b;
			}else if (start != ((CharRange) other).start || endInclusive != ((CharRange) other).endInclusive) {
				b = false;
			}
			b2 = b;
			return b2;
		}
		return false;
	}

	@Override
	public int hashCode() {
		return this.isEmpty() ? -1 : start * 31 + endInclusive;
	}

	public boolean isEmpty() {
		return start > endInclusive;
	}

	@Override
	public Iterator iterator() {
		return new CharIterator(start, endInclusive);
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append(start);
		sb.append("..");
		sb.append(endInclusive);
		return sb.toString();
	}

	public CharRange(final char start, final char endInclusive) {
		this.start = start;
		this.endInclusive = (char) SdkUtils.getProgressionLastElement(start, endInclusive, 1);
	}

	static {
		new CharRange('\u0001', '\0');
	}
}
