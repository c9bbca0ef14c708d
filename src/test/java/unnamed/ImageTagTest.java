/*
 * Feeds raw img tag strings to the ImageTag constructor and checks the source, fileName, width and
 * height it fills.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An img tag read into an ImageTag: its size, source and the source's file name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImageTagTest {

    @Test
    public void takesTheFileNameAfterTheLastSlash() {
        // The path has a host and a folder before the name, so fileName must keep only the text
        // after the final slash.
        ImageTag tag = new ImageTag("<img src=\"https://img.example/fotos/foto.jpg\" width=\"640\" height=\"360\">");

        assertEquals("https://img.example/fotos/foto.jpg", tag.source);
        assertEquals("foto.jpg", tag.fileName);
        assertEquals(640, tag.width);
        assertEquals(360, tag.height);
    }

    @Test
    public void takesABareFileNameWhole() {
        // There is no slash in src, so the whole value is the file name; width and height are
        // absent and are not checked.
        assertEquals("foto.jpg", new ImageTag("<img src=\"foto.jpg\">").fileName);
    }
}
