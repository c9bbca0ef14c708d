package unnamed;

import android.view.View;
import android.widget.TextView;

import com.ue.projects.framework.uecomponents.view.UEEditTextLayout;
import com.ue.projects.framework.ueregistro.dialog.UEDialogFragmentDatePicker;

/**
 * Click on the birth date of the additional-data form: opens the date picker seeded with the
 * clicked label's value. The picked "yyyy-MM-dd" is shown in the visible field as "dd/MM/yyyy"
 * (unchanged when it has fewer than three parts) and kept raw in the clicked label, which is the
 * text validated and sent; the label's error is cleared. The framework's FragmentAdditionalData
 * does the same.
 */
public final class DatePickerClickListener implements View.OnClickListener {
    public final AdditionalDataFragment fragment;
    public final UEEditTextLayout dateText;

    public DatePickerClickListener(AdditionalDataFragment fragment, UEEditTextLayout dateText) {
        this.fragment = fragment;
        this.dateText = dateText;
    }

    @Override
    public void onClick(View view) {
        final TextView label = (TextView) view;
        final UEDialogFragmentDatePicker picker = new UEDialogFragmentDatePicker(label.getText().toString());
        picker.setOnClickAceptarFecha(fecha -> {
            if (fecha != null) {
                final String[] parts = fecha.split("-");
                if (dateText != null)
                    dateText.setText(parts.length > 2 ? parts[2] + "/" + parts[1] + "/" + parts[0] : fecha);
            }
            label.setText(fecha);
            label.setError(null);
        });
        // Shown only while the fragment is attached to an activity.
        if (fragment.getActivity() != null)
            picker.show(fragment.requireActivity().getSupportFragmentManager(), "Seleccionar fecha");
    }
}
