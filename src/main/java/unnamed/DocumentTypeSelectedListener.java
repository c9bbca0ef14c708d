package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.gi.elmundo.main.R;

/**
 * Document type spinner of the personal data form: the selected type is shown in the form's text
 * colour, as the registration screens' other spinners do. The choice itself is read from the
 * spinner when the form is sent.
 */
public final class DocumentTypeSelectedListener implements AdapterView.OnItemSelectedListener {
    public final PersonalDataFragment fragment;

    public DocumentTypeSelectedListener(PersonalDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        View selected = parent.getChildAt(0);
        // The view is absent while the spinner is not laid out, and the fragment may be detached.
        if (selected instanceof TextView && this.fragment.getContext() != null) {
            ((TextView) selected).setTextColor(this.fragment.getResources().getColor(R.color.reg_login_text));
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
