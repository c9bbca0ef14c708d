package com.gi.androidutilities.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Texto con la fuente que le da su estilo (android:fontFamily / android:typeface del layout).
 */
public class TextViewTypeface extends AppCompatTextView {

	public TextViewTypeface(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
