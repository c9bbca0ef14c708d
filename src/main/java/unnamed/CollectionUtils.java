/*
 * Static helpers. unsupported always throws UnsupportedOperationException with the given message,
 * and joinToString renders a list with a separator and an optional per-item transform.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public abstract class CollectionUtils {

	public static final void unsupported(String message) {
		throw new UnsupportedOperationException(message);
	}

	public static String joinToString(
			List<?> collection,
			String separator,
			kotlin.jvm.functions.Function1 prefix,
			int flags) {
		// Flag bits select the default separator and drop the element transform
		if ((flags & 1) != 0) {
			separator = ", ";
		}
		if ((flags & 0x20) != 0) {
			prefix = null;
		}

		// Each item goes through the transform when one is present; otherwise it is appended
		// directly as a CharSequence or char, or through toString, and a null item appends the
		// text "null". For example, [1, "a"] with flags 1 gives "1, a".
		StringBuilder result = new StringBuilder();
		result.append((CharSequence) "");
		int count = 0;
		Iterator<?> iterator = collection.iterator();
		while (iterator.hasNext()) {
			Object item = iterator.next();
			count++;
			if (count > 1) {
				result.append(separator);
			}
			if (prefix != null) {
				result.append((CharSequence) prefix.invoke(item));
			}
			else if (item == null || (item instanceof CharSequence)) {
				result.append((CharSequence) item);
			}
			else if (item instanceof Character) {
				result.append(((Character) item).charValue());
			}
			else {
				result.append((CharSequence) item.toString());
			}
		}
		result.append((CharSequence) "");
		return result.toString();
	}
}
