/*
 * Wraps a WidgetView so it can be cloned through copy() and handed out again through provide().
 */
package unnamed;

public final class CloneableWrapper3 extends WidgetWrapperBase implements WidgetProvider
{
	@Override
	public final Object clone() {
		return this.copy();
	}

	@Override
	public final WidgetView provide() {
		return this.widget;
	}

	public CloneableWrapper3(final WidgetView a) {
		super(a);
	}
}
