/*
 * A DataSource2 whose get chooses by kind. Kind 0 builds an HtmlSerializer from a Context source;
 * any other kind builds a PresenterHolder from a ComponentHolder's value and throws
 * NullPointerException when that value is null. Each get call creates a new object.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

public final class ProviderFactory implements DataSource2 {
    public final int kind;
    public final Object source;

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.source;
                return new HtmlSerializer(context);
            default:
                ComponentHolder holder = (ComponentHolder) this.source;
                return new PresenterHolder(Objects.requireNonNull(holder.value));
        }
    }

    public ProviderFactory(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }
}
