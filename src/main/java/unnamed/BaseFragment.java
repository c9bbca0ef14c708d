package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Base of the section pages shown in the app's tabs. It tells the page when it becomes visible to
 * the user through the visibility hint, and gives the menu item the page shows.
 */
public class BaseFragment extends Fragment {

    /**
     * Set once the page has been made visible; pages reset it when created and load on resume
     * only while it is set.
     */
    public boolean visibleReady;

    /**
     * Set when the page is made visible, so that the page loads then; pages clear it once they
     * start loading.
     */
    public boolean loadRequested;

    /**
     * Set once the page view is tracked; pages clear it when they become visible again, so the
     * page is tracked once per visit.
     */
    public boolean pageTracked;

    public boolean lastUserVisibleHint = false;

    /**
     * The menu item the page shows; null for pages that show none.
     */
    public MenuItem2 getMenuItem() {
        return null;
    }

    /**
     * Called each time the page becomes visible to the user while attached. Pages load, track or
     * refresh here.
     */
    public void onUserVisible() {
    }

    /**
     * Pages that can be shared send their share here.
     */
    public void shareArticle() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Acts only on a change from hidden to visible with a context attached; the hint is
        // recorded even without a context, so a repeated true does not trigger again.
        if (!this.lastUserVisibleHint && isVisibleToUser && this.getContext() != null) {
            this.visibleReady = true;
            this.loadRequested = true;
            this.onUserVisible();
        }
        this.lastUserVisibleHint = isVisibleToUser;
    }
}
