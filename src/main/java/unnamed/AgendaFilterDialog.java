/*
 * Bottom sheet filter dialog that shows the supplied items in a RecyclerView and titles itself
 * from the filter type, using the matchday key's prefix for MATCHDAY. For RIVALS with a non-empty
 * selectedTeams list, it also shows a subtitle and a second list holding only the items whose
 * first field is among those teams. The accept and clear buttons get click listeners built with
 * indices 5 and 6 and a reference to this dialog.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

import java.util.ArrayList;
import java.util.List;

public final class AgendaFilterDialog extends BottomSheetDialogFragment {
    /**
     * Assigned only when items is non-null and non-empty; otherwise it stays null and the main
     * list gets no adapter.
     */
    public FilterAdapter adapter;

    public TextView titleView;
    public TextView subtitleView;
    public RecyclerView rivalsList;
    public View rivalsContainer;
    public RecyclerView itemsList;
    public Button acceptButton;
    public TextView clearButton;

    /**
     * Every element is cast to UrlParts when the rivals list is built, so any other element type
     * throws ClassCastException there.
     */
    public final ArrayList items;

    public final boolean multiSelect;

    public final List selectedCompetitions;

    public final List selectedTeams;

    public final FilterType filterType;

    public final AgendaFilterListener listener;

    public final int maxSelection;

    public final int minSelection;

    /**
     * Only its prefix is read, and only to pick the title for the MATCHDAY filter type.
     */
    public final String matchdayKey;

    /**
     * Keeps the given lists and listener by reference, so later changes the caller makes to them
     * are seen by this dialog.
     */
    public AgendaFilterDialog(ArrayList items, String matchdayKey, List selectedCompetitions, List selectedTeams, FilterType filterType, AgendaFilterListener filterListener, boolean multiSelect, int maxSelection, int minSelection) {
        this.items = items;
        this.matchdayKey = matchdayKey;
        this.selectedCompetitions = selectedCompetitions;
        this.selectedTeams = selectedTeams;
        this.filterType = filterType;
        this.listener = filterListener;
        this.multiSelect = multiSelect;
        this.maxSelection = maxSelection;
        this.minSelection = minSelection;
    }

    @Override
    public final int getTheme() {
        // Makes the bottom sheet use the app's own bottom sheet style.
        return R.style.AppBottomSheetDialogTheme;
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialogOnCreateDialog = super.onCreateDialog(bundle);
        Window window = dialogOnCreateDialog.getWindow();
        if (window != null) {
            // Dims whatever lies behind the sheet to 40% when the dialog has a window.
            window.setDimAmount(0.4f);
        }
        // The show listener is given the dialog itself so it can reach the sheet once it is shown.
        dialogOnCreateDialog.setOnShowListener(new BottomSheetShowListener(dialogOnCreateDialog));
        return dialogOnCreateDialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        String str;
        View viewInflate = layoutInflater.inflate(R.layout.dialog_agenda_filter_result, viewGroup);
        // Every view looked up here is null-checked before use, so a layout missing one of these
        // ids skips that part rather than crashing.
        this.titleView = (TextView) viewInflate.findViewById(R.id.ed_dialog_filter__lb__title);
        this.itemsList = (RecyclerView) viewInflate.findViewById(R.id.ed_dialog_filter__rv__items);
        this.acceptButton = (Button) viewInflate.findViewById(R.id.ed_dialog_filter__btn__accept);
        this.clearButton = (TextView) viewInflate.findViewById(R.id.ed_dialog_filter__btn__clear);
        this.subtitleView = (TextView) viewInflate.findViewById(R.id.ed_dialog_filter__lb__subtitle);
        TextView textView = (TextView) viewInflate.findViewById(R.id.ed_dialog_filter__lb__title_rivals);
        this.rivalsList = (RecyclerView) viewInflate.findViewById(R.id.ed_dialog_filter__rv__items_rivals);
        this.rivalsContainer = viewInflate.findViewById(R.id.ed_dialog_filter__container_rivals);
        ArrayList arrayList = this.items;
        // A null or empty items list leaves adapter null and the main list empty.
        if (arrayList != null && !arrayList.isEmpty()) {
            FilterAdapter filterAdapter = new FilterAdapter(this, arrayList, false);
            this.adapter = filterAdapter;
            RecyclerView recyclerView = this.itemsList;
            if (recyclerView != null) {
                recyclerView.setAdapter(filterAdapter);
            }
        }
        TextView textView2 = this.titleView;
        if (textView2 != null) {
            FilterType filterType = FilterType.RIVALS;
            FilterType filterType2 = this.filterType;
            // Title is picked by filter type; RIVALS gets the rivals title, and any type not
            // matched here, or a null type, gets the sports title.
            if (filterType2 == FilterType.COMPETITIONS) {
                str = getString(R.string.ed_agenda_filter_title_competitions);
            } else if (filterType2 == FilterType.SEASONS) {
                str = getString(R.string.ed_agenda_filter_title_seasons);
            } else if (filterType2 == FilterType.MATCHDAY) {
                String str2 = this.matchdayKey;
                // Prefixes are tested in the order "05", "06", "04", case-sensitive: "05..." gives
                // the GP title, "06..." etapa, "04..." round, and a null key or any other prefix
                // gives the matchdays title.
                str = (str2 == null || !StringsKt.startsWith(str2, "05", false)) ? (str2 == null || !StringsKt.startsWith(str2, "06", false)) ? (str2 == null || !StringsKt.startsWith(str2, "04", false)) ? getString(R.string.ed_agenda_filter_title_matchdays) : getString(R.string.ed_agenda_filter_title_round) : getString(R.string.ed_agenda_filter_title_etapa) : getString(R.string.ed_agenda_filter_title_gp);
            } else if (filterType2 == FilterType.TEAMS) {
                str = getString(R.string.ed_agenda_filter_title_teams);
            } else {
                str = filterType2 == filterType ? getString(R.string.ed_rivals) : getString(R.string.ed_agenda_filter_title_sports);
            }
            textView2.setText(str);
        }
        FilterType filterType3 = FilterType.RIVALS;
        List list = this.selectedTeams;
        // The subtitle and rivals section are shown only for RIVALS with a non-empty selectedTeams
        // list; in every other case both are hidden.
        if (filterType3 != this.filterType || list == null || list.isEmpty()) {
            TextView textView3 = this.subtitleView;
            if (textView3 != null) {
                textView3.setVisibility(View.GONE);
            }
            View view = this.rivalsContainer;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        } else {
            TextView textView4 = this.subtitleView;
            if (textView4 != null) {
                textView4.setVisibility(View.VISIBLE);
            }
            TextView textView5 = this.subtitleView;
            if (textView5 != null) {
                textView5.setText(getString(R.string.ed_agenda_filter_title_teams));
            }
            View view2 = this.rivalsContainer;
            if (view2 != null) {
                view2.setVisibility(View.VISIBLE);
            }
            ArrayList rivals;
            // Keeps the items whose first field is in selectedTeams, in their original order: with
            // teams [A, C] and items with first A, B, C, the rivals list holds the A and C items.
            if (arrayList != null) {
                rivals = new ArrayList();
                for (Object item : arrayList) {
                    if (kotlin.collections.CollectionsKt.contains(list, ((UrlParts) item).first)) {
                        rivals.add(item);
                    }
                }
            } else {
                rivals = null;
            }
            // Built like the main list's adapter but with true instead of false as its last
            // argument, so the adapter can tell the two lists apart.
            FilterAdapter filterAdapter2 = new FilterAdapter(this, rivals, true);
            RecyclerView recyclerView2 = this.rivalsList;
            if (recyclerView2 != null) {
                recyclerView2.setAdapter(filterAdapter2);
            }
        }
        Button button = this.acceptButton;
        if (button != null) {
            // Listener index 5 is used for accept and index 6 for clear, each holding this dialog.
            button.setOnClickListener(new IndexedClickListener(5, this));
        }
        TextView textView6 = this.clearButton;
        if (textView6 != null) {
            textView6.setOnClickListener(new ClickHandler9(6, this));
        }
        return viewInflate;
    }
}
