/*
 * A descriptor check that passes only when descriptor.x() is empty; its shared instance carries
 * the label "must have no value parameters".
 */
package unnamed;

public final class NoValueParametersCheck extends DescriptorCheck {
	public static final NoValueParametersCheck MUST_HAVE_NO_VALUE_PARAMETERS =
		new NoValueParametersCheck("must have no value parameters", 1);

	@Override
	public final boolean check(or7 descriptor) {
		return descriptor.x().isEmpty();
	}

	public NoValueParametersCheck(String description, int kind) {
		super(description, kind);
	}
}
