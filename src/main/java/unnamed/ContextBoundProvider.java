/*
 * Factory whose get() builds a new ContextBoundHelper on every call from the stored Context and a
 * fresh ArrangementKind(6).
 */
package unnamed;

import android.content.Context;

public final class ContextBoundProvider implements DataSource2 {
    public final Context context;

    public ContextBoundProvider(Context context) {
        this.context = context;
    }

    @Override
    public final Object get() {
        Object instance = ContextBoundHelper.INSTANCE;
        ArrangementKind arrangementKind = new ArrangementKind(6);
        return new ContextBoundHelper(this.context, arrangementKind);
    }
}
