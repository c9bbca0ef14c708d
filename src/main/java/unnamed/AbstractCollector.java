/*
 * Base for collectors holding handlers, an enabled flag and a priority; subclasses implement
 * apply, which receives a request and a task completion source.
 */
package unnamed;

public abstract class AbstractCollector {
	public final ApiDescriptor[] handlers;
	public final boolean enabled;
	public final int priority;

	public AbstractCollector(ApiDescriptor[] handlers, boolean enabled, int priority) {
		this.handlers = handlers;
		// A null handler array forces enabled to false, whatever flag was passed.
		this.enabled = (handlers != null) && (enabled);
		this.priority = priority;
	}

	public abstract void apply(RemoteRequest builder, com.google.android.gms.tasks.TaskCompletionSource callback);

	public static RequestBuilder createBuilder()
	{
		RequestBuilder builder = new RequestBuilder();
		// The returned builder starts non-parallel, non-serial and with concurrency 0.
		builder.parallel = false;
		builder.serial = false;
		builder.concurrency = 0;
		return builder;
	}
}
