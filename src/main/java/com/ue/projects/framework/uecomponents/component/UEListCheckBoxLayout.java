/*
 * Builds a vertical LinearLayout with a header line, a list of checkboxes built from strings, and
 * an error line. init sets pixel defaults for option text size and margin, inflates the layout and
 * finds the three views. Then it lets XML attributes override those defaults and load the header,
 * the error and an option string array. addOptions rebuilds the options container's children as
 * CheckBoxes, and the index-based query and setter methods read those children back by position.
 */
package com.ue.projects.framework.uecomponents.component;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uecomponents.view.UETextViewLayout;

import unnamed.CheckedChangeListener;
import unnamed.OnCheckUEListCheckBoxListener;

/**
 * A layout that displays a list of options that can be checked.
 * @see {@link CheckBox}
 */

public class UEListCheckBoxLayout extends LinearLayout {

    public static final int DEFAULT_STATE = 0;
    public UETextViewLayout errorView;
    public UETextViewLayout headView;
    public LinearLayout optionsContainer;
    /**
     * Text size in pixels, applied with COMPLEX_UNIT_PX; defaults to 14dp converted to pixels,
     * e.g. 42px at density 3.
     */
    public float optionTextSize;
    public boolean defaultChecked;
    /**
     * Bottom margin in pixels placed under each option.
     */
    public int optionMargin;

    public UEListCheckBoxLayout(Context context) {
        super(context);
        init(context, null);
    }

    public UEListCheckBoxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        int paddingDp = (int) (getResources().getDisplayMetrics().density * 8.0F);
        // Vertical padding only: 8dp top and bottom, none at the sides.
        setPadding(0, paddingDp, 0, paddingDp);
        setOrientation(VERTICAL);

        // These defaults also apply to options added later through setListOptions when no XML
        // attributes override them.
        defaultChecked = false;
        optionTextSize = getResources().getDisplayMetrics().density * 14.0F;
        optionMargin = (int) (getResources().getDisplayMetrics().density * 8.0F);

        inflate(getContext(), R.layout.ue_component_list_checkbox, this);
		// Animates children being added, removed or changing visibility, such as the header and
		// error lines toggling.
		LayoutTransition layoutTransition = new LayoutTransition();
        setLayoutTransition(layoutTransition);
        headView = (UETextViewLayout) findViewById(R.id.ue_list_checkbox_cabecera);
        this.errorView = (UETextViewLayout) findViewById(R.id.ue_list_checkbox_error);
        optionsContainer = (LinearLayout) findViewById(R.id.ue_list_checkbox_elements);

