package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

/**
 * Static helpers around the main thread and the current process: an asynchronous Handler (API 28+)
 * and the process name as ActivityThread reports it, for devices where neither
 * Process.myProcessName nor Application.getProcessName is available.
 */
public final class HandlerFactory {
    private HandlerFactory() {
    }

    /**
     * A Handler whose messages are not held back by sync barriers (Handler.createAsync, API 28).
     */
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }

    /**
     * The name of the current process from ActivityThread.currentProcessName(), or null when it
     * cannot be read.
     */
    public static String readProcessName() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread", false, HandlerFactory.class.getClassLoader());
            Method method = activityThread.getDeclaredMethod("currentProcessName");
            method.setAccessible(true);
            Object name = method.invoke(null);
            return name instanceof String ? (String) name : null;
        } catch (Throwable e) {
            return null;
        }
    }
}
