/*
 * Shows the stored paywall user name in a dialog whose only button closes it. The name is read
 * from PaywallManager's preferences in onCreateView, so it is whatever was stored when the view is
 * built.
 */
package com.gi.elmundopaywall.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gi.elmundopaywall.PaywallManager;
import com.gi.elmundopaywall.R;
import com.gi.elmundopaywall.listener.OnPaywallListener;

/**
 * Paywall dialog shown after a successful login: names the logged user.
 */
public class LoginOkFragmentDialog extends ParentFragmentDialog {

	private OnPaywallListener onPaywallListener;

	/**
	 * Constructor por defecto par el Framework de Android
	 */
	public LoginOkFragmentDialog() {
		this(null);
	}

	public LoginOkFragmentDialog(OnPaywallListener onPaywallListener) {
		this.onPaywallListener = onPaywallListener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.paywall_login_ok_dialog, container, false);

		TextView textViewUser = (TextView) view.findViewById(R.id.textViewUser);
		View buttonAccept = view.findViewById(R.id.buttonAccept);

		// Read again each time the view is created, so a recreated dialog shows the current stored
		// name.
		textViewUser.setText(PaywallManager.INSTANCE.getUserNameFromPreference(inflater.getContext()));

		buttonAccept.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		return view;
	}
}
