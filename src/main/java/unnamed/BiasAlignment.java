/*
 * Positions content of one size inside a larger space by mapping each bias to an offset along the
 * free room, and compares instances by their two bias values. In any layout direction other than
 * left-to-right, the horizontal bias is negated, so the same instance mirrors horizontally.
 */
package unnamed;

public final class BiasAlignment {
	public final float horizontalBias;
	public final float verticalBias;

	public BiasAlignment(float horizontalBias, float verticalBias) {
		this.horizontalBias = horizontalBias;
		this.verticalBias = verticalBias;
	}

	// Sizes and the result pack x in the high 32 bits and y in the low 32 bits
	public final long align(long size, long space, androidx.compose.ui.unit.LayoutDirection layoutDirection) {
		float centerX = ((int) (space >> 32) - (int) (size >> 32)) / 2.0f;
		float centerY = ((int) (space & 0xffffffffL) - (int) (size & 0xffffffffL)) / 2.0f;
		androidx.compose.ui.unit.LayoutDirection layoutDirection2 = androidx.compose.ui.unit.LayoutDirection.Ltr;
		float f = this.horizontalBias;
		if (layoutDirection != layoutDirection2) {
			f *= -1.0f;
		}
		// The y value is masked to its low 32 bits so that a negative offset cannot sign-extend
		// over the x half.
		return Math.round(centerY * (1.0f + this.verticalBias)) & 0xffffffffL | (long) Math.round((f + 1.0f) * centerX) << 32;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof BiasAlignment)) {
			return false;
		}
		BiasAlignment alignBiasVertical = (BiasAlignment) obj;
		if (Float.compare(this.horizontalBias, alignBiasVertical.horizontalBias) != 0) {
			return false;
		}
		return Float.compare(this.verticalBias, alignBiasVertical.verticalBias) == 0 ? true : false;
	}

	@Override
	public final int hashCode() {
		// Float.hashCode agrees with the Float.compare checks in equals, so NaN and -0.0 stay
		// consistent between the two.
		return Float.hashCode(this.verticalBias) + ((Float.hashCode(this.horizontalBias) + 0) * 31);
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("BiasAlignment(horizontalBias=");
		sb.append(this.horizontalBias);
		sb.append(", verticalBias=");
		return EnumUtils.appendAndClose(sb, this.verticalBias, ')');
	}
}
