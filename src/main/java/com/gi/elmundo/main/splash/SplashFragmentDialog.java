/*
 * Shows a full-screen translucent splash dialog with its progress bar visible, then fades the
 * content out before closing it. Callers invoke animateDismiss when they want it gone, and
 * onDismiss records the close so later calls do nothing.
 */
package com.gi.elmundo.main.splash;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.gi.elmundo.main.R;

public class SplashFragmentDialog extends DialogFragment {
	
	/**
	 * Set only in onDismiss, so animateDismiss does nothing once the dialog has actually closed.
	 */
	boolean dismissed = false;
	 @Override
	    public Dialog onCreateDialog(Bundle savedInstanceState) {
		 	Dialog dialog =new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		 	dialog.setContentView(R.layout.splash);
		 	dialog.findViewById(R.id.progressBarSplash).setVisibility(View.VISIBLE);
	        return dialog;
	    }
	 
	 public void animateDismiss() {
		 int duration = 1000;
		 
	        Dialog dialog = getDialog();
	        if (dialog != null && !dismissed) {
            final View view = dialog.findViewById(R.id.linearLayoutSplash);
	        	
            if (view != null) {
	        	Animation animation = new
		        	    AlphaAnimation(1.00f, 0.00f);
		        	animation.setDuration(duration);
		        	// Keeps the view transparent after the fade instead of snapping back to opaque
		        	// while waiting for dismissal.
		        	animation.setFillAfter(true);
		        	view.startAnimation(animation);
            }

            if (view != null) {
	        	// The delay equals the fade duration, so the dialog closes as the view reaches
	        	// zero alpha; dismissAllowingStateLoss lets it close even after state was saved.
	        	view.postDelayed(new Runnable() {
					@Override
					public void run() {
						try {
							dismissAllowingStateLoss();
	
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				},
				duration);
            } else {
               
            	dismissAllowingStateLoss();
            }
	        }
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		dismissed = true;
	}

}
