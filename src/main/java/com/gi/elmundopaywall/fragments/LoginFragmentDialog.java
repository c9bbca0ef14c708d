package com.gi.elmundopaywall.fragments;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.gi.elmundopaywall.PaywallManager;
import com.gi.elmundopaywall.R;
import com.gi.elmundopaywall.listener.OnPaywallListener;

/**
 * Paywall login dialog: user and password, sent to the paywall login service; the listener gets
 * the answer. It also offers the subscription dialog.
 */
public class LoginFragmentDialog extends ParentFragmentDialog {

	private OnPaywallListener onPaywallListener;

	/**
	 * Constructor por defecto par el Framework de Android
	 */
	public LoginFragmentDialog() {
		this(null);
	}

	/**
	 * Constructor que configura el listener a retornar despues del login
	 * @param onPaywallListener
	 */
	public LoginFragmentDialog(OnPaywallListener onPaywallListener) {
		this.onPaywallListener = onPaywallListener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.paywall_login_dialog, container, false);

		final EditText editTextUser = (EditText) view.findViewById(R.id.editTextUser);
		final EditText editTextPassword = (EditText) view.findViewById(R.id.editTextPassword);
		View buttonLogin = view.findViewById(R.id.buttonLogin);
		View buttonSubscription = view.findViewById(R.id.buttonSubscription);
		View buttonCancel = view.findViewById(R.id.buttonCancel);

		// The last user stays filled in.
		editTextUser.setText(PaywallManager.INSTANCE.getUserNameFromPreference(inflater.getContext()));

		buttonLogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Activity activity = getActivity();
				String user = editTextUser.getText().toString().trim();
				String pass = editTextPassword.getText().toString();
				// Both fields are needed; an empty one leaves the dialog open.
				if (activity != null && !TextUtils.isEmpty(user) && !TextUtils.isEmpty(pass)) {
					PaywallManager.INSTANCE.login(activity, user, pass, onPaywallListener);
					dismiss();
				}
			}
		});

		buttonSubscription.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Activity activity = getActivity();
				if (activity != null) {
					PaywallManager.INSTANCE.showSubscriptionDialog((FragmentActivity) activity, onPaywallListener);
				}
			}
		});

		buttonCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		return view;
	}
}
