/*
 * Pairs a ContextBoundClient, built from the given Android Context, with a ComponentListener, and
 * holds both in final public fields.
 */
package unnamed;

import android.content.Context;

public final class AdComponentHolder {
    public final ContextBoundClient sdkWrapper;
    public final ComponentListener listener;
    public AdComponentHolder(Context context, ComponentListener listener)
    {
        this.sdkWrapper = new ContextBoundClient(context);
        this.listener = listener;
    }
}
