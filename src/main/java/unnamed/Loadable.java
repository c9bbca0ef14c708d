/*
 * Work run through load, which may throw IOException, and stoppable through cancelLoad.
 */
package unnamed;

import java.io.IOException;

public interface Loadable {
    void cancelLoad();

    Object load() throws IOException;
}
