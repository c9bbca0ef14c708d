/*
 * Shows a dialog with a date picker and hands the chosen date back as a dash-separated year,
 * two-digit month and two-digit day string through the OnClickAceptarFecha callback. An initial
 * date given to the constructor in the same order sets the picker when the view is built. A title
 * passed to setTitulo is stored in a field, so it is applied even when set before the view exists.
 * The accept button does nothing until a callback has been registered, and only then closes the
 * dialog.
 */
package com.ue.projects.framework.ueregistro.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.ue.projects.framework.library.R;

public class UEDialogFragmentDatePicker extends DialogFragment {

    private String mFecha;
    private Toolbar toolbar;
    private String titulo;
    private DatePicker datePicker;
    private OnClickAceptarFecha onClickAceptarFecha;

    public UEDialogFragmentDatePicker() {
    }

    public UEDialogFragmentDatePicker(String fecha) {
        mFecha = fecha;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View initView = inflater.inflate(R.layout.dialog_date_picker, container, false);

        toolbar = (Toolbar) initView.findViewById(R.id.toolbarUEDataPicker);
        datePicker = (DatePicker) initView.findViewById(R.id.seleccionarFecha);

        if (!TextUtils.isEmpty(mFecha)) {
            // Needs at least three dash-separated parts: year, then month counted from 1, then
            // day. The month is lowered by one because DatePicker months start at 0, so "03"
            // becomes 2. A non-numeric part is only logged, and the picker keeps its default date.
            String[] splitFecha = mFecha.split("-");
            if (splitFecha.length > 2) {
                try {
                    datePicker.updateDate(Integer.parseInt(splitFecha[0]), Integer.parseInt(splitFecha[1]) - 1, Integer.parseInt(splitFecha[2]));
                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                }
            }
        } else {
            try {
                // With no initial date, the first touchable view inside the picker is clicked. If
                // there is none, the exception is only logged.
                datePicker.getTouchables().get(0).performClick();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }

        });

        if (!TextUtils.isEmpty(titulo)) {
            toolbar.setTitle(titulo);
        }

        View boton = initView.findViewById(R.id.boton_principal_registro_unico);
        boton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickAceptarFecha != null) {
                    // Month and day are zero-padded to two digits, so picker month 2 becomes "03"
                    // and day 5 becomes "05". The year is used exactly as returned.
                    String month = Integer.toString(datePicker.getMonth() + 1);
                    if (month.length() == 1) {
                        month = "0" + month;
                    }
                    String day = Integer.toString(datePicker.getDayOfMonth());
                    if (day.length() == 1) {
                        day = "0" + day;
                    }
                    onClickAceptarFecha.getFechaSeleccionada(datePicker.getYear() + "-" + month + "-" + day);
                    dismiss();
                }
            }
        });

        return initView;
    }

    public DatePicker getDatePicker() {
        return datePicker;
    }

    /**
     * Stores the title for onCreateView. If the toolbar already exists and the title is not empty,
     * it is also shown at once.
     */
    public void setTitulo(String title) {
        titulo = title;

        if (toolbar != null && !TextUtils.isEmpty(title)) {
            toolbar.setTitle(title);
        }
    }

    public void setOnClickAceptarFecha(OnClickAceptarFecha onClickAceptarFecha) {
        this.onClickAceptarFecha = onClickAceptarFecha;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // The window fills the screen width, but its height wraps the content.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public interface OnClickAceptarFecha {
        void getFechaSeleccionada(String fecha);
    }
}
