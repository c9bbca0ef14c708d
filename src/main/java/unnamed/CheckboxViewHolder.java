package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

/**
 * "My section" row of {@link SubmenuAdapter} (menu type TYPE_MY_SECTION): a title and a switch.
 * Twin of the named UESubMenuMySectionViewHolder. Either view is null when the layout lacks it.
 */
public final class CheckboxViewHolder extends RecyclerView.ViewHolder {
    public final TextView label;
    public final CompoundButton checkBox;

    public CheckboxViewHolder(View view) {
        super(view);
        this.label = (TextView) view.findViewById(R.id.menu_my_section__lb__title);
        this.checkBox = (CompoundButton) view.findViewById(R.id.menu_my_section__switch__state);
    }
}
