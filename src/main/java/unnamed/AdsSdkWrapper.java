/*
 * Protobuf lite builder that only hands the given default instance to the base builder class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class AdsSdkWrapper
		extends GeneratedMessageLite.Builder {
	public AdsSdkWrapper(
			final GeneratedMessageLite defaultInstance) {
		super(defaultInstance);
	}
}
