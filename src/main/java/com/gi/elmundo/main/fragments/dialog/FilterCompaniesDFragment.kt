/*
 * Shows a bottom sheet of four drop-down lists for filtering companies and reports the choice to a
 * listener. onCreateView binds the lists and buttons, then createFilters fills each list through
 * setSpinnerContent: a header label at position 0, followed by the non-empty options from filter.
 * The apply button runs updateFilterSelected, which turns each selection into a
 * CompanyFilterResult field and uses null where the header is still selected. The delete button
 * resets every list to its header, clears the result and reports it. Both paths hand the same
 * filterResult instance to listener and then dismiss the sheet.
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
import com.gi.elmundo.main.datatypes.CompanyFilterOption
import com.gi.elmundo.main.datatypes.CompanyFilterResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale

/**
 * filter supplies the option lists for the four spinners, and listener receives the result on each
 * apply or clear.
 */
class FilterCompaniesDFragment(private val filter: CompanyFilterOption, val listener: CompanyFilterListener)
    : BottomSheetDialogFragment() {

    /**
     * For the fragment manager's re-creation. The filter options and the listener are not kept, so
     * the re-created sheet closes itself in onCreate and the user opens the filter again.
     */
    constructor() : this(CompanyFilterOption(), object : CompanyFilterListener {
        override fun onFilterApply(result: CompanyFilterResult) {}
    })

    private var btnSession: TextView? = null
    private var btnAccept: TextView? = null
    private var spCCAA: Spinner? = null
    private var spSector: Spinner? = null
    private var spPTS: Spinner? = null
    private var spEmployees: Spinner? = null
    /**
     * One result object lives as long as the fragment; each apply or clear rewrites it and passes
     * this same instance to listener.
     */
    private var filterResult = CompanyFilterResult()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // A non-null bundle means the fragment manager re-created the sheet through the
        // no-argument constructor, so its options are empty and its listener does nothing.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The layout's generic spinner ids are mapped here: spinner_c to CCAA, spinner_a to
        // sector, spinner_b to score and spinner_d to employees.
        val view = inflater.inflate(R.layout.dialog_company_filter, container)

        btnSession = view.findViewById(R.id.delete_filter)
        btnAccept = view.findViewById(R.id.btn_apply_filter)
        spCCAA = view.findViewById(R.id.spinner_c)
        spSector = view.findViewById(R.id.spinner_a)
        spPTS = view.findViewById(R.id.spinner_b)
        spEmployees = view.findViewById(R.id.spinner_d)

        btnAccept?.setOnClickListener { updateFilterSelected() }
        btnSession?.setOnClickListener { clearFilter() }

        createFilters()

        return view
    }

    /**
     * Position 0 of every spinner is its header label, so selecting 0 shows the unfiltered state
     * before the cleared result is reported.
     */
    private fun clearFilter() {
        spCCAA?.setSelection(0)
        spEmployees?.setSelection(0)
        spPTS?.setSelection(0)
        spSector?.setSelection(0)

        filterResult.clearData()
        listener.onFilterApply(filterResult)
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setDimAmount(0.4f)

        // The sheet's frame is looked up only once the dialog is shown. It is then fully expanded,
        // and skipCollapsed makes a downward drag close it instead of leaving it half open; the !!
        // below throws if design_bottom_sheet is not found.
        dialog.setOnShowListener {
            val bottomSheet = dialog
                    .findViewById<FrameLayout>(R.id.design_bottom_sheet)
            // A transparent frame lets the inflated layout's own background show in place of the
            // default sheet background.
            bottomSheet!!.setBackgroundResource(android.R.color.transparent)
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }

        return dialog
    }

    private fun createFilters() {
        // getString and the adapters need a context, so the spinners are filled only while the
        // fragment is attached.
        if (context != null) {
            setSpinnerContent(spSector, filter.listSector, getString(R.string.sector))
            // The CCAA header is upper-cased with Locale.ROOT, and updateFilterSelected still
            // recognises it because its comparison ignores case.
            setSpinnerContent(spCCAA, filter.listCCAA, getString(R.string.ccaa).uppercase(Locale.ROOT))
            setSpinnerContent(spPTS, filter.listPts, getString(R.string.score))
            setSpinnerContent(spEmployees, filter.listEmployee, getString(R.string.n_employees))

        }

    }

    /**
     * Builds header s followed by the non-null, non-empty items in their given order. With items
     * ["Madrid", "", "Sevilla"] and header "Sector", the list is ["Sector", "Madrid", "Sevilla"].
     * A null or empty items leaves only the header, and a null spinner gets no adapter.
     */
    private fun setSpinnerContent(spinner: Spinner?, items: MutableList<String>?, s: String) {
        if (context != null) {
            val tmp = arrayListOf<String>()
            tmp.add(0,s)
            if (items.isNullOrEmpty().not()) {
                val listFiltered = items!!.filter { !it.isNullOrEmpty() }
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
     * The header label, compared ignoring case, maps to null, meaning no filter on that field; any
     * other entry is stored as its text. An option whose text equals its header ignoring case is
     * also turned into null.
     */
    private fun updateFilterSelected() {
        // For a CCAA label "Ccaa", the spinner shows "CCAA", and "CCAA".equals("Ccaa", true) is
        // true, so cCAA becomes null.
        filterResult.cCAA = if (spCCAA?.selectedItem.toString().equals(getString(R.string.ccaa), true)) {
            null
        } else {
            spCCAA?.selectedItem.toString()
        }

        filterResult.rangeEmployee = if (spEmployees?.selectedItem.toString().equals(getString(R.string.n_employees), true)) {
            null
        } else {
            spEmployees?.selectedItem.toString()
        }

        filterResult.sector = if (spSector?.selectedItem.toString().equals(getString(R.string.sector), true)) {
            null
        } else {
            spSector?.selectedItem.toString()
        }

        filterResult.rangePts = if (spPTS?.selectedItem.toString().equals(getString(R.string.score), true)) {
            null
        } else {
            spPTS?.selectedItem.toString()
        }

        listener.onFilterApply(filterResult)
        dismiss()
    }

    interface CompanyFilterListener {
        fun onFilterApply(result: CompanyFilterResult)
    }

}
