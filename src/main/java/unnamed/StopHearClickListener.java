package unnamed;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

/**
 * Click listener of the registration screens; kind picks the action and the type target is cast to.
 * Kind 1: the accept button of AvatarFragment uploads the chosen picture (nothing happens before a
 * picture is chosen or outside RegistroActivity). Kind 2: closes the dialog (the back arrow of
 * DeactivateAccountDialogFragment).
 */
public final class StopHearClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public StopHearClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 1: {
                AvatarFragment fragment = (AvatarFragment) this.target;
                if (fragment.imageUri != null && fragment.getActivity() instanceof RegistroActivity) {
                    ((RegistroActivity) fragment.getActivity()).irMiCuentaDatosPerfilAvatarEditar(fragment.imageUri);
                }
                return;
            }
            default:
                ((DialogFragment) this.target).dismiss();
        }
    }
}
