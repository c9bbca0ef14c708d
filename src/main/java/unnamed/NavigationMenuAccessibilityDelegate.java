/*
 * Accessibility delegate for a navigation menu view that publishes collection info, so assistive
 * services can treat the menu as a list of rows. The adapter is read through the presenter on
 * every node initialization, so the count follows the items present at that moment.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.internal.NavigationMenuView;

public final class NavigationMenuAccessibilityDelegate extends AccessibilityDelegateBase {
    public final NavigationPresenter presenter;

    public NavigationMenuAccessibilityDelegate(NavigationPresenter navigationPresenter, NavigationMenuView navigationMenuView) {
        super(navigationMenuView);
        this.presenter = navigationPresenter;
    }

    // Reports the menu as a single-column collection whose rows are the items of view type 0 or 1.
    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        NavigationPresenter adapterPresenter = this.presenter.adapter.presenter;
        int rowCount = 0;
        for (int i = 0; i < adapterPresenter.adapter.items.size(); i++) {
            int viewType = adapterPresenter.adapter.getItemViewType(i);
            if (viewType == 0 || viewType == 1) {
                rowCount++;
            }
        }
        // For example, three items of type 0 or 1 plus two items of other types give a 3-row,
        // 1-column, non-hierarchical collection.
        info.info.setCollectionInfo(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, 1, false));
    }
}
