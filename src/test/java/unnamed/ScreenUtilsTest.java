/*
 * Calls ScreenUtils.ensureContext with the Robolectric application. There is no assertion, so the
 * test passes as long as the call throws nothing.
 */
package unnamed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The screen helpers run on a plain context. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScreenUtilsTest {

    @Test
    public void ensureContextReturnsForAContext() {
        ScreenUtils.ensureContext(RuntimeEnvironment.getApplication());
    }
}
