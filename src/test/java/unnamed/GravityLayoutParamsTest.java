/*
 * Builds a Robolectric attribute set like one a layout file would give. It checks that the
 * GravityLayoutParams constructor taking a context and attributes turns the string "center" into
 * Gravity.CENTER.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.util.AttributeSet;
import android.view.Gravity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A child's layout params read from XML keep its declared layout_gravity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GravityLayoutParamsTest {

    @Test
    public void readsTheLayoutGravityFromTheAttributes() {
        // Width and height are set alongside gravity, as XML layout params normally carry both.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.layout_width, "wrap_content")
                .addAttribute(android.R.attr.layout_height, "wrap_content")
                .addAttribute(android.R.attr.layout_gravity, "center")
                .build();

        GravityLayoutParams params = new GravityLayoutParams(RuntimeEnvironment.getApplication(), attrs);

        assertEquals(Gravity.CENTER, params.gravity);
    }
}
