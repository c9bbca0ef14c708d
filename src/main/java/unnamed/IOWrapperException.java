/*
 * An IOException carrying both a message and an underlying cause.
 */
package unnamed;

import java.io.IOException;

public final class IOWrapperException extends IOException {

	public IOWrapperException(String message, Throwable cause) {
		super(message, cause);
	}
}
