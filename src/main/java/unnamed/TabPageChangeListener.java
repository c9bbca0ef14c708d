package unnamed;

import androidx.viewpager.widget.ViewPager;

/**
 * Page changes of a {@link TabbedFragment}: the selected tab becomes the fragment's selected
 * position and its child item is reported to the host, as when the tabs are first shown. (Screens
 * that react to page events themselves, like TabsFragment, register their own listener.)
 */
public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    public final TabbedFragment fragment;

    public TabPageChangeListener(TabbedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        fragment.selectedPosition = position;
        MenuItem2 item = fragment.item;
        if (item != null && item.children.size() > position && fragment.listener != null) {
            fragment.listener.onItemSelected(item.getChild(position), false);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
