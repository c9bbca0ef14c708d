/*
 * Checked exception holding a vq2 result; result.n() is passed to MediaUtil.checkArgument before
 * storing, and a null result fails on that call.
 */
package unnamed;

public final class ResolvableConnectionException extends Exception {
	public final vq2 result;

	public ResolvableConnectionException(final vq2 result) {
		super();
		MediaUtil.checkArgument(result.n(), "ResolvableConnectionException can only be created with a connection result containing a resolution.");
		this.result = result;
	}
}
