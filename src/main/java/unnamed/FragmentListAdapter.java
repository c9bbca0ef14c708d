/*
 * Feeds a ViewPager2 from a list of ready-made fragments and returns the stored instance at each
 * position instead of creating one.
 */
package unnamed;

import java.util.ArrayList;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class FragmentListAdapter extends FragmentStateAdapter {
    /**
     * Must be assigned before the pager queries the adapter, since both overrides read it.
     */
    public ArrayList fragments;

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }

    public FragmentListAdapter(androidx.fragment.app.FragmentActivity host) {
        super(host);
    }

    @Override
    public final androidx.fragment.app.Fragment createFragment(int i) {
        return (androidx.fragment.app.Fragment) this.fragments.get(i);
    }
}
