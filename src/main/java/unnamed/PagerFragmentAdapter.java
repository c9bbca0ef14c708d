/*
 * ViewPager2 adapter that reports the fixed page count given at construction and returns the
 * fragment stored at the requested position in the supplied list. count must not exceed the list
 * size, or createFragment throws for the extra positions.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class PagerFragmentAdapter extends FragmentStateAdapter {
    public final int count;

    public final List fragments;

    public PagerFragmentAdapter(Fragment fragment, int size, ArrayList fragments2) {
        super(fragment);
        this.count = size;
        this.fragments = fragments2;
    }

    @Override
    public final int getItemCount() {
        return this.count;
    }

    @Override
    public final Fragment createFragment(int size) {
        return (Fragment) this.fragments.get(size);
    }
}
