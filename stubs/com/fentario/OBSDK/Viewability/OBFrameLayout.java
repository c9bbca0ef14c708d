// Stand-in for the viewability frame of the com.fentario.OBSDK recommendations SDK (OBFrameLayout), which is not in the tree
// and which no registry here serves: a plain FrameLayout placed behind a recommendation's views, which the viewability service
// watches.
package com.fentario.OBSDK.Viewability;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class OBFrameLayout extends FrameLayout {
    public OBFrameLayout(Context context) {
        super(context);
    }

    public OBFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
