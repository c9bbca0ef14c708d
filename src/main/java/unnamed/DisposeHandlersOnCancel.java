/*
 * Function1 callback that ignores its cause, disposes the inner handle of each DisposeHandle in
 * the array in order, and returns Unit.
 */
package unnamed;

public final class DisposeHandlersOnCancel implements kotlin.jvm.functions.Function1
{
	public final DisposeHandle[] handles;

	public DisposeHandlersOnCancel(final DisposeHandle[] handles) {
		this.handles = handles;
	}

	@Override
	public final Object invoke(final Object cause) {
		this.disposeAll();
		return kotlin.Unit.INSTANCE;
	}

	public final void disposeAll() {
		final DisposeHandle[] handles = this.handles;
		int index = 0;
		// The length is read once; a null entry or null inner handle throws and leaves the later
		// handles undisposed.
		for (int count = handles.length; index < count; ++index) {
			final DisposeHandle node = handles[index];
			node.handle.dispose();
		}
	}

	@Override
	public final String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("DisposeHandlersOnCancel[");
		sb.append(this.handles);
		return sb.append(']').toString();
	}
}
