/*
 * Adds pull-down-to-load behaviour around a ListView. A gesture detector watches touches on the
 * list. When the list already shows its first row and the finger moves down, the detector scrolls
 * this container itself to negative Y. draw paints a fading arrow in the exposed band and rotates
 * it once the pull exceeds the arrow's height. When the arrow passes a half turn, the subclass's
 * showLoadingView is called. On ACTION_UP the container jumps back to scroll 0 and a translate
 * animation slides the content back up. Subclasses supply the arrow drawable and the loading view.
 */
package com.gi.elmundo.main.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;

public abstract class ListViewLoading extends LinearLayout {
	public static final int ROTATE_VELOCITY = 22;
	ListView listViewLoading;
	Bitmap arrow;
	boolean visibleArrow = false;
	Rect srcArrow;
	Rect dstArrow;
	Paint paint = new Paint();
	float rotateDegrees = 0;
	
	public abstract int getDrawableArrow(Context context);
	public abstract void showLoadingView(Context context);

	public ListViewLoading(Context context, AttributeSet attrs) {
		super(context, attrs);
		// A LinearLayout skips its own drawing pass by default; clearing that flag lets the draw
		// override below paint the arrow.
		setWillNotDraw(false);
		listViewLoading = new ListView(context);
		// The inner list takes the id given to this view in the layout, so lookups by that id
		// return the ListView; the container's id is cleared.
		listViewLoading.setId(this.getId());
		this.setId(0);
	    listViewLoading.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	    addView(listViewLoading);
	    
		final SimpleOnGestureListenerScroll simpleOnGestureListenerScroll = new SimpleOnGestureListenerScroll();
		final GestureDetector gestureDetector = new GestureDetector(context,	simpleOnGestureListenerScroll);

		listViewLoading.setOnTouchListener(new OnTouchListener() {
			MotionEvent lastEvent;

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (!gestureDetector.onTouchEvent(event)) {
					evaluateTop(gestureDetector, lastEvent, event);
				}

				if (event.getAction() == MotionEvent.ACTION_UP) {
					returnToInitPosition();
				}
				// Returning false leaves the event to the ListView, so its normal scrolling keeps
				// working alongside the pull gesture.
				return false;
			}

		});
		
		Drawable drawableArrow = context.getResources().getDrawable(getDrawableArrow(context));
		if(drawableArrow != null){
			// The drawable must be a BitmapDrawable. onLayout reads arrow's size, so arrow has to
			// be set here.
			arrow = ((BitmapDrawable) drawableArrow).getBitmap();
		}
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if(changed){
			// The arrow is sized to 10% of this view's width and 10% of its height and is inset
			// 10% from the left. For a 400x800 view, dstArrow is (40,0,80,80).
			srcArrow = new Rect(0, 0, arrow.getWidth(), arrow.getHeight());
			int arrowSpacion = (int) (getWidth() * 0.1f);
			int arrowWidth = (int) ((r - l)*0.1f);
			float width = ((float)arrowWidth / (float)(r-l));
			int height = (int) ((b-t) * width);
			dstArrow = new Rect(arrowSpacion, 0, arrowWidth+arrowSpacion, height);
		}
	}
	
	private void evaluateTop(GestureDetector gestureDetector, MotionEvent lastEvent, MotionEvent event) {
	}
			
	
	public class SimpleOnGestureListenerScroll extends GestureDetector.SimpleOnGestureListener {
		int mustMoveCount = 0;
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,	float distanceY) {
			
			// Only the second and later qualifying scroll events move the container. The first one
			// just bumps mustMoveCount.
			boolean mustMove = mustMove(distanceY);
			if (mustMove) {
				if (mustMoveCount > 0) {
					// distanceY is negative when the finger moves down, so scrollY becomes more
					// negative and the pulled band above the list grows.
					scrollBy(0, (int) distanceY);
					invalidate();
				}
				mustMoveCount++;
			} else {
				if (mustMoveCount > 0) {
					
				}
				mustMoveCount = 0;
			}
			return true;
		}

		private boolean mustMove(float distanceY) {
			boolean mustMove = false;
			// Control the first visible item of listview.
			if (listViewLoading.getFirstVisiblePosition() == 0	&& distanceY < 0) {
				listViewLoading.smoothScrollToPosition(0);
				mustMove = true;
			}
			return mustMove;
		}
	}
	
	public void returnToInitPosition(){
		int y = this.getScrollY();
		if(y != 0){
			// The scroll resets at once. The animation then starts the content at its pulled
			// offset (-y, e.g. 120 for y = -120) and slides it to 0. rotateDegrees is reset so the
			// next pull starts with an unrotated arrow.
			this.scrollTo(0, 0);
			rotateDegrees = 0;
			Animation anim = new TranslateAnimation(0, 0,
					-y, 0); 
			anim.setDuration(300); 
			startAnimation(anim);
		}
	}
	
	@Override
	public void draw(Canvas canvas) {
		if (getScrollY() < 0 && srcArrow != null && dstArrow != null) {
			int height = dstArrow.height();
			int y = getScrollY();
			// A negative scrollY puts the top of the visible area above content origin, so the
			// arrow is placed at y = scrollY, the top of the exposed band.
			dstArrow.set(dstArrow.left, y, dstArrow.right, y + height);
			canvas.save();
			if(rotateDegrees != 0){
				canvas.rotate(rotateDegrees, dstArrow.left + dstArrow.width() / 2, dstArrow.top + dstArrow.height() / 2);
			}
			// Rotate the arrow while pulled past its height; once flipped, show the loading view.
			if(rotateDegrees > -180 && getScrollY() < -height){
				// The rotation advances 22 degrees per drawn frame while the pull exceeds the
				// arrow's height. From 0 it goes -176, then -198, skipping -180. The next frame
				// clamps to -180 and calls showLoadingView once, after which neither branch runs.
				rotateDegrees -= ROTATE_VELOCITY;
				if(rotateDegrees == -180){
					rotateDegrees -= 1;
				}
			}else if(rotateDegrees < -180){
				rotateDegrees = -180;
				showLoadingView(this.getContext());
			}
			// Opacity grows with the pull. With an arrow 80 high and scrollY -40, alpha is 127.
			// Any pull of 80 or more gives full 255.
			int alpha = (int) (255f * -getScrollY() / dstArrow.height());
			if(alpha > 255){
				alpha = 255;
			}
			paint.setAlpha(alpha);
			canvas.drawBitmap(arrow, srcArrow, dstArrow, paint);
			// restore undoes the rotation before the children are drawn.
			canvas.restore();
		}
		super.draw(canvas);
	}

}
