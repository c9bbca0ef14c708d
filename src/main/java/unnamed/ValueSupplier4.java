/*
 * Supplies a value taken from a field of the source object, chosen by kind. Kind 0 reads extra
 * from a MediaHolder as a TokenStore, and any other kind reads tertiary from a ResourceHolder as
 * an Executor. Both results pass through MediaUtils.checkProvidesReturn before they are returned.
 */
package unnamed;

import java.util.concurrent.Executor;
import androidx.browser.trusted.TokenStore;

public final class ValueSupplier4 implements vmb {
    public final int kind;
    public final Object source;

    public ValueSupplier4(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                TokenStore tokenStore = (TokenStore) ((MediaHolder) obj).extra;
                MediaUtils.checkProvidesReturn(tokenStore);
                return tokenStore;
            default:
                Executor executor = (Executor) ((ResourceHolder) obj).tertiary;
                MediaUtils.checkProvidesReturn(executor);
                return executor;
        }
    }
}
