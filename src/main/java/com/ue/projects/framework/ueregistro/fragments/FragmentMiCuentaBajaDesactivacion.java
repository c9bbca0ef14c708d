/*
 * Lets the user choose between deactivating the account and deleting it. Each option first calls
 * checkUserSubscriptions, and only when it returns false and the host is RegistroActivity does it
 * move to the portal deactivation screen or the deletion screen. If the user has not yet created a
 * password, both options are hidden and a button that opens RegistroActivity's remind-password
 * flow is shown instead. The toolbar title is set on resume, with customized colours when
 * mi_cuenta_customized is true.
 */
package com.ue.projects.framework.ueregistro.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ue.projects.framework.library.R;
import com.ue.projects.framework.uecomponents.view.UETextViewLayout;
import com.ue.projects.framework.ueregistro.UERegistroManager;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro;

public class FragmentMiCuentaBajaDesactivacion extends FragmentWithTitle {

	public static final String TAG = "FragmentMiCuentaBaja";

	public static FragmentMiCuentaBajaDesactivacion getInstance() {
		return new FragmentMiCuentaBajaDesactivacion();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_mi_cuenta_baja_desactivacion, container, false);

			UETextViewLayout tvTexto = view.findViewById(R.id.texto_titulo_desactivar);
			LinearLayout lyDesacitvarCuenta = view.findViewById(R.id.opcion_desactivar_cuenta);
			LinearLayout lyBajaCuenta = view.findViewById(R.id.opcion_baja_cuenta);

			// The header text is formatted with the portal name from UtilUERegistro.
			tvTexto.setText(getString(R.string.user_deregistration_header_text, UtilUERegistro.obtenerNombrePortal()));

			lyDesacitvarCuenta.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					// A true result means the user has active subscriptions and a dialog was
					// offered instead, so navigation is blocked.
					if (!checkUserSubscriptions() && getActivity() instanceof RegistroActivity) {
						((RegistroActivity) getActivity()).irMiCuentaBajaDesactivacionPortal();
					}
				}
			});

			lyBajaCuenta.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					if (!checkUserSubscriptions() && getActivity() instanceof RegistroActivity) {
						((RegistroActivity) getActivity()).irMiCuentaBajaDesactivacionTelvaRo();
					}
				}
			});

		// VIEWS
		TextView tv_regitro_crear_pass_title = view.findViewById(R.id.tv_regitro_crear_pass_title);
		Button boton_regitro_crear_pass = view.findViewById(R.id.boton_regitro_crear_pass);
		View ue_register_content = view.findViewById(R.id.ue_register_content);

		// Read once when the view is created, so the choice between the password prompt and the
		// options holds until the view is rebuilt.
		boolean claveCreada = UERegistroManager.getInstance().isClaveCreada(view.getContext());


		// No password yet: offer to create one instead of the options
		if (!claveCreada) {

			boton_regitro_crear_pass.setVisibility(View.VISIBLE);
			tv_regitro_crear_pass_title.setVisibility(View.VISIBLE);

			ue_register_content.setVisibility(View.GONE);

			// The cast is guarded, so outside RegistroActivity the button does nothing.
			boton_regitro_crear_pass.setOnClickListener(v -> {
                if(getActivity() instanceof RegistroActivity)
                    ((RegistroActivity)getActivity()).showRemindPassword();
            });
		} else {
			boton_regitro_crear_pass.setVisibility(View.GONE);

			tv_regitro_crear_pass_title.setVisibility(View.GONE);

			ue_register_content.setVisibility(View.VISIBLE);
		}

		return view;

	}

	/**
	 * Checks whether the user has active subscriptions and, if so, shows a dialog
	 * offering to open the portal's help page.
	 *
	 * @return If no active subscriptions, returns false.
	 */
	private boolean checkUserSubscriptions(){
		// The subscription interface is queried on every tap, so a change in subscription state is
		// seen on the next attempt.
		boolean hasActiveSubscriptions = UERegistroManager.getInstance().getSubscriptionInterface().checkSubscriptionsActive();

		if (!hasActiveSubscriptions) {
			return false;
		}

		// The portal code picks the help page: codes "4", "8" and "2" each map to their own
		// address, and any other code leaves url null.
		String url = null;

		switch (UERegistroManager.getInstance().getCodPortal()){
			case "4":
				url = "https://support-four.example/";
			break;
			case "8":
				url = "https://support-eight.example/";
			break;
			case "2":
				url = "https://support-two.example/";
			break;
		}

		// Copied into an effectively final local so the button lambda below can capture it.
		String finalUrl1 = url;

		// Shows a dialog that can send the user to the portal's external help page
		if(getActivity() != null) {
			// The dialog is built only while attached to an activity. The method still returns
			// true when detached, so navigation stays blocked either way.
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setCancelable(true);
			builder.setTitle(getString(R.string.validation_cancel_account_title));
			builder.setMessage(getString(R.string.validation_cancel_account_txt));
			builder.setPositiveButton(getString(R.string.validation_cancel_account_button_positive),
					(dialog, which) -> {

						// Failures from parsing the address or starting the activity, such as no
						// installed app handling ACTION_VIEW, are logged instead of propagating
						// out of the click.
						try {
							// Rechecked inside the lambda because the fragment can be detached
							// between showing the dialog and tapping its button.
							if(getActivity() != null) {
								Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(finalUrl1));
								getActivity().startActivity(viewIntent);
							}
						} catch (Exception e) {
							Log.e(TAG, "CONTACTAR onClick: ", e);
						}
					}
			);
			builder.setNegativeButton(getString(R.string.validation_cancel_account_button_negative),
					(dialog, which) -> dialog.dismiss());
			builder.show();
		}

		// Reached whenever subscriptions are active, whether or not a dialog could be shown.
		return true;
	}

	@Override
	public void onResume() {
		super.onResume();
		if(getActivity() != null) {
			if(getContext() != null && getContext().getResources().getBoolean(R.bool.mi_cuenta_customized)) {
				setFragmentTitleCustom(getString(R.string.user_deregistration_toolbal_text),
						R.color.mi_cuenta_toolbar_bg,
						R.color.mi_cuenta_toolbar_text,
						R.color.mi_cuenta_toolbar_back_button);
			}  else {
				setFragmentTitle(getString(R.string.user_deregistration_toolbal_text));
			}
		}
	}
}
