package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds nothing to GeneratedMessageLite.Builder and only forwards base to its constructor.
 */
public final class ResultWrapper3 extends GeneratedMessageLite.Builder
{
	public ResultWrapper3(final GeneratedMessageLite base) {
		super(base);
	}
}
