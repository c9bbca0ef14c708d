package com.ue.projects.framework.uecoreeditorial;

import android.view.View;
import android.widget.ListView;

/**
 * Base of the fragments whose content is a {@link ListView}: a {@link UEBaseFragment} that can give
 * its list an empty view from the fragment's layout.
 */
public abstract class UEBaseListFragment extends UEBaseFragment {

    public UEBaseListFragment() {
    }

    /**
     * Shows the view with id empty_layout (or android:id/empty) of rootView while the list has no
     * rows. A layout without such a view leaves the list as it is.
     */
    protected void setEmptyView(ListView listView, View rootView) {
        if (listView == null || rootView == null) {
            return;
        }
        View emptyView = rootView.findViewById(R.id.empty_layout);
        if (emptyView == null) {
            emptyView = rootView.findViewById(android.R.id.empty);
        }
        if (emptyView != null) {
            listView.setEmptyView(emptyView);
        }
    }
}
