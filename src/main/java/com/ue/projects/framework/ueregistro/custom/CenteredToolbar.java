package com.ue.projects.framework.ueregistro.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

/**
 * Toolbar of the registration screens whose title is drawn centred over the whole bar instead of
 * next to the navigation icon. Titles set directly or through the support action bar go to the
 * centred view; the toolbar's own title stays empty.
 */
public class CenteredToolbar extends Toolbar {

    private TextView centeredTitle;

    public CenteredToolbar(Context context) {
        super(context);
        init(context);
    }

    public CenteredToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CenteredToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        centeredTitle = new TextView(context);
        centeredTitle.setSingleLine(true);
        centeredTitle.setEllipsize(TextUtils.TruncateAt.END);
        centeredTitle.setGravity(Gravity.CENTER);
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        addView(centeredTitle, params);
        // A title given in the layout attributes moves to the centred view.
        CharSequence title = super.getTitle();
        if (!TextUtils.isEmpty(title)) {
            super.setTitle(null);
            centeredTitle.setText(title);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // The super constructor sets a title from the attributes before the view exists.
        if (centeredTitle == null) {
            super.setTitle(title);
            return;
        }
        centeredTitle.setText(title);
    }

    @Override
    public CharSequence getTitle() {
        return centeredTitle != null ? centeredTitle.getText() : super.getTitle();
    }

    @Override
    public void setTitleTextColor(int color) {
        super.setTitleTextColor(color);
        if (centeredTitle != null) {
            centeredTitle.setTextColor(color);
        }
    }
}
