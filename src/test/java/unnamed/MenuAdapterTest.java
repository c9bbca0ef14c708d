/*
 * Creates a MenuAdapter over an empty list with a null first argument, registers a counting
 * observer, and adds one MenuItem2. It then checks that the count is one and that the observer
 * fired exactly once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.database.DataSetObserver;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The drawer menu's adapter tells its list when its rows change. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MenuAdapterTest {

    @Test
    public void tellsItsListOfAnAddedRow() {
        MenuAdapter adapter = new MenuAdapter(null, RuntimeEnvironment.getApplication(), new ArrayList());
        // A one-element array lets the anonymous observer increment the count.
        int[] changes = {0};
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });

        adapter.add(new MenuItem2());

        assertEquals(1, adapter.getCount());
        assertEquals(1, changes[0]);
    }
}
