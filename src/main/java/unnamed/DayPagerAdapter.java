package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.HashMap;

/**
 * Pager adapter of a {@link TabbedFragment}: one page per child of the fragment's item, titled
 * with the child's label. The pages it instantiates are kept in the fragment's fragments map by
 * position, so getFragmentAt finds them (same role as the framework TabsFragmentPagerAdapter).
 */
public final class DayPagerAdapter extends FragmentStatePagerAdapter {

    public final TabbedFragment tabbedFragment;

    public DayPagerAdapter(TabbedFragment tabbedFragment, FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabbedFragment = tabbedFragment;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager needs a page for every position, so an empty one stands in when the listener
        // gives none.
        Fragment fragment = tabbedFragment.createPageFragment(position);
        return fragment != null ? fragment : new Fragment();
    }

    @Override
    public int getCount() {
        MenuItem2 item = tabbedFragment.item;
        return item != null && item.children != null ? item.children.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabbedFragment.item.getChild(position).label;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        if (tabbedFragment.fragments == null) {
            tabbedFragment.fragments = new HashMap();
        }
        tabbedFragment.fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (tabbedFragment.fragments != null) {
            tabbedFragment.fragments.remove(position);
        }
        super.destroyItem(container, position, object);
    }

    /**
     * The page at position, or null when it is not instantiated.
     */
    public Fragment getFragment(int position) {
        return tabbedFragment.getFragmentAt(position);
    }
}
