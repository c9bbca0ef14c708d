/*
 * Provides a dialog whose list rows can be reordered by long-press and drag. A nearly transparent
 * FrameLayout sits over the ListView and takes every touch, driving the state field. In
 * STATE_WAITING, a touch still going after 250 ms becomes a long touch; a faster drag goes to
 * STATE_SCROLLING, which scrolls the list manually. After a long touch the row under the finger is
 * hidden through invisibleIndexData, and a floating copy from createMoveView is added to the
 * overlay and follows the finger. Crossing another row calls changeItemPosition and moves the
 * hidden index there, and near the top or bottom edge the list auto-scrolls. Release removes the
 * copy and returns to STATE_WAITING.
 */
package com.gi.elmundo.main.view.sortablemenu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

public abstract class MenuSortable extends DialogFragment {
	ListView listView;
	FrameLayout touchFramelayout;
	public static final int STATE_WAITING = 0;
	public static final int STATE_DRAGGING = 1;
	public static final int STATE_LONG_TOUCH_PERFORMED = 2;
	public static final int STATE_SCROLLING = 4;
	/**
	 * Milliseconds a touch must last, while waiting, before it counts as a long touch.
	 */
	public int DIFFERENCE_TIME_WAITING = 250;
	public float distanceYFly = 0;
	/**
	 * Start time of the current touch, set on ACTION_DOWN and compared by longTouchPerformed.
	 */
	Long timeWaitingActual = 0L;
	float scrollVelocityMultiplier = 1;
	public int state = STATE_WAITING;
	/**
	 * Data position of the row being dragged. The adapter renders that row INVISIBLE; null when
	 * nothing is dragged.
	 */
	private Integer invisibleIndexData = null;
	public View moveView;
	public abstract int count();
	public abstract void changeItemPosition(int position, int newPosition);
	public abstract View createMoveView(LayoutInflater inflater, View view, int indexData, int offsetX, int offsetY, int width, int height, ViewGroup viewGroup);
	public abstract View getView(LayoutInflater inflater, int i, View view, ViewGroup viewGroup);
	/**
	 * Last top of the floating row, shared between the touch listener and the overlay's onDraw.
	 */
	int lastPositionTop = 0;
	boolean rowsSameHeight = true;
	boolean animate = true;
	
