/*
 * Opens the avatar screen when the click listener was created enabled, handing a new
 * AvatarFragment and a fixed tag to the hosting registration activity's showFragment.
 */
package unnamed;

import android.view.View;

import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

public final class AvatarClickListener implements View.OnClickListener {
    public final boolean enabled;
    public final ProfileDataFragment fragment;

    public AvatarClickListener(ProfileDataFragment profileDataFragment, boolean z) {
        this.fragment = profileDataFragment;
        this.enabled = z;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.enabled) {
            ProfileDataFragment profileDataFragment = this.fragment;
            // Clicks do nothing when the fragment is detached or sits in another activity type,
            // because getActivity then is not a RegistroActivity.
            if (profileDataFragment.getActivity() instanceof RegistroActivity) {
                RegistroActivity registroActivity = (RegistroActivity) profileDataFragment.getActivity();
                registroActivity.showFragment(new AvatarFragment(), "FragmentMiCuentaDatosPerfilAvatar");
            }
        }
    }
}
