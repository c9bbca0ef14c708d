package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * One page of {@link UeMenuNavFragment}: the main menu's items whose tab ("menu_tab", kept in
 * MenuItem2.category) is this page's title, given as the NAVBAR_ARG argument (one of the menu's
 * "tabs_navBar" titles). They are listed as navigation cells ({@link SubmenuAdapter},
 * MENU_NAVIGATION), and a tap opens the item through the host activity, as a search result does.
 * Only top-level items are matched; without a loaded menu the page stays empty.
 */
public final class MenuNavSectionFragment extends Fragment implements MenuItemSelectedListener {
    public static final String ARG_TITLE = "NAVBAR_ARG";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(new SubmenuAdapter(inflater.getContext(), getSectionItems(), "MENU_NAVIGATION", this, null));
        return list;
    }

    public final ArrayList<MenuItem2> getSectionItems() {
        String title = getArguments() != null ? getArguments().getString(ARG_TITLE) : null;
        ArrayList<MenuItem2> items = new ArrayList<>();
        MenuModel menu;
        synchronized (AppContainer2.LOCK) {
            menu = AppContainer2.INSTANCE.mainMenu;
        }
        if (menu != null && title != null) {
            for (MenuItem2 item : menu.getItems()) {
                if (item != null && TextUtils.equals(item.category, title)) {
                    items.add(item);
                }
            }
        }
        return items;
    }

    @Override
    public void onSubMenuItemSelected(MenuItem2 item) {
        FragmentActivity activity = getActivity();
        if (item != null && activity instanceof MainContainerActivity2) {
            ((MainContainerActivity2) activity).onTabSelected(item);
        }
    }
}
