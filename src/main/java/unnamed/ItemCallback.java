/*
 * Callback for item additions and updates, plus finished and cancelled signals.
 */
package unnamed;

public interface ItemCallback {
	void onCancelled();

	void onFinished();

	void onItemAdded(final ListItem item);

	void onItemUpdated(final ListItem item);
}
