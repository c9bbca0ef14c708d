/*
 * Decides whether the code is running in the app's main process by comparing the current process
 * name with the process name in the application info. From API 28 on, it asks
 * Application.getProcessName. On older versions it calls ActivityThread.currentProcessName through
 * reflection, and if that yields no String, it searches the running processes for the current pid.
 * A name that cannot be found stays null, so the method then returns false unless the
 * application's process name is also null.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.lang.reflect.Method;
import java.util.List;

public abstract class ProcessUtils {

    public static final String TAG = androidx.work.Logger.tagWithPrefix("ProcessUtils");

    public static final boolean isMainProcess(Context context) {
        String processName = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = android.app.Application.getProcessName();
        } else {
            // Try using ActivityThread to determine the current process name.
            try {
                // Passing false looks the class up without running its static initializer.
                Class<?> activityThread = Class.forName(
                        "android.app.ActivityThread",
                        false,
                        androidx.work.WorkManager.class.getClassLoader());
                Method packageMethod = activityThread.getDeclaredMethod("currentProcessName", (Class<?>[]) null);
                // The method is not public API, so access checks are turned off. It is static, so
                // it is invoked with a null receiver.
                packageMethod.setAccessible(true);
                Object packageName = packageMethod.invoke(null);
                if (packageName instanceof String) {
                    processName = (String) packageName;
                }
            } catch (Throwable throwable) {
                androidx.work.Logger.get()
                        .debug(TAG, "Unable to check ActivityThread for processName", throwable);
            }

            if (processName == null) {
                // Fallback: look the current pid up among the running processes.
                int pid = android.os.Process.myPid();
                Object activityManager = context.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningAppProcessInfo> processes =
                        ((ActivityManager) activityManager).getRunningAppProcesses();
                // getRunningAppProcesses can return null, in which case the name stays null.
                if (processes != null) {
                    ActivityManager.RunningAppProcessInfo info = null;
                    // The first entry whose pid matches wins.
                    for (ActivityManager.RunningAppProcessInfo process : processes) {
                        if (process.pid == pid) {
                            info = process;
                            break;
                        }
                    }
                    if (info != null) {
                        processName = info.processName;
                    }
                }
            }
        }

        return kotlin.jvm.internal.Intrinsics.areEqual(processName, context.getApplicationInfo().processName);
    }

}
