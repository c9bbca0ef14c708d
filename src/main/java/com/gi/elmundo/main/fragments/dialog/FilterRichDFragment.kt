/*
 * Lets the user pick start year, sex, sector and CCAA values from four drop-down lists in a bottom
 * sheet and reports them as a RichFilterResult. onCreateView binds the views and fills each
 * spinner with a header label followed by the sorted, non-empty options from filter. Apply
 * converts each selection into a field, or null where the header is still selected. Delete resets
 * the spinners and sends a cleared result. Either way the single filterResult instance goes to
 * listener and the sheet is dismissed.
 */
package com.gi.elmundo.main.fragments.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.gi.elmundo.main.R
import com.gi.elmundo.main.datatypes.RichFilterOption
import com.gi.elmundo.main.datatypes.RichFilterResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale

/**
 * filter supplies the option lists, whose order this class changes by sorting them in place, and
 * listener gets each applied or cleared result.
 */
class FilterRichDFragment(private val filter: RichFilterOption, val listener: FilterListener)
    : BottomSheetDialogFragment() {

    /**
     * For the fragment manager's re-creation. The filter options and the listener are not kept, so
     * the re-created sheet closes itself in onCreate and the user opens the filter again.
     */
    constructor() : this(RichFilterOption(), object : FilterListener {
        override fun onFilterApply(result: RichFilterResult) {}
    })

    private var spYear: Spinner? = null
    private var spSex: Spinner? = null
    private var spCCAA: Spinner? = null
    private var spSector: Spinner? = null
    private var btnAccept: TextView? = null
    private var btnDelete: TextView? = null
    /**
     * This instance is reused, so every callback receives the same object with its fields
     * overwritten.
     */
    private var filterResult = RichFilterResult()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // After re-creation the fragment holds empty defaults and a no-op listener, so it closes
        // instead of showing an empty filter.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The same layout serves the company filter but with a different mapping: spinner_a is
        // year, spinner_b sex, spinner_c sector and spinner_d CCAA.
        val view = inflater.inflate(R.layout.dialog_company_filter, container)

        btnDelete = view.findViewById(R.id.delete_filter)
        btnAccept = view.findViewById(R.id.btn_apply_filter)
        spYear = view.findViewById(R.id.spinner_a)
        spSex = view.findViewById(R.id.spinner_b)
        spSector = view.findViewById(R.id.spinner_c)
        spCCAA = view.findViewById(R.id.spinner_d)

        btnAccept?.setOnClickListener { updateFilterSelected() }
        btnDelete?.setOnClickListener { clearFilter() }

        createFilters()

        return view
    }

    /**
     * Index 0 is each spinner's header, so this returns every list to "no filter" before the
     * cleared result is sent.
     */
    private fun clearFilter() {
        spCCAA?.setSelection(0)
        spYear?.setSelection(0)
        spSex?.setSelection(0)
        spSector?.setSelection(0)

        filterResult.clearData()
        listener.onFilterApply(filterResult)
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setDimAmount(0.4f)

        // The frame exists only after show; expanding it and setting skipCollapsed means a drag
        // down dismisses rather than collapses, and !! throws if the frame is absent.
        dialog.setOnShowListener {
            val bottomSheet = dialog
                    .findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet!!.setBackgroundResource(android.R.color.transparent)
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }

        return dialog
    }

    private fun createFilters() {
        // getString and ArrayAdapter need a context, so nothing is filled while the fragment is
        // detached.
        if (context != null) {
            setSpinnerContent(spYear, filter.listYears, getString(R.string.start_year))
            setSpinnerContent(spSex, filter.listSex, getString(R.string.sex))
            setSpinnerContent(spSector, filter.listSector, getString(R.string.sector))
            // The upper-cased CCAA header still maps to null in updateFilterSelected, because that
            // comparison ignores case.
            setSpinnerContent(spCCAA, filter.listCCAA, getString(R.string.ccaa).uppercase(Locale.ROOT))

        }

    }

    /**
     * Puts header s first, then the items; with null or empty items the spinner holds only the
     * header, and a null spinner is left without an adapter.
     */
    private fun setSpinnerContent(spinner: Spinner?, items: MutableList<String>?, s: String) {
        if (context != null) {
            val tmp = arrayListOf<String>()
            tmp.add(0,s)
            if (items.isNullOrEmpty().not()) {
                // Sorting mutates the list owned by filter, so callers see it sorted afterwards.
                // It runs before empty entries are removed: ["2010", "", "2005"] sorts to ["",
                // "2005", "2010"], and the spinner shows [header, "2005", "2010"].
                items!!.sort()
                val listFiltered = items.filter { it.isNotEmpty() }
                tmp.addAll(listFiltered)
            }
            ArrayAdapter(
                    context!!, R.layout.spinner_item, tmp
            ).also { adapter ->
                adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
                if (spinner != null) {
                    spinner.adapter = adapter
                }
            }
        }
    }

    /**
     * Each field is null when its spinner still shows its header, compared ignoring case, and
     * otherwise holds the selected text; an option spelled like its header would also become null.
     */
    private fun updateFilterSelected() {
        filterResult.CCAA = if (spCCAA?.selectedItem.toString().equals(getString(R.string.ccaa), true)) {
            null
        } else {
            spCCAA?.selectedItem.toString()
        }

        filterResult.year = if (spYear?.selectedItem.toString().equals(getString(R.string.start_year), true)) {
            null
        } else {
            spYear?.selectedItem.toString()
        }

        filterResult.sector = if (spSector?.selectedItem.toString().equals(getString(R.string.sector), true)) {
            null
        } else {
            spSector?.selectedItem.toString()
        }

        filterResult.sex = if (spSex?.selectedItem.toString().equals(getString(R.string.sex), true)) {
            null
        } else {
            spSex?.selectedItem.toString()
        }

        // The listener gets the result before the sheet closes, on the same path as clearFilter.
        listener.onFilterApply(filterResult)
        dismiss()
    }


    interface FilterListener {
        fun onFilterApply(result: RichFilterResult)
    }

}
