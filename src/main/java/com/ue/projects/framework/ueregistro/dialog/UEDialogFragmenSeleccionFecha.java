/*
 * Shows a date picker in a dialog and hands back the chosen date as a "year-month-day" string. A
 * date passed to the constructor is split on "-" and presets the picker when the view is built,
 * and the title may be set before or after that point. The accept button formats the picker's date
 * with a two-digit month and day, passes it to the registered OnClickAceptarFecha and closes the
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

public class UEDialogFragmenSeleccionFecha extends DialogFragment {

    public interface OnClickAceptarFecha {
        void getFechaSeleccionada(String fecha);
    }

    private DatePicker datePicker;
    private String titulo;
    private Toolbar toolbar;
    /**
     * Initial date in year-month-day form; null or empty leaves the picker at its own default.
     */
    private String mFecha;
    private OnClickAceptarFecha onClickAceptarFecha;

    public UEDialogFragmenSeleccionFecha() {

    }

    public UEDialogFragmenSeleccionFecha(String fecha) {
        mFecha = fecha;
    }

    public DatePicker getDatePicker() {
        return datePicker;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.dialog_date_picker, viewGroup, false);

        toolbar = view.findViewById(R.id.toolbarUEDataPicker);
        datePicker = view.findViewById(R.id.seleccionarFecha);

        if (!TextUtils.isEmpty(mFecha)) {
            String[] fechaArray = mFecha.split("-");
            // Only inputs with three or more parts are applied. DatePicker months are zero-based,
            // so "2021-03-07" becomes updateDate(2021, 2, 7); a non-numeric part is printed and
            // the picker keeps its default.
            if (fechaArray.length > 2) {
                try {
                    datePicker.updateDate(Integer.parseInt(fechaArray[0]), Integer.parseInt(fechaArray[1]) - 1, Integer.parseInt(fechaArray[2]));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                // With no preset date, a tap is simulated on the picker's first touchable view; if
                // there is none, or the tap throws, the exception is printed and the dialog still
                // opens.
                View db = datePicker.getTouchables().get(0);

                db.performClick();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The navigation icon closes the dialog without calling the listener.
        toolbar.setNavigationOnClickListener(v -> dismiss());

        if (!TextUtils.isEmpty(titulo)) {
            toolbar.setTitle(titulo);
        }

        view.findViewById(R.id.boton_principal_registro_unico).setOnClickListener(v -> {
            // With no listener set, the button does nothing and the dialog stays open.
            if (onClickAceptarFecha != null) {
                // getMonth is zero-based, hence the +1, and single digits get a leading zero: year
                // 2021, month index 2, day 7 gives "2021-03-07", the same shape the constructor
                // parses.
                String mes = Integer.toString(datePicker.getMonth() + 1);
                String dia = Integer.toString(datePicker.getDayOfMonth());
                if (mes.length() == 1) {
                    mes = "0" + mes;
                }
                if (dia.length() == 1) {
                    dia = "0" + dia;
                }
                onClickAceptarFecha.getFechaSeleccionada(datePicker.getYear() + "-" + mes + "-" + dia);
                dismiss();
            }
        });


        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnClickAceptarFecha(OnClickAceptarFecha onClickAceptarFecha) {
        this.onClickAceptarFecha = onClickAceptarFecha;
    }

    /**
     * Works before or after the view exists: set earlier, the title is applied by onCreateView;
     * set later, the toolbar is updated here. An empty title is stored but not shown.
     */
    public void setTitulo(String titulo) {
        this.titulo = titulo;
        if (toolbar != null && !TextUtils.isEmpty(titulo)) {
            toolbar.setTitle(titulo);
        }
    }
}
