/*
 * Draws a button in one of three looks by rebuilding its background, text color and enabled flag
 * from mState. Each constructor and each setState call runs applyState, which makes a fresh
 * rounded GradientDrawable from the theme's colorPrimary and the dp conversion, so the look always
 * follows the current state.
 */
package com.gi.elmundo.main.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.gi.elmundo.main.R;

/**
 * Purchase button of the offer cards with three looks: NORMAL (filled, the recommended offer),
 * OUTLINE (bordered, the other offers) and DISABLED (greyed and not clickable, an offer already
 * held).
 */
public class StateButton extends AppCompatButton {

    public enum State {
        NORMAL, OUTLINE, DISABLED
    }

    /**
     * Sizes in dp that dp() turns into pixels; on a screen of density 2.0, for example, the 4 dp
     * corner becomes an 8 px radius.
     */
    private static final int CORNER_DP = 4;
    private static final int STROKE_DP = 1;

    /**
     * Starts as NORMAL, so a button built from XML or code is filled until setState is called.
     */
    private State mState = State.NORMAL;

    public StateButton(@NonNull Context context) {
        super(context);
        applyState();
    }

    public StateButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyState();
    }

    public StateButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyState();
    }

    public State getState() {
        return mState;
    }

    public void setState(State state) {
        // A null state falls back to NORMAL; a null value reaching the switch in applyState would
        // throw instead.
        mState = state != null ? state : State.NORMAL;
        applyState();
    }

    private void applyState() {
        int accent = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(CORNER_DP));
        // DISABLED turns clicks off with setEnabled(false), and both other branches turn them back
        // on, so leaving DISABLED makes the button clickable again.
        switch (mState) {
            case OUTLINE:
                background.setColor(Color.TRANSPARENT);
                // The pixel width is cut to an int, so 1 dp at density 1.5 gives a 1 px border.
                background.setStroke((int) dp(STROKE_DP), accent);
                setTextColor(accent);
                setEnabled(true);
                break;
            case DISABLED:
                background.setColor(Color.LTGRAY);
                setTextColor(Color.DKGRAY);
                setEnabled(false);
                break;
            case NORMAL:
            default:
                background.setColor(accent);
                setTextColor(Color.WHITE);
                setEnabled(true);
                break;
        }
        setBackground(background);
    }

    private float dp(int value) {
        // Scales by the display density and returns pixels as a float.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
