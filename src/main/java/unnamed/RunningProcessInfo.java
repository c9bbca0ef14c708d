package unnamed;

/**
 * One process of this app's uid as AppUtils6 lists it (name, pid, importance from
 * ActivityManager.RunningAppProcessInfo, and whether it is the main/default process). Only the
 * members its users read.
 */
public final class RunningProcessInfo {
    public final String processName;
    public final int pid;
    public final int importance;
    public final boolean isDefaultProcess;

    public RunningProcessInfo(String processName, int pid, int importance, boolean isDefaultProcess) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.isDefaultProcess = isDefaultProcess;
    }
}
