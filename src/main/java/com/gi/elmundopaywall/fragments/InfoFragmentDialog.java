/*
 * Shows the paywall's answer message in a dialog and, unless the answer's code is 200, a button
 * that opens the subscription dialog through PaywallManager. The listener, message and cancelable
 * flag come in through the constructor; onCreateView reads them to fill the text, choose the
 * subscription button's visibility and decide whether Accept may close the dialog. With the
 * no-argument constructor the message is null, so the text keeps its layout value, the
 * subscription button shows and Accept closes the dialog because cancelable is true.
 */
package com.gi.elmundopaywall.fragments;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gi.elmundopaywall.PaywallManager;
import com.gi.elmundopaywall.R;
import com.gi.elmundopaywall.listener.OnPaywallListener;
import com.gi.elmundopaywall.parser.data.MessagePaywall;

/**
 * Paywall message dialog: shows the message the paywall service answered. When the answer does
 * not grant access (any code but 200) it also offers the subscription dialog.
 */
public class InfoFragmentDialog extends ParentFragmentDialog {

	/**
	 * Only this code counts as granted; a code of 201, for example, still shows the subscription
	 * button.
	 */
	private static final int CODE_ACCESS_GRANTED = 200;

	private OnPaywallListener onPaywallListener;
	private MessagePaywall messagePaywall;
	/**
	 * Decides here only whether Accept may close the dialog.
	 */
	private boolean cancelable;

	/**
	 * Constructor por defecto par el Framework de Android
	 */
	public InfoFragmentDialog() {
		this(null, null, true);
	}

	public InfoFragmentDialog(OnPaywallListener onPaywallListener, MessagePaywall messagePaywall, boolean cancelable) {
		this.onPaywallListener = onPaywallListener;
		this.messagePaywall = messagePaywall;
		this.cancelable = cancelable;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.paywall_info_dialog, container, false);

		TextView textViewMessage = (TextView) view.findViewById(R.id.textViewMessage);
		View buttonSubscription = view.findViewById(R.id.buttonSubscription);
		View buttonAccept = view.findViewById(R.id.buttonAccept);

		if (messagePaywall != null) {
			textViewMessage.setText(messagePaywall.getMessage());
		}
		// A null message counts as not granted, so the subscription button stays visible.
		boolean accessGranted = messagePaywall != null && messagePaywall.getCode() == CODE_ACCESS_GRANTED;
		buttonSubscription.setVisibility(accessGranted ? View.GONE : View.VISIBLE);

		buttonSubscription.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Activity activity = getActivity();
				if (activity != null) {
					// The subscription dialog gets the same listener, so its outcome reaches
					// whoever opened this one.
					PaywallManager.INSTANCE.showSubscriptionDialog((FragmentActivity) activity, onPaywallListener);
				}
			}
		});

		// A dialog that is not cancelable closes only when access was granted.
		buttonAccept.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (cancelable || (messagePaywall != null && messagePaywall.getCode() == CODE_ACCESS_GRANTED)) {
					dismiss();
				}
			}
		});

		return view;
	}
}
