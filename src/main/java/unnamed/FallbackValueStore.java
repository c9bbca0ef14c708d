package unnamed;

import com.google.android.exoplayer2.util.Assertions;
import io.reactivex.Maybe;

/**
 * Forwards to the ValueHolder inside the provider's current Maybe. The provider is invoked again
 * on every call, so the target can change between calls.
 */
public final class FallbackValueStore implements ValueHolder {
    public final ResultSupplier valueProvider;
    public final String name;

    public FallbackValueStore(String str, ResultSupplier provider) {
        this.valueProvider = provider;
        this.name = str;
    }

    @Override
    public final String getName() {
        Maybe other = (Maybe) this.valueProvider.invoke();
        // While the value is Empty, reads return null instead of failing.
        if (other instanceof Empty) {
            return null;
        }
        if (other instanceof ActiveState) {
            return ((ValueHolder) ((ActiveState) other).value).getName();
        }
        // Any other Maybe subtype is treated as unreachable.
        Assertions.fail();
        return null;
    }

    @Override
    public final Object get() {
        Maybe other = (Maybe) this.valueProvider.invoke();
        if (other instanceof Empty) {
            return null;
        }
        if (other instanceof ActiveState) {
            return ((ValueHolder) ((ActiveState) other).value).get();
        }
        Assertions.fail();
        return null;
    }

    @Override
    public final void setValue(Object value) {
        Maybe other = (Maybe) this.valueProvider.invoke();
        if (other instanceof Empty) {
            // Writes fail while the value is Empty. The error message names the store.
            SwitchAdapter.throwIllegalState(this.name.concat(" not initialised - cannot write"));
        } else if (other instanceof ActiveState) {
            ((ValueHolder) ((ActiveState) other).value).setValue(value);
        } else {
            Assertions.fail();
        }
    }
}
