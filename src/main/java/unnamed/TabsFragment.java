/*
 * Tabbed fragment that drives a ViewPager of child fragments and reacts to page and visibility
 * changes. Selecting a page calls onFirstShow on that page's fragment, and a parent-visible signal
 * is passed down to the children. A tab key in the item's metadata picks the starting page once.
 * The menuOpened flag survives recreation through the saved-state bundle.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gi.elmundo.main.R;

import java.util.ArrayList;

public class TabsFragment extends TabbedFragment implements ChildVisibilityListener, ViewPager.OnPageChangeListener {
    /**
     * Saved under "menuOpened" in onSaveInstanceState and read back in onCreate. It stays false
     * when there is no saved state.
     */
    public boolean menuOpened = false;

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.em_tabs_fragment;
    }

    @Override
    public final void onPageSelected(int i) {
        ViewPager viewPager = this.viewPager;
        if (viewPager != null && this.pagerAdapter != null) {
            // instantiateItem returns the adapter's fragment for this position, so the selected
            // page gets onFirstShow each time it is selected. Fragments of other types are
            // skipped.
            Fragment instantiateItem = (Fragment) this.pagerAdapter.instantiateItem(viewPager, i);
            if (instantiateItem instanceof BaseVisibilityFragment) {
                ((BaseVisibilityFragment) instantiateItem).onFirstShow();
            }
        }
    }

    /**
     * Passes the parent-visible signal one level down, to each child fragment that is itself a
     * ChildVisibilityListener. Other children are skipped.
     */
    public final void notifyChildFragments() {
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof ChildVisibilityListener) {
                ((ChildVisibilityListener) fragment).onParentVisible();
            }
        }
    }

    @Override
    public final void onParentVisible() {
        notifyChildFragments();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null) {
            this.menuOpened = bundle.getBoolean("menuOpened");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        // With three or fewer children the tab mode is set to 1. A null item, or more children,
        // keeps the mode that the base class set.
        if (this.item != null && this.item.children.size() <= 3) {
            this.tabLayout.setTabMode(1);
        }
        this.tabLayout.setFillViewport(true);
        // Registers this fragment so that onPageSelected runs on page changes.
        this.viewPager.addOnPageChangeListener(this);
        return onCreateView;
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        bundle.putBoolean("menuOpened", this.menuOpened);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        int i;
        super.onViewCreated(view, bundle);
        // Example: with children keyed a, b, c and tabSeleccionada set to b, page 1 is selected.
        // No match, or no children, selects page 0. Removing the key afterwards makes the preset
        // apply only once.
        if (this.item != null && this.item.metadata != null && this.item.metadata.containsKey("tabSeleccionada")) {
            String string = this.item.metadata.getString("tabSeleccionada");
            ArrayList arrayList = this.item.children;
            if (arrayList != null) {
                int size = arrayList.size();
                int i2 = 0;
                while (true) {
                    if (i2 >= size) {
                        i = 0;
                        break;
                    } else if (((MenuItem2) this.item.children.get(i2)).key.equals(string)) {
                        i = i2;
                        break;
                    } else {
                        i2++;
                    }
                }
            } else {
                i = 0;
            }
            this.viewPager.setCurrentItem(i);
            this.item.metadata.remove("tabSeleccionada");
        }
    }

    @Override
    public final void onViewStateRestored(Bundle bundle) {
        ViewPager viewPager = this.viewPager;
        if (viewPager != null) {
            // Posting defers the task until the view's message queue runs it, which is after state
            // restoration has finished.
            viewPager.post(new DispatchTask10(9, this));
        }
        super.onViewStateRestored(bundle);
    }
}
