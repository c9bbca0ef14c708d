/*
 * Path step that passes 3 to PathStep and holds one horizontal coordinate x; equality, hashing and
 * the text form depend on x alone.
 */
package unnamed;

public final class HorizontalTo extends PathStep {
	public final float x;

	public HorizontalTo(float x) {
		super(3);
		this.x = x;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof HorizontalTo)) {
			return false;
		} else {
			HorizontalTo that = (HorizontalTo) other;
			// Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
			// agrees with Float.hashCode.
			return Float.compare(this.x, that.x) == 0;
		}
	}

	@Override
	public int hashCode() {
		return Float.hashCode(this.x);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("HorizontalTo(x=");
		builder.append(this.x);
		builder.append(')');
		return builder.toString();
	}
}
