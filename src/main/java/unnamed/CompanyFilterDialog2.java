/*
 * Shows a bottom-sheet filter with four spinners (sector, CCAA, score, employees), each filled
 * from a list in the CompanyFilterOption given at construction. Every spinner's first entry is a
 * header string. The apply and delete buttons get click handlers that receive this fragment.
 * onCreate dismisses any instance restored from saved state, and onCreateDialog dims the
 * background. onCreateView binds the views first and only then fills the spinners, because
 * populateSpinner needs both the spinner and a Context.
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
import com.gi.elmundo.main.datatypes.CompanyFilterResult;
import com.gi.elmundo.main.fragments.dialog.FilterCompaniesDFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class CompanyFilterDialog2 extends BottomSheetDialogFragment {
    /**
     * Options supplied at construction. They are read only in onCreateView to build the spinner
     * entries.
     */
    public final CompanyFilterOption filterOptions;
    /**
     * Listener supplied at construction. The no-argument constructor passes one that ignores every
     * result.
     */
    public final FilterCompaniesDFragment.CompanyFilterListener filterCallback;
    public Spinner sectorSpinner;
    public TextView applyFilterButton;
    public TextView deleteFilterButton;
    public Spinner scoreSpinner;
    public Spinner ccaaSpinner;
    public Spinner employeesSpinner;
    /**
     * A fresh selection object is created for each instance, so nothing carries over between
     * dialogs.
     */
    public final CompanyFilterResult filterSelection;

    /**
     * Builds an adapter whose position 0 is defaultString, followed by the non-empty option
     * strings in their original order. For example, ["A", "", null, "B"] with "Sector" gives
     * ["Sector", "A", "B"]. A null or empty list gives just the header. Without a Context nothing
     * happens. A null spinner gets no adapter. Elements must be Strings, or the cast below throws
     * ClassCastException.
     */
    public final void populateSpinner(Spinner spinner, List options, String defaultString) {
        Context context = this.getContext();
        if (context == null) {
            return;
        }
        ArrayList title = new ArrayList<String>();
        title.add(0, defaultString);
        if (options != null && !options.isEmpty()) {
            // Skip null and empty entries.
            ArrayList list = new ArrayList<String>();
            Iterator iterator = options.iterator();
            while (iterator.hasNext()) {
                Object option = iterator.next();
                String text = (String) option;
                if (text != null && text.length() != 0) {
                    list.add(option);
                }
            }
            title.addAll(list);
        }
        ArrayAdapter adapter = new ArrayAdapter<String>(context, R.layout.spinner_item, title);
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        if (spinner != null) {
            spinner.setAdapter(adapter);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL. It is set here because it must be in place
        // before onCreateDialog builds the dialog.
        this.setStyle(0, R.style.CustomBottomSheetDialogTheme);
        // A sheet re-created by the fragment manager has lost its options and callback, so it
        // closes and the user opens the filter again.
        if (savedInstanceState != null) {
            this.dismissAllowingStateLoss();
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // Dims the screen behind the sheet to 40%.
            window.setDimAmount(0.4f);
        }
        dialog.setOnShowListener(new BottomSheetShowListener4(dialog));
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_company_filter, container);
        this.deleteFilterButton = (TextView)view.findViewById(R.id.delete_filter);
        this.applyFilterButton = (TextView)view.findViewById(R.id.btn_apply_filter);
        this.ccaaSpinner = (Spinner)view.findViewById(R.id.spinner_c);
        this.sectorSpinner = (Spinner)view.findViewById(R.id.spinner_a);
        this.scoreSpinner = (Spinner)view.findViewById(R.id.spinner_b);
        this.employeesSpinner = (Spinner)view.findViewById(R.id.spinner_d);
        // One View variable is reused for both buttons. Each listener is attached only when its
        // view was found in the layout.
        View button = this.applyFilterButton;
        if (button != null) {
            button.setOnClickListener(new ClickHandler9(7, this));
        }
        if ((button = this.deleteFilterButton) != null) {
            button.setOnClickListener(new ViewClickDispatcher(4, this));
        }
        // The spinners are filled only while a Context is available. populateSpinner checks this
        // again for each call.
        if (this.getContext() != null) {
            this.populateSpinner(this.sectorSpinner, this.filterOptions.getListSector(), this.getString(R.string.sector));
            Locale root = Locale.ROOT;
            // Locale.ROOT makes upper-casing independent of the device locale, for example the
            // Turkish dotless i.
            String string = this.getString(R.string.ccaa).toUpperCase(root);
            this.populateSpinner(this.ccaaSpinner, this.filterOptions.getListCCAA(), string);
            this.populateSpinner(this.scoreSpinner, this.filterOptions.getListPts(), this.getString(R.string.score));
            this.populateSpinner(this.employeesSpinner, this.filterOptions.getListEmployee(), this.getString(R.string.n_employees));
        }
        return view;
    }

    /** For the fragment manager's re-creation, with empty options and a callback that does nothing. */
    public CompanyFilterDialog2() {
        this(new CompanyFilterOption(), result -> { });
    }

    /**
     * Keeps the given options and callback as they are passed. Neither is checked for null here.
     */
    public CompanyFilterDialog2(CompanyFilterOption filterOptions, FilterCompaniesDFragment.CompanyFilterListener filterCallback) {
        super();
        this.filterOptions = filterOptions;
        this.filterCallback = filterCallback;
        this.filterSelection = new CompanyFilterResult();
    }
}
