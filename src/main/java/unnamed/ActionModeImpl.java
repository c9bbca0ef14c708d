/*
 * An appcompat ActionMode that keeps its title, subtitle, title-optional flag and custom view on
 * an ActionBarContextView, and sends its lifecycle to the DispatchHolder2 in manager. finish tells
 * the manager to destroy the mode, and invalidate asks it to rebuild the same menu. As the
 * MenuBuilder callback, it passes item clicks to manager.secondary and re-runs the menu on a mode
 * change. No constructor is shown, so the caller must set all public fields before any method
 * runs.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ActionModeImpl extends ActionMode implements MenuBuilder.Callback {
    /**
     * Set once by finish and never cleared, so every later finish call does nothing.
     */
    public boolean finished;
    public MenuBuilder menu;
    public ActionBarContextView actionBarView;
    public DispatchHolder2 manager;
    public Context context;
    /**
     * Holds the view weakly so this mode does not keep it alive; getCustomView gives null once the
     * view is collected or after setCustomView(null).
     */
    public WeakReference customView;

    @Override
    public final void finish() {
        if (!this.finished) {
            this.finished = true;
            // Runs at most once per instance, guarded by the flag set just above.
            this.manager.onDestroyActionMode2(this);
        }
    }

    @Override
    public final View getCustomView() {
        WeakReference weakReference = this.customView;
        if (weakReference != null) {
            return (View) weakReference.get();
        }
        return null;
    }

    @Override
    public final MenuBuilder getMenu() {
        return this.menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        // Builds a new inflater on each call from the context bar view's context, not from the
        // context field.
        return new SupportMenuInflater(this.actionBarView.getContext());
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.actionBarView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.actionBarView.getTitle();
    }

    @Override
    public final void invalidate() {
        // Re-asks the manager's create callback with the same MenuBuilder instance, so the menu is
        // rebuilt in place.
        this.manager.onCreateActionMode(this, this.menu);
    }

    @Override
    public final boolean isTitleOptional() {
        return this.actionBarView.isTitleOptional();
    }

    @Override
    public final void setCustomView(View view) {
        this.actionBarView.setCustomView(view);
        this.customView = view != null ? new WeakReference(view) : null;
    }

    @Override
    public final void setSubtitle(int i) {
        // Resource ids resolve through the context field, while the text itself goes to the bar
        // view.
        setSubtitle(this.context.getString(i));
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        this.actionBarView.setSubtitle(charSequence);
    }

    @Override
    public final void setTitle(int i) {
        setTitle(this.context.getString(i));
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.actionBarView.setTitle(charSequence);
    }

    @Override
    public final void setTitleOptionalHint(boolean optional) {
        super.setTitleOptionalHint(optional);
        // super keeps the hint for ActionMode's own getter; the bar view also needs it to lay out
        // its title.
        this.actionBarView.setTitleOptional(optional);
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menuHandle) {
        // Re-runs the create callback first, then shows the overflow menu again.
        invalidate();
        this.actionBarView.showOverflowMenu();
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menuHandle, MenuItem menuItem) {
        // Assumes manager.secondary is an ActionModeCallback; any other type fails the cast with
        // ClassCastException.
        return ((ActionModeCallback) this.manager.secondary).onActionItemClicked2(this, menuItem);
    }
}
