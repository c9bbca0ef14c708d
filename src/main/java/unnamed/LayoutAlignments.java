/*
 * Resolves the Layout.Alignment values named ALIGN_LEFT and ALIGN_RIGHT once, at class load, and
 * exposes them as the start and end alignments.
 */
package unnamed;

import android.text.Layout;

public abstract class LayoutAlignments {
	public static final Layout.Alignment startAlignment;
	public static final Layout.Alignment endAlignment;

	// ALIGN_LEFT and ALIGN_RIGHT are looked up by name; ALIGN_NORMAL is used where they are absent
	static {
		Layout.Alignment[] alignmentArr = Layout.Alignment.values();
		Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
		int length = alignmentArr.length;
		Layout.Alignment rightAlignment = alignment;
		// Matching on name() means the code never references ALIGN_LEFT or ALIGN_RIGHT as fields,
		// so the class still loads when the enum lacks them.
		for (int i = 0; i < length; i++) {
			Layout.Alignment value = alignmentArr[i];
			if (StringUtils3.areEqual(value.name(), "ALIGN_LEFT")) {
				alignment = value;
			} else if (StringUtils3.areEqual(value.name(), "ALIGN_RIGHT")) {
				rightAlignment = value;
			}
		}
		startAlignment = alignment;
		endAlignment = rightAlignment;
	}
}
