/*
 * Initializes the shared AppCodecHelper companion with code 18 on class load.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class LoggingConfig {

    public static final AppCodecHelper Companion;

    static {
        // Reading LOG makes ScopedContext initialize before the companion is created.
        Logger logger = ScopedContext.LOG;
        Companion = new AppCodecHelper(18);
    }
}
