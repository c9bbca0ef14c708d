/*
 * Turns a RadioGroup of radio buttons into a segmented control. The constructor collects stroke
 * width, corner radius and colours from resources, then overrides them with styled attributes.
 * applyStyle runs after inflation and again on setTintColor; it gives each child its own
 * background drawables and text colours and overlaps neighbouring borders. The group installs its
 * own check listener, while the public setOnCheckedChangeListener only stores a caller's listener.
 */
package com.gi.elmundo.main.widgets.home.segmentedButtons;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.gi.elmundo.main.R;

import java.util.HashMap;

import unnamed.CornerHelper;
import unnamed.ResourceIds;
import unnamed.SegmentedCheckListener;

public class SegmentedGroup extends RadioGroup
{
    /**
     * Holds each child's unchecked-to-checked TransitionDrawable keyed by view id; applyStyle
     * rebuilds it and onViewRemoved prunes it.
     */
    public HashMap stateDrawables;
    public final CornerHelper cornerHelper;
    public int lastCheckedIndex;
    public int selectedColor;
    public int unselectedColor;
    public int textColorDefault;
    public int textColorChecked;
    public Float cornerRadius;
    public int strokeWidth;

    public static final int DEFAULT_VALUE = 0;
    public OnCheckedChangeListener checkedChangeListener;

    public SegmentedGroup(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        textColorDefault = 0xFFFFFFFF;
        textColorChecked = 0xFFFFFFFF;

        selectedColor = context.getColor(R.color.radio_button_selected_color);
        unselectedColor = context.getColor(R.color.radio_button_unselected_color);
        strokeWidth = (int)getResources().getDimension(R.dimen.radio_button_stroke_border);
        cornerRadius = getResources().getDimension(R.dimen.radio_button_conner_radius);

        // Attribute values at indices 0 to 5 override the resource defaults just loaded, and the
        // finally block recycles the array even if a read throws.
        TypedArray values = getContext().getTheme().obtainStyledAttributes(attrs, ResourceIds.dividerIds, 0, 0);
        try
        {
            strokeWidth = (int)values.getDimension(0, getResources().getDimension(R.dimen.radio_button_stroke_border));
            cornerRadius = values.getDimension(2, getResources().getDimension(R.dimen.radio_button_conner_radius));
            selectedColor = values.getColor(3, getResources().getColor(R.color.radio_button_selected_color));
            textColorDefault = values.getColor(1, getResources().getColor(android.R.color.white));
            textColorChecked = values.getColor(4, getResources().getColor(android.R.color.white));
            unselectedColor = values.getColor(5, getResources().getColor(R.color.radio_button_unselected_color));
        }
        finally
        {
            values.recycle();
        }

        cornerHelper = new CornerHelper(this, cornerRadius);
    }

    public final void applyStyle()
    {
        stateDrawables = new HashMap();

        int item_count = super.getChildCount();
        // Each child must be a RadioButton, and both radio drawables must be GradientDrawables;
        // otherwise the casts below throw ClassCastException.
        for (int i = 0; i < item_count; i++)
        {
            View view = getChildAt(i);

            // Unchecked text uses the segment colour and checked text uses textColorChecked, so
            // the label contrasts with the filled background.
            ColorStateList states = new ColorStateList(new int[][] { {-android.R.attr.state_checked}, {android.R.attr.state_checked} },
                    new int[] { selectedColor, textColorChecked });

            ((Button)view).setTextColor(states);

            // mutate() gives each child its own drawable state, so the colour and corner changes
            // below do not leak into other uses of the same resource.
            Drawable checked = getContext().getDrawable(R.drawable.radio_checked).mutate();
            Drawable unchecked = getContext().getDrawable(R.drawable.radio_unchecked).mutate();

            ((GradientDrawable)checked).setColor(selectedColor);
            ((GradientDrawable)checked).setStroke(strokeWidth, selectedColor);
            ((GradientDrawable)unchecked).setStroke(strokeWidth, selectedColor);
            ((GradientDrawable)unchecked).setColor(unselectedColor);

            ((GradientDrawable)checked).setCornerRadii(cornerHelper.cornerRadiiFor(view));
            ((GradientDrawable)unchecked).setCornerRadii(cornerHelper.cornerRadiiFor(view));

            GradientDrawable selected = (GradientDrawable)getContext().getDrawable(R.drawable.radio_unchecked).mutate();

            selected.setStroke(strokeWidth, selectedColor);
            selected.setColor(unselectedColor);
            selected.setCornerRadii(cornerHelper.cornerRadiiFor(view));

            // The pressed overlay is selectedColor at alpha 50 of 255, layered over the unchecked
            // shape.
            selected.setColor(Color.argb(50, Color.red(selectedColor), Color.green(selectedColor), Color.blue(selectedColor)));
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{unchecked, selected});

            TransitionDrawable background = new TransitionDrawable(new Drawable[]{unchecked, checked});

            // Layer 0 is unchecked and layer 1 is checked; a zero-duration reverse moves a button
            // that starts checked straight to the checked layer.
            if (((RadioButton)view).isChecked())
                background.reverseTransition(DEFAULT_VALUE);
            StateListDrawable stateList = new StateListDrawable();

            // The first matching state wins, so an unchecked button being pressed shows the
            // overlay. The empty state set matches everything, so it must stay last.
            stateList.addState(new int[] {-android.R.attr.state_checked, android.R.attr.state_pressed}, layerDrawable);
            stateList.addState(new int[] {}, background);
            stateDrawables.put(view.getId(), background);

            view.setBackground(stateList);
            // The listener is set through super because this class's override only records the
            // caller's listener.
            super.setOnCheckedChangeListener(new SegmentedCheckListener(this));

            // Every child but the last gets a negative margin of strokeWidth toward its neighbour,
            // so adjacent borders overlap into one line; a 2 px stroke gives a horizontal group a
            // right margin of -2.
            if (i != item_count - 1)
            {
                LayoutParams params = (LayoutParams)view.getLayoutParams();
                LayoutParams newParams = new LayoutParams(params.width, params.height, params.weight);
                if (getOrientation() == HORIZONTAL)
                    newParams.setMargins(0, 0, -strokeWidth, 0);
                else
                    newParams.setMargins(0, 0, 0, -strokeWidth);

                view.setLayoutParams(newParams);
            }
        }
    }

    @Override
    public final void onFinishInflate()
    {
        super.onFinishInflate();
        // Children declared in XML are styled once inflation ends; children added later stay
        // unstyled until applyStyle or setTintColor runs.
        applyStyle();
    }

    @Override
    public final void onViewRemoved(View view)
    {
        super.onViewRemoved(view);
        stateDrawables.remove(view.getId());
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener)
    {
        this.checkedChangeListener = listener;
    }

    public void setTintColor(int color)
    {
        selectedColor = color;
        applyStyle();
    }
}
