package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps the tab bar of a live match screen in step with its pager: a page reached by swiping
 * selects its tab. kind 0 is a LiveMatchDetailFragment, 1 a LiveDetailFragment2. Selecting a tab
 * moves the pager, which fires this callback again; the check on the current selection stops the
 * tab bar and the pager from re-selecting each other in a loop.
 */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final Object target;

    public PageChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        TabLayout tabLayout = kind == 0 ? ((LiveMatchDetailFragment) target).tabLayout : ((LiveDetailFragment2) target).tabLayout;
        if (tabLayout.getSelectedTabPosition() != position) {
            tabLayout.selectTab(tabLayout.getTabAt(position));
        }
    }
}
