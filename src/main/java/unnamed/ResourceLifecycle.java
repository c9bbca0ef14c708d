/*
 * Resource with an open step that may throw IOException and a release step that declares no
 * checked exception.
 */
package unnamed;

import java.io.IOException;

public interface ResourceLifecycle {
    void open() throws IOException;

    void release();
}
