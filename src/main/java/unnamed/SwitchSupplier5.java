/*
 * Runs one of two actions chosen by kind. For kind 5 the payload is a Moshi instance and the
 * result is its JSON adapter for Map<Integer, Integer>. For any other kind the payload is run as a
 * Runnable and Unit is returned. Throwables leave through rethrow unchanged, even checked ones.
 */
package unnamed;


import com.dailymotion.player.android.sdk.PlayerView;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;


public final class SwitchSupplier5 implements ResultSupplier {
    public final int kind;
    public final Object payload;

    public SwitchSupplier5(int n, Object object) {
        this.kind = n;
        this.payload = object;
    }

    @Override
    public final Object invoke() {
        try {
            Object object = this.payload;
            switch (this.kind) {
                case 5: {
                    // Asks for the adapter with no qualifier annotations and no field name.
                    return ((Moshi) object).adapter(com.squareup.moshi.Types.newParameterizedType(Map.class, Integer.class, Integer.class), java.util.Collections.emptySet(), null);
                }
                default: {
                    ((Runnable) object).run();
                    return kotlin.Unit.INSTANCE;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
