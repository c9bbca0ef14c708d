/*
 * Hosts the sports agenda calendar for one menu item and builds the per-day results fragment shown
 * under it. newInstance packs the menu item, its JSON URL and preset into the arguments and keeps
 * the optional date in mSelectedDate. onCreate restores the menu item, and getResultsFragment
 * hands it, with the day and tournament filter, to EMResultadosAgendaFragment. This calendar
 * passes itself as the child's StickyListener, so every results page asks it for the same sticky
 * manager.
 */
package com.gi.elmundo.main.fragments.agenda;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gi.elmundo.main.utils.IStickyManager;
import com.gi.elmundo.main.utils.StickyManager;
import com.ue.projects.framework.uecoreeditorial.UECoreManager;
import com.ue.projects.framework.uecoreeditorial.interfaces.UEAnalyticInterface;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.agenda.Tournament;
import com.ue.projects.framework.ueeventosdeportivos.fragments.UECalendarioFragment;
import com.ue.projects.framework.uemenu.datatypes.MenuItem;

import java.util.Calendar;
import java.util.List;

public class EMAgendaCalendar extends UECalendarioFragment
        implements EMResultadosAgendaFragment.StickyListener{

    MenuItem mMenuItem;
    private IStickyManager mStickyManager;

    /**
     * Delegates with a null date, leaving mSelectedDate null.
     */
    public static EMAgendaCalendar newInstance(MenuItem menuItem, boolean fromMenu) {
        return newInstance(menuItem, fromMenu, null);
    }

    public static EMAgendaCalendar newInstance(MenuItem menuItem, boolean fromMenu, Calendar date) {
        Bundle args = new Bundle();
        args.putString("ARG_URL_AGENDA", menuItem.getUrlJSON());
        args.putString("ARG_PRESET_AGENDA", menuItem.getPreset());
        args.putBoolean("ARG_FROM_MENU", fromMenu);
        args.putParcelable("arg_menu_item", menuItem);

        EMAgendaCalendar fragment = new EMAgendaCalendar();
        fragment.setArguments(args);
        // The date goes into a field, not the arguments Bundle.
        fragment.mSelectedDate = date;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args=getArguments();
        if (args!=null){
            mMenuItem = args.getParcelable("arg_menu_item");
        }
    }



    @SuppressWarnings("unchecked")
    @Override
    protected Fragment getResultsFragment(Calendar calendar, List<Tournament> tournamentList) {
        // Passing this as the StickyListener lets the child reach the sticky manager that
        // getStickyManager creates lazily.
        return EMResultadosAgendaFragment.newInstance(mMenuItem, calendar, tournamentList, mTournamentsURL, this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The chosen date is kept only across configuration changes or after isEnlaceClicked; any
        // other save stores the current time, so the calendar reopens on today.
        if (getActivity()!=null && isAdded() &&
                (getActivity().isChangingConfigurations() || isEnlaceClicked)){
            outState.putLong("ARG_SELECTED_DATE", mSelectedDate.getTimeInMillis());
        }else{
            outState.putLong("ARG_SELECTED_DATE", Calendar.getInstance().getTimeInMillis());
        }
    }

    @Override
    public IStickyManager getStickyManager() {
        // Created once and then reused; init with the root view runs only on the creating call and
        // only if the view already exists.
        if (mStickyManager==null){
            mStickyManager=StickyManager.newInstance();
            if (getView()!=null) {
                mStickyManager.init(getView());
            }
        }
        return mStickyManager;
    }

    @Override
    public void fragmentIsVisibleToUser() {
        super.fragmentIsVisibleToUser();
        // The impression is reported only when the fragment is visible and both the analytics
        // interface and menu item are present.
        if (getUserVisibleHint()) {
            UEAnalyticInterface analiticaIface = UECoreManager.Companion.getInstance().getAnalyticInterface();
            if (analiticaIface != null && mMenuItem != null) {
                analiticaIface.trackGfkImpression(mMenuItem.getActionType());
            }
        }
    }

}
