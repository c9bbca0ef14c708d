/*
 * Adapts callbacks from a date picker dialog and from RxJava so that each one ends up setting
 * fields or text on the objects given at construction.
 */
package unnamed;

import com.gi.elmundo.main.presenters.Presenter;
import com.google.common.collect.ImmutableList;
import android.app.Activity;
import android.graphics.Point;
import android.widget.TextView;

import com.ue.projects.framework.uecomponents.view.UEEditTextLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;


/**
 * One object serves several single-method interfaces. Each method casts target and argument to the
 * types it needs, so an instance works only through the interface that matches the objects it was
 * built with. Only run reads kind.
 */
public final class MultiTypeDelegate implements io.reactivex.functions.Action, com.ue.projects.framework.ueregistro.dialog.UEDialogFragmentDatePicker.OnClickAceptarFecha {
    public final int kind;
    public final Object target;
    public final Object argument;

    public MultiTypeDelegate(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void getFechaSeleccionada(String dateString) {
        UEEditTextLayout editText = (UEEditTextLayout) this.target;
        TextView inputEditText = (TextView) this.argument;
        // For a value of the form yyyy-mm-dd, the split gives three parts and the layout shows
        // dd/mm/yyyy; with two parts or fewer, the string is shown unchanged.
        List<String> dateStringParts = StringJoiner2.split(0, "-", dateString);

        String[] dateStringUE = dateStringParts.toArray(new String[0]);
        if (dateStringUE.length > 2)
            editText.setText(dateStringUE[2] + "/" + dateStringUE[1] + "/" + dateStringUE[0]);
        else
            editText.setText(dateString);
        // The text view always receives the raw string, and any error it shows is cleared.
        inputEditText.setText(dateString);
        inputEditText.setError(null);

    }

    @Override
    public void run() {
        // Kind 0 stores the message as the context's sdkConfig; every other kind wraps the signal
        // in a Maybe and stores it as the loader's fallback.
        switch (this.kind) {
            case 0: {
                ((AppContext) this.target).sdkConfig =
                        ((com.google.protobuf.MessageLite) this.argument);
                break;
            }
            default:
                MaybeLoader mm = (MaybeLoader) this.target;
                ConfigMessage3 signal = (ConfigMessage3) this.argument;
                // Throws NullPointerException here if the target is null.
                mm.getClass();
                mm.fallback = io.reactivex.Maybe.just(signal);
                break;
        }
    }
}
