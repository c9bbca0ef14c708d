package unnamed;

import android.view.ViewTreeObserver;

import com.gi.elmundo.main.fragments.MenuFragment;

/**
 * Waits for the first layout of the drawer menu (kind 1, added in MenuFragment.onStart): it then
 * marks the menu as laid out, stops listening and places the version footer.
 */
public final class ViewTreeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final MenuFragment fragment;

    public ViewTreeLayoutListener(int kind, MenuFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        MenuFragment fragment = this.fragment;
        if (fragment.layoutReady || fragment.rootView == null) {
            return;
        }
        fragment.layoutReady = true;
        fragment.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        fragment.refreshFooter();
    }
}
