package unnamed;

/**
 * Adds nothing to MessageBuilderBase and only forwards base to its constructor.
 */
public final class ResultWrapper3 extends MessageBuilderBase
{
	public ResultWrapper3(final GeneratedMessageBase base) {
		super(base);
	}
}
