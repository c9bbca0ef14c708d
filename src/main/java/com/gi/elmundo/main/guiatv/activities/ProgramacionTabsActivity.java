/*
 * Shows one channel's TV schedule as day tabs and lets the user reload it. onCreate reads the
 * channel id, name and section from the intent, titles the action bar and calls loadTabs. loadTabs
 * builds a parent "tabs" item with four children, one per day index 0 to 3, each carrying that
 * day's schedule URL. It hands this item to a new ChannelDayFragment in fragment_list. The refresh
 * action calls loadTabs again, at most once per 15 seconds after the last load.
 */
package com.gi.elmundo.main.guiatv.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gi.elmundo.main.R;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.BaseActivity;
import unnamed.ChannelDayFragment;
import unnamed.MenuItem2;
import unnamed.ViewItemListener;

public class ProgramacionTabsActivity extends BaseActivity implements ViewItemListener {

    /**
     * Taken from the intent extras; without extras it stays null, and String.format then writes
     * "null" into the URLs.
     */
    public String channelId;
    public String channelName;
    public String sectionName;

    /**
     * Time of the last loadTabs call, including the one from onCreate; the refresh limit is
     * measured from it.
     */
    public long lastRefreshMillis;

    /**
     * Null until onCreateOptionsMenu runs, hence the null checks.
     */
    public MenuItem refreshItem;

    @Override
    public final int getLayoutId(){return R.layout.activity_programacion_tabs;}
    @Override
    public final void setupViews(){}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);

        Bundle extras = getIntent().getExtras();
        channelName = null;

        if(extras != null){
            channelName = extras.getString("CANAL_NOMBRE_KEY");
            channelId = extras.getString("CANAL_ID_KEY");
            sectionName = extras.getString("CANAL_SECTION_NOMBRE_KEY");
        }

        if (!TextUtils.isEmpty(channelName) && getSupportActionBar() != null)
            getSupportActionBar().setTitle(channelName);

        loadTabs(System.currentTimeMillis(), channelId, sectionName);
    }


    @Override
    public final Fragment createFragment(MenuItem2 menuItem) {
        return null;
    }

    @Override
    public final void onItemClick(MenuItem2 menuItem2) {}

    @Override
    public final void onItemSelected(MenuItem2 menuItem2, boolean volver) {}


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        BaseActivity activity = this;
        MenuInflater inflater = activity.getMenuInflater();
        inflater.inflate(R.menu.menu_guiatv, menu);
        refreshItem = menu.findItem(R.id.action_refresh_program);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_refresh_program) {
            // Example: opened at t, a tap at t+10 s gives 10000, which is not over 15000, so it is
            // ignored; a tap at t+16 s reloads. A gap of exactly 15 s is also ignored.
            long currentMillis = System.currentTimeMillis();
            // como mucho un refresco cada 15 segundos
            if (currentMillis - lastRefreshMillis > 15000L) {
                if (refreshItem != null) {
                    // The item is disabled with another icon during the call and restored once
                    // loadTabs returns.
                    refreshItem.setEnabled(false);
                    refreshItem.setIcon(2131231471);
                }

                loadTabs(currentMillis, channelId, sectionName);

                if (refreshItem != null) {
                    refreshItem.setEnabled(true);
                    refreshItem.setIcon(2131231470);
                }
            }
        }

        // Every item, the refresh one included, still goes to the base handler, and its result is
        // returned.
        return super.onOptionsItemSelected(item);
    }

    public final void loadTabs (long timeInMillis, String channelId, String sectionName) {
        this.lastRefreshMillis = timeInMillis;

        final MenuItem2 menuItemWebTabs = new MenuItem2();
        menuItemWebTabs.type = "tabs";

        // %s takes the channel id and %d the day index.
        String baseURL = "https://e00-elmundo.uecdn.es/television/programacion-tv/emisiones/%s/%d.json";

        Locale locale = Locale.getDefault();

        for(int i = 0; i < 4; i++){
            String title = getString(R.string.guiatv_cargando_string);
            String url = String.format(locale, baseURL, channelId, i);
            MenuItem2 menuItemWebTabItem = new MenuItem2(0);
            menuItemWebTabItem.type = null;
            menuItemWebTabItem.position = i;
            menuItemWebTabItem.label = title;
            menuItemWebTabItem.iconId = 0;
            menuItemWebTabItem.colorId = 0;
            menuItemWebTabItem.parent = menuItemWebTabs;
            menuItemWebTabItem.level = 0;
            menuItemWebTabItem.key = channelId;
            menuItemWebTabItem.selected = false;
            menuItemWebTabItem.locked = false;
            menuItemWebTabItem.data = null;
            menuItemWebTabItem.label = title;
            menuItemWebTabItem.tag = "";
            menuItemWebTabItem.subtitle = "";
            menuItemWebTabItem.extra = "";
            menuItemWebTabItem.subtitle = "";
            menuItemWebTabItem.description = "";
            menuItemWebTabItem.payload = null;
            menuItemWebTabItem.highlighted = false;
            menuItemWebTabItem.children = new ArrayList<>();
            // Last of the subtitle writes, so the subtitle ends as the day's URL.
            menuItemWebTabItem.subtitle = url;
            menuItemWebTabs.children.add(menuItemWebTabItem);
        }

        ChannelDayFragment guiaTVTabsFragment = new ChannelDayFragment();
        Bundle bundle = new Bundle();
        // The whole tab tree travels as one parcelable under "viewitem".
        bundle.putParcelable("viewitem", menuItemWebTabs);
        bundle.putString("ARG_SECTION_NAME", sectionName);
        guiaTVTabsFragment.setArguments(bundle);

        FragmentManager fm = this.getSupportFragmentManager();

        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // replace removes the current fragment in fragment_list, so a refresh swaps in a new one
        // instead of stacking it.
        fragmentTransaction.replace(R.id.fragment_list, guiaTVTabsFragment, "FRAGMENT_TABS");
        fragmentTransaction.commitAllowingStateLoss();
    }
}
