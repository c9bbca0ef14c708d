/*
 * Checks that DfpListFragment compares its date argument with today's midnight. It saves a
 * configuration with pinMaxDays 1, creates the fragment for tomorrow's midnight, and expects
 * cachedFlag to be false.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;
import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;

/** DfpListFragment: days to the list's date count from today's midnight, at any hour of the day. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DfpListFragmentTest {

    @Test
    public void tomorrowIsOneDayAhead() {
        Context context = RuntimeEnvironment.getApplication();
        // The configuration is saved before the fragment exists, so pinMaxDays 1 is in place when
        // the fragment is created.
        MasterManager.saveConfig(context, new Gson().fromJson(
                "{\"mySectionConfig\":{\"eventsConfig\":{\"pinMaxDays\":1}}}", UeConfig.class));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Clearing hour, minute, second and millisecond puts the date at exactly tomorrow's
        // midnight, so the gap to today's midnight is one day at whatever hour the test runs.
        tomorrow.set(Calendar.HOUR_OF_DAY, 0);
        tomorrow.set(Calendar.MINUTE, 0);
        tomorrow.set(Calendar.SECOND, 0);
        tomorrow.set(Calendar.MILLISECOND, 0);
        Bundle args = new Bundle();
        // The date goes in as epoch milliseconds under ARG_DATE.
        args.putLong("ARG_DATE", tomorrow.getTimeInMillis());
        DfpListFragment fragment = new DfpListFragment();
        fragment.setArguments(args);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The fragment is added without a container and capped at CREATED, so onCreate runs but no
        // view is built; commitNow applies this before the assert.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null)
                .setMaxLifecycle(fragment, Lifecycle.State.CREATED).commitNow();
        // One whole day ahead reaches pinMaxDays 1, so events are not pinned.
        assertEquals(Boolean.FALSE, fragment.cachedFlag);
    }
}
