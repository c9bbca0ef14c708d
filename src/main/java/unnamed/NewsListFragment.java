/*
 * List screen of app entries that opens a tapped entry's url through a VIEW intent. Entries either
 * arrive already set in items and feed an AppListAdapter, or, when items is null, are requested
 * from the connections data interface using the url argument. Row padding is resolved in onCreate
 * and kept across recreation through the saved state.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.gi.elmundo.main.R;

import java.util.ArrayList;

public class NewsListFragment extends androidx.fragment.app.ListFragment {

    /**
     * Entries are cast to UEAppItem when a row is opened. While this is null, onViewCreated takes
     * the network request path instead.
     */
    public ArrayList items = null;
    public String url;
    public int verticalPadding = 0;
    /**
     * -1 means unset and makes onCreate fall back to the dimension resource.
     */
    public int horizontalPadding = -1;
    public ApplicationTask loader;

    @Override
    public void onListItemClick(final android.widget.ListView listView, final View view, final int i, final long id) {
        super.onListItemClick(listView, view, i, id);
        // A row tap opens that app's url, as the framework UEAppsFragment does.
        this.openItem(i);
    }

    public final void openItem(final int i) {
        try {
            // A null list ignores the tap. Any exception from the lookup or from starting the
            // activity is caught and only printed.
            if (this.items != null) {
                final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(((com.ue.projects.framework.uecoreeditorial.datatype.UEAppItem) this.items.get(i)).getUrl()));
                this.startActivity(intent);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        if (this.getArguments() != null) {
            this.url = getArguments().getString("url_param");
            this.horizontalPadding = getArguments().getInt("padding_key", -1);
        }
        // Saved state wins over the argument, so a recreated fragment keeps its padding. An absent
        // key yields -1 again.
        if (bundle != null) {
            this.horizontalPadding = bundle.getInt("padding_key", -1);
        }
        if (this.horizontalPadding == -1) {
            this.horizontalPadding = this.getResources().getDimensionPixelSize(R.dimen.item_horizontal_padding);
        }
        this.verticalPadding = this.getResources().getDimensionPixelSize(R.dimen.item_vertical_padding);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops any loader still held before the reference is dropped.
        if (this.loader != null) {
            this.loader.cancel();
        }
        this.loader = null;
    }

    @Override
    public final void onSaveInstanceState(final Bundle bundle) {
        bundle.putInt("padding_key", this.horizontalPadding);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        view.setBackgroundResource(R.color.nuestras_apps_bg);
        if (this.items != null) {
            final ArrayList list = this.items;
            this.items = list;
            this.setListAdapter(new AppListAdapter(this, this.getActivity(), list));
        }
        else {
            final String url = this.url;
            // An empty or null url leaves the list without an adapter.
            if (!TextUtils.isEmpty(url)) {
                // Empty block only acquires and releases the lock.
                synchronized (ServiceLocator3.LOGGER) {}
                ServiceLocator3.INSTANCE.getConnectionsDataInterface().request(url, true, new TaggedHandler(12, this));
            }
        }
        // Scrollbars overlay the content and dividers are removed whichever branch ran.
        android.widget.ListView listView = this.getListView();
        listView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        listView = this.getListView();
        listView.setDivider(null);
        listView = this.getListView();
        listView.setDividerHeight(0);
    }
}
