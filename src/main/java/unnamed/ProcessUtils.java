package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.lang.reflect.Method;
import java.util.List;

public abstract class ProcessUtils {

    public static final String TAG = is8.g("ProcessUtils");

    public static final boolean isMainProcess(Context context) {
        String processName = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = iy.l();
        } else {
            // Try using ActivityThread to determine the current process name.
            try {
                Class<?> activityThread = Class.forName(
                        "android.app.ActivityThread",
                        false,
                        lvg.class.getClassLoader());
                Method packageMethod = activityThread.getDeclaredMethod("currentProcessName", (Class<?>[]) null);
                packageMethod.setAccessible(true);
                Object packageName = packageMethod.invoke(null);
                if (packageName instanceof String) {
                    processName = (String) packageName;
                }
            } catch (Throwable throwable) {
                is8.e()
                        .b(TAG, "Unable to check ActivityThread for processName", throwable);
            }

            if (processName == null) {
                // Fallback: look the current pid up among the running processes.
                int pid = android.os.Process.myPid();
                Object activityManager = context.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningAppProcessInfo> processes =
                        ((ActivityManager) activityManager).getRunningAppProcesses();
                if (processes != null) {
                    ActivityManager.RunningAppProcessInfo info = null;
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

        return xn7.f(processName, context.getApplicationInfo().processName);
    }

}
