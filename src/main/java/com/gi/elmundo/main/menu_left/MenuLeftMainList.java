/*
 * Vertical container for the top-level menu entries. It opens an entry by inserting a SplittedList
 * with that entry's children right below the entry's row. init rebuilds the rows and opens the
 * first entry by simulating a click. A row click first runs the entry's own action. A closed entry
 * then opens after other entries are closed and their panels removed, while an open entry closes
 * everything. Rows are tagged with their entry, which is how rows and panels are told apart.
 */
package com.gi.elmundo.main.menu_left;

import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gi.elmundodata.tagging.OmnitureManager;

import java.util.List;

public class MenuLeftMainList extends LinearLayout {

	List<ItemSplitted> splittedList;

	private static final int DEFAULT_OPENED_ELEMENT_INDEX = 0;

	@SuppressLint("NewApi")
	public MenuLeftMainList(Context context) {
		super(context);
		setOrientation(VERTICAL);
		// Animates rows and panels appearing and disappearing on API 11 and later.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			LayoutTransition transitioner = new LayoutTransition();
			setLayoutTransition(transitioner);
		}		
	}

	@SuppressLint("NewApi")
	public MenuLeftMainList(Context context, List<ItemSplitted> itemsSplitted) {
		super(context);

		setOrientation(VERTICAL);

		init(itemsSplitted);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			LayoutTransition transitioner = new LayoutTransition();
			transitioner.setStartDelay(LayoutTransition.APPEARING, 500);
			setLayoutTransition(transitioner);
		}
	}

	public void init(List<ItemSplitted> itemsSplitted) {

		// Entries hand back their cached views, so everything is detached first; a view still
		// attached here could not be added again.
		this.removeAllViews();
		this.splittedList = itemsSplitted;

		if (itemsSplitted != null && itemsSplitted.size() > 0) {

			int size = itemsSplitted.size();
			for (int i = 0; i < size; i++) {
				ItemSplitted itemSplitted = itemsSplitted.get(i);
				View view = itemSplitted.createView(this.getContext(), this);
				view.setTag(itemSplitted);
				this.addView(view);
				view.setOnClickListener(new OnClickListenerSplit(itemSplitted));

				// Opening the first entry also runs its click action, so that section gets loaded.
				if (i == DEFAULT_OPENED_ELEMENT_INDEX) {
					view.performClick();
				}
			}
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}

	/**
	 * Abre la lista debajo del elemento clickado, y se añadira en el layout a
	 * continuacion una seccion con los hijos del elemento que se pasa por
	 * parametro.
	 */
	public void splitItem(View v, ItemSplitted itemSplitted) {
		closeOthers(v);
		// If the clicked row is not found, the index stays 0 and the panel goes in at position 1.
		int actualViewIndex = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View view = getChildAt(i);
			if (view.equals(v)) {
				actualViewIndex = i;
				break;
			}
		}

		SplittedList splittedList = new SplittedList(itemSplitted.getChilds(),
				v.getContext());

		splittedList.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

		this.addView(splittedList, actualViewIndex + 1);
	}

	/**
	 * Cierra los elementos abiertos y quita las listas desplegadas del layout
	 * contenedor, menos el elemento que se pasa por parametro
	 * 
	 * @param v
	 *            Vista que NO se quitara
	 */
	private void closeOthers(View v) {
		// Walks backwards so removing a panel does not shift the children still to visit. A null v
		// matches every child, which closes all entries and removes all panels.
		for (int i = this.getChildCount() - 1; i >= 0; i--) {

			View viewTMP = getChildAt(i);
			if (!viewTMP.equals(v) || v == null) {
				Object tag = viewTMP.getTag();

				if (tag != null && tag instanceof ItemSplitted) {
					ItemSplitted itemSplitted = (ItemSplitted) tag;
					if (itemSplitted.getState() == ItemSplitted.STATE_SPLITTED) {
						itemSplitted.setState(ItemSplitted.STATE_CLOSED);
					}
				} else {
					removeView(viewTMP);
					destroyView(viewTMP);
				}
			}
		}
	}

	/**
	 * Treats the panel's first child as the layout of entry rows; each entry is closed and its row
	 * detached so the cached view can go into a later panel.
	 */
	private void destroyView(View viewTMP) {
		ViewGroup v = (ViewGroup) viewTMP;
		ViewGroup linearLayoutTMP = (ViewGroup) v.getChildAt(0);

		if (linearLayoutTMP != null) {
			int childCount = linearLayoutTMP.getChildCount();
			for (int j = childCount - 1; j >= 0; j--) {
				View childAt = linearLayoutTMP.getChildAt(j);

				ItemSplitted itemSplitted = (ItemSplitted) childAt.getTag();
				itemSplitted.setState(ItemSplitted.STATE_CLOSED);

				linearLayoutTMP.removeViewAt(j);
			}
		}
	}

	public class OnClickListenerSplit implements View.OnClickListener {

		ItemSplitted itemSplitted;

		public OnClickListenerSplit(ItemSplitted itemSplitted) {
			this.itemSplitted = itemSplitted;
		}

		@Override
		public void onClick(View v) {
			// The entry's action runs first. splitItem runs while the entry is still closed, and
			// changeState then marks it open, which restyles the row.
			itemSplitted.performClick(v);
			if (itemSplitted.getState() == ItemSplitted.STATE_CLOSED) {
				splitItem(v, itemSplitted);
				itemSplitted.changeState();
				
				//Tap de cambio de seccion
				OmnitureManager.getInstance().trackEvent2();
			} else {
				closeOthers(null);
			}
		}
	}

	public void notifyDataSetChanged(Object returnValue) {

		init(splittedList);

	}
}
