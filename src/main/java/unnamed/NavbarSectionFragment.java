package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.MainContainerActivity;

/**
 * Content page of a "submenu" menu item: the list of its children (argument "MENU_ARG"). A tapped
 * entry is opened by the main screen as a menu selection. Twin of the framework UESubMenuFragment
 * on the app's menu items.
 */
public class NavbarSectionFragment extends Fragment implements MenuItemSelectedListener {

    public static final String MENU_ARG = "MENU_ARG";

    public MenuItem2 menuItem;
    public RecyclerView recyclerView;
    public SubmenuAdapter adapter;
    public MenuItemSelectedListener hostListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A parent fragment or host that handles submenu taps itself takes them; otherwise the
        // main screen opens the entry.
        Object host = getParentFragment() != null ? getParentFragment() : context;
        if (host instanceof MenuItemSelectedListener) {
            hostListener = (MenuItemSelectedListener) host;
        } else if (context instanceof MenuItemSelectedListener) {
            hostListener = (MenuItemSelectedListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            menuItem = getArguments().getParcelable(MENU_ARG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_submenu, container, false);
        recyclerView = view.findViewById(R.id.menu_sub_listview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Only the children are listed; the submenu item itself is the page.
        adapter = new SubmenuAdapter(getContext(), menuItem != null ? menuItem.children : null, "TYPE_SUBMENU", this, null);
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onSubMenuItemSelected(MenuItem2 item) {
        if (hostListener != null) {
            hostListener.onSubMenuItemSelected(item);
        } else if (getActivity() instanceof MainContainerActivity) {
            ((MainContainerActivity) getActivity()).selectTab(item);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        hostListener = null;
    }
}
