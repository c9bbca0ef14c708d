/*
 * Click handler that expands or collapses a menu item's content view and flips its arrow icon to
 * match.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gi.elmundo.main.R;

public final class ExpandToggleListener implements View.OnClickListener {
    public final PagedFragment fragment;
    public final ImageView arrowView;
    public final LinearLayout contentView;
    public final MenuItem2 item;

    public ExpandToggleListener(PagedFragment menuFragment2, ImageView imageView, LinearLayout linearLayout, MenuItem2 menuItem) {
        this.fragment = menuFragment2;
        this.arrowView = imageView;
        this.contentView = linearLayout;
        this.item = menuItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PagedFragment menuFragment2 = this.fragment;
        menuFragment2.getClass();
        LinearLayout linearLayout = this.contentView;
        // The icon is chosen from the state before toggling: a visible view is about to collapse,
        // so it gets the down arrow.
        int i = linearLayout.getVisibility() == View.VISIBLE ? R.drawable.ic_menu_arrow_down : R.drawable.ic_menu_arrow_up;
        this.arrowView.setImageResource(i);
        // Any state other than VISIBLE, including INVISIBLE, becomes VISIBLE; VISIBLE becomes
        // GONE.
        linearLayout.setVisibility(linearLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        if (menuFragment2.callbacks != null) {
            String str = this.item.key;
        }
    }
}
