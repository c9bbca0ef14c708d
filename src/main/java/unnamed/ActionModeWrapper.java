/*
 * Runs an action mode on top of a WindowActionBar: title, subtitle and custom view are read from
 * and written to the owner's actionModeView. The MenuHandle made in the constructor reports back
 * through onMenuModeChange and onMenuItemClicked, which forward to the DispatchHolder2 callback.
 * invalidate and finish act only while this is the owner's current actionMode, and the menu
 * callbacks do nothing once finish has set callback to null.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ActionModeWrapper extends BaseActionMode implements MenuBuilderCallback {
    public final WindowActionBar owner;
    public final Context context;
    public DispatchHolder2 callback;
    public final MenuHandle menu;
    /**
     * Held weakly, so getCustomView returns null if no view was set or the view has been
     * garbage-collected.
     */
    public WeakReference customViewRef;

    public ActionModeWrapper(WindowActionBar windowActionBar, Context context, DispatchHolder2 dispatchHolder2) {
        owner = windowActionBar;
        this.context = context;
        callback = dispatchHolder2;
        MenuHandle menuHandle = new MenuHandle(context);
        menuHandle.mode = 1;
        menu = menuHandle;
        menuHandle.callback = this;
    }

    @Override
    public final void finish() {
        WindowActionBar actionBar = owner;
        // A second call, or a call after another mode has replaced this one, returns here because
        // actionMode no longer points at this wrapper.
        if (actionBar.actionMode != this) {
            return;
        }
        boolean primaryPending = actionBar.primaryPending;
        boolean splitPending = actionBar.splitPending;
        // With nothing pending on the owner the callback is destroyed now; otherwise this mode and
        // its callback are parked on the owner as pendingActionMode and pendingCallback instead of
        // calling onDestroyActionMode2 here.
        if (!primaryPending && !splitPending) {
            callback.onDestroyActionMode2(this);
        } else {
            actionBar.pendingActionMode = this;
            actionBar.pendingCallback = callback;
        }
        // From here on onMenuModeChange and onMenuItemClicked see a null callback and do nothing.
        callback = null;
        actionBar.cleanupActionMode(false);
        ActionBarContextView actionBarContextView = actionBar.actionModeView;
        if (actionBarContextView.k == null) {
            actionBarContextView.e();
        }
        // Restores the overlay's hide-on-scroll setting from the owner's hideOnContentScroll flag.
        actionBar.overlayLayout.setHideOnContentScrollEnabled(actionBar.hideOnContentScroll);
        // Clearing it makes later finish and invalidate calls on this wrapper return at their
        // guards.
        actionBar.actionMode = null;
    }

    @Override
    public final View getCustomView() {
        WeakReference weakReference = customViewRef;
        if (weakReference != null) {
            return (View) weakReference.get();
        }
        return null;
    }

    @Override
    public final MenuHandle getMenu() {
        return menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        // Creates a new inflater on every call, bound to the context passed to the constructor.
        return new SupportMenuInflater(context);
    }

    @Override
    public final CharSequence getSubtitle() {
        ActionBarContextView actionBarContextView = owner.actionModeView;
        return actionBarContextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        ActionBarContextView actionBarContextView = owner.actionModeView;
        return actionBarContextView.getTitle();
    }

    @Override
    public final void invalidate() {
        if (owner.actionMode != this) {
            return;
        }
        MenuHandle menuHandle = menu;
        // finally makes sure startDispatching runs even if the callback throws.
        menuHandle.stopDispatching();
        try {
            callback.onCreateActionMode(this, menuHandle);
        } finally {
            menuHandle.startDispatching();
        }
    }

    @Override
    public final boolean isTitleOptional() {
        return owner.actionModeView.s;
    }

    @Override
    public final void setCustomView(View view) {
        owner.actionModeView.setCustomView(view);
        customViewRef = new WeakReference(view);
    }

    @Override
    public final void setSubtitleResId(int resId) {
        // Resolves the string from the owner's context, not this wrapper's context, then delegates
        // to setSubtitle.
        CharSequence string = owner.context.getResources().getString(resId);
        setSubtitle(string);
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        ActionBarContextView actionBarContextView = owner.actionModeView;
        actionBarContextView.setSubtitle(charSequence);
    }

    @Override
    public final void setTitleResId(int resId) {
        // Resolved from the owner's context, as in setSubtitleResId.
        CharSequence text = owner.context.getResources().getString(resId);
        setTitle(text);
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        ActionBarContextView actionBarContextView = owner.actionModeView;
        actionBarContextView.setTitle(charSequence);
    }

    @Override
    public final void setTitleOptionalFlag(boolean titleOptional) {
        // Keeps the hint in the inherited field and also pushes it to the view.
        this.titleOptionalHint = titleOptional;
        owner.actionModeView.setTitleOptional(titleOptional);
    }

    @Override
    public final void onMenuModeChange(MenuHandle menuHandle) {
        // Null after finish, so menu changes after the mode has ended are ignored.
        if (callback == null) {
            return;
        }
        // invalidate re-runs the callback's onCreateActionMode only while this is still the
        // owner's actionMode.
        invalidate();
        ActionModeWrapper actionModeWrapper = (ActionModeWrapper) this;
        ActionMenuPresenter actionMenuPresenter = actionModeWrapper.owner.actionModeView.d;
        if (actionMenuPresenter != null) {
            actionMenuPresenter.n();
        }
    }

    @Override
    public final boolean onMenuItemClicked(MenuHandle menuHandle, MenuItem menuItem) {
        // Returns false once the mode has finished; otherwise the callback's secondary object must
        // be an ActionModeCallback or the cast throws ClassCastException.
        DispatchHolder2 dispatchHolder2 = callback;
        if (dispatchHolder2 != null) {
            return ((ActionModeCallback) dispatchHolder2.secondary).onActionItemClicked2((ActionModeWrapper) this, menuItem);
        }
        return false;
    }
}
