/*
 * Pull-to-refresh list for RSS sections. showLoadingView shows a progress bar in the parent layout
 * and slides the bar and the list down. It then asks LoadManager to update the section returned by
 * FragmentManagerElMundo. When the update reports back, the bar is hidden and the list slides up
 * after 300 ms, and a changed section replaces the content fragment. With no section set, nothing
 * is requested and the bar stays visible.
 */
package com.gi.elmundo.main.rss;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.manager.FragmentManagerElMundo;
import com.gi.elmundo.main.view.ListViewLoading;
import com.gi.elmundodata.dao.articles.Section;
import com.gi.elmundodata.listener.OnSectionUpdatedListener;
import com.gi.elmundodata.manager.LoadManager;

/**
 * ListView RSS view to refresh data
 * @see Section 
 * */
public class ListViewLoadingRSS extends ListViewLoading {

	public ListViewLoadingRSS(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public int getDrawableArrow(Context context) {
		return R.drawable.list_view_loading_arrow;
	}


	@Override
	public void showLoadingView(final Context context) {
		final int duration = 300;
		
		// The progress bar belongs to the parent view rather than to the list, so the parent must
		// contain progressBarRSSArticles.
		View parent = (View) getParent();
		final View progressBar =  parent.findViewById(R.id.progressBarRSSArticles);
		    
		progressBar.setVisibility(View.VISIBLE);
		
	    // The bar slides down from one of its own heights above to its final place.
	    Animation anim = new   TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
	            TranslateAnimation.RELATIVE_TO_SELF,  0.0f, TranslateAnimation.RELATIVE_TO_SELF,  -1f, 
	            TranslateAnimation.RELATIVE_TO_SELF,  0.0f);
	    anim.setDuration(duration);
	    progressBar.startAnimation(anim);	
	    
	    // The bar was GONE until just above, so the list slide waits until it has been laid out
	    // and its height is known.
	    progressBar.post(new Runnable() {
	    	@Override
	    	public void run() {
	    		// The list starts shifted up by the bar's height and slides down to its place, in
	    		// step with the bar.
	    		Animation animListView = new TranslateAnimation(0, 0, -progressBar.getHeight(), 0);
	    		animListView.setDuration(duration);
	    		startAnimation(animListView);
	    	}
	    });

		Section section = FragmentManagerElMundo.getSectionToCharge();

		if (section!=null){		
			LoadManager.getInstance().updateButton(context, section, new OnSectionUpdatedListener() {

				@Override
				public void onSectionDataUpdated(final Section section, final boolean hasChanged) {
					Animation anim = new AlphaAnimation(1f,0);
					anim.setFillAfter(true);
					anim.setDuration(300);

					// After 300 ms the bar becomes GONE and the list jumps up by its height, so
					// starting the animation at +height makes the list slide up smoothly instead
					// of jumping.
					postDelayed(new Runnable() {
						
						@Override
						public void run() {
						
							progressBar.setVisibility(GONE);
							Animation animListView = new TranslateAnimation(0, 0, progressBar.getHeight(), 0);
							animListView.setDuration(duration);	    
							startAnimation(animListView);		
						}
					}, 300);

					if (hasChanged ){					
						// The context must be a FragmentActivity, or the cast throws a
						// ClassCastException.
						FragmentManagerElMundo.changeContentFragment((FragmentActivity )context, section);
					}
				}	

			});		
		}
	}



}
