/*
 * Copies each rollout assignment into a RolloutRecord and replaces the controller's rollout list
 * with these records. Only when that list reports a change does it queue a snapshot on the
 * controller's disk writer.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class RolloutStateUpdater {
    public final MetadataController controller;

    public RolloutStateUpdater(MetadataController controller) {
        this.controller = controller;
    }

    public final void updateRolloutState(RolloutsState state) {
        MetadataController controller = this.controller;
        Iterable assignments = state.assignments;
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(assignments, 10));
        for (Assignment assignment : (Iterable<Assignment>) assignments) {
            RolloutAssignment2 data = (RolloutAssignment2) assignment;
            String rolloutId = data.rolloutId;
            String parameterKey = data.parameterKey;
            String parameterValue = data.parameterValue;
            String variantId = data.variantId;
            long templateVersion = data.templateVersion;
            // Values over 256 characters are cut, so a 300-character value keeps its first 256.
            if (parameterValue.length() > 256) {
                parameterValue = parameterValue.substring(0, 256);
            }
            arrayList.add(new RolloutRecord(rolloutId, parameterKey, parameterValue, variantId, templateVersion));
        }
        RolloutAssignmentList rollouts = controller.rollouts;
        // Locking rollouts makes the update and the snapshot one step, so the queued list matches
        // this update even when other callers lock the same object.
        synchronized (rollouts) {
            if (controller.rollouts.updateAll(arrayList)) {
                List list2 = controller.rollouts.snapshot();
                ((AnalyticsDispatcher2) controller.tasks.diskWriter).submit(new TaskRunnable3(16, controller, list2));
            }
        }
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // that tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null);
        }
    }
}
