package unnamed

import android.text.InputType
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.gi.elmundo.main.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.Collator
import java.text.Normalizer
import java.util.Locale

/*
 * The two sheets of the doctors ranking (DoctorsFragment) and the text helpers it uses.
 * The R8 cases of the other copy show what they do: the filter sheet offers, per DoctorFilter, the
 * distinct non-blank values of the loaded doctors, sorted (ClickDispatcher4 case 15), and its apply
 * button builds DoctorsFilters from the five selected sets (ClickHandler7 case 5); the search sheet
 * applies the trimmed text of its field (ClickHandler8 case 1). Views are built in code (no layout
 * exists for them).
 */

/** Lowercase-insensitive comparisons elsewhere; here accents are dropped ("Médico" -> "Medico"). */
fun String?.normalizeDiacritics(): String {
    if (this == null) return ""
    return Normalizer.normalize(this, Normalizer.Form.NFD).replace(Regex("\\p{Mn}+"), "")
}

/** This URL, or fallback when it is null or empty (the page address passed to the ad requests). */
fun String?.resolveUrl(fallback: String): String = if (this.isNullOrEmpty()) fallback else this

private fun Fragment.sheetPadding(): Int = (16 * resources.displayMetrics.density).toInt()

/**
 * Filter sheet: one group of check boxes per DoctorFilter, pre-checked from current. Apply hands
 * the new DoctorsFilters (and the prefix, unchanged: the sheet has no control for it) to onApply.
 */
fun Fragment.showBottomFilter(
    doctors: List<Doctor>,
    menuItem: MenuItem2?,
    current: DoctorsFilters,
    appliedFiltersPrefix: String,
    onApply: (DoctorsFilters, String) -> Unit
) {
    val context = context ?: return
    val collator = Collator.getInstance(Locale("es", "ES"))
    val padding = sheetPadding()
    val content = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setPadding(padding, padding, padding, padding)
    }
    val boxes = LinkedHashMap<DoctorFilter, MutableList<CheckBox>>()
    for (filter in DoctorFilter.values()) {
        val values = doctors.mapNotNull { doctor ->
            val value = when (filter) {
                DoctorFilter.ESPECIALIDAD -> doctor.especialidad
                DoctorFilter.PROVINCIA -> doctor.provincia
                DoctorFilter.HOSPITAL -> doctor.hospital
                DoctorFilter.TIPO -> doctor.tipoHospital
                DoctorFilter.GENERO -> doctor.genero
            }
            if (value.isNullOrBlank()) null else value
        }.distinct().sortedWith(collator)
        if (values.isEmpty()) continue
        val selected: Set<*> = when (filter) {
            DoctorFilter.ESPECIALIDAD -> current.especialidades
            DoctorFilter.PROVINCIA -> current.provincias
            DoctorFilter.HOSPITAL -> current.hospitales
            DoctorFilter.TIPO -> current.tipos
            DoctorFilter.GENERO -> current.generos
        }
        content.addView(TextView(context).apply {
            text = getString(filter.labelResId)
            setPadding(0, padding, 0, padding / 2)
        })
        val group = ArrayList<CheckBox>()
        values.forEach { value ->
            val box = CheckBox(context).apply {
                text = value
                isChecked = selected.contains(value)
            }
            group.add(box)
            content.addView(box)
        }
        boxes[filter] = group
    }
    val dialog = BottomSheetDialog(context)
    content.addView(Button(context).apply {
        text = getString(R.string.accept)
        setOnClickListener {
            fun chosen(filter: DoctorFilter): Set<String> =
                boxes[filter].orEmpty().filter { it.isChecked }.map { it.text.toString() }.toSet()
            val filters = DoctorsFilters(
                chosen(DoctorFilter.ESPECIALIDAD),
                chosen(DoctorFilter.PROVINCIA),
                chosen(DoctorFilter.HOSPITAL),
                chosen(DoctorFilter.TIPO),
                chosen(DoctorFilter.GENERO)
            )
            onApply(filters, appliedFiltersPrefix)
            dialog.dismiss()
        }
    })
    val scroll = ScrollView(context)
    scroll.addView(content, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    dialog.setContentView(scroll)
    dialog.show()
}

/**
 * Search sheet: a text field (pre-filled with initial when given); accept or the keyboard's search
 * action hands the trimmed text to onSearch and closes the sheet.
 */
fun Fragment.showBottomSearch(initial: String?, onSearch: (String) -> Unit) {
    val context = context ?: return
    val padding = sheetPadding()
    val dialog = BottomSheetDialog(context)
    val field = EditText(context).apply {
        inputType = InputType.TYPE_CLASS_TEXT
        imeOptions = EditorInfo.IME_ACTION_SEARCH
        hint = getString(R.string.doctors_filter_name, "")
        setSingleLine(true)
        if (initial != null) setText(initial)
    }
    val submit = {
        onSearch(field.text.toString().trim())
        dialog.dismiss()
    }
    field.setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            submit()
            true
        } else {
            false
        }
    }
    val content = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setPadding(padding, padding, padding, padding)
        addView(field)
        addView(Button(context).apply {
            text = getString(R.string.accept)
            setOnClickListener { submit() }
        })
    }
    dialog.setContentView(content)
    dialog.show()
}
