/*
 * Holds a fixed one-element list with the browser error string net::ERR_BLOCKED_BY_ORB.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class IgnoredErrors {

    public final List errors = Arrays.asList(new String[]{"net::ERR_BLOCKED_BY_ORB"});
}
