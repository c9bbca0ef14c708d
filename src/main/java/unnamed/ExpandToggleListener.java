package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uemenu.datatypes.MenuItem;

public final class ExpandToggleListener implements View.OnClickListener {
    public final MenuFragment2 fragment;
    public final ImageView arrowView;
    public final LinearLayout contentView;
    public final MenuItem item;

    public ExpandToggleListener(MenuFragment2 menuFragment2, ImageView imageView, LinearLayout linearLayout, MenuItem menuItem) {
        this.fragment = menuFragment2;
        this.arrowView = imageView;
        this.contentView = linearLayout;
        this.item = menuItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MenuFragment2 menuFragment2 = this.fragment;
        // Throws NullPointerException when the fragment is null.
        menuFragment2.getClass();
        LinearLayout linearLayout = this.contentView;
        int i = linearLayout.getVisibility() == 0 ? R.drawable.ic_menu_arrow_down : R.drawable.ic_menu_arrow_up;
        this.arrowView.setImageResource(i);
        linearLayout.setVisibility(linearLayout.getVisibility() == 0 ? 8 : 0);
        if (menuFragment2.callbacks != null) {
            String str = this.item.key;
        }
    }
}
