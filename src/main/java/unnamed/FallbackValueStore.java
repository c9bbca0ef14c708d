/*
 * Forwards reads and writes to whichever ValueHolder the supplier yields, wrapped in an Option, at
 * each call, so the target can appear or change between calls. When the Option is None, getName
 * and get return null while setValue calls SwitchAdapter.throwIllegalState with a message naming
 * the store. Some forwards to the wrapped holder.
 */
package unnamed;
import arrow.core.None;
import arrow.core.Option;
import arrow.core.Some;

import com.google.android.exoplayer2.util.Assertions;
import io.reactivex.Maybe;

public final class FallbackValueStore implements ValueHolder {
    /**
     * Invoked afresh by every method, and its result is cast to Option before the None and Some
     * checks.
     */
    public final ResultSupplier valueProvider;
    public final String name;

    public FallbackValueStore(String str, ResultSupplier provider) {
        this.valueProvider = provider;
        this.name = str;
    }

    @Override
    public final String getName() {
        Option other = (Option) this.valueProvider.invoke();
        if (other instanceof None) {
            return null;
        }
        if (other instanceof Some) {
            return ((ValueHolder) ((Some) other).getValue()).getName();
        }
        Assertions.fail();
        return null;
    }

    @Override
    public final Object get() {
        Option other = (Option) this.valueProvider.invoke();
        if (other instanceof None) {
            return null;
        }
        if (other instanceof Some) {
            return ((ValueHolder) ((Some) other).getValue()).get();
        }
        Assertions.fail();
        return null;
    }

    @Override
    public final void setValue(Object value) {
        Option other = (Option) this.valueProvider.invoke();
        if (other instanceof None) {
            // The name is used only here, to build the message for a write made before any value
            // exists.
            SwitchAdapter.throwIllegalState(this.name.concat(" not initialised - cannot write"));
        } else if (other instanceof Some) {
            ((ValueHolder) ((Some) other).getValue()).setValue(value);
        } else {
            Assertions.fail();
        }
    }
}
