/*
 * Asks the paywall user to confirm logout and shows the stored user name, read from preferences
 * when the view is built. Logout calls PaywallManager.logout with the host activity and then
 * closes the dialog; Cancel only closes it.
 */
package com.gi.elmundopaywall.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gi.elmundopaywall.PaywallManager;
import com.gi.elmundopaywall.R;
import com.gi.elmundopaywall.listener.OnPaywallListener;

/**
 * Paywall logout dialog: shows the logged user and, on confirmation, forgets the user and its
 * access.
 */
public class LogoutFragmentDialog extends ParentFragmentDialog {

	private OnPaywallListener onPaywallListener;

	/**
	 * Constructor por defecto par el Framework de Android
	 */
	public LogoutFragmentDialog() {
		this(null);
	}

	public LogoutFragmentDialog(OnPaywallListener onPaywallListener) {
		this.onPaywallListener = onPaywallListener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.paywall_logout_dialog, container, false);

		TextView textViewUser = (TextView) view.findViewById(R.id.textViewUser);
		View buttonLogout = view.findViewById(R.id.buttonLogout);
		View buttonCancel = view.findViewById(R.id.buttonCancel);

		textViewUser.setText(PaywallManager.INSTANCE.getUserNameFromPreference(inflater.getContext()));

		buttonLogout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Activity activity = getActivity();
				// Without an attached activity the logout call is skipped, so nothing is logged
				// out.
				if (activity != null) {
					PaywallManager.INSTANCE.logout(activity);
				}
				// Runs whether or not logout ran, so this button always closes the dialog.
				dismiss();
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
