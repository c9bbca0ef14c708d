/*
 * Serializable holder for one mutable name string, which may be null.
 */
package unnamed;

import java.io.Serializable;

public final class NameHolder implements Serializable {
    public String name;
}
