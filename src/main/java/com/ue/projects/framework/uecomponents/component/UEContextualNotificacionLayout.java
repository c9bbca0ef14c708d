/*
 * Builds a vertical LinearLayout that shows a title line and a body line, and tints itself by a
 * notification state. The constructor inflates the two text views, then reads the title, text and
 * state from XML attributes when they are given. setEstadoNotificacionContextual picks a colour
 * resource for the state. It paints the background with a lightened version of that colour and
 * both texts with the full colour. lightenColor is the static helper that blends a colour toward
 * white.
 */
package com.ue.projects.framework.uecomponents.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uecomponents.view.UETextViewLayout;


public class UEContextualNotificacionLayout extends LinearLayout {

    /**
     * Both views come from the inflated layout and are null if it lacks those ids. setTitle and
     * setText allow for that, but setEstadoNotificacionContextual needs both to be present.
     */
    public final UETextViewLayout titleView;
    public final UETextViewLayout textView;

    public UEContextualNotificacionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 8dp converted to pixels and truncated, e.g. density 2.5 gives 20px on every side.
        int paddingDp = (int) (getResources().getDisplayMetrics().density * 8.0F);
        setPadding(paddingDp, paddingDp, paddingDp, paddingDp);
        this.setOrientation(VERTICAL);

        // The layout must be inflated into this view before the findViewById calls, or both fields
        // end up null.
        inflate(getContext(), R.layout.ue_component_contextual_notificacion, this);
        titleView = (UETextViewLayout) findViewById(R.id.ue_comp_notif_titulo);
        textView = (UETextViewLayout) findViewById(R.id.ue_comp_notif_texto);

        if (attrs != null) {
            TypedArray attributeArray = context.obtainStyledAttributes(attrs, R.styleable.UEContextualNotificacion);
            // 2, 1 and 0 are positions within the UEContextualNotificacion styleable. A missing
            // title or text comes back null and the setters treat it as empty.
            setTitle(attributeArray.getString(2));
            setText(attributeArray.getString(1));
            // A missing state attribute defaults to 2, which no case matches, so it falls through
            // to the primary colour, like the branch without attributes.
            setEstadoNotificacionContextual(attributeArray.getInt(0, 2));
            attributeArray.recycle();

        } else {
            setEstadoNotificacionContextual(2);
        }
    }

    /**
     * Blends each RGB channel 30% original and 70% white and keeps alpha: channel = 255 * (0.3 * c
     * / 255 + 0.7), truncated. For example 0 becomes 178 and 255 stays 255, so dark colours turn
     * into pale tints.
     */
    public static int lightenColor(int color) {
        int alpha = Color.alpha(color);
        float factorNormalizedOpacity = 0.3f;

        int red = Color.red(color);
        red = (int) (255 * ((factorNormalizedOpacity * red) / 255 + (1 - factorNormalizedOpacity)));

        int green = Color.green(color);
        green = (int) (255 * ((factorNormalizedOpacity * green) / 255 + (1 - factorNormalizedOpacity)));

        int blue = Color.blue(color);
        blue = (int) (255 * ((factorNormalizedOpacity * blue) / 255 + (1 - factorNormalizedOpacity)));

        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Null or empty text is shown as an empty string; unlike the title, the view stays visible.
     */
    private void setText(String t) {
        if (textView != null) {
            if (!TextUtils.isEmpty(t)) {
                textView.setText(t);

            } else {
                textView.setText("");
            }
        }
    }

    /**
     * A non-empty title is shown in bold. A null or empty one is hidden with GONE, so it takes no
     * space above the text.
     */
    private void setTitle(String t) {
        if (titleView != null) {
            if (!TextUtils.isEmpty(t)) {
                titleView.setVisibility(VISIBLE);
                titleView.setText(t);
                titleView.setTypeface(null, Typeface.BOLD);

            } else {
                titleView.setVisibility(GONE);
                titleView.setText("");
            }
        }
    }

    /**
     * Any value outside -2..1 is treated as info. The colours are resource ids resolved through
     * Context.getColor, which needs API 23 or later.
     */
    public void setEstadoNotificacionContextual(int estadoNotificacionContextual) {
        int colorLine;
        switch (estadoNotificacionContextual) {
            case -2://Info
                colorLine = R.color.ue_primary;
                break;
            case -1://Error
                colorLine = R.color.ue_error;
                break;
            case 0://Warning
                colorLine = R.color.ue_warning;
                break;
            case 1://Positive
                colorLine = R.color.ue_positive;
                break;
            default://Info
                colorLine = R.color.ue_primary;
                break;
        }

        // Eight values give each of the four corners an x and y radius of 8px.
        float[] outerR = new float[]{8, 8, 8, 8, 8, 8, 8, 8};

        RoundRectShape rr = new RoundRectShape(outerR, null, null);

        ShapeDrawable shapeDrawable = new ShapeDrawable(rr);

        shapeDrawable.getPaint().setColor(lightenColor(getContext().getColor(colorLine)));

        Paint.Style drawableStyle = Paint.Style.FILL;
        shapeDrawable.getPaint().setStyle(drawableStyle);

        // The background gets the lightened tint while both texts keep the full-strength colour,
        // so the text stays darker than its background.
        setBackgroundColor(lightenColor(getContext().getColor(colorLine)));
        this.titleView.setTextColor(getContext().getColor(colorLine));
        this.textView.setTextColor(getContext().getColor(colorLine));
    }

}
