/*
 * Narrows the base holder to a Serializable key paired with any value.
 */
package unnamed;

import java.io.Serializable;

public final class SerializablePair extends BinderHolder {
    public SerializablePair(Serializable key, Object value) {
        super(key, value);
    }
}
