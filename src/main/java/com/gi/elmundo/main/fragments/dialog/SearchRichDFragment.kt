/*
 * Shows a bottom sheet filled in with searchText. The keyboard's search action and the accept
 * button send the trimmed text to listener, and the delete button sends an empty string; each path
 * then dismisses the sheet. searchText is updated before the listener is called, so it matches the
 * last value reported.
 */
package com.gi.elmundo.main.fragments.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.gi.elmundo.main.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet with a name search for the rich list. The text given is shown on open, and the
 * listener gets the trimmed text on apply (an empty string when deleted).
 */
class SearchRichDFragment(private var searchText: String, val listener: SearchListener)
    : BottomSheetDialogFragment() {

    /**
     * For the fragment manager's re-creation. The text and the listener are not kept, so the
     * re-created sheet closes itself in onCreate and the user opens the search again.
     */
    constructor() : this("", object : SearchListener {
        // Results of an instance built this way go nowhere.
        override fun onTextChange(result: String) {}
    })

    private var etSearch: EditText? = null
    private var btnAccept: TextView? = null
    private var btnDelete: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // The state-loss variant does not throw if the fragment manager has already saved its
        // state.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_search_rich, container)

        etSearch = view.findViewById(R.id.search_rich__et__text)
        btnDelete = view.findViewById(R.id.delete_filter)
        btnAccept = view.findViewById(R.id.btn_apply_filter)

        // Puts the current searchText in the field, so the user edits the earlier query instead of
        // starting from blank.
        etSearch?.setText(searchText)
        // Only the keyboard's search action applies the text; returning false for other actions
        // leaves them to the default handling.
        etSearch?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                applySearch()
                true
            } else {
                false
            }
        }
        btnAccept?.setOnClickListener { applySearch() }
        btnDelete?.setOnClickListener { clearSearch() }

        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setDimAmount(0.4f)

        // Styled once the dialog is shown, when the design_bottom_sheet container can be looked
        // up; transparent so the layout's own background shows, and with skipCollapsed a drag down
        // hides the sheet instead of stopping at the collapsed height.
        dialog.setOnShowListener {
            val bottomSheet = dialog
                    .findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                bottomSheet.setBackgroundResource(android.R.color.transparent)
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
        }

        return dialog
    }

    private fun applySearch() {
        // A null field or text gives an empty string, and surrounding spaces are dropped, so "
        // abc " reports "abc" and spaces alone report "".
        searchText = etSearch?.text?.toString()?.trim() ?: ""
        listener.onTextChange(searchText)
        dismiss()
    }

    private fun clearSearch() {
        etSearch?.setText("")
        searchText = ""
        // The listener gets the same empty string that applying a blank field would send.
        listener.onTextChange(searchText)
        dismiss()
    }

    /**
     * Called from the click and editor callbacks, before the sheet is dismissed.
     */
    interface SearchListener {
        fun onTextChange(result: String)
    }
}
