package com.cyratra.android.tblnative;

import android.content.Context;

import com.cyratra.androidinternal.api.TBTextView;

/**
 * Text view of a native recommendation. The tree's callers use only checkVisibility() and the
 * TextView methods, which the SDK's TBTextView already provides.
 */
public class TBLTextView extends TBTextView {

    public TBLTextView(Context context, String placementName) {
        super(context, placementName);
    }
}
