/*
 * Access level whose behaviour depends on type: PACKAGE_PRIVATE (type 0) overrides comparison,
 * display name and widening, while PROTECTED (type 1) uses AccessLevel's compareTo and
 * getDisplayName and widens to itself. Widening PACKAGE_PRIVATE gives PROTECTED.
 */
package unnamed;

public final class Visibility2 extends AccessLevel {
	public static final Visibility2 PACKAGE_PRIVATE = new Visibility2("package", false, 0);
	public static final Visibility2 PROTECTED = new Visibility2("protected", true, 1);

	public final int type;

	public Visibility2(final String name, final boolean isPublicApi, final int type) {
		super(name, isPublicApi);
		this.type = type;
	}

	@Override
	public Integer compareTo(final AccessLevel other) {
		switch(this.type) {
		case 0:
			if(this == other) {
				return Integer.valueOf(0);
			}

			final Logger6 logger = LogHolder.INSTANCE;
			// Returns 1 against PrivateLevel and -1 against any other different
			// level.
			return other != PrivateLevel.INSTANCE ? Integer.valueOf(-1) : Integer.valueOf(1);
		default:
			return super.compareTo(other);
		}
	}

	@Override
	public String getDisplayName() {
		switch (this.type) {
			case 0:
				// The shown name differs from the "package" name passed to the constructor.
				return "public/*package*/";
			default:
				return super.getDisplayName();
		}
	}

	@Override
	public AccessLevel widen() {
		switch (this.type) {
			case 0:
				return PROTECTED;
			default:
				return this;
		}
	}
}
