/*
 * Handles back navigation for one of two owners, picked by the constructor and kept in type. Type
 * 0 wraps a SwitchHolder, and pressing back just invokes the holder's callback. Type 1 wraps a
 * MainContainerActivity2. On back it first tries to undo a scrolled list or a selected tab in the
 * top visible fragment, and finishes the activity only when there is nothing to undo.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.activity.BackEventCompat;
import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
    public final int type;
    public final Object target;

    /**
     * Type 0 is created disabled, so the dispatcher skips it until it is enabled elsewhere.
     */
    public BackPressCallback(SwitchHolder target) {
        super(false);
        this.type = 0;
        this.target = target;
    }

    /**
     * Type 1 is created enabled, so it takes back presses as soon as it is registered.
     */
    public BackPressCallback(MainContainerActivity2 target) {
        super(true);
        this.type = 1;
        this.target = target;
    }

    private void ignoreBackProgress(BackEventCompat backEvent) {
    }

    private void ignoreBackEvent() {
    }

    private void ignoreBackStart(BackEventCompat backEvent) {
    }

    @Override
    public void handleOnBackCancelled() {
        // For type 0 the cancel, progress and start hooks do nothing, while type 1 falls through
        // to the base behaviour.
        switch (type) {
            case 0:
                break;
            default:
                super.handleOnBackCancelled();
                break;
        }
    }

    @Override
    public final void handleOnBackPressed() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                {
                    ((SwitchHolder) target).callback.invoke();
                    return;
                }
            default:
                {
                    MainContainerActivity2 activity = (MainContainerActivity2) target;
                    NavigationBar navBar = activity.navBar;
                    // The undo checks run only when navBar is set, its selected item id is 0, and
                    // the fragment manager's c.f() collection is not empty. In every other case
                    // back finishes the activity.
                    if (navBar != null && navBar.getSelectedItemId() == 0 && activity.getSupportFragmentManager().c.f().size() > 0) {
                        Fragment fragment = activity.getTopVisibleFragment();
                        if (fragment instanceof CmsListFragment2) {
                            RecyclerView recyclerView = ((CmsListFragment2) fragment).recyclerView2;
                            // A missing RecyclerView counts as offset 0, so only a list scrolled
                            // down at least one pixel is sent back to the top instead of closing.
                            if ((recyclerView != null ? recyclerView.computeVerticalScrollOffset() : 0) > 0) {
                                ((LoadCallbacks) fragment).scrollToTop();
                                return;
                            }
                        } else if (fragment instanceof TabbedFragment) {
                            TabbedFragment tabbedFragment = (TabbedFragment) fragment;
                            // A tabbed screen on any tab above 0 first returns to the first tab.
                            // Only when it is already on tab 0 is the current page's scroll
                            // checked the same way.
                            if (tabbedFragment.getCurrentPosition() > 0) {
                                tabbedFragment.resetToFirstTab();
                                return;
                            }
                            Fragment current = tabbedFragment.getCurrentFragment();
                            if (current instanceof CmsListFragment2) {
                                RecyclerView recyclerView = ((CmsListFragment2) current).recyclerView2;
                                if ((recyclerView != null ? recyclerView.computeVerticalScrollOffset() : 0) > 0) {
                                    ((LoadCallbacks) current).scrollToTop();
                                    return;
                                }
                            }
                        }
                    }
                    activity.finish();
                    return;
                }
        }
    }

    @Override
    public void handleOnBackProgressed(BackEventCompat backEvent) {
        switch (type) {
            case 0:
                break;
            default:
                super.handleOnBackProgressed(backEvent);
                break;
        }
    }

    @Override
    public void handleOnBackStarted(BackEventCompat backEvent) {
        switch (type) {
            case 0:
                break;
            default:
                super.handleOnBackStarted(backEvent);
                break;
        }
    }
}
