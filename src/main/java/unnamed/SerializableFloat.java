/*
 * A mutable float holder that is Serializable and prints as String.valueOf of its value.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableFloat implements Serializable {
    public float value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
