/*
 * Inflates a layout resource through the context's LayoutInflater service; the parent only
 * supplies layout params, and the view is not attached to it.
 */
package com.gi.elmundo.main.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Inflate{
	public static final View inflate(Context context, int resToInflate, ViewGroup viewFather){
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		return inflater.inflate(resToInflate, viewFather, false);
	}
}