        if (attrs != null) {
            TypedArray attributeArray = context.obtainStyledAttributes(attrs, R.styleable.UEListCheckBox);
            // The overrides must be read before loadOptionsFromResource below, because addOptions
            // applies defaultChecked, optionTextSize and optionMargin to each checkbox it creates.
            this.defaultChecked = attributeArray.getBoolean(0,false);
            this.optionTextSize = attributeArray.getDimension(5,getResources().getDisplayMetrics().density * 14.0F);
            // getDimension returns pixels; the cast truncates, e.g. 8.75px becomes 8.
            this.optionMargin = (int) attributeArray.getDimension(1, 8.0F * getResources().getDisplayMetrics().density);

            this.setTextHead(attributeArray.getString(4));
            this.setTextError(attributeArray.getString(3));
            // A missing array attribute yields -1, which loadOptionsFromResource ignores.
            this.loadOptionsFromResource(attributeArray.getResourceId(2, -1), attrs);
            attributeArray.recycle();
        }
    }

    /**
     * Replaces every option: the container is emptied, then one CheckBox per string is added in
     * array order. A null array just empties the list; a null container makes this do nothing.
     */
    public final void addOptions(String[] listOptionString, AttributeSet attrs) {
        if (optionsContainer != null) {
            if (listOptionString != null) {
				optionsContainer.removeAllViews();
				for (int i = 0, count = listOptionString.length; i < count; i++) {
						String stringOption = listOptionString[i];
						// The same attrs are passed to each CheckBox, so attributes set on this
						// layout in XML also reach every option.
						CheckBox checkBox = new CheckBox(getContext(), attrs);
						checkBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, optionTextSize);
						checkBox.setChecked(defaultChecked);//Por defecto
						// Option strings may contain HTML markup, which Html.fromHtml renders.
						checkBox.setText(Html.fromHtml(stringOption));
						checkBox.setTypeface(ResourcesCompat.getFont(getContext() ,R.font.barlow_regular));
						// The tag holds the option's position as a string, e.g. "0" for the first.
						checkBox.setTag(Integer.toString(i));
						// Left and top padding are raw pixels, not dp.
						checkBox.setPadding(13, 10, checkBox.getPaddingRight(), checkBox.getPaddingBottom());
						checkBox.setGravity(Gravity.TOP);
						checkBox.setButtonTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.ue_checkbox_text)));
						checkBox.setTextColor(getContext().getResources().getColor(R.color.ue_checkbox_text));
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						params.bottomMargin = optionMargin;
						checkBox.setLayoutParams(params);
						// Each box gets its own new CheckedChangeListener instance.
						checkBox.setOnCheckedChangeListener(new CheckedChangeListener());
						optionsContainer.addView(checkBox);
				}
            } else {
                optionsContainer.removeAllViews();
            }
        }
    }

    /**
     * Counts the container's children. isOptionChecked and setOptionCheck cast each child to
     * CheckBox, so they rely on the container holding only the boxes addOptions adds.
     */
    public int getCountOptions() {
        return optionsContainer != null ? optionsContainer.getChildCount() : 0;
    }

    public OnCheckUEListCheckBoxListener getOnCheckUEListCheckBoxListener() {
		return null;
    }

    public final boolean isOptionChecked(final int index) {
        // An index at or past the count returns false instead of reading a child.
        if (this.getCountOptions() > index) {
            return ((CheckBox) optionsContainer.getChildAt(index)).isChecked();

        } else {
            return false;
        }
    }

    /**
     * Whether every option is checked (true as well when there are no options).
     */
    public final boolean fullOptionsChecked() {
        // Stops at the first unchecked option.
        for (int i = 0; i < this.getCountOptions(); i++) {
            if (!isOptionChecked(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks or unchecks the option at index; an index at or past the option count is ignored.
     */
    public final void setOptionCheck(final int index, final boolean checked) {
        if (this.getCountOptions() > index) {
            ((CheckBox) optionsContainer.getChildAt(index)).setChecked(checked);
        }
    }

    /**
     * -1 means no resource. Any exception while reading or adding, such as a missing resource, is
     * logged and leaves the list empty.
     */
    public final void loadOptionsFromResource(int resId, AttributeSet attrs) {
        if (resId != (-1)) {
            try {
                String[] listOptionString = getResources().getStringArray(resId);
                addOptions(listOptionString, attrs);

            } catch (Exception e) {
                Log.e("UECOMP", "No se ha podido cargar el listado de opciones");
                optionsContainer.removeAllViews();
            }
        }
    }

    public void setListOptions(int optionsListRes) {
        // Passes no attrs, so these options get only the styling set in code.
        loadOptionsFromResource(optionsListRes, null);
    }

    public void setListOptions(String[] listOptions) {
        addOptions(listOptions, null);
    }

    public void setOnCheckUEListCheckBoxListener(OnCheckUEListCheckBoxListener listener) {
	}

    /**
     * Non-empty error text shows the line; null or empty text hides it with GONE. A missing view
     * is only logged.
     */
    public void setTextError(String errorText) {
        if (this.errorView != null) {
            if (!TextUtils.isEmpty(errorText)) {
                this.errorView.setVisibility(VISIBLE);
                this.errorView.setText(errorText);
            } else {
                this.errorView.setVisibility(GONE);
                this.errorView.setText("");
            }
        }else{
            Log.e("UECOMP", "TextView Error not exist");
        }
    }


    /**
     * Same show and hide rule as setTextError, applied to the header line.
     */
    public void setTextHead(String headText) {
        if (headView != null) {
            if (!TextUtils.isEmpty(headText)) {
                headView.setVisibility(VISIBLE);
                headView.setText(headText);

            } else {
                headView.setVisibility(GONE);
                headView.setText("");
            }
        }else{
            Log.e("UECOMP", "TextView Head not exist");
        }
    }
}
