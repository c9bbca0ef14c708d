/*
 * Runs one of several unrelated tasks chosen by an integer kind, with two untyped arguments cast
 * to the needed types inside each case. Kind 7 runs a runnable under a thread priority and
 * optional StrictMode policy, kind 12 opens a game screen from a stats fragment, kind 16 stamps
 * time signals into a JSON object, and kind 18 passes a view and an object to a library call. The
 * arguments given to the constructor must match what the chosen case casts them to, or run throws
 * ClassCastException.
 */
package unnamed;

import com.ue.projects.framework.uemenu.datatypes.MenuItem;
import com.gi.elmundo.main.utils.JuegosManager;
import com.gi.elmundo.main.datatypes.juegos.JuegoData;
import android.content.Context;
import android.content.Intent;
import android.os.StrictMode;
import android.view.View;
import android.webkit.WebView;

import com.gi.elmundo.main.activities.JuegoActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

public final class DispatchRunnable10 implements Runnable {

    public final Object first;
    public final Object second;
    public final int kind;

    public DispatchRunnable10(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        // Cases match by value, so their order here does not matter; any kind without a case does
        // nothing.
        switch (kind) {
            // The factory's priority and StrictMode policy are applied to the current thread
            // before the runnable starts, so the task runs under those settings; a null policy
            // leaves the thread's existing policy in place.
            case 7 -> {
                NamedThreadFactory3 factory = (NamedThreadFactory3) this.first;
                Runnable runnable = (Runnable) this.second;

                android.os.Process.setThreadPriority(factory.priority);
                StrictMode.ThreadPolicy threadPolicy = factory.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
            }
            // first is a JSON string mapped to game data together with the fragment's menu item;
            // when the mapping yields null, nothing is launched.
            case 12 -> {
                String kind = (String) this.first;
                GamesStatsFragment fragment = (GamesStatsFragment) this.second;
                ContentType charsEncoding = ContentType.STATS;
                JuegoData data = JuegosManager.INSTANCE.mapJsonToJuegoData(kind, MenuItemConverter.toMenuItem(fragment.getMenuItem2()));
                if (data == null) return;
                // Only the ARCHIVO and JUGAR types start the game activity, with the game data,
                // menu item and the STATS content type as extras; any other type is ignored.
                switch (data.getType()) {
                    case ARCHIVO, JUGAR -> {
                        Context context = fragment.getContext();
                        int i = JuegoActivity.INITIAL_COUNT;
                        MenuItem menuItem = MenuItemConverter.toMenuItem(fragment.getMenuItem2());

                        Intent intent = new Intent(context, JuegoActivity.class);
                        ApiUrlProvider.putGameExtras(intent, data, menuItem, charsEncoding);
                        fragment.startActivity(intent);
                    }
                }
            }

            // Fills the "tm" section with hour of day (0 to 23), Calendar's day of week (1 for
            // Sunday through 7) and a first-of-day marker, reusing a section already present in
            // warm or starting a new one.
            case 16 -> {
                DeviceSignalCollector collector = (DeviceSignalCollector) this.first;
                JSONObject warm = (JSONObject) this.second;

                // Time signals section (hr, dw, fod)
                JSONObject time = warm.optJSONObject("tm");
                if (time == null) {
                    time = new JSONObject();
                }
                // A failure while filling the fields is only logged; the section is still stored
                // below with whatever was put before the error.
                try {
                    Calendar cal = Calendar.getInstance();
                    time.put("hr", cal.get(Calendar.HOUR_OF_DAY));
                    time.put("dw", cal.get(Calendar.DAY_OF_WEEK));
                    time.put("fod", collector.markFirstOfDay(cal));
                } catch (Exception ex) {
                    DeviceSignalCollector.logError("time: hour / day-of-week / first-of-day", ex);
                }
                DeviceSignalCollector.putSection(warm, "tm", time);
            }

            case 18 -> io.didomi.sdk.si.R0((View) this.first, (io.didomi.sdk.s3) this.second);
        }
    }
}
