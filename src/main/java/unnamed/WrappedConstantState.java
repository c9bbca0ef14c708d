/*
 * Drawable constant state that passes theme and configuration queries to a wrapped state. Each
 * newDrawable variant asks the wrapped state for a fresh drawable of the same kind and puts it
 * inside a new WrappedDrawable, so every copy comes back wrapped.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class WrappedConstantState extends Drawable.ConstantState {
    /**
     * Must be non-null: every method dereferences it without a check, so null would throw
     * NullPointerException on first use.
     */
    public final Drawable.ConstantState wrapped;

    public WrappedConstantState(Drawable.ConstantState constantState) {
        this.wrapped = constantState;
    }

    @Override
    public final boolean canApplyTheme() {
        return this.wrapped.canApplyTheme();
    }

    @Override
    public final int getChangingConfigurations() {
        return this.wrapped.getChangingConfigurations();
    }

    @Override
    public final Drawable newDrawable() {
        WrappedDrawable result = new WrappedDrawable(null);
        result.drawable = this.wrapped.newDrawable();
        // Gives the inner drawable the wrapper's callback object, which Drawable uses for its
        // invalidate and scheduling requests.
        result.drawable.setCallback(result.callback);
        return result;
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        WrappedDrawable result = new WrappedDrawable(null);
        result.drawable = this.wrapped.newDrawable(resources);
        result.drawable.setCallback(result.callback);
        return result;
    }

    @Override
    public final Drawable newDrawable(Resources resources, Resources.Theme theme) {
        WrappedDrawable result = new WrappedDrawable(null);
        result.drawable = this.wrapped.newDrawable(resources, theme);
        result.drawable.setCallback(result.callback);
        return result;
    }
}
