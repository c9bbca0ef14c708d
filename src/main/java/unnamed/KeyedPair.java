/*
 * Pairs a ClassId with its ClassData, where equality and hash use only the key. Two pairs with the
 * same ClassId but different data are therefore equal and share a hash slot.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

public final class KeyedPair {
    public final ClassId key;
    public final ClassData value;

    public KeyedPair(ClassId classId, ClassData classData) {
        this.key = classId;
        this.value = classData;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof KeyedPair) {
            KeyedPair other = (KeyedPair) o;
            if (StringUtils3.areEqual(this.key, other.key)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
