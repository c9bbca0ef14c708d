/*
 * Mutable holder of an enabled flag, a payload body, a params HashMap and a name.
 */
package unnamed;

import java.util.HashMap;

public final class RequestState {
    public boolean enabled;
    public RequestPayload body;
    public HashMap params;
    public String name;
}
