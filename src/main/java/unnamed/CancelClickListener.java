package unnamed;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * Cancel button of a confirmation dialog (kind 2, DeactivateAccountDialogFragment): closes the
 * dialog without doing anything else.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CancelClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        ((DialogFragment) this.target).dismiss();
    }
}
