package com.ue.projects.framework.ueviews.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view of the publisher's screens whose typeface is set from the app's font assets (see
 * Typefaces); holders check for this type before switching a title's font.
 */
public class TextViewCustomFont extends AppCompatTextView {

    public TextViewCustomFont(Context context) {
        super(context);
    }

    public TextViewCustomFont(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewCustomFont(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
