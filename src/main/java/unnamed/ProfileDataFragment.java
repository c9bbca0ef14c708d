/*
 * Account profile screen. It inflates the profile layout, then shows either a create-password
 * prompt or the profile data container, depending on whether the registration key exists. It wires
 * the nick and avatar buttons with that same flag, shows the saved nick and the portal name, and
 * loads the stored avatar URL into the avatar image. onResume sets the toolbar title, styled when
 * the customization resource is on, and reloads the avatar every time the fragment resumes.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uecomponents.view.UETextViewLayout;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

public class ProfileDataFragment extends RegistroFragment {
    /**
     * Kept as a field because both onCreateView and onResume load the avatar into it.
     */
    public ImageView avatarImg;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        boolean z;
        LayoutInflater layoutInflater2 = layoutInflater;
        View inflate = layoutInflater2.inflate(R.layout.fragment_mi_cuenta_datos_perfil, viewGroup, false);
        // The manager and preference calls below need a context, so without one the bare inflated
        // view is returned with nothing wired.
        if (getContext() == null) {
            return inflate;
        }
        UETextViewLayout uETextViewLayout = (UETextViewLayout) inflate.findViewById(R.id.texto_alias_registro_unico);
        this.avatarImg = (ImageView) inflate.findViewById(R.id.imagen_avatar_registro_unico);
        Button button = (Button) inflate.findViewById(R.id.opcion_datos_acceso_alias);
        Button button2 = (Button) inflate.findViewById(R.id.opcion_datos_acceso_avatar);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_regitro_crear_pass_title);
        Button button3 = (Button) inflate.findViewById(R.id.boton_regitro_crear_pass);
        View findViewById = inflate.findViewById(R.id.container_profile_data);
        // This key flag picks the layout branch below and is also passed to both click listeners.
        z = UERegistroManager.getInstance().isKeyCreated(inflate.getContext());
        if (!z) {
            // The prompt views and the container are always
            // set opposite to each other.
            button3.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            findViewById.setVisibility(View.GONE);
            // Only the no-key branch gets a click handler on the create-password button; in the
            // other branch the button is hidden and gets none.
            button3.setOnClickListener(new ClickHandler(9, this));
        } else {
            button3.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
            findViewById.setVisibility(View.VISIBLE);
        }
        button.setOnClickListener(new ProfileNickClickListener(this, z));
        button2.setOnClickListener(new AvatarClickListener(this, z));
        // The avatar button is always hidden after its listener is set, whatever the key flag.
        button2.setVisibility(View.GONE);
        // The background is recoloured only when the host is RegistroActivity and the
        // customization boolean resource is true; the instanceof check guards the cast on the next
        // line.
        if ((getActivity() instanceof RegistroActivity) && getActivity().getResources().getBoolean(R.bool.mi_perfil_customized)) {
            RegistroActivity registroActivity = (RegistroActivity) getActivity();
            int color = getResources().getColor(R.color.mi_perfil_activity_bg);
            registroActivity.rootLayout.setBackgroundColor(color);
        }
        String pref = UERegistroManager.getInstance().getPref(getContext(), "nick");
        // A null or empty nick leaves the alias view untouched; otherwise it shows the nick
        // followed by the portal name in parentheses, for example "nick (Portal)".
        if (!TextUtils.isEmpty(pref)) {
            uETextViewLayout.setText(pref + " (" + ApiUrlProvider.getPortalName() + ")");
        }
        ((UETextViewLayout) inflate.findViewById(R.id.texto_titulo_avatar_registro_unico)).setText("Foto del perfil (" + ApiUrlProvider.getPortalName() + ")");
        // Loads the avatar from the stored urlAvatar preference, with a tagged callback that holds
        // this fragment.
        UERegistroManager.getInstance().loadImage(UERegistroManager.getInstance().getPref(getContext(), "urlAvatar"), this.avatarImg, new TaggedCallbackHolder(20, this));
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        // Without an activity, both the title and the avatar reload are skipped.
        if (getActivity() != null) {
            // A styled title with the account toolbar colours is used when the customization
            // resource is true; otherwise a plain title is set.
            if (getContext() != null && getContext().getResources().getBoolean(R.bool.mi_cuenta_customized)) {
                applyStyledTitle(getString(R.string.profile_data), R.color.mi_cuenta_toolbar_bg, R.color.mi_cuenta_toolbar_text, R.color.mi_cuenta_toolbar_back_button, false);
            } else {
                applyTitle(getString(R.string.profile_data));
            }
            // The avatar is loaded again on every resume, in addition to the load in onCreateView.
            UERegistroManager.getInstance().loadImage(UERegistroManager.getInstance().getPref(getContext(), "urlAvatar"), this.avatarImg, new TaggedCallbackHolder(20, this));
        }
    }
}
