package unnamed;

import java.util.ArrayList;

public final class FragmentListAdapter extends BaseFragmentAdapter {
    /**
     * Must be set before use. Count and lookup read it directly, so indexes must be within its
     * size.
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
    public final androidx.fragment.app.Fragment getItem(int i) {
        return (androidx.fragment.app.Fragment) this.fragments.get(i);
    }
}
