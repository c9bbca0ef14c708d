/*
 * Gives subclasses an AdSdkParams base with all nine constructor arguments null.
 */
package unnamed;

public abstract class EmptyBaseRequest extends AdSdkParams {
	protected EmptyBaseRequest() {
		super(null, null, null, null, null, null, null, null, null);
	}
}
