/*
 * Bottom-sheet dialog that shows four spinners filled from the injected filter option's lists of
 * years, sex, sector and CCAA values, each list headed by a localized hint. onCreate sets the
 * sheet style, and onCreateDialog dims the background and attaches a show listener. onCreateView
 * inflates the layout, gives the apply and delete-filter views click listeners built with this
 * dialog, then fills the spinners through populateSpinner. Each dialog instance starts with its
 * own new FilterState.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.gi.elmundo.main.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class CompanyFilterDialog extends BottomSheetDialogFragment {
    public final RichFilterOption injectedFilterOption;
    public final MultiTypeHandler2 callback;
    public final FilterState filterState;
    public TextView applyTextView;
    public TextView filterTextView;
    public Spinner startSpinner;
    public Spinner endSpinner;
    public Spinner locationSpinner;
    public Spinner allSpinner;

    public CompanyFilterDialog(RichFilterOption richFilterOption, MultiTypeHandler2 multiTypeHandler) {
        this.injectedFilterOption = richFilterOption;
        this.callback = multiTypeHandler;
        this.filterState = new FilterState();
    }

    /**
     * Builds the entries as the hint followed by the list's non-empty strings in sorted order. For
     * example, hint "Year" with ["2020", "", "2019"] gives ["Year", "2019", "2020"]. A null or
     * empty list gives only the hint. Nothing happens without a context, and a null spinner gets
     * no adapter.
     */
    public final void populateSpinner(Spinner spinner2, List list, String str) {
        Context context = getContext();
        if (context != null) {
            ArrayList arrayList = new ArrayList();
            // The hint is always the first entry.
            arrayList.add(0, str);
            if (list != null && !list.isEmpty()) {
                // Sorts the caller's list in place, so the filter option's own list keeps the new
                // order. Elements must be mutually comparable Strings, or the sort or the cast
                // below throws.
                java.util.Collections.sort(list);
                ArrayList filtered = new ArrayList();
                for (Object next : list) {
                    if (((String) next).length() > 0) {
                        filtered.add(next);
                    }
                }
                arrayList.addAll(filtered);
            }
            ArrayAdapter arrayAdapter = new ArrayAdapter(context, R.layout.spinner_item, arrayList);
            arrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
            if (spinner2 != null) {
                spinner2.setAdapter(arrayAdapter);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is DialogFragment.STYLE_NORMAL, and the theme supplies the sheet's look.
        setStyle(0, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        Window window = onCreateDialog.getWindow();
        if (window != null) {
            // Dims the background behind the sheet to 40 percent. This is skipped when the dialog
            // has no window.
            window.setDimAmount(0.4f);
        }
        onCreateDialog.setOnShowListener(new BottomSheetShowListener(onCreateDialog));
        return onCreateDialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View view = inflater.inflate(R.layout.dialog_company_filter, viewGroup);
        this.filterTextView = (TextView) view.findViewById(R.id.delete_filter);
        this.applyTextView = (TextView) view.findViewById(R.id.btn_apply_filter);
        this.startSpinner = (Spinner) view.findViewById(R.id.spinner_a);
        this.endSpinner = (Spinner) view.findViewById(R.id.spinner_b);
        this.locationSpinner = (Spinner) view.findViewById(R.id.spinner_c);
        this.allSpinner = (Spinner) view.findViewById(R.id.spinner_d);
        TextView textView = this.applyTextView;
        if (textView != null) {
            textView.setOnClickListener(new ClickListener2(7, this));
        }
        TextView textView2 = this.filterTextView;
        if (textView2 != null) {
            textView2.setOnClickListener(new ClickActionListener(7, this));
        }
        // Spinners are filled only while the fragment has a context, because populateSpinner and
        // getString both need one.
        if (getContext() != null) {
            RichFilterOption filterOption = this.injectedFilterOption;
            populateSpinner(this.startSpinner, filterOption.getListYears(), getString(R.string.start_year));
            // Goes by what each spinner is given: endSpinner lists sex values, locationSpinner
            // lists sectors and allSpinner lists CCAA values.
            populateSpinner(this.endSpinner, filterOption.getListSex(), getString(R.string.sex));
            populateSpinner(this.locationSpinner, filterOption.getListSector(), getString(R.string.sector));
            // Locale.ROOT keeps the upper-casing independent of the device language.
            populateSpinner(this.allSpinner, filterOption.getListCCAA(), getString(R.string.ccaa).toUpperCase(Locale.ROOT));
        }
        return view;
    }
}
