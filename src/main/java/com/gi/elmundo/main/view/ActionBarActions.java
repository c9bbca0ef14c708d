package com.gi.elmundo.main.view;

import android.view.View;

import com.gi.elmundo.main.R;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;

public class ActionBarActions {
	
	/**
	 * Controls the visibility of the overflow button.
	 * @param activity activity to use.
	 * @param actionOverFlow Click action.
	 * @param visibility use false to hide the button, true to show it.
	 */
	public static void showOverflowButton(SlidingFragmentActivity activity, View.OnClickListener actionOverFlow, boolean visibility){

		// The action bar must have a custom view that holds imageViewActionOverFlow.
		View tmp = activity.getSupportActionBar().getCustomView().findViewById(R.id.imageViewActionOverFlow);
		if(visibility){
			tmp.setVisibility(View.VISIBLE);	
			// The listener is set only when the button is shown. Hiding it keeps the previous
			// listener.
			tmp.setOnClickListener(actionOverFlow);
		}else{
			tmp.setVisibility(View.GONE);
		}
		
	}
	
	/**
	 * Controls the visibility of the overflow button.
	 * @param activity activity to use.
	 * @param visibil use false to hide the button, true to show it.
	 */
	public static void showOverflowButton(SlidingFragmentActivity activity, boolean visibil){
		// Showing the button through this overload sets a null click listener.
		showOverflowButton(activity, null, visibil);
	}

}