	ArrayAdapter arrayAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Activity activity = getActivity();
		FrameLayout mainFrameLayout = new FrameLayout(getActivity());
		// Create the listview.
		listView = new ListView(activity);
		mainFrameLayout.addView(listView);
		listView.setLayoutParams(new FrameLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.MATCH_PARENT));
		initMenuSortableViews(listView);
		touchFramelayout = getTouchFrameLayout(getActivity());
		// The overlay is added after the list, so it lies on top and receives the touches.
		touchFramelayout.setOnTouchListener(new OnTouchListenerMove());
		mainFrameLayout.addView(touchFramelayout);
		return mainFrameLayout;
	}

	public FrameLayout getTouchFrameLayout(Context context) {
		FrameLayout touchFramelayoutTmp = new FrameLayout(context) {
			@Override
			protected void onDraw(android.graphics.Canvas canvas) {
				int count = touchFramelayout.getChildCount();
				for (int i = 0; i < count; i++) {
					View view = touchFramelayout.getChildAt(i);
					// A layout pass can put the floating row back at top 0. This restores it to
					// the last top recorded, so it stays under the finger.
					if (view.getTop() == 0 && lastPositionTop != 0) {
						view.layout(view.getLeft(), lastPositionTop,
								view.getRight(), lastPositionTop
										+ view.getHeight());
					}
					lastPositionTop = view.getTop();
				}				
				super.onDraw(canvas);
			}
		};
		touchFramelayoutTmp.setLayoutParams(new FrameLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.MATCH_PARENT));
		// Alpha 1 keeps the overlay practically invisible. A non-null background also makes the
		// FrameLayout run onDraw.
		touchFramelayoutTmp.setBackgroundColor(Color.argb(1, 244, 0, 0));
		return touchFramelayoutTmp;
	}

	@SuppressWarnings("unchecked")
	private void initMenuSortableViews(ListView listView) {
		arrayAdapter = new ArrayAdapter(
				getActivity(), -1) {
			@Override
			public int getCount() {
				return MenuSortable.this.count();
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
				View view = MenuSortable.this.getView(inflater, position,
						convertView, parent);
				// Visibility is set on every row because recycled convertViews may still be
				// INVISIBLE from an earlier drag.
				if (view != null && invisibleIndexData != null
						&& invisibleIndexData == position) {
					view.setVisibility(View.INVISIBLE);
				} else if (view != null) {
					view.setVisibility(View.VISIBLE);
				}
				return view;
			}
		};
		listView.setAdapter(arrayAdapter);
	}

	public class OnTouchListenerMove implements View.OnTouchListener {
		int offSetY;
		int yTouch;
		boolean marginMoving = false;
		GestureDetector gestureDetector = new GestureDetector(getActivity(),
				new SimpleOnGestureListenerScroll());

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			yTouch = (int) event.getY();

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// Each new touch restarts the long-touch timer.
				resetLongTouchTime();
			}
			if (state == STATE_WAITING) {
				// A long touch is only noticed on an event arriving more than
				// DIFFERENCE_TIME_WAITING ms after ACTION_DOWN. Earlier events go to the gesture
				// detector, whose onScroll switches to STATE_SCROLLING.
				if (longTouchPerformed()) {
					state = STATE_LONG_TOUCH_PERFORMED;
				} else {
					gestureDetector.onTouchEvent(event);
				}
			} else if (state == STATE_SCROLLING) {
				gestureDetector.onTouchEvent(event);
				if (event.getAction() == MotionEvent.ACTION_UP) {
					resetState();
				}
			} else if (state == STATE_LONG_TOUCH_PERFORMED) {
				// getChildAt returns null for the -1 of a touch between rows, so this state waits
				// until the finger is over a row.
				View viewToInvisible = getViewByTouch(yTouch);
				if (event.getAction() == MotionEvent.ACTION_UP) {
					resetState();
				} else if (viewToInvisible != null) {
					// Example: row top 100, touch at 130, list scrollY 0 gives offSetY 30. The
					// floating row is then kept 30 px above the finger, as it was grabbed.
					offSetY = calculateOffsetY(viewToInvisible, yTouch);
					lastPositionTop = (int) (yTouch - offSetY);
					state = STATE_DRAGGING;
					insertInvisibleView(viewToInvisible);
					createFrontView(viewToInvisible,
							(ViewGroup) viewToInvisible.getParent(),
							touchFramelayout, invisibleIndexData, 0, 0);
					notifyDataSetChanged();
				}
			} else if (state == STATE_DRAGGING) {
				// While an edge auto-scroll loop is running, it already calls moveScroll every 10
				// ms, so a second loop is not started.
				if (!marginMoving) {
					moveScroll(yTouch);
				}
				int newTop = (int) (yTouch - offSetY);
				int height = moveView.getHeight();
				// Reordering is checked before the floating row is moved to its new top on every
				// event.
				changeBackViewOrder(moveView, yTouch, animate);
				moveView.layout(moveView.getLeft(), newTop, moveView.getRight(),
						newTop + height);
				if (event.getAction() == MotionEvent.ACTION_UP) {
					actionUp(moveView);
					changeAlpha(moveView, 1);
					changeScale(moveView, 1);
				}
			}
			return true;
		}

		@SuppressLint("NewApi")
		private void changeAlpha(View view, float f) {
			if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB){
				view.setAlpha(f);
			}
			
		}

		@SuppressLint("NewApi")
		private void changeScale(View view, float f) {
			if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB){
				view.setScaleY(f);
			}
		}

		private void moveScroll(int yTouch) {
			int height = touchFramelayout.getHeight();
			// The edge band is 10% of the overlay height plus 1. For height 500 it is 51: a touch
			// below 449 scrolls down by 18 px, and one above 51 scrolls up by 18.
			int offsetHeight = (int) (height * 0.1f) + 1;
			boolean moved = false;
			if (yTouch > height - offsetHeight) {
				moved = true;
				listView.smoothScrollBy(offsetHeight / 3 + 1, 10);
			} else if (yTouch < offsetHeight) {
				moved = true;
				listView.smoothScrollBy(-1 - (offsetHeight / 3), 10);
			}
			if (moved) {
				marginMoving = true;
				// The loop re-runs every 10 ms with the latest touch Y and reorders without
				// animation. It stops when the finger leaves the band or dragging ends.
				listView.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (state == STATE_DRAGGING) {
							moveScroll(OnTouchListenerMove.this.yTouch);
							changeBackViewOrder(moveView, yTouch, false);
						} else {
							marginMoving = false;
						}
					}
				}, 10);
			} else {
				marginMoving = false;
			}
		}

		private boolean longTouchPerformed() {
			boolean longTouchPerformed = false;
			long actualTime = System.currentTimeMillis();
			if (timeWaitingActual + DIFFERENCE_TIME_WAITING < actualTime) {
				longTouchPerformed = true;
				// The timestamp moves to now, so another long touch needs a further 250 ms.
				timeWaitingActual = actualTime;
			}
			return longTouchPerformed;
		}

		private void actionUp(View view) {
			view.setVisibility(View.GONE);
			touchFramelayout.removeView(view);
			fillInvisibleViewData();
			resetState();
		}

		private void fillInvisibleViewData() {
			invisibleIndexData = null;
		}

		private boolean changeBackViewOrder(View moveView, int yTouch, boolean animate) {
			boolean movedBackView = false;
			int indexDataTouched = getIndexDataByTouch(yTouch);
			// A touch outside every row gives -1, and the bounds check skips reordering then.
			if (invisibleIndexData != null
					&& !invisibleIndexData.equals(indexDataTouched)
					&& indexDataTouched >= 0
					&& indexDataTouched < listView.getAdapter().getCount()) {

				final int indexBackViewData = indexDataTouched;
				changeItemPosition(invisibleIndexData, indexBackViewData);
				// itemMovedOver makes the hidden index follow the dragged item to its new data
				// position.
				itemMovedOver(invisibleIndexData, indexBackViewData, animate);
				notifyDataSetChanged();
				movedBackView = true;
			}
			return movedBackView;
		}

		private void insertInvisibleView(View view) {
			invisibleIndexData = getIndexDataByView(view);
		}

		private void createFrontView(View previousView,
				ViewGroup viewParent, ViewGroup newViewGroup, int data,
				int offsetX, int offsetY) {
			int x = previousView.getLeft();
			int y = previousView.getTop();
			int width = previousView.getWidth();
			int height = previousView.getHeight();
			LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			moveView = createMoveView(inflater, previousView, data, x, y,
					width, height, newViewGroup);
			newViewGroup.addView(moveView);
			previousView.layout(x + offsetX, y + offsetY, x + width, y + height);
			newViewGroup.invalidate();
		}

		private int calculateOffsetY(View view, int yTouch) {
			// Distance from the row's top to the touch point, counting the list's scroll offset.
			return -1 * (view.getTop() - (listView.getScrollY() + yTouch));
		}

	}

	public void itemSelected() {
		state = STATE_DRAGGING;
	}

	public void itemReleased() {
		resetState();
	}

	/**
	 * Notifying the adapter redraws the previously hidden row as visible.
	 */
	private void resetState() {
		state = STATE_WAITING;
		invisibleIndexData = null;
		((ArrayAdapter) listView.getAdapter()).notifyDataSetChanged();
	}

	private void resetLongTouchTime() {
		timeWaitingActual = System.currentTimeMillis();
	}

	public void itemMovedOver(int previousPositionData, int newPositionData, boolean animate) {
		invisibleIndexData = newPositionData;
	}

	private int moveView(ListView listView, View childToMove,
			int previousPosition, int newPosition, boolean invert) {
		int finalPosition = newPosition;
		listView.removeView(childToMove);
		if (newPosition <= previousPosition) {
			listView.addView(childToMove, finalPosition);
		} else {
			if (!invert) {
				finalPosition--;
			}
			listView.addView(childToMove, finalPosition);
		}
		return finalPosition;
	}

	private void notifyDataSetChanged() {
		((ArrayAdapter) listView.getAdapter()).notifyDataSetChanged();
	}

	public boolean isRowsSameHeight() {
		return rowsSameHeight;
	}

	public void setRowsSameHeight(boolean rowsSameHeight) {
		this.rowsSameHeight = rowsSameHeight;
	}

	public class SimpleOnGestureListenerScroll extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			// distanceY is positive when the finger moves up, which scrolls the list toward its
			// end. A multiplier of 1.5 turns 20 into 30 px.
			distanceYFly = distanceY;
			state = STATE_SCROLLING;

			boolean mustMove = mustMove(distanceY);
			if (mustMove) {
				int ys = (int) (scrollVelocityMultiplier * distanceY);
				listView.smoothScrollBy(ys, 10);
			}

			if (e2.getAction() == MotionEvent.ACTION_UP) {
				resetState();
			}

			return true;
		}

		private boolean mustMove(float distanceY) {
			boolean mustMove = true;
			// Stop scrolling at the ends of the listview.
			if (listView.getLastVisiblePosition() == listView.getAdapter()
					.getCount() - 1
					&& distanceY > 0) {
				mustMove = false;
				listView.smoothScrollToPosition(listView.getAdapter()
						.getCount() - 1);
			} else if (listView.getFirstVisiblePosition() == 0
					&& distanceY < 0) {
				mustMove = false;
				listView.smoothScrollToPosition(0);
			}
			return mustMove;
		}
	}

	private View getViewByTouch(int yTouch) {
		int indexOfView = getIndexViewByTouch(yTouch);
		View view = listView.getChildAt(indexOfView);
		return view;
	}

	public boolean isAnimate() {
		return animate;
	}

	public void setAnimate(boolean animate) {
		this.animate = animate;
	}
	
	public int getIndexView(int positionData) {
		// Child index = data position minus first visible position. With first visible 7, data 9
		// is child 2; getIndexData does the reverse.
		int positionView = positionData	- listView.getFirstVisiblePosition();
		return positionView;
	}
	
	public int getIndexDataByTouch(int yTouch) {
		int positionView = getIndexViewByTouch(yTouch);
		int result = positionView < 0 ? -1 : getIndexData(positionView);
		return result;
	}

	public int getIndexViewByTouch(int yTouch) {
		int resultPosition = -1;
		// Returns the first child whose top-to-bottom span contains yTouch, inclusive, or -1 if
		// none does.
		for (int index = 0; index < listView.getChildCount(); index++) {
			View viewTmp = listView.getChildAt(index);
			int top = viewTmp.getTop();
			int bottom = viewTmp.getBottom();
			if (top <= yTouch && bottom >= yTouch) {
				resultPosition = index;
				break;
			}
		}

		return resultPosition;
	}

	public int getIndexDataByView(View view) {
		int indexView = getIndexView(view);
		int indexViewData = getIndexData(indexView);
		return indexViewData;
	}

	public int getIndexView(View view) {
		int count = listView.getAdapter().getCount();
		// Scans children up to the adapter count and returns the adapter count when the view is
		// not found.
		for (int index = 0; index < count; index++) {
			View viewTmp = listView.getChildAt(index);
			if (view.equals(viewTmp)) {
				count = index;
				break;
			}
		}
		return count;
	}
	
	public int getIndexData(int positionView) {
		int positionData = positionView	+ listView.getFirstVisiblePosition();
		return positionData;
	}
	
	public View getViewOnListView(int positionData) {
		int positionView = getIndexView(positionData);
		// Null when that data position is not currently shown, since getChildAt returns null for
		// out-of-range indexes.
		View view = listView.getChildAt(positionView);
		return view;
	}

	public float getScrollVelocityMultiplier() {
		return scrollVelocityMultiplier;
	}

	public void setScrollVelocityMultiplier(float scrollVelocityMultiplier) {
		this.scrollVelocityMultiplier = scrollVelocityMultiplier;
	}
}
