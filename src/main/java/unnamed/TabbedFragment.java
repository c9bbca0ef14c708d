/*
 * Base fragment for a tab strip over a ViewPager, whose pages come from the children of a
 * MenuItem2 read from the "viewitem" argument. onAttach takes the hosting Context as the
 * ViewItemListener, and onCreateView wires a DayPagerAdapter and TabLayout to the pager. It then
 * picks the start tab from the item's deep link and reports that child to the listener.
 * selectedPosition and the position-keyed fragments map are the shared state that
 * getCurrentPosition and getFragmentAt read, and onDetach drops the listener and the adapter.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gi.elmundo.main.R;
import com.google.android.material.tabs.TabLayout;
import com.ue.projects.framework.uemenu.utils.CustomViewPager;

import java.util.HashMap;

public abstract class TabbedFragment extends Fragment {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ViewItemListener listener;
    public MenuItem2 item;
    public DayPagerAdapter pagerAdapter;
    /**
     * Maps a tab position to its page fragment; when null, getFragmentAt returns null for every
     * position.
     */
    public HashMap fragments;
    /**
     * -1 means no position has been chosen yet, so getCurrentPosition falls back to the TabLayout.
     */
    public int selectedPosition = -1;

    public final Fragment getCurrentFragment() {
        return getFragmentAt(getCurrentPosition());
    }

    public final Fragment getFragmentAt(int position) {
        return (fragments != null && fragments.containsKey(position)) ? (Fragment) fragments.get(position) : null;
    }

    public final int findInitialPosition() {
        int position = 0;

        if (item != null && !TextUtils.isEmpty(item.deepLink)) {
            String path = item.deepLink;

            // Counts children until one whose key equals the deep link; with no match the loop
            // runs to the end, so 3 children give 3, one past the last tab.
            for (Object o : item.children) {
                MenuItem2 currentChild = (MenuItem2) o;
                if (TextUtils.equals(path, currentChild.key)) {
                    break;
                }

                position++;
            }
        }

        return position;
    }

    /**
     * Creates the fragment for the tab at the given position.
     */
    public Fragment createPageFragment(int position) {
        // Requires an existing child and a listener; the group is set on the clone, not on the
        // child stored in item.
        if (item != null && item.children.size() > position && listener != null) {
            MenuItem2 menuItem = item.getChild(position).clone();
            menuItem.group = item.group;
            return listener.createFragment(menuItem);
        }
        return null;
    }

    /**
     * Returns the layout resource ID
     */
    public int getLayoutResId() {
        return R.layout.fragment_tabs;
    }

    public final int getCurrentPosition() {
        // Prefers the stored position; otherwise the TabLayout's selection, or -1 before the view
        // exists.
        return selectedPosition >= 0 ? selectedPosition :
                tabLayout != null ? tabLayout.getSelectedTabPosition() : -1;
    }

    /**
     * Selects the first tab and notifies the listener about it.
     */
    public final void resetToFirstTab() {
        // viewPager is null before onCreateView, in which case only the stored position and the
        // listener callback apply.
        if (viewPager != null)
            viewPager.setCurrentItem(0);
        selectedPosition = 0;
        if (item != null && item.children.size() > selectedPosition && listener != null)
            listener.onItemSelected(item.getChild(selectedPosition), false);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        try {
            // If the host does not implement ViewItemListener, the ClassCastException is logged
            // and listener keeps its previous value, null unless it was set earlier, so later
            // callbacks are skipped.
            listener = (ViewItemListener) context;
            if (getArguments() != null) {
                // onAttach runs before onCreate, so the item is read here if not yet set;
                // onItemClick may receive null when the arguments lack "viewitem".
                if (item == null) {
                    item = getArguments().getParcelable("viewitem");
                }
                listener.onItemClick(item);
            }
        } catch (ClassCastException e) {
            Log.e(getClass().getName(), "onAttach: " + e.getMessage(), e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            item = getArguments().getParcelable("viewitem");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);

        // The layout from getLayoutResId must contain viewpager and tab_layout views, or the calls
        // below throw NullPointerException.
        viewPager = view.findViewById(R.id.viewpager);
        pagerAdapter = new DayPagerAdapter(this, getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // For a CustomViewPager, paging is disabled when the item is highlighted.
        if (item != null && viewPager instanceof CustomViewPager)
            ((CustomViewPager) viewPager).setPagingDisabled(item.highlighted);
        viewPager.addOnPageChangeListener(new TabPageChangeListener(this));

        tabLayout = view.findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setBackgroundColor(getResources().getColor(R.color.activity_bg));

        // Initial current page position
        if (savedInstanceState == null)
            viewPager.setCurrentItem(findInitialPosition());

        // Hides the tab strip when a TabsFragment has a single page.
        if (this instanceof TabsFragment && pagerAdapter.getCount() == 1)
            tabLayout.setVisibility(View.GONE);

        // Recomputed from the deep link on every call, including after a restore, whereas the
        // pager itself is moved only when savedInstanceState is null.
        selectedPosition = findInitialPosition();
        // The size check skips the callback when the deep link matched no child, since
        // findInitialPosition then returns children.size().
        if (item != null && item.children.size() > selectedPosition && listener != null)
            listener.onItemSelected(item.getChild(selectedPosition), false);

        return view;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Dropping these stops callbacks to a host the fragment is no longer attached to.
        listener = null;
        pagerAdapter = null;
    }


}
