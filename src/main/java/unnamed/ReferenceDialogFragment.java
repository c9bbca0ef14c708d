/*
 * Dialog showing a reference text taken from the "referencia_text_key" argument, with an OK button
 * wired through IndexedClickListener, and it dismisses itself when there is no text. It keeps its
 * instance across configuration changes, and onDestroyView clears the dialog's dismiss listener in
 * that case.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.gi.elmundo.main.R;

import java.util.Objects;

public class ReferenceDialogFragment extends DialogFragment {
    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Retaining keeps this fragment object alive across configuration changes, which is why
        // onDestroyView clears the dismiss listener.
        setRetainInstance(true);
    }

    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        String text = "";
        // Feature 1 hides the dialog's title bar
        Objects.requireNonNull(getDialog().getWindow()).requestFeature(1);
        if (getArguments() != null) {
            // getString falls back to "" when the key is missing or maps to null.
            text = getArguments().getString("referencia_text_key", text);
        }
        View view = layoutInflater.inflate(R.layout.dialog_fragment_comentarios_detail_referencia, viewGroup);
        if (!TextUtils.isEmpty(text)) {
            ((TextView) view.findViewById(R.id.dialog_fragment_comentarios_detail_referencia_text)).setText(text);
            view.findViewById(R.id.fav_ok).setOnClickListener(new IndexedClickListener(0, this));
        } else {
            // Missing or empty text dismisses at once, yet the inflated view is still returned.
            dismiss();
        }
        return view;
    }

    public final void onDestroyView() {
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setOnDismissListener(null);
        }
        super.onDestroyView();
    }
}
