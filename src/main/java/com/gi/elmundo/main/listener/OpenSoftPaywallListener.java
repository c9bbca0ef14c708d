/*
 * On click, launches SoftPaywallActivity from the stored context and then sends a tagging event
 * with all null arguments and a false flag; a null context makes the click do nothing.
 */
package com.gi.elmundo.main.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.gi.elmundodata.SoftPaywallActivity;
import com.gi.elmundodata.tagging.TaggingManagerData;

public class OpenSoftPaywallListener implements View.OnClickListener {

	private static final String TAG = OpenSoftPaywallListener.class.getSimpleName();
	private Context context;

	public OpenSoftPaywallListener(Context context) {

		super();
		this.context = context;
	}

	@Override
	public void onClick(View view) {

		if (context != null) {
			Intent intent = new Intent(context, SoftPaywallActivity.class);
			context.startActivity(intent);
			TaggingManagerData.getInstance().tag(null, null, null, false);
		}
	}
}
