/*
 * Each callback ignores which drawable called it and applies the request to owner itself, so a
 * redraw or schedule request from the child becomes the owner's own invalidateSelf, scheduleSelf
 * or unscheduleSelf.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Forwards a child drawable's callbacks to its owning drawable.
 */
public final class DrawableCallbackAdapter implements Drawable.Callback {

    public final DrawableOwner owner;

    public DrawableCallbackAdapter(DrawableOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void invalidateDrawable(Drawable drawable) {
        owner.invalidateSelf();
    }

    @Override
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
        owner.scheduleSelf(runnable, when);
    }

    @Override
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        owner.unscheduleSelf(runnable);
    }
}
