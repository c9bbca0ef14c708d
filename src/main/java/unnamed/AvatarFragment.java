/*
 * Shows the stored avatar with the portal name as header, and applies the result of an image pick
 * made under request code 1000. A returned image URI replaces the shown image and is kept in
 * imageUri. The accept button is enabled only while the stored pendienteModeracion preference is
 * not the string true. onCreateView must run first, since onActivityResult uses the avatarImage
 * and acceptButton fields it assigns.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uecomponents.view.UETextViewLayout;

public class AvatarFragment extends RegistroFragment
{
	private static final int SELECT_AVATAR_CODE = 1000;

	public ImageView avatarImage;
	public Uri imageUri;
	public Button acceptButton;

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent resultData)
	{
		// Other request codes and cancelled picks are ignored, as is a null result intent.
		if (requestCode == SELECT_AVATAR_CODE && resultCode == Activity.RESULT_OK)
		{
			if (resultData != null)
			{
				// Any exception while applying the image or reading the preference is logged under
				// the UERegistro tag and not rethrown.
				try
				{
					imageUri = resultData.getData();
					avatarImage.setImageURI(imageUri);
					avatarImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

					//habilitar pulsacion  plublicar si no esta pendiente de moderacion.
					String pendingMod = UERegistroManager.getInstance().getPref(getContext(), "pendienteModeracion");
					// With the literal on the left, a null preference counts as not pending and
					// enables the button.
					if (!"true".equals(pendingMod))
					{
						acceptButton.setEnabled(true);
						acceptButton.setText("Aceptar");
					}
					else
					{
						// Unlike onCreateView, this branch disables the button but leaves its
						// label unchanged.
						acceptButton.setEnabled(false);
					}
				}
				catch (Exception err)
				{
					Log.e("UERegistro", err.getMessage() + "\n" + err.getLocalizedMessage());
				}
			}
		}
	}


	@Override
	public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle b)
	{

		View v = inflater.inflate(R.layout.fragment_mi_cuenta_datos_perfil_avatar, container, false);


		UETextViewLayout nameTv = (UETextViewLayout) v.findViewById(R.id.texto_nombre_cabecera);
		this.avatarImage = (ImageView) v.findViewById(R.id.imagen_avatar_registro_unico);
		Button seleccionarBtn = (Button) v.findViewById(R.id.boton_seleccionar_avatar_registro_unico);
		this.acceptButton = (Button) v.findViewById(R.id.boton_principal_registro_unico);

		nameTv.setText(ApiUrlProvider.getPortalName());

		String avatarUrl = UERegistroManager.getInstance().getPref(getContext(), "urlAvatar");
		// Loads the stored avatar URL into the image view with an empty completion callback.
		UERegistroManager.getInstance().loadImage(avatarUrl, avatarImage, () -> { });


		seleccionarBtn.setOnClickListener(new ClickHandler3(2, this));


		//habilitar pulsacion  plublicar si no esta pendiente de moderacion.
		String pendingMod = UERegistroManager.getInstance().getPref(getContext(), "pendienteModeracion");
		// The listener is attached in both cases; the enabled state decides whether a tap reaches
		// it.
		this.acceptButton.setOnClickListener(new StopHearClickListener(1, this));
		if (!"true".equals(pendingMod))
		{
			this.acceptButton.setEnabled(true);
			this.acceptButton.setText("Aceptar");
		}
		else
		{
			this.acceptButton.setText("En moderación");
			this.acceptButton.setEnabled(false);
		}

		return v;
	}

	@Override
	public final void onResume()
	{
		super.onResume();
		// With no attached activity the title is left unchanged.
		Activity activity = this.getActivity();
		if (activity != null)
		{
			Context context = getContext();
			if (context != null)
			{
				// The styled toolbar title is used only when the mi_cuenta_customized boolean
				// resource is true.
				boolean estilotoolbaractivo = getContext().getResources().getBoolean(R.bool.mi_cuenta_customized);
				if (estilotoolbaractivo)
				{
					applyStyledTitle("Editar avatar", R.color.mi_cuenta_toolbar_bg, R.color.mi_cuenta_toolbar_text, R.color.mi_cuenta_toolbar_back_button, false);

				}
				else
				{
					applyTitle("Editar avatar");
				}
				return;
			}

			// Reached only when an activity is attached but getContext returns null, so the plain
			// title is used.
			applyTitle("Editar avatar");
		}


	}

}
