/*
 * Rotates calls across a non-empty list of pickers, sending each create to the next picker in turn
 * through a counter that may be shared. Two instances are equal when they use the same counter
 * object and the other's pickers all appear in this one's list, with matching size and hash. The
 * hash is the order-independent sum of the picker hashes, computed once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class RoundRobinSubchannelPicker extends PickerFactory {
    public final AtomicInteger index;
    public final ArrayList pickers;
    public final int pickersHash;

    public RoundRobinSubchannelPicker(final ArrayList pickers, final AtomicInteger index) {
        Decryptor.checkArgument("empty list", !pickers.isEmpty());
        this.pickers = pickers;
        this.index = index;
        // A sum of element hashes does not depend on list order, and int overflow simply wraps
        // around.
        int n = 0;
        for (PickerFactory picker : (ArrayList<PickerFactory>) pickers) {
            n += picker.hashCode();
        }
        this.pickersHash = n;
    }

    @Override
    public final StatusUtil create(final SessionConfig config) {
        // Masking with Integer.MAX_VALUE keeps the value non-negative after the counter wraps. For
        // example, with 3 pickers, counter values 0, 1, 2, 3 pick 0, 1, 2, 0.
        return ((PickerFactory) this.pickers.get((this.index.getAndIncrement() & Integer.MAX_VALUE) % this.pickers.size())).create(config);
    }

    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof RoundRobinSubchannelPicker)) {
            return false;
        }
        final RoundRobinSubchannelPicker other = (RoundRobinSubchannelPicker)o;
        final ArrayList pickers = other.pickers;
        if (other != this) {
            // The counters are compared by reference, so instances with equal counts but separate
            // AtomicIntegers are not equal.
            if (this.pickersHash != other.pickersHash || this.index != other.index) {
                return false;
            }
            // Order is ignored here: sizes must match and every picker of the other list must be
            // in this list's set.
            if (this.pickers.size() != pickers.size() || !new HashSet(this.pickers).containsAll(pickers)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.pickersHash;
    }

    @Override
    public final String toString() {
        final ToStringHelper helper = new ToStringHelper(RoundRobinSubchannelPicker.class.getSimpleName());
        helper.addObject(this.pickers, "subchannelPickers");
        return helper.toString();
    }
}
