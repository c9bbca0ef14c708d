/*
 * Wraps an activity record and a save-state filter as a task whose run passes both, with the
 * inherited config, to the data source of the host's owner.
 */
package unnamed;

public final class ActivitySaveStateTask extends ConditionalTask {
	public final ActivityRecord activityInfo;
	public final ConditionalFilter saveState;
	public final ActivityHost host;

	public ActivitySaveStateTask(ActivityHost host, ActivityRecord activityInfo, ConditionalFilter saveState) {
		super(host.owner, true);
		this.activityInfo = activityInfo;
		this.saveState = saveState;
		this.host = host;
	}

	@Override
	public final void run() {
		DataCollectionSource source = this.host.owner.dataSource;
		// Fails with NullPointerException before forwarding anything when the owner has no data
		// source.
		java.util.Objects.requireNonNull(source);
		source.onActivitySaveInstanceStateByScionActivityInfo(this.activityInfo, this.saveState, this.config);
	}
}
