/*
 * Creates one Dependency and a DialogRef built around it, and exposes both as fields.
 */
package unnamed;

public final class DependencyHolder
{
	public final Dependency dependency;
	public final DialogRef dispatcher;

	public DependencyHolder() {
		this.dependency = new Dependency();
		this.dispatcher = new DialogRef(19, this.dependency);
	}
}
