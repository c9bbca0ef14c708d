/*
 * Scrollable panel that shows an entry's children as a flat list and lets them open and close in
 * place. The adapter holds the visible entries in order and the inner LinearLayout holds their
 * rows. Each insert and removal is applied to both at the same index, keeping adapter position i
 * paired with layout child i. Opening an entry inserts its direct children right after it, and
 * closing removes every following entry with a deeper level. Before an entry opens, the other open
 * entries of the same level are closed.
 */
package com.gi.elmundo.main.menu_left;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.Keyframe;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class SplittedList extends ScrollView {

	ArrayAdapter<ItemSplitted> arrayAdapter;

	LinearLayout linearLayout;

	/**
	 * A null list leaves the panel empty, with no adapter and no inner layout. The list is copied,
	 * so later inserts and removals leave the parent entry's children list untouched.
	 */
	public SplittedList(List<ItemSplitted> itemsSplitted, Context context) {
		super(context);

		if (itemsSplitted != null) {
			setAdapter(new SplittedAdapter(context, new ArrayList<ItemSplitted>(
					itemsSplitted)));

			linearLayout = new LinearLayout(context);
			closeAnimation(linearLayout);
			linearLayout.setOrientation(LinearLayout.VERTICAL);
			linearLayout.setLayoutParams(new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL));
			
			this.addView(linearLayout);
			initViews();
		}
	}

	private void initViews() {
		int count = getAdapter().getCount();

		for (int i = 0; i < count; i++) {

			View view = getAdapter().getView(i, null, linearLayout);
			// Entries reuse their cached view, which may still sit in an earlier panel, so it is
			// detached first; addView rejects a view that already has a parent.
			ViewGroup parent = (ViewGroup) view.getParent();

			if (parent != null) {
				parent.removeView(view);
			}

			try {
				linearLayout
						.addView(view);
			} catch (Exception e) {
				e.printStackTrace();
			}
			

		}
	}

	@SuppressLint("NewApi")
	private void closeAnimation(ViewGroup viewGroup) {

		if (android.os.Build.VERSION_CODES.HONEYCOMB <= android.os.Build.VERSION.SDK_INT) {
			LayoutTransition newTransitioner = new LayoutTransition();
			viewGroup.setLayoutTransition(newTransitioner);
		}
	}

	public class SplittedAdapter extends ArrayAdapter<ItemSplitted> {

		public SplittedAdapter(Context context, List<ItemSplitted> itemsSplitted) {
			super(context, -1, itemsSplitted);
		}

		@TargetApi(Build.VERSION_CODES.HONEYCOMB)
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			// Reuses the entry's cached view instead of convertView, then attaches this panel's
			// click listener and tags the row with its entry, which the listener reads back.
			ItemSplitted itemSplitted = getItem(position);

			View view = itemSplitted.createView(
					parent.getContext(), parent);
			view.setOnClickListener(new OnItemClickListenerSpplited());
			view.setTag(itemSplitted);
			return view;
		}
	}

	public class OnItemClickListenerSpplited implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			ItemSplitted itemSplitted = (ItemSplitted) v.getTag();
			ArrayAdapter<ItemSplitted> adapter = getAdapter();

			// The position is searched from the end by identity. Closing same-level entries can
			// remove rows above the clicked one, so its position is searched again from the old
			// value downward before its children go in.
			int maxPosition = adapter.getCount() - 1;
			int position = findPosition(itemSplitted, maxPosition,
					getAdapter());
			itemSplitted.performClick(v);
			if (itemSplitted.getState() == ItemSplitted.STATE_CLOSED) {
				closeAll(position);
				
				// Example: A is open at 0 with children at 1 and 2, and B is at 3. Clicking B
				// removes rows 2 and 1, and the search from 3 skips indexes past the new count and
				// finds B at 1.
				position = findPosition(itemSplitted, position, adapter);
				open(itemSplitted, position, adapter);
			} else if (itemSplitted.getState() == ItemSplitted.STATE_SPLITTED) {
				close(position, adapter);
			}
		}

		/**
		 * Scans down from maxPosition, ignoring indexes not below the current count, and compares
		 * with equals, which ItemSplitted leaves as identity. If nothing matches, it returns
		 * maxPosition.
		 */
		private int findPosition(ItemSplitted itemSplitted, int maxPosition,
				ArrayAdapter<ItemSplitted> adapter) {
			int position = maxPosition;

			for (int i = maxPosition; i >= 0; i--) {
				if (i < adapter.getCount()) {
					ItemSplitted itemSplittedOther = adapter.getItem(i);
					if (itemSplittedOther.equals(itemSplitted)) {
						position = i;
						
						break;
					}
				}
			}
			return position;
		}

		/**
		 * Adds only direct children; grandchildren appear once their parent is opened. Each child
		 * goes right after the previous one, so a parent at 2 with two children puts them at 3 and
		 * 4.
		 */
		private void open(ItemSplitted itemActual, int position,
				ArrayAdapter<ItemSplitted> adapter) {

			List<ItemSplitted> items = itemActual.getChilds();

			if (items != null) {
				for (ItemSplitted itemSplitted : items) {
					adapter.insert(itemSplitted, position + 1);
					LinearLayout linearLayout = SplittedList.this.linearLayout;
					linearLayout.addView(
							adapter.getView(position + 1, null, linearLayout),
							position + 1);
					position++;
				}
			}
			itemActual.setState(ItemSplitted.STATE_SPLITTED);
		}

		private void closeAll(int position) {

			ArrayAdapter<ItemSplitted> adapter = getAdapter();

			ItemSplitted itemSplittedParent = adapter.getItem(position);
			int level = itemSplittedParent.getLevel();
			List<Integer> positionsToClose = new ArrayList<Integer>();
			for (int i = 0; i < adapter.getCount(); i++) {
				if (i != position) {
					ItemSplitted itemSplittedOther = adapter.getItem(i);
					if (itemSplittedOther.getLevel() == level) {
						if (itemSplittedOther.getState() == ItemSplitted.STATE_SPLITTED) {
							// Adding at the front keeps the positions in descending order, so
							// later entries close first and earlier positions stay valid.
							positionsToClose.add(0, i);
						}
					}
				}
			}

			for (Integer positionToClose : positionsToClose) {
				close(positionToClose, adapter);
			}
		}

		/**
		 * Removes the descendants' rows, then marks the entry closed, which restyles its row and
		 * animates its arrow.
		 */
		private void close(Integer positionToClose,
				ArrayAdapter<ItemSplitted> adapter) {
			ItemSplitted itemSplitted = adapter.getItem(positionToClose);
			close(itemSplitted, positionToClose, adapter);
			itemSplitted.setState(ItemSplitted.STATE_CLOSED);

		}

		private void close(ItemSplitted itemSplitted, int positionToClose,
				ArrayAdapter<ItemSplitted> adapter) {
			int originalToClose = positionToClose;

			int lastChildPosition = originalToClose;
			int levelItemSplitted = itemSplitted.getLevel();

			// Descendants are the consecutive entries after it with a greater level; the scan
			// stops at the first entry at its level or higher. With levels 1,2,3,2,1 starting at
			// the entry, offsets +1 to +3 are descendants. Each is marked closed, then rows are
			// removed from the last one back so the remaining indexes do not shift.
			for (int i = originalToClose + 1; i < adapter.getCount(); i++) {
				ItemSplitted itemChild = adapter.getItem(i);
				if (levelItemSplitted < itemChild.getLevel()) {

					lastChildPosition = i;
					itemChild.setState(ItemSplitted.STATE_CLOSED);
				} else {
					break;
				}
			}

			if (lastChildPosition != originalToClose) {
				for (int i = lastChildPosition; i > originalToClose; i--) {
					adapter.remove(adapter.getItem(i));
					linearLayout.removeViewAt(i);
				}
			}
		}
	}

	public void setAdapter(ArrayAdapter<ItemSplitted> adapter) {
		this.arrayAdapter = adapter;
	}

	@SuppressLint("NewApi")
	private void setupAnimations(LayoutTransition transitioner) {
		PropertyValuesHolder pvhLeft = PropertyValuesHolder.ofInt(
				"alpha", 0, 1);
		final ObjectAnimator animIn = ObjectAnimator
				.ofPropertyValuesHolder(this, pvhLeft)
				.setDuration(transitioner.getDuration(LayoutTransition.CHANGE_APPEARING));
		transitioner.setAnimator(LayoutTransition.CHANGE_APPEARING, animIn);
		animIn.addListener(new AnimatorListenerAdapter() {
			public void onAnimationEnd(Animator anim) {
				View view = (View) ((ObjectAnimator) anim).getTarget();
				view.setScaleX(1f);
				view.setScaleY(1f);
			}
		});

		Keyframe kf0 = Keyframe.ofFloat(0f, 0f);
		Keyframe kf1 = Keyframe.ofFloat(.9999f, 360f);
		Keyframe kf2 = Keyframe.ofFloat(1f, 0f);

		final ObjectAnimator animOut = ObjectAnimator
				.ofPropertyValuesHolder(this, pvhLeft)
				.setDuration(transitioner.getDuration(LayoutTransition.CHANGE_DISAPPEARING));
		transitioner.setAnimator(LayoutTransition.CHANGE_DISAPPEARING, animOut);
		animOut.addListener(new AnimatorListenerAdapter() {
			public void onAnimationEnd(Animator anim) {
				View view = (View) ((ObjectAnimator) anim).getTarget();
				view.setRotation(0f);
			}
		});

		Animator animIn1 = ObjectAnimator.ofFloat(null, "rotationY", 90f, 0f)
				.setDuration(transitioner.getDuration(LayoutTransition.APPEARING));
		transitioner.setAnimator(LayoutTransition.APPEARING, animIn1);
		animIn1.addListener(new AnimatorListenerAdapter() {
			public void onAnimationEnd(Animator anim) {
				View view = (View) ((ObjectAnimator) anim).getTarget();
				view.setRotationY(0f);
			}
		});

		Animator animOut1 = ObjectAnimator.ofFloat(null, "rotationX", 0f, 90f)
				.setDuration(transitioner.getDuration(LayoutTransition.DISAPPEARING));
		transitioner
				.setAnimator(LayoutTransition.DISAPPEARING, animOut1);
		animIn1.addListener(new AnimatorListenerAdapter() {
			public void onAnimationEnd(Animator anim) {
				View view = (View) ((ObjectAnimator) anim).getTarget();
				view.setRotationX(0f);
			}
		});
	}

	public ArrayAdapter<ItemSplitted> getAdapter() {
		return arrayAdapter;
	}
}
