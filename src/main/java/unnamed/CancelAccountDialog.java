/*
 * A dialog fragment that asks the user to confirm cancelling the account. onCreateView inflates
 * the layout, keeps the toolbar in a field, and wires the toolbar's navigation button and two
 * buttons to listener objects. Each listener is built with a small integer and this fragment.
 * onStart then widens the dialog window.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.gi.elmundo.main.R;

public class CancelAccountDialog extends androidx.fragment.app.DialogFragment {
    public Toolbar toolbar;
    public String title;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.dialog_mi_cuenta_confirmar_baja, viewGroup, false);
        Toolbar toolbar = (Toolbar) inflate.findViewById(R.id.toolbarUEWebView);
        this.toolbar = toolbar;
        Button button = (Button) inflate.findViewById(R.id.boton_principal_registro_unico);
        Button button2 = (Button) inflate.findViewById(R.id.boton_principal_registro_unico_cancelar);
        // Each listener gets the fragment plus an integer, presumably to select its behaviour; the
        // two buttons share the value 4 but use different listener classes.
        toolbar.setNavigationOnClickListener(new BackClickListener(3, this));
        button2.setOnClickListener(new ClickDispatcher3(4, this));
        button.setOnClickListener(new ClickHandler3(4, this));
        return inflate;
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (getDialog().getWindow() != null) {
            // -1 and -2 are the platform's MATCH_PARENT and WRAP_CONTENT, so the dialog spans the
            // full width and its height wraps its content.
            getDialog().getWindow().setLayout(-1, -2);
        }
    }
}
