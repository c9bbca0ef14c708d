/*
 * Wraps a GeneratedMessage3: clone returns copy(), and provide hands back the wrapped message
 * itself.
 */
package unnamed;

public final class CloneableNode extends MessageHolder implements WidgetProvider {
	@Override
	public Object clone() {
		return this.copy();
	}

	@Override
	public GeneratedMessage3 provide() {
		return this.message;
	}

	public CloneableNode(GeneratedMessage3 message) {
		super(message);
	}
}
