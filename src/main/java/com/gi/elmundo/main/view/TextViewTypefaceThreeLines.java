/*
 * Reports a maximum of three lines from getMaxLines, whatever value was set elsewhere.
 */
package com.gi.elmundo.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.gi.androidutilities.view.TextViewTypeface;

public class TextViewTypefaceThreeLines extends TextViewTypeface{

	public TextViewTypefaceThreeLines(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public int getMaxLines() {
		return 3;
	}

}
