/*
 * Initializer that captures the current process's pid and name once, in a static on
 * ProcessInfoProvider, and shares that one ProcessInfo with later instances. An unlocked check of
 * initialized is repeated under the provider's lock, so concurrent constructors create it only
 * once. On API 28 and above the name comes from Application.getProcessName; otherwise a label is
 * built from the pid.
 */
package unnamed;

import android.app.Application;
import android.os.Build;

public final class ProcessAwareInit extends BaseInitializer {
    public final ProcessInfo processInfo;
    public final InitializerConfig config;

    public ProcessAwareInit(ProcessInfoProvider provider, InitializerConfig config) {
        this.config = config;
        if (provider.initialized) {
            this.processInfo = ProcessInfoProvider.processInfo;
        } else {
            int pid = android.os.Process.myPid();
            String processName = Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : StringBuilderHelper.concat(pid, "Process pid(", ")");
            synchronized (provider.lock) {
                if (!provider.initialized) {
                    ProcessInfoProvider.processInfo = new ProcessInfo(provider, pid, processName);
                    provider.initialized = true;
                }
            }
            this.processInfo = ProcessInfoProvider.processInfo;
        }
    }
}
