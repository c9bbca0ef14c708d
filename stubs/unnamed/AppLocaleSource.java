// Stand-in for the entry points of an SDK that the source no longer names: RegistroActivity calls
// AppLocaleSource.init(Context) after a login, MainContainerActivity calls AppLocaleSource.register(Activity) in
// onCreate. Called members only; init keeps the application context, register the current activity (weakly).
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

public final class AppLocaleSource {
    private static Context appContext;
    private static WeakReference<Activity> currentActivity;

    private AppLocaleSource() {
    }

    public static synchronized void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static synchronized void register(Activity activity) {
        if (appContext == null) {
            appContext = activity.getApplicationContext();
        }
        currentActivity = new WeakReference<>(activity);
    }
}
