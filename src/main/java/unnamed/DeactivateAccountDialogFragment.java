/*
 * Shows a dialog asking the user to confirm deactivating an account. onCreateView inflates the
 * layout, writes a Spanish question naming accountName into the header, and wires the toolbar
 * navigation and two buttons to listener objects built with code 2 and this fragment. onStart then
 * sizes the dialog window.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uecomponents.view.UETextViewLayout;

public class DeactivateAccountDialogFragment extends DialogFragment {
    
    public String accountEmail;
    
    public String accountName;
    public Toolbar toolbar;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
                View inflate = layoutInflater.inflate(R.layout.dialog_mi_cuenta_confirmar_desactivacion, viewGroup, false);

        toolbar = (Toolbar) inflate.findViewById(R.id.toolbarUEWebView);
                Button button = (Button) inflate.findViewById(R.id.boton_principal_registro_unico);

        Button button2 = (Button) inflate.findViewById(R.id.boton_principal_registro_unico_cancelar);
                UETextViewLayout uETextViewLayout = (UETextViewLayout) inflate.findViewById(R.id.texto_nombre_cabecera);
        // accountName should be set before the view is created; a null value is appended as the
        // text "null".
        StringBuilder printer = new StringBuilder();
        printer.append("¿Estás seguro de desactivar tu cuenta de ");
        printer.append(accountName);
        printer.append("?");
        uETextViewLayout.setText(printer.toString());
                toolbar.setNavigationOnClickListener(new StopHearClickListener(2, this));
        button2.setOnClickListener(new CancelClickListener(2, this));
        button.setOnClickListener(new NextClickListener(2, this));
        return inflate;
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (getDialog().getWindow() != null) {
            // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT layout values, so the window spans
            // the full width and wraps its content height.
            getDialog().getWindow().setLayout(-1, -2);
        }
    }
}
