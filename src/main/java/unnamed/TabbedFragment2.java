/*
 * Tabbed fragment that passes events down to its pages: child-update notices go to every child
 * fragment that listens for them, notifyPrimary and notifyUpdate go only to the fragment on the
 * current page, and selecting a page scrolls that page's fragment to the top. The menuOpened flag,
 * set by either notify call, survives recreation under the "menuOpened" key.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class TabbedFragment2 extends TabbedFragment implements ViewCallbacks2, ChildrenUpdateListener, ViewPager.OnPageChangeListener {
	public boolean menuOpened = false;

	@Override
	public final void onChildrenUpdated() {
		List fragments = this.getChildFragmentManager().getFragments();
		for (int index = 0; index < fragments.size(); index++) {
			androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) fragments.get(index);
			if (fragment instanceof ChildrenUpdateListener) {
				((ChildrenUpdateListener) fragment).onChildrenUpdated();
			}
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// A fresh start keeps the false default; only a saved state brings the earlier value back.
		if (savedInstanceState != null) {
			this.menuOpened = savedInstanceState.getBoolean("menuOpened");
		}

		super.onCreate(savedInstanceState);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);

		MenuItem2 item = this.item;
		// With fewer than three child items the tabs switch to mode 1; with no item the layout
		// keeps its current mode.
		if (item != null && item.children.size() < 3) {
			this.tabLayout.setTabMode(1);
		}
		this.viewPager.addOnPageChangeListener(this);
		return view;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}

	@Override
	public final void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public final void onPageSelected(int position) {
		// The fragment the adapter holds for this position is the one of the selected page.
		androidx.fragment.app.Fragment fragment = this.pagerAdapter != null ? this.pagerAdapter.getFragment(position) : null;
		if (fragment instanceof ScrollCallback) {
			((ScrollCallback) fragment).scrollToTop();
		}
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		outState.putBoolean("menuOpened", this.menuOpened);
		super.onSaveInstanceState(outState);
	}

	@Override
	public final void onViewStateRestored(Bundle savedInstanceState) {
		View pager = this.viewPager;
		if (pager != null) {
			// Posting runs the check after the pager's queued work, and only when tab 0 is
			// selected, giving the first page the same scroll-to-top that a selection would.
			pager.post(() -> { if (this.tabLayout != null && this.tabLayout.getSelectedTabPosition() == 0) { onPageSelected(0); } });
		}
		super.onViewStateRestored(savedInstanceState);
	}

	@Override
	public final void notifyPrimary() {
		// Set before the lookup, so the flag turns true even when there is no pager, adapter or
		// matching fragment.
		this.menuOpened = true;
		ViewPager pager = this.viewPager;
		if (pager != null) {
			int currentItem = pager.getCurrentItem();
			DayPagerAdapter adapter = this.pagerAdapter;
			if (adapter != null) {
				androidx.fragment.app.Fragment fragment = adapter.getFragment(currentItem);
				if (fragment instanceof ViewCallbacks2) {
					((ViewCallbacks2) fragment).notifyPrimary();
				}
			}
		}
	}

	@Override
	public final void notifyUpdate() {
		this.menuOpened = true;
		ViewPager pager = this.viewPager;
		if (pager != null) {
			int currentItem = pager.getCurrentItem();
			DayPagerAdapter adapter = this.pagerAdapter;
			if (adapter != null) {
				androidx.fragment.app.Fragment fragment = adapter.getFragment(currentItem);
				if (fragment instanceof ViewCallbacks2) {
					((ViewCallbacks2) fragment).notifyUpdate();
				}
			}
		}
	}
}
