/*
 * Value key made of two immutable lists and a UUID. Equality and hashing cover all three parts,
 * while toString shows only the first list joined with arrows.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import android.text.TextUtils;

import java.util.UUID;

public final class TaskChainKey {
    public final ImmutableList first;
    public final ImmutableList second;
    public final UUID uuid;

    public TaskChainKey(ImmutableList immutableObjectArray, ImmutableList immutableObjectArray2, UUID uuid) {
        this.first = immutableObjectArray;
        this.second = immutableObjectArray2;
        this.uuid = uuid;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equal only when both lists and the UUID are equal; null, or any other type, fails the
        // instanceof check.
        if (obj instanceof TaskChainKey) {
            TaskChainKey taskChainKey = (TaskChainKey) obj;
            if (this.first.equals(taskChainKey.first) && this.second.equals(taskChainKey.second) && this.uuid.equals(taskChainKey.uuid)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Each component is XORed in and the result multiplied by 1000003, so equal keys always
        // hash equally, as equals requires.
        return (((((this.first.hashCode() ^ 1000003) * 1000003) ^ this.second.hashCode()) * 1000003) ^ this.uuid.hashCode()) * 1000003;
    }

    @Override // java.lang.Object
    public final String toString() {
        // The second list and the UUID are left out; a first list of A and B prints as "A -> B".
        return TextUtils.join(" -> ", this.first);
    }
}
