/*
 * A HashMap from string keys to arbitrary values that adds no behaviour.
 */
package unnamed;

import java.util.HashMap;

public final class ConfigMap extends HashMap<String, Object> {
}
