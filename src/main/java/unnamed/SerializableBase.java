/*
 * Memberless base that marks subclasses as Cloneable and Serializable.
 */
package unnamed;

import java.io.Serializable;

public abstract class SerializableBase implements Cloneable, Serializable {
}
