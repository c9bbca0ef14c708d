/*
 * Shows one message popup at a time at the top of an activity's window, and hides it after a fixed
 * delay or when it is tapped. The enum's single constant holds the current popup and its timer as
 * shared state. Each show first calls dismiss, which closes any open popup and cancels its timer,
 * so at most one popup and one timer exist at once. The timer fires on its own thread and posts
 * the dismiss back to the UI thread.
 */
package com.gi.elmundodata.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gi.elmundodata.R;

import java.util.Timer;
import java.util.TimerTask;

public enum PopupManager {
	INSTANCE;
	
	private static final String TAG = PopupManager.class.getSimpleName();
	
	private static final long POPUP_DURATION = 4000;
	
	private PopupWindow popup;
	private Timer timer;
	
	public PopupWindow showPopupWindow(final Activity activity, View rootView, String message) {
		// Closing the previous popup also cancels its timer, so a stale timer cannot close the new
		// popup early.
		dismiss();

		if (activity==null || rootView==null || message==null) {
			// If any argument is null, nothing is shown and null is returned, but any earlier
			// popup has still been closed.
			popup = null;
		} else {
			LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			popup = new PopupWindow(inflater.inflate(R.layout.custom_paywall_popup, null));
		    popup.getContentView().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dismiss();
				}
		    });
		    ((TextView)popup.getContentView().findViewById(R.id.popupText)).setText(Html.fromHtml(message));

			popup.setAnimationStyle(R.style.PopupAnimation);
		    
			Display display = activity.getWindowManager().getDefaultDisplay();

			int displayWidth;
			// Before API 13, Display offers only getWidth; later versions fill a Point through
			// getSize instead.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
				displayWidth = display.getWidth();
			} else {
				Point size = new Point();
				display.getSize(size);
				displayWidth = size.x;
			}
			
		    popup.showAtLocation(rootView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
		    // Once shown, the popup is moved 35 pixels down and stretched to the full display
		    // width.
		    popup.update(0, 35, displayWidth, LayoutParams.WRAP_CONTENT);
		    
		    timer = new Timer();
		    timer.schedule(new TimerTask() {
				@Override
				public void run() {
					if (activity != null) {
						// Timer tasks run on a background thread, and dismissing touches the
						// window, so the work is posted to the UI thread.
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								dismiss();
							}
						});
					}
				}
			}, POPUP_DURATION);
		}
		
		return popup;
	}
	
    public void dismiss() {
		if (popup != null) {
			try {
				popup.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
			popup = null;
		}
	    stopTimer();
    }
    
    /**
     * Failures from cancel and purge are ignored, so the field is still reset to null.
     */
    public void stopTimer() {
	    if (timer != null) {
	    	try {
	    		timer.cancel();
	    	} catch (Exception e) {}
		    try {
		    	timer.purge();
		    } catch (Exception e) {}
		    timer = null;
	    }
    }
}
