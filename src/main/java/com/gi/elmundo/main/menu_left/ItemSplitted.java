/*
 * Base type for an entry in a nested menu tree: it keeps one lazily inflated view, a click action,
 * its child entries, its depth level and whether it is open. createView inflates the layout given
 * by getResToInflate once and hands it to initView. Later calls return the same view, which the
 * list containers detach and re-add. changeState flips between the two states through setState, so
 * subclass overrides of setState run on every toggle.
 */
package com.gi.elmundo.main.menu_left;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.gi.elmundo.main.util.Inflate;

import java.util.List;

public abstract class ItemSplitted {

	public static final int STATE_CLOSED = 0;
	public static final int STATE_SPLITTED = 1;
	
	/**
	 * Cached by the first createView call and null until then.
	 */
	protected View view;

	private View.OnClickListener onClickListener;

	List<ItemSplitted> children;

	protected int resToInflate;
	private int level = 0;
	private int state = 0;

	public View createView(Context context, ViewGroup viewFather) {
		if (view == null) {
			view = Inflate.inflate(context, getResToInflate(), viewFather);
			initView(view);
		}
		return view;
	}
	
	protected abstract void initView(View view);

	public abstract int getResToInflate();

	public void performClick(View v) {
		if (onClickListener != null) {
			onClickListener.onClick(v);
		}
	}

	public List<ItemSplitted> getChilds() {
		return children;
	}

	public void setChilds(List<ItemSplitted> children) {
		this.children = children;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}
	public View.OnClickListener getOnClickListener() {
		return onClickListener;
	}

	public void setOnClickListener(View.OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}
	
	public void setResToInflate(int resToInflate) {
		this.resToInflate = resToInflate;
	}

	public void changeState() {
		if (state == STATE_CLOSED) {
			setState(STATE_SPLITTED);
		} else {
			setState(STATE_CLOSED);
		}
	}
}
