/*
 * Click handler that applies the stored visibility to the view that was clicked, such as View.GONE
 * to hide it.
 */
package com.gi.libraryutility.listeners;

import android.view.View;

public class OnClickListenerVisibility implements View.OnClickListener {

	private int visibility;

	public OnClickListenerVisibility(int visibility) {
		super();

		this.visibility = visibility;

	}

	@Override
	public void onClick(View v) {

		v.setVisibility(visibility);

	}

}
