/*
 * Holds two notification action hint helpers and a check, run at most once, of whether the process
 * uid is a private compute uid. The result is cached in isPccUid.
 */
package unnamed;

import android.app.Notification;
import android.app.privatecompute.PccSandboxManager;
import android.os.Build;
import android.os.Process;
import android.os.Trace;

public abstract class PrivateComputeUtils {

    public static Boolean isPccUid;

    /**
     * Calls Notification.Action.Builder.setEmphasisHint(@EmphasisHint) with value 0.
     */
    public static void clearEmphasisHint(Notification.Action.Builder builder) {
        builder.setEmphasisHint(0);
    }

    /**
     * Calls Notification.Action.Builder.setStyleHint(@StyleHint) with value 0.
     */
    public static void clearStyleHint(Notification.Action.Builder builder) {
        builder.setStyleHint(0);
    }

    public static void detectPrivateCompute() {
        int sdkVersion = Build.VERSION.SDK_INT;
        // Below API level 37 the check never runs and isPccUid stays null.
        if (sdkVersion < 37) return;
        // Once a result is stored, true or false, later calls return at once.
        if (isPccUid != null) return;
        TraceSection.beginSection("CronetPccAuditLogger#initialize");
        try {
            int myUid = Process.myUid();
            boolean containedInPcc = Process.isPrivateComputeCoreUid(myUid);
            if (!containedInPcc) {
                // When the platform does not flag the uid directly, the sandbox manager service is
                // asked. If that service is absent, the answer is false.
                PccSandboxManager pccSandboxManager = AppUtils6.appContext.getSystemService(PccSandboxManager.class);
                containedInPcc = pccSandboxManager != null && pccSandboxManager.isPrivateComputeServicesUid(myUid);
            }
            isPccUid = containedInPcc;
        } finally {
            // Closes the trace section opened above even if a lookup throws. In that case isPccUid
            // stays null, so the next call tries again.
            Trace.endSection();
        }
    }
}
