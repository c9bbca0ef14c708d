/*
 * Reads a value of a stated class from a resource id, with a theme and resources, and writes
 * values out.
 */
package unnamed;

import android.content.res.Resources;

import java.io.IOException;

public interface ResourceReader {
    Class getValueType();

    Object readResource(int i, Resources.Theme theme, Resources resources);

    void writeValue(Object obj) throws IOException;
}
