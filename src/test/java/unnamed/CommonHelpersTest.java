/*
 * Checks that CommonHelpers.loadGlideModule builds an instance of a GlideModule class given only
 * its fully qualified name.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.GlideModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** CommonHelpers.loadGlideModule: a module class named in the manifest is created and returned. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CommonHelpersTest {

    /**
     * Public and static with an implicit no-argument constructor, so it can be instantiated from
     * its name without an outer instance. Both callbacks do nothing, because only the type of the
     * result is checked.
     */
    public static class TestModule implements GlideModule {
        @Override
        public void applyOptions(Context context, GlideBuilder builder) {
        }

        @Override
        public void registerComponents(Context context, Glide glide, Registry registry) {
        }
    }

    @Test
    public void aModuleClassIsLoaded() {
        // getName gives the binary name, with a $ before TestModule, which is the form that class
        // lookup by name expects.
        assertTrue(CommonHelpers.loadGlideModule(TestModule.class.getName()) instanceof TestModule);
    }
}
