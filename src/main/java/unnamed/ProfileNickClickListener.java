/*
 * Click handler on the profile nick entry: when the enabled flag is set and the fragment's
 * activity is a RegistroActivity, it opens the nick-editing fragment there under the tag
 * "FragmentMiCuentaDatosPerfilNick".
 */
package unnamed;

import android.view.View;

import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

public final class ProfileNickClickListener implements View.OnClickListener {
    public final ProfileDataFragment fragment;
    public final boolean enabled;

    public ProfileNickClickListener(ProfileDataFragment profileDataFragment, boolean z) {
        this.fragment = profileDataFragment;
        this.enabled = z;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean z = this.enabled;
        ProfileDataFragment profileDataFragment = this.fragment;
        // With enabled false, or when the fragment is not attached to a RegistroActivity, the
        // click does nothing.
        if (z) {
            if (profileDataFragment.getActivity() instanceof RegistroActivity) {
                ((RegistroActivity) profileDataFragment.getActivity()).showFragment(com.ue.projects.framework.ueregistro.fragments.FragmentMiCuentaDatosPerfilNick.getInstance(), "FragmentMiCuentaDatosPerfilNick");
            }
        }
    }
}
