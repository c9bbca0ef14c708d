/*
 * Treats an integer verbosity code as allowed only when it maps to a known VerbosityLevels value.
 */
package unnamed;

public final class VerbosityFilter implements IntChecker {

    public static final VerbosityFilter INSTANCE = new VerbosityFilter();


    @Override
    public final boolean isAllowed(final int n) {
        VerbosityLevels verbosityLevels = null;
        boolean b = false;
        // Only 0 (SESSION_VERBOSITY_NONE) and 1 (GAUGES_AND_SYSTEM_EVENTS) map to a level; every
        // other value, including negatives, returns false.
        switch (n) {
            case 0: {
                verbosityLevels = VerbosityLevels.SESSION_VERBOSITY_NONE;
                break;
            }

            case 1: {
                verbosityLevels = VerbosityLevels.GAUGES_AND_SYSTEM_EVENTS;
                break;
            }
        }
        if (verbosityLevels != null) {
            b = true;
        }
        return b;
    }
}
