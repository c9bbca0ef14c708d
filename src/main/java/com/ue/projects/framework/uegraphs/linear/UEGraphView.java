package com.ue.projects.framework.uegraphs.linear;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import com.ue.projects.framework.uegraphs.R;

import java.util.ArrayList;

public class UEGraphView extends View {

    /**
     * Receives the start and end of the gestures that show the crosshair overlay; onTouchEvent and
     * touchModeRunnable decide when each call happens.
     */
    public interface OnUEGraphViewTouchListener
    {
        /**
         * Called with the real down event when the overlay is already enabled, with a move event
         * when a hold is detected during movement, or with a synthetic down event built by
         * touchModeRunnable, which is recycled right after the call and must not be kept.
         */
        void onTouchDown(MotionEvent event);
        /**
         * Called only on up, cancel or outside when the overlay was showing; plain taps and swipes
         * never reach it.
         */
        void onTouchUp(MotionEvent event);
    }

    /**
     * The view's own copies of the series; a point's index in this array is its plotted x, not its
     * x value. A null or empty array sends onDraw to the empty-state branch.
     */
    private UEGraphPoint[] mPuntos;
    /**
     * Labels drawn under the x axis at their getmPosition index, only when mShowXAxisNames is set;
     * the three-argument setPuntos replaces or clears them.
     */
    private UEGraphTick[] mXTicks;
    private boolean mShowXAxisNames;

    // Default values for the graph
    private static final float DEFAULT_ASPECT_RATIO = 2f / 3f;
    private static final int DEFAULT_LINE_COLOR = Color.BLACK;
    /**
     * Alpha 0x88 leaves the fill under the line half transparent, so dividers drawn before it stay
     * visible.
     */
    private static final int DEFAULT_LINE_FILL_COLOR = 0x88000000;
    private static final int DEFAULT_POINTS_COLOR = Color.BLACK;
    private static final int DEFAULT_AXES_COLOR = Color.BLACK;
    private static final int DEFAULT_BODY_BACKGROUND_COLOR = Color.WHITE;
    private static final int DEFAULT_DIVIDERS_COLOR = Color.LTGRAY;
    private static final int DEFAULT_MAX_COLOR = 0xFF0000AA;
    private static final int DEFAULT_MIN_COLOR = 0xFFAA0000;
    private static final boolean DEFAULT_SHOW_POINTS = false;
    private static final int DEFAULT_GRAPH_LINE_WIDTH_DP = 2;
    private static final int DEFAULT_AXES_LINE_WIDTH_DP = 1;
    private static final int DEFAULT_AXES_TOTAL_WIDTH_DP = 8;
    /**
     * Space in dp kept between the top of the body and the highest plotted value; converted at
     * init and used only through pointsHeight.
     */
    private static final int DEFAULT_NORMALIZATION_Y_TOP_MARGIN_DP = 36;
    /**
     * Space in dp kept between the lowest plotted value and the bottom of the body; getYPos
     * subtracts it so mYMin sits above the x axis.
     */
    private static final int DEFAULT_NORMALIZATION_Y_BOTTOM_MARGIN_DP = 24;
    private static final int DEFAULT_DIVIDERS_LINE_WIDTH_DP = 1;
    private static final int DEFAULT_POINT_RADIUS_DP = 2;
    /**
     * Length in dp of axis tick marks, converted to px at init.
     */
    private static final int DEFAULT_AXES_DIVIDERS_LENGTH = 4;
    private static final boolean DEFAULT_FILL_GRAPH = true;
    private static final boolean DEFAULT_SHOW_AXES = true;
    private static final int DEFAULT_TOTAL_MARGIN_DP = 4;
    private static final boolean DEFAULT_SHOW_MIN_LINE = true;
    private static final boolean DEFAULT_SHOW_MAX_LINE = true;
    private static final boolean DEFAULT_SHOW_MIN_NUMBER = true;
    private static final boolean DEFAULT_SHOW_MAX_NUMBER = true;
    private static final boolean DEFAULT_SHOW_VERTICAL_DIVIDERS = false;
    private static final boolean DEFAULT_SHOW_HORIZONTAL_DIVIDERS = true;
    private static final int DEFAULT_MAX_TEXT_SIZE = 9;
    private static final int DEFAULT_MIN_TEXT_SIZE = 9;
    private static final String PUNTOS_KEY = "puntoskey";
    private static final String TICKS_KEY = "tickskey";
    private static final int DEFAULT_LOADING_TEXT_SIZE = 12;
    private static final int DEFAULT_TOUCHABLE_TEXT_SIZE = 9;

    /**
     * Vertical dividers go at point indices that are multiples of this value.
     */
    private static final int DEFAULT_DIVIDERS_X_GAP = 5;
    /**
     * Horizontal dividers are spaced by this amount in data units, not pixels.
     */
    private static final int DEFAULT_DIVIDERS_Y_GAP = 5;
    /**
     * Length in ms of the point animation; it both normalises the elapsed time and ends the loop.
     */
    private static final int DEFAULT_ANIMATION_TIME = 2000;

    private static final boolean DEFAULT_SHOW_AXES_TICKS = true;
    private static final boolean DEFAULT_SHOW_X_AXIS_NAMES = false;
    /**
     * Full height in dp of the triangle marker drawn for each x label.
     */
    private static final int DEFAULT_X_AXIS_TICK_FACE = 8;
    /**
     * Largest drift in px, on either axis, from the down position for a movement to still count as
     * a hold.
     */
    private static final int DEFAULT_TOUCHABLE_DIST_GAP = 20;
    /**
     * Time in ms a finger must stay down before the crosshair appears; also the delay given to
     * touchModeRunnable.
     */
    private static final int DEFAULT_TOUCHABLE_DOWN_TIME = 150;
    private static final int DEFAULT_TOUCHABLE_LINES_COLOR = Color.BLACK;
    private static final int DEFAULT_TOUCHABLE_TEXT_COLOR = Color.BLACK;
    private static final int DEFAULT_TOUCHABLE_TEXT_BACKGROUND = 0x44000000;
    private static final int DEFAULT_TOUCHABLE_TEXT_STROKE = Color.BLACK;
    private static final int DEFAULT_TOUCHABLE_TEXT_PADDING = 6;
    private static final int DEFAULT_X_AXIS_NAME_TEXT_SIZE = 9;
    private static final int DEFAULT_X_AXIS_NAMES_TEXT_COLOR = Color.LTGRAY;
    private static final int DEFAULT_X_AXIS_NAMES_TICK_COLOR = Color.WHITE;

    private Drawable mLoadingDrawable;
    private Drawable mEmptyStateDrawable;

    /**
     * Height-to-width ratio that onMeasure applies when the height is wrap_content or unspecified.
     */
    private float mAspectRatio;
    /**
     * Reused fill path, reset at the start of each frame's point loop.
     */
    private Path graphBackgroundLine = new Path();
    /**
     * Triangle marker for x labels, rebuilt every frame at bodyleft and shifted per label.
     */
    private Path xNamesTicksPath = new Path();

    private int mAxesColor;
    private int mBodyBackgroundColor;

    /**
     * Y bounds, recomputed by updatePuntos and by every animation step; a flat series is widened
     * by one on each side.
     */
    private float mYMax;
    private float mYMin;
    /**
     * Always 0, because x is the array index.
     */
    private float mXMin;

    // Colors for the graph
    private int mLineColor;
    private boolean mShowAxes;
    private int mPointsColor;
    private int mLineFillColor;
    private int mDividersColor;
    private int mMaxColor;
    private int mMinColor;
    private float mMaxTextSize;
    private float mMinTextSize;
    private int mLoadingTextSize;
    private int mXAxisNamesTextSize;
    private int mXAxisNamesTickColor;
    private int mXAxisNamesTextColor;

    /**
     * Index span, point count minus one; getXPos replaces 0 with 1 when dividing by it.
     */
    private float mXRange;
    /**
     * Value span, used as the divisor in getYPos; kept non-zero by the flat-series widening.
     */
    private float mYRange;

    private int xAxisLength;
    /**
     * Axis lengths in px, set at the start of onDraw; getYPos reads yAxisLength, so pixel mappings
     * are only meaningful after a frame has computed it.
     */
    private int yAxisLength;

    // Paint object used when drawing
    private Paint pointsPaint;
    private Paint linePaint;
    private Paint lineBackgroundPaint;
    private Paint bodyBackgrondPaint;
    private Paint axesPaint;
    private Paint axesTicksPaint;
    private Paint dividersPaint;
    private Paint maxPaint;
    private Paint minPaint;
    private TextPaint maxTextPaint;
    private TextPaint minTextPaint;
    private Paint touchLinePaint;
    private Paint touchTextBackgroundPaint;
    private Paint touchTextStrokePaint;
    private TextPaint touchTextPaint;
    private TextPaint loadingEmptyTextPaint;
    private float touchTextPadding;
    private TextPaint xNamesTextPaint;
    private Paint xNamesTicksPaint;

    private int mAxesDividersLength;
    private boolean mShowXDividers;
    private boolean mShowYDividers;
    private boolean mFillGraph;
    private boolean mShowTouchable;
    /**
     * Pixel edges of the plot body, recomputed every frame and read by the touch overlay and the x
     * label code.
     */
    private float bodyleft;
    private float bodyright;
    private float bodytop;
    private float bodybottom;
    private boolean mShowPoints;
    private long lastTimeDrawing = 0;
    /**
     * Wall-clock start of the point animation, set by startPointAnimation; each step measures
     * elapsed time from it.
     */
    private long mTimeAnimationStart = 0;

    // Variables to control other things
    private float mLineWidht;
    /**
     * True: each step takes min and max from the points' targets, so the scale holds still while
     * values move. False: the scale follows the current animated values.
     */
    private boolean mFixAnimationScale = false;
    private int mNormalizationYTopMargin;
    private int mNormalizationYBottomMargin;

    /**
     * Padding read once in init; drawing uses these cached values and ignores later padding
     * changes.
     */
    private int paddingLeft;
    private int paddingRight;
    private int paddingTop;
    private int paddingBottom;
    private int contentWidth;
    private int contentHeight;
    /**
     * Pixel extents that the data ranges map onto; pointsHeight excludes the top and bottom
     * normalization margins, pointsWidth does not.
     */
    private float pointsHeight;
    private float pointsWidth;
    private int mPointRadius;

    /**
     * Down position of the current gesture; ACTION_MOVE measures drift from here.
     */
    private float mStartXTouch;
    private float mStartYTouch;
    private boolean mShowAxesTicks;
    /**
     * Latest finger position; onDraw reads it for the crosshair and touchModeRunnable for its
     * synthetic event.
     */
    private float mXTouch;
    private float mYTouch;

    /**
     * Reused bounds rectangles for measuring text in onDraw.
     */
    private Rect touchXTextRect = new Rect();
    private Rect touchYTextRect = new Rect();
    private Rect loadingEmptyTextRect = new Rect();
    private Rect xNamesTextRect = new Rect();


    private float mXDividerGap;
    private float mYDividerGap;
    private boolean mShowMinLine;
    private boolean mShowMaxLine;
    /**
     * Room for the axis and its ticks, left of and under the body; set once in init from the
     * show-axes attribute, 0 when axes are hidden.
     */
    private int mAxisMargin;
    private float mAxesLineWidht;
    /**
     * Inset applied on every side inside the padding.
     */
    private int mTotalMargin;

    private boolean mShowMinNumber;
    private boolean mShowMaxNumber;

    private int mTouchableLineColor;
    private int mTouchableTextColor;
    private int mTouchableTextBackground;
    private int mTouchableTextStroke;
    private int mTouchableTextSize;
    /**
     * Alpha cycle that drives the loading drawable's level; mLoadingTransformation receives each
     * sample.
     */
    private Animation mLoadingAnimation;
    private Transformation mLoadingTransformation;
    /**
     * True from startPointAnimation until more than DEFAULT_ANIMATION_TIME has passed; also
     * selects the hardware layer.
     */
    private boolean mAnimationRunnning = false;
    /**
     * AnticipateOvershootInterpolator returns values below 0 near the start and above 1 before
     * settling, so points swing briefly past their start and their target.
     */
    private Interpolator mInterpolator;
    /**
     * Whether the crosshair follows the finger right now; onDraw draws it only while this and
     * mShowTouchable are both true.
     */
    private boolean isInTouchMode = false;
    private int mXAxisNamesTickFace;
    /**
     * Set once a movement drifts too far or comes too early; it keeps touchModeRunnable from
     * showing the overlay until the next up.
     */
    private boolean isSwipingNow = false;

    private OnUEGraphViewTouchListener mTouchListener;

    /**
     * While true, onDraw draws only the loading caption and the loading drawable.
     */
    private boolean isRefreshing = false;
    /**
     * Circle of diameter 2 * mPointRadius, drawn once and copied at each point position by onDraw.
     */
    private Bitmap pointBpm;

    /**
     * Redraw runnable posted repeatedly while the loading drawable is shown
     */
    private Runnable mRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            // Each run causes one onDraw; the loading branch posts this runnable again 15 ms
            // later, so the loop continues only while isRefreshing is set and a loading drawable
            // exists.
            invalidate();
        }
    };
    /**
     * And this Runnable called to draw the animated grap
     */
    private Runnable mAnimationRunnable = new Runnable() {
        @Override
        public void run() {

            // Hardware layer while animating; it is dropped on the first step that runs after the
            // animation has stopped.
            if (!mAnimationRunnning)
                setLayerType(LAYER_TYPE_NONE, null);
            else setLayerType(LAYER_TYPE_HARDWARE, null);

            // A null or empty series ends the loop here, because nothing reposts the runnable.
            if (mPuntos != null && mPuntos.length != 0) {

                if (lastTimeDrawing == 0) {
                    lastTimeDrawing = System.currentTimeMillis();
                }

                // Milliseconds since startPointAnimation.
                float dif = (float) (System.currentTimeMillis() - mTimeAnimationStart);

                // Share of the animation already elapsed: 500 ms gives 0.25. Once running has
                // stopped, 1 is used so the points land on their end state.
                float animationTime = mAnimationRunnning ? (dif / DEFAULT_ANIMATION_TIME) : 1;

                // Bounds are seeded from the first point and widened by the scan below.
                mYMin = (mFixAnimationScale) ? mPuntos[0].getYTarget() : mPuntos[0].getYValue();
                mYMax = (mFixAnimationScale) ? mPuntos[0].getYTarget() : mPuntos[0].getYValue();
                mXMin = 0;

                for (UEGraphPoint linearPoint : mPuntos) {
                    // Each point receives the eased fraction, not the raw one.
                    linearPoint.update(mInterpolator.getInterpolation(animationTime));

                    float yValue = (mFixAnimationScale) ? linearPoint.getYTarget() : linearPoint.getYValue();

                    if (yValue > mYMax) {
                        mYMax = yValue;
                    }

                    if (yValue < mYMin) {
                        mYMin = yValue;
                    }
                }
                // A flat series would give mYRange 0; with every value at 5 the bounds become 4
                // and 6, so the range is 2.
                if (mYMax == mYMin) {
                    mYMax += 1;
                    mYMin -= 1;
                }

                mXRange = mPuntos.length - 1;
                mYRange = mYMax - mYMin;

                // While running, redraw now and schedule the next step in 20 ms. The stop flag is
                // set after that repost, so one more step runs with fraction 1, takes the else
                // branch and only schedules a redraw, which ends the loop.
                if (mAnimationRunnning) {
                    invalidate();
                    postDelayed(this, 20);
                    if (dif > DEFAULT_ANIMATION_TIME) {
                        mAnimationRunnning = false;
                    }
                } else {
                    postInvalidateDelayed(20);
                }
            }
        }
    };

    public UEGraphView(Context context) {
        super(context);
        init(null, 0);
    }

    public UEGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public UEGraphView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {

        // Load attributes
        final TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs, R.styleable.UEGraphView, defStyle, 0);

        // Set up the default values
        mAspectRatio = typedArray.getFloat(R.styleable.UEGraphView_graph_aspect_ratio, DEFAULT_ASPECT_RATIO);
        mLineColor = typedArray.getColor(R.styleable.UEGraphView_graph_line_color, DEFAULT_LINE_COLOR);
        mLineFillColor = typedArray.getColor(R.styleable.UEGraphView_graph_line_fill_color, DEFAULT_LINE_FILL_COLOR);
        mPointsColor = typedArray.getColor(R.styleable.UEGraphView_graph_point_color, DEFAULT_POINTS_COLOR);
        mAxesColor = typedArray.getColor(R.styleable.UEGraphView_graph_axes_color, DEFAULT_AXES_COLOR);
        mBodyBackgroundColor = typedArray.getColor(R.styleable.UEGraphView_graph_body_background_color, DEFAULT_BODY_BACKGROUND_COLOR);
        mDividersColor = typedArray.getColor(R.styleable.UEGraphView_graph_dividers_color, DEFAULT_DIVIDERS_COLOR);
        mShowPoints = typedArray.getBoolean(R.styleable.UEGraphView_graph_show_points, DEFAULT_SHOW_POINTS);
        // Attribute sizes come back as whole px; the dp defaults are truncated by dpToPx.
        mLineWidht = typedArray.getDimensionPixelSize(R.styleable.UEGraphView_graph_line_width, dpToPx(DEFAULT_GRAPH_LINE_WIDTH_DP));
        mAxesLineWidht = typedArray.getDimensionPixelSize(R.styleable.UEGraphView_graph_axes_width, dpToPx(DEFAULT_AXES_LINE_WIDTH_DP));
        mShowXDividers = typedArray.getBoolean(R.styleable.UEGraphView_graph_show_vertical_dividers, DEFAULT_SHOW_VERTICAL_DIVIDERS);
        mShowYDividers = typedArray.getBoolean(R.styleable.UEGraphView_graph_show_horizontal_dividers, DEFAULT_SHOW_HORIZONTAL_DIVIDERS);
        mShowAxesTicks = typedArray.getBoolean(R.styleable.UEGraphView_graph_show_axes_ticks, DEFAULT_SHOW_AXES_TICKS);
        mFillGraph = typedArray.getBoolean(R.styleable.UEGraphView_graph_fill_graph, DEFAULT_FILL_GRAPH);
        mShowAxes = typedArray.getBoolean(R.styleable.UEGraphView_graph_show_axes, DEFAULT_SHOW_AXES);
        mXDividerGap = typedArray.getFloat(R.styleable.UEGraphView_graph_x_divider_gap, DEFAULT_DIVIDERS_X_GAP);
        mYDividerGap = typedArray.getFloat(R.styleable.UEGraphView_graph_y_divider_gap, DEFAULT_DIVIDERS_Y_GAP);
        mShowMaxLine = typedArray.getBoolean(R.styleable.UEGraphView_graph_show_max_line, DEFAULT_SHOW_MAX_LINE);
        mShowMinLine = typedArray.getBoolean(R.styleable.UEGraphView_graph_show_min_line, DEFAULT_SHOW_MIN_LINE);
        mMaxColor = typedArray.getColor(R.styleable.UEGraphView_graph_max_color, DEFAULT_MAX_COLOR);
        mMinColor = typedArray.getColor(R.styleable.UEGraphView_graph_min_color, DEFAULT_MIN_COLOR);
        mShowMaxNumber = typedArray.getBoolean(R.styleable.UEGraphView_graph_show_max_number, DEFAULT_SHOW_MAX_NUMBER);
        mShowMinNumber = typedArray.getBoolean(R.styleable.UEGraphView_graph_show_min_number, DEFAULT_SHOW_MIN_NUMBER);
        mMaxTextSize = typedArray.getDimensionPixelSize(R.styleable.UEGraphView_graph_max_text_size, spToPx(DEFAULT_MAX_TEXT_SIZE));
        mMinTextSize = typedArray.getDimensionPixelSize(R.styleable.UEGraphView_graph_min_text_size, spToPx(DEFAULT_MIN_TEXT_SIZE));
        mTouchableTextSize = typedArray.getDimensionPixelSize(R.styleable.UEGraphView_graph_touch_information_text_size, spToPx(DEFAULT_TOUCHABLE_TEXT_SIZE));
        mLoadingDrawable = typedArray.getDrawable(R.styleable.UEGraphView_graph_loading_drawable);
        mEmptyStateDrawable = typedArray.getDrawable(R.styleable.UEGraphView_graph_empty_state_drawable);
        // The loading caption and x label sizes cannot be set through attributes.
        mLoadingTextSize = spToPx(DEFAULT_LOADING_TEXT_SIZE);
        mXAxisNamesTextSize = spToPx(DEFAULT_X_AXIS_NAME_TEXT_SIZE);
        // The overlay always starts disabled; only touch handling or setShowTouchable turn it on.
        mShowTouchable = false;
        mTouchableLineColor = typedArray.getColor(R.styleable.UEGraphView_graph_touch_line_color, DEFAULT_TOUCHABLE_LINES_COLOR);
        mTouchableTextColor = typedArray.getColor(R.styleable.UEGraphView_graph_touch_information_text_color, DEFAULT_TOUCHABLE_TEXT_COLOR);
        mTouchableTextBackground = typedArray.getColor(R.styleable.UEGraphView_graph_touch_information_text_background, DEFAULT_TOUCHABLE_TEXT_BACKGROUND);
        mTouchableTextStroke = typedArray.getColor(R.styleable.UEGraphView_graph_touch_information_text_stroke, DEFAULT_TOUCHABLE_TEXT_STROKE);
        mXAxisNamesTextColor = typedArray.getColor(R.styleable.UEGraphView_graph_x_axis_names_text_color, DEFAULT_X_AXIS_NAMES_TEXT_COLOR);
        mXAxisNamesTickColor = typedArray.getColor(R.styleable.UEGraphView_graph_x_axis_names_ticks_color, DEFAULT_X_AXIS_NAMES_TICK_COLOR);
        mShowXAxisNames = typedArray.getBoolean(R.styleable.UEGraphView_graph_show_x_axis_names, DEFAULT_SHOW_X_AXIS_NAMES);
        touchTextPadding = dpToPx(DEFAULT_TOUCHABLE_TEXT_PADDING);
        mXAxisNamesTickFace = dpToPx(DEFAULT_X_AXIS_TICK_FACE);


        paddingLeft = getPaddingLeft();
        paddingTop = getPaddingTop();
        paddingRight = getPaddingRight();
        paddingBottom = getPaddingBottom();

        // Init points paint
        pointsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointsPaint.setColor(mPointsColor);

        // Init line paint
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(mLineColor);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(mLineWidht);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);

        // Init line background paint
        lineBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        lineBackgroundPaint.setColor(mLineFillColor);
        lineBackgroundPaint.setStyle(Paint.Style.FILL);

        bodyBackgrondPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bodyBackgrondPaint.setColor(mBodyBackgroundColor);
        bodyBackgrondPaint.setStyle(Paint.Style.FILL);

        axesPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        axesPaint.setColor(mAxesColor);
        axesPaint.setStrokeWidth(mAxesLineWidht);
        axesPaint.setStrokeCap(Paint.Cap.ROUND);

        axesTicksPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        axesTicksPaint.setColor(mAxesColor);
        axesTicksPaint.setStrokeWidth(1);

        dividersPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividersPaint.setColor(mDividersColor);
        dividersPaint.setStrokeWidth(dpToPx(DEFAULT_DIVIDERS_LINE_WIDTH_DP));

        maxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maxPaint.setColor(mMaxColor);
        maxPaint.setStyle(Paint.Style.STROKE);
        maxPaint.setStrokeWidth(1);
        // Dashes 5 px long with 10 px gaps, starting 5 px into the pattern; the min line uses the
        // same pattern.
        maxPaint.setPathEffect(new DashPathEffect(new float[]{5, 10}, 5));

        minPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        minPaint.setPathEffect(new DashPathEffect(new float[]{5, 10}, 5));
        minPaint.setColor(mMinColor);
        minPaint.setStyle(Paint.Style.STROKE);
        minPaint.setStrokeWidth(1);

        maxTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        maxTextPaint.setColor(mMaxColor);
        maxTextPaint.setTextSize(mMaxTextSize);

        minTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        minTextPaint.setColor(mMinColor);
        minTextPaint.setTextSize(mMinTextSize);

        touchLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        touchLinePaint.setColor(mTouchableLineColor);
        touchLinePaint.setStyle(Paint.Style.STROKE);
        touchLinePaint.setStrokeWidth(2);

        touchTextBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        touchTextBackgroundPaint.setColor(mTouchableTextBackground);
        touchTextBackgroundPaint.setStyle(Paint.Style.FILL);

        touchTextStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        touchTextStrokePaint.setColor(mTouchableTextStroke);
        touchTextStrokePaint.setStyle(Paint.Style.STROKE);
        touchTextStrokePaint.setStrokeWidth(2);

        touchTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        touchTextPaint.setColor(mTouchableTextColor);
        touchTextPaint.setTextSize(mTouchableTextSize);

        loadingEmptyTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // The loading and empty captions share the touch text colour, and setTouchableTextColor
        // updates both.
        loadingEmptyTextPaint.setColor(mTouchableTextColor);
        loadingEmptyTextPaint.setTextSize(mLoadingTextSize);

        xNamesTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        xNamesTextPaint.setColor(mXAxisNamesTextColor);
        xNamesTextPaint.setTextSize(mXAxisNamesTextSize);

        xNamesTicksPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        xNamesTicksPaint.setColor(mXAxisNamesTickColor);
        xNamesTicksPaint.setStyle(Paint.Style.FILL);

        mAxesDividersLength = dpToPx(DEFAULT_AXES_DIVIDERS_LENGTH);
        mNormalizationYTopMargin = dpToPx(DEFAULT_NORMALIZATION_Y_TOP_MARGIN_DP);
        mNormalizationYBottomMargin = dpToPx(DEFAULT_NORMALIZATION_Y_BOTTOM_MARGIN_DP);
        mPointRadius = dpToPx(DEFAULT_POINT_RADIUS_DP);

        // The axis margin is decided once here; setShowAxes later only toggles drawing.
        if (!mShowAxes) {
            mAxisMargin = 0;
        } else {
            mAxisMargin = dpToPx(DEFAULT_AXES_TOTAL_WIDTH_DP);
        }

        mTotalMargin = dpToPx(DEFAULT_TOTAL_MARGIN_DP);

        mInterpolator = new AnticipateOvershootInterpolator();

        // At density 2 the 2 dp radius becomes 4 px, giving an 8 by 8 bitmap with the circle
        // centred at (4, 4).
        pointBpm = Bitmap.createBitmap(mPointRadius * 2, mPointRadius * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(pointBpm);
        canvas.drawCircle(mPointRadius,mPointRadius,mPointRadius,pointsPaint);

        // The setters give the drawables their intrinsic size at the origin, which onDraw relies
        // on when it translates the canvas to the centre.
        if (mLoadingDrawable != null)
        {
            setLoadingDrawable(mLoadingDrawable);
        }

        if (mEmptyStateDrawable != null)
        {
            setEmptyStateDrawable(mEmptyStateDrawable);
        }
        // Alpha rises from 0 to 1 over 1000 ms, then reverses, forever; onDraw samples it with
        // getTransformation.
        mLoadingAnimation = new AlphaAnimation(0, 1);
        mLoadingAnimation.setDuration(1000);
        mLoadingAnimation.setRepeatCount(Animation.INFINITE);
        mLoadingAnimation.setRepeatMode(Animation.REVERSE);
        mLoadingAnimation.setInterpolator(new LinearInterpolator());

        mLoadingTransformation = new Transformation();

        // Release attributes
        typedArray.recycle();
    }

    /**
     * Recomputes the y bounds and ranges from the current points without changing them, the same
     * scan an animation step makes but without the update. Null or empty data leaves the previous
     * bounds as they were.
     */
    private void updatePuntos() {
        if (mPuntos != null && mPuntos.length != 0) {

            // With mFixAnimationScale set, the targets are scanned instead of the current values.
            mYMin = (mFixAnimationScale) ? mPuntos[0].getYTarget() : mPuntos[0].getYValue();
            mYMax = (mFixAnimationScale) ? mPuntos[0].getYTarget() : mPuntos[0].getYValue();
            mXMin = 0;

            for (UEGraphPoint linearPoint : mPuntos) {

                float yValue = (mFixAnimationScale) ? linearPoint.getYTarget() : linearPoint.getYValue();

                if (yValue > mYMax) {
                    mYMax = yValue;
                }

                if (yValue < mYMin) {
                    mYMin = yValue;
                }
            }

            if (mYMax == mYMin) {
                mYMax += 1;
                mYMin -= 1;
            }

            // Five points give an index span of 4.
            mXRange = mPuntos.length - 1;
            mYRange = mYMax - mYMin;

        }
    }

    /**
     * Maps an index to a px column: index 0 lands on bodyleft and index mXRange on bodyleft +
     * xScale. With 5 points and xScale 400, index 2 lands at bodyleft + 200. A single point has
     * span 0; the divisor becomes 1 and the point sits at bodyleft.
     */
    private float getXPos(float x, float xScale) {
        return
                paddingLeft +
                        mAxisMargin +
                        mTotalMargin +
                        xScale * (x - mXMin) / (mXRange == 0 ? 1 : mXRange);
    }

    /**
     * Maps a value to a px row, higher values higher up; mYMin sits mNormalizationYBottomMargin
     * above bodybottom. At density 2, no padding, view height 600: yAxisLength is 536,
     * pointsHeight 416, bottom margin 48. With bounds 0..10, y=0 gives 8+536-48 = 496 and y=10
     * gives 496-416 = 80, which is 72 px (the top margin) below bodytop at 8.
     */
    private float getYPos(float y, float yScale) {
        return
                paddingTop +
                        mTotalMargin +
                        yAxisLength -
                        yScale * (y - mYMin) / mYRange - mNormalizationYBottomMargin;
    }

    /**
     * Inverse of getYPos. Using the numbers above, row 496 gives 0 and row 80 gives 10; rows
     * outside the band give values beyond the bounds.
     */
    private float getYValue(float yPos, float yScale) {
        return ((paddingTop + mTotalMargin - yPos - mNormalizationYBottomMargin + yAxisLength) * mYRange) / yScale + mYMin;
    }

    /**
     * Inverse of getXPos for a non-zero span; returns a fractional index, which the touch lookup
     * rounds.
     */
    private float getXValue(float xPos, float xScale) {
        return ((xPos - paddingLeft - mTotalMargin - mAxisMargin) * mXRange) / xScale + mXMin;
    }

    /**
     * Cancels any pending step so that only one loop runs, restarts the clock, and posts the first
     * step to the message queue.
     */
    private void startPointAnimation(boolean fixTheScale) {
        removeCallbacks(mAnimationRunnable);
        mTimeAnimationStart = System.currentTimeMillis();
        mFixAnimationScale = fixTheScale;
        mAnimationRunnning = true;
        post(mAnimationRunnable);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the spec size, whatever the spec mode.
        int desiredWidth = MeasureSpec.getSize(widthMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        //wrap content or unspecified: height follows the aspect ratio
        if (heightSpecMode == MeasureSpec.AT_MOST || heightSpecMode == MeasureSpec.UNSPECIFIED) {
            // Width 900 with ratio 2/3 gives a height of 600; the cast truncates.
            height = (int) (desiredWidth * mAspectRatio);
        } else {
            height = heightSpecSize;
        }

        width = desiredWidth;

        setMeasuredDimension(width, height);
    }



    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 16 dp reserved under the body for the x labels.
        float xAxesLegendPadding = dpToPx(16);

        // Sizes are recomputed from the current view size on every frame, so a resize needs no
        // extra handling.
        contentWidth = getWidth() - paddingLeft - paddingRight - mTotalMargin * 2;
        contentHeight = getHeight() - paddingTop - paddingBottom - (int)xAxesLegendPadding - mTotalMargin * 2;

        yAxisLength = contentHeight - mAxisMargin;
        xAxisLength = contentWidth - mAxisMargin;

        pointsWidth = contentWidth - mAxisMargin;
        // Example at density 2: a content height of 552 gives 552 - 16 - (72 + 48) = 416.
        pointsHeight = contentHeight - mAxisMargin - (mNormalizationYTopMargin + mNormalizationYBottomMargin);

        // The body's right edge is bodyleft plus the x axis length plus the axis margin.
        bodyleft = paddingLeft + mAxisMargin + mTotalMargin;
        bodyright = bodyleft + xAxisLength + mAxisMargin;
        bodytop = paddingTop + mTotalMargin;
        bodybottom = bodytop + yAxisLength;

        //region pintar loading
        if (isRefreshing)
        {
            // Loading overrides everything else: the point animation loop stops
            // (setRefreshing(false) reposts it) and any pending redraw is dropped, so only one is
            // ever queued.
            removeCallbacks(mAnimationRunnable);
            removeCallbacks(mRefreshRunnable);
            // 12 is the caption's full length.
            loadingEmptyTextPaint.getTextBounds("Cargando ...",0,12,loadingEmptyTextRect);

            // The caption is centred horizontally on the body, with its baseline raised by the
            // font descent above bodybottom.
            float textcenterpoint = bodyleft + (bodyright - bodyleft) / 2;
            float textbottompoint = bodybottom - loadingEmptyTextPaint.getFontMetrics().descent;
            float texleftpoint = textcenterpoint - loadingEmptyTextRect.width() / 2;

            canvas.drawText("Cargando ...",texleftpoint,textbottompoint,loadingEmptyTextPaint);

            if (mLoadingDrawable != null)
            {
                canvas.save();

                mLoadingAnimation.getTransformation(getDrawingTime(), mLoadingTransformation);

                // Drawable levels run from 0 to 10000, so alpha 0.5 gives level 5000; the drawable
                // decides how a level looks.
                int level = (int) (mLoadingTransformation.getAlpha() * 10000);

                mLoadingDrawable.setLevel(level);

                final int dWidth = mLoadingDrawable.getIntrinsicWidth();
                final int dHeight = mLoadingDrawable.getIntrinsicHeight();

                // Centred on the whole canvas rather than the body; this relies on the bounds that
                // setLoadingDrawable put at the origin.
                canvas.translate(canvas.getWidth() / 2 - dWidth / 2,
                        canvas.getHeight() / 2 - dHeight / 2);
                Drawable d = mLoadingDrawable.getCurrent();
                d.draw(canvas);

                canvas.restore();

                // Keeps the loading animation moving by asking for another frame in about 15 ms.
                postDelayed(mRefreshRunnable, 15);
            }

            // The graph is not drawn while loading.
            return;
        }
        //endregion

        //region pintar sin datos
        if (mPuntos == null || mPuntos.length == 0)
        {
            // No data: the animation loop is stopped and only the caption and empty-state drawable
            // are drawn.
            removeCallbacks(mAnimationRunnable);
            String noinfotext = "Sin datos disponibles";
            loadingEmptyTextPaint.getTextBounds(noinfotext,0,noinfotext.length(),loadingEmptyTextRect);

            float textcenterpoint = bodyleft + (bodyright - bodyleft) / 2;
            float textbottompoint = bodybottom - loadingEmptyTextPaint.getFontMetrics().descent;
            float texleftpoint = textcenterpoint - loadingEmptyTextRect.width() / 2;

            canvas.drawText(noinfotext,texleftpoint,textbottompoint,loadingEmptyTextPaint);

            if (mEmptyStateDrawable != null)
            {
                canvas.save();

                final int dWidth = mEmptyStateDrawable.getIntrinsicWidth();
                final int dHeight = mEmptyStateDrawable.getIntrinsicHeight();

                canvas.translate(canvas.getWidth() / 2 - dWidth / 2,
                        canvas.getHeight() / 2 - dHeight / 2);
                mEmptyStateDrawable.draw(canvas);

                canvas.restore();
            }

            return;
        }
        //endregion

        //region pintar fonno de la grafica
        // first background of the graphs score
        canvas.drawRect(bodyleft, bodytop,
                bodyright, bodybottom,
                bodyBackgrondPaint);
        //endregion

        //region pintar dividers del eje y
        // paint the yrange dividers
        if (mShowAxesTicks || mShowYDividers) {
            // A positive gap is required; otherwise the stepping loop below would never advance.
            if (mYDividerGap > 0) {
                // The values found at the body's top and bottom edges bound the loop, which starts
                // at the bottom-edge value. With the bounds 0..10 above, the edges give about
                // -1.15 and 11.73, so a gap of 5 puts dividers at -1.15, 3.85 and 8.85.
                float yGapMaxValue = getYValue(bodytop, pointsHeight);
                float yGapMinValue = getYValue(bodybottom, pointsHeight);
                float yDividerPosition = yGapMinValue;
                while (yDividerPosition <= yGapMaxValue) {
                    float yDividerPos = getYPos(yDividerPosition, pointsHeight);
                    // Only rows strictly between paddingTop and paddingTop + yAxisLength get a
                    // divider or tick.
                    if (yDividerPos < paddingTop + yAxisLength &&
                            yDividerPos > paddingTop) {
                        if (mShowAxes) {
                            // Ticks to the left of the body need both the axes and the ticks
                            // enabled.
                            if (mShowAxesTicks)
                                canvas.drawLine(bodyleft - mAxesDividersLength,
                                        yDividerPos,
                                        bodyleft,
                                        yDividerPos,
                                        axesTicksPaint);
                        }

                        if (mShowYDividers) {
                            canvas.drawLine(bodyleft,
                                    yDividerPos,
                                    bodyleft + xAxisLength,
                                    yDividerPos,
                                    dividersPaint);
                        }
                    }
                    yDividerPosition += mYDividerGap;
                }
            }
        }
        //endregion

        //region pintar linea de maximos
        // paint max line
        if (mShowMaxLine) {
            canvas.drawLine(bodyleft,
                    getYPos(mYMax, pointsHeight),
                    bodyright,
                    getYPos(mYMax, pointsHeight),
                    maxPaint);
        }
        //endregion

        //region pintar texto de maximos
        // paint max number
        if (mShowMaxNumber) {
            Rect maxtextRect = new Rect();
            String number = doubleToString((double) mYMax);
            maxTextPaint.getTextBounds(number, 0, number.length(), maxtextRect);
            // The label's baseline sits half its height above the max line.
            canvas.drawText(number, bodyleft,
                    getYPos(mYMax, pointsHeight) - maxtextRect.height() / 2,
                    maxTextPaint);
        }
        //endregion

        //region pintar texto de minimos
        // paint min number
        if (mShowMinNumber) {
            Rect maxtextRect = new Rect();
            String number = doubleToString((double) mYMin);
            minTextPaint.getTextBounds(number, 0, number.length(), maxtextRect);
            // The baseline sits one full text height below the min line, so the number hangs under
            // it.
            canvas.drawText(
                    number,
                    bodyleft,
                    getYPos(mYMin, pointsHeight) + maxtextRect.height(),
                    minTextPaint);
        }
        //endregion

        //region pintar linea de minimos
        // paint min line
        if (mShowMinLine) {
            canvas.drawLine(bodyleft,
                    getYPos(mYMin, pointsHeight),
                    bodyright,
                    getYPos(mYMin, pointsHeight),
                    minPaint);
        }
        //endregion

        //region pintar dividerxs del eje x
        graphBackgroundLine.reset();

        //creo un array para las lineas
        float[] linePoints = new float[4 * (mPuntos.length - 1)];

        // Index of the current point, which is also its plotted x. linePoints holds four floats
        // per segment (start x, y, end x, y); the segment ending at index i fills slots 4i-4 to
        // 4i-1, and this loop leaves those slots unset when point i falls outside the band.
        int permaneterX = 0;

        float xPos = 0;
        float yPos;

        float xPosBefore = 0;
        float yPosBefore = 0;


        for (UEGraphPoint linearPoint : mPuntos) {

            //calcular la posicion normalizada de x,y
            xPos = getXPos(permaneterX, pointsWidth);
            yPos = getYPos(linearPoint.getYValue(), pointsHeight);

            //recupero los anteriores datos
            if (permaneterX != 0) {
                // The previous position is recomputed from its index instead of being carried over
                // from the last iteration.
                xPosBefore = getXPos(permaneterX - 1, pointsWidth);
                yPosBefore = getYPos(mPuntos[permaneterX - 1].getYValue(), pointsHeight);
            }

            //checo si debo pintar dividers del eje x
            if ((mShowAxesTicks || mShowXDividers) && permaneterX != 0) {
                // Float modulo of the index by the gap: a gap of 5 puts marks at 5, 10, 15 and so
                // on; index 0 is excluded by the condition above.
                if (permaneterX % mXDividerGap == 0) {
                    float fieldTop = bodybottom;

                    if (mShowAxes && mShowAxesTicks) {
                        canvas.drawLine(xPos,
                                fieldTop,
                                xPos,
                                fieldTop + mAxesDividersLength,
                                axesTicksPaint);
                    }

                    if (mShowXDividers) {
                        canvas.drawLine(xPos,
                                fieldTop,
                                xPos,
                                fieldTop - yAxisLength,
                                dividersPaint);
                    }
                }
            }
            //endregion


            //region crear path para el background
            //creo el path para el background
            if (yPos < paddingTop + yAxisLength && yPos > paddingTop) {
                // The fill path opens at the first point inside the band and extends through every
                // later point that is inside it.
                if (mFillGraph) {
                    if (graphBackgroundLine.isEmpty()) {
                        graphBackgroundLine.moveTo(xPos,
                                yPos);
                        graphBackgroundLine.lineTo(xPos,
                                yPos);
                    } else {
                        graphBackgroundLine.lineTo(xPos,
                                yPos);
                    }
                }

                // A segment is recorded only when its end point is in the band; the previous
                // point's position is not tested.
                if (permaneterX > 0) {
                    linePoints[permaneterX * 4 - 4] = xPosBefore;
                    linePoints[permaneterX * 4 - 3] = yPosBefore;
                    linePoints[permaneterX * 4 - 2] = xPos;
                    linePoints[permaneterX * 4 - 1] = yPos;
                }
            }


            permaneterX++;
        }

        // The fill is closed with lines to the body's bottom-right and bottom-left corners; a fill
        // paint closes the shape back to its first point.
        if (mFillGraph && !graphBackgroundLine.isEmpty()) {
            graphBackgroundLine.lineTo(bodyright, bodybottom);
            graphBackgroundLine.lineTo(bodyleft, bodybottom);
            canvas.drawPath(graphBackgroundLine, lineBackgroundPaint);
        }

        // The stroke is drawn after the fill so that the line lies on top of it.
        canvas.drawLines(linePoints, linePaint);


        // The axes are drawn after the line and fill, so they cover them along the body edges.
        if (mShowAxes) {
            canvas.drawLine(bodyleft,
                    bodytop,
                    bodyleft,
                    bodybottom,
                    axesPaint);

            canvas.drawLine(bodyleft,
                    bodybottom,
                    bodyright,
                    bodybottom,
                    axesPaint);
        }


        //draw points
        //region pintar puntos
        if (mShowPoints) {
            permaneterX = 0;
            for (UEGraphPoint linearPoint : mPuntos) {

                xPos = getXPos(permaneterX, pointsWidth);
                yPos = getYPos(linearPoint.getYValue(), pointsHeight);

                // Markers use the same band test as the line segments.
                if (yPos < paddingTop + yAxisLength && yPos > paddingTop) {
                    // Offsetting by the radius centres the bitmap's circle on the point.
                    canvas.drawBitmap(pointBpm, xPos - mPointRadius, yPos - mPointRadius, pointsPaint);
                }

                permaneterX++;
            }
        }
        //endregion

        //region Touchable Rectangle
        if (mShowTouchable) {
            if (isInTouchMode) {
                // The crosshair appears only while the finger is vertically inside the body;
                // horizontally, the position is clamped to the body edges.
                if (mYTouch > bodytop && mYTouch < bodybottom) {

                    // checo que touche no rebse a la grafica
                    if (mXTouch > bodyright) mXTouch = bodyright;
                    else if (mXTouch < bodyleft) mXTouch = bodyleft;

                    // calculo el punto que me interesa
                    int indexWasFound = Math.round(getXValue(mXTouch, pointsWidth));


                    // Picks the nearest index: with 5 points and pointsWidth 400, a finger at
                    // bodyleft + 130 gives 130 * 4 / 400 = 1.3, so index 1. Indices outside the
                    // array draw nothing.
                    if (indexWasFound >= 0 && indexWasFound < mPuntos.length) {
                        UEGraphPoint selectedpoint = mPuntos[indexWasFound];
                        // A horizontal line goes through the point's value and a vertical line
                        // through its column.
                        float ypos = getYPos(selectedpoint.getYValue(), pointsHeight);

                        canvas.drawLine(
                                bodyleft, ypos,
                                bodyright, ypos,
                                touchLinePaint);

                        canvas.drawLine(
                                getXPos(indexWasFound, pointsWidth), bodytop,
                                getXPos(indexWasFound, pointsWidth), bodybottom,
                                touchLinePaint);

                        // texto de la abcisa x
                        String xAxisText = selectedpoint.getXName();

                        // texto de la ordenada y
                        String yAxisText = "-";
                        try {
                            // Grouped thousands and two decimals in the default locale, for
                            // example 1234.5 becomes 1,234.50 where commas group; "-" stays if
                            // formatting throws.
                            yAxisText = String.format("%,.2f", selectedpoint.getYValue());
                        } catch (Exception e) {
                        }

                        // obtengo los rectngulos que abarcara cada uno de los textos
                        touchTextPaint.getTextBounds(xAxisText, 0, xAxisText.length(), touchXTextRect);
                        touchTextPaint.getTextBounds(yAxisText, 0, yAxisText.length(), touchYTextRect);

                        // obtengo el width mximo y el height total que abarcarn ambos
                        float textRectWidth = Math.max(touchXTextRect.width(), touchYTextRect.width());
                        // The box is as wide as the wider line and tall enough for both lines
                        // stacked, plus padding above and below and one font descent.
                        float textRectHeight = touchXTextRect.height() + touchYTextRect.height();

                        float textCenterPos = bodyleft + (bodyright - bodyleft) / 2;
                        float textLeftPos = textCenterPos - textRectWidth / 2;
                        // The box is pinned 2 px below the top padding and centred over the body,
                        // wherever the finger is.
                        float textTopPos = paddingTop + 2;

                        // pinto el fondo y el "border" de los textos
                        canvas.drawRoundRect(
                                new RectF(
                                        textLeftPos - touchTextPadding,
                                        textTopPos,
                                        textLeftPos + textRectWidth + touchTextPadding,
                                        textTopPos + textRectHeight + touchTextPadding * 2 + touchTextPaint.getFontMetrics().descent),
                                10, 10,
                                touchTextBackgroundPaint);

                        // The same rectangle is stroked again to draw the border.
                        canvas.drawRoundRect(
                                new RectF(
                                        textLeftPos - touchTextPadding,
                                        textTopPos,
                                        textLeftPos + textRectWidth + touchTextPadding,
                                        textTopPos + textRectHeight + touchTextPadding * 2 + touchTextPaint.getFontMetrics().descent),
                                10, 10,
                                touchTextStrokePaint);

                        // pinto ambos textos centrados, la abcisa normal y la ordenada bold
                        touchTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));

                        // touchTextPaint is shared, so the typeface is reset on every frame: the x
                        // name in normal weight, then the value in bold below it.
                        canvas.drawText(
                                xAxisText,
                                textCenterPos - touchXTextRect.width() / 2,
                                textTopPos + touchXTextRect.height() + touchTextPadding,
                                touchTextPaint);

                        touchTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

                        // The second baseline sits under the first by the value text's height plus
                        // the font descent.
                        canvas.drawText(
                                yAxisText,
                                textCenterPos - touchYTextRect.width() / 2,
                                textTopPos + touchXTextRect.height() + touchYTextRect.height() + touchTextPaint.getFontMetrics().descent + touchTextPadding,
                                touchTextPaint);
                    }
                }
            }
        }
        //endregion

        if (mShowXAxisNames)
        {
            // With h half the tick face, the triangle's apex is h above bodybottom and its base h
            // below it; label text hangs below the base row.
            float leftofxticks = bodybottom + (mXAxisNamesTickFace / 2);
            float rigkimofticks = bodybottom - (mXAxisNamesTickFace / 2);
            xNamesTicksPath.reset();
            // The path is built once at bodyleft and moved to each label with translate.
            xNamesTicksPath.moveTo(bodyleft,bodybottom - (mXAxisNamesTickFace / 2));
            xNamesTicksPath.lineTo(
                    bodyleft + (mXAxisNamesTickFace / 2),
                    leftofxticks);
            xNamesTicksPath.lineTo(
                    bodyleft - (mXAxisNamesTickFace / 2),
                    leftofxticks);
            xNamesTicksPath.lineTo(bodyleft,rigkimofticks);

            //region pintar los ticks personalizados
            if (mXTicks != null)
            {
                for (UEGraphTick uegTick : mXTicks) {
                    // A label's position is an index, mapped through the same function as the
                    // points.
                    float postick = getXPos(uegTick.getmPosition(),pointsWidth);
                    canvas.save();
                    // After this shift, bodyleft in path and text coordinates falls on the label's
                    // column.
                    canvas.translate(postick - bodyleft,0);
                    canvas.drawPath(xNamesTicksPath,xNamesTicksPaint);
                    xNamesTextPaint.getTextBounds(uegTick.getmTitle(), 0, uegTick.getmTitle().length(), xNamesTextRect);

                    float lefttextxposition = bodyleft - xNamesTextRect.width() / 2f;
                    float righttextxposition = bodyleft + xNamesTextRect.width() / 2f;

                    // In shifted coordinates the real body edges lie at bodyleft - offset and
                    // bodyright - offset. A label that would cross the left edge starts at its
                    // tick, one that would cross the right edge ends at it, and any other label is
                    // centred. A 40 px label at offset 0 would start at bodyleft - 20, so it
                    // starts at the tick.
                    if (lefttextxposition < bodyleft - (postick - bodyleft))
                    {
                        lefttextxposition = bodyleft;
                    }
                    else if (righttextxposition > bodyright - (postick - bodyleft))
                    {
                        lefttextxposition = bodyleft - xNamesTextRect.width();
                    }
                    // Ascent is negative, so subtracting it moves the baseline down by the text's
                    // ascent height under the triangle base; the descent is added as well.
                    float ytextPointCenter = leftofxticks - xNamesTextPaint.getFontMetrics().ascent + xNamesTextPaint.getFontMetrics().descent;
                    canvas.drawText(uegTick.getmTitle(),lefttextxposition,ytextPointCenter,xNamesTextPaint);
                    // Undoes the shift before the next label.
                    canvas.restore();
                }
            }
            //endregion
        }
    }


    public UEGraphPoint[] getPuntos() {
        return mPuntos;
    }

    /**
     * Replaces the series. Null clears it to the empty state at once, even when animate is set.
     * Each point is copied into a new UEGraphPoint, so the caller's list and items are not held.
     */
    public void setPuntos(ArrayList<UEGraphPoint> puntos, boolean animate) {

        if (puntos == null)
        {
            mPuntos = null;
            invalidate();
            return;
        }

        int i = 0;

        if (animate) {

            // Same count as before: each new point starts from the y currently shown at its index
            // and moves to its new y, with the scale following the animated values.
            if (mPuntos != null && mPuntos.length == puntos.size()) {

                i = 0;

                for (UEGraphPoint linearPoint : puntos) {
                    UEGraphPoint aux = new UEGraphPoint(linearPoint.getXValue(), mPuntos[i].getYValue(), linearPoint.getXName());
                    aux.setTarget(linearPoint.getYValue());
                    mPuntos[i] = aux;
                    i++;
                }

                startPointAnimation(false);
            } else {
                // The count changed or there was no data: bounds are computed from the new values,
                // then every point is dropped to mYMin so the series rises from the min line.
                // startPointAnimation(true) makes each step scan getYTarget instead of the lowered
                // values.
                mPuntos = new UEGraphPoint[puntos.size()];
                i = 0;

                for (UEGraphPoint linearPoint : puntos) {

                    UEGraphPoint aux = new UEGraphPoint(linearPoint.getXValue(), linearPoint.getYValue(), linearPoint.getXName());
                    mPuntos[i] = aux;
                    i++;
                }

                updatePuntos();

                for (UEGraphPoint mPunto : mPuntos) {
                    mPunto.setYValue(mYMin);
                    mPunto.setYSource(mYMin);
                }

                startPointAnimation(true);
            }
        } else {
            // Without animation the data is copied, bounds are computed and one redraw is
            // requested.
            mPuntos = new UEGraphPoint[puntos.size()];
            i = 0;

            for (UEGraphPoint linearPoint : puntos) {

                UEGraphPoint aux = new UEGraphPoint(linearPoint.getXValue(), linearPoint.getYValue(), linearPoint.getXName());
                mPuntos[i] = aux;
                i++;
            }

            updatePuntos();
            invalidate();
        }
    }

    /**
     * Ticks are replaced, or cleared with null, before the points are set, so the redraw that
     * follows sees both.
     */
    public void setPuntos(ArrayList<UEGraphPoint> puntos, boolean animate, ArrayList<UEGraphTick> xticks)
    {
        if (xticks != null)
        {
            mXTicks = new UEGraphTick[xticks.size()];
            // toArray fills the presized array and returns it.
            mXTicks = xticks.toArray(mXTicks);
        }
        else
        {
            mXTicks = null;
        }


        setPuntos(puntos,animate);
    }

    /**
     * Truncates: at density 1.5, 1 dp gives 1 px and 2 dp gives 3 px.
     */
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    /**
     * scaledDensity includes the user's font scale, so text sizes follow that setting.
     */
    private int spToPx(int sp) {
        float density = getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * density);
    }

    /**
     * Formats with "%.2f" in the default locale; null or NaN gives an empty string, and 3.14159
     * gives 3.14.
     */
    public String doubleToString(Double value) {
        String currency = "";
        if (value != null && !value.isNaN()) {
            try {
                currency = String.format("%.2f", (double) value);
            } catch (Exception e) {

            }
        }
        return currency;
    }

    /**
     * Runs DEFAULT_TOUCHABLE_DOWN_TIME after a down unless an up or a drifting movement cancels
     * it; it enables the overlay and reports a synthetic down at the latest finger position.
     */
    Runnable touchModeRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isSwipingNow && !mShowTouchable)
            {
                setShowTouchable(true);
                isInTouchMode = true;
                if (mTouchListener != null)
                {
                    long now = SystemClock.uptimeMillis();
                    // Built with meta state 0 and recycled right after the callback.
                    MotionEvent downEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, mXTouch, mYTouch, 0);
                    mTouchListener.onTouchDown(downEvent);
                    downEvent.recycle();
                }
            }
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // The unmasked action is compared, so pointer-down and pointer-up actions match no case
        // and go to super.
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_UP:
                removeCallbacks(touchModeRunnable);
                isSwipingNow = false;
                // Ending a gesture that showed the overlay consumes the event, hides the overlay
                // and notifies the listener; any other up returns false.
                if (mShowTouchable) {
                    isInTouchMode = false;
                    invalidate();
                    if (mTouchListener != null) mTouchListener.onTouchUp(event);
                    mShowTouchable = false;
                    return true;
                }
                return false;

            case MotionEvent.ACTION_DOWN:
                // A new press cancels any pending hold timer before setting up its own.
                removeCallbacks(touchModeRunnable);
                mStartXTouch = event.getX();
                mStartYTouch = event.getY();
                mXTouch = event.getX();
                mYTouch = event.getY();

                // If the overlay is already enabled, for example through setShowTouchable(true),
                // the crosshair follows at once with no hold delay.
                if (mShowTouchable)
                {
                    isInTouchMode = true;
                    invalidate();
                    if (mTouchListener != null) mTouchListener.onTouchDown(event);
                    return true;
                }
                else
                {
                    postDelayed(touchModeRunnable,DEFAULT_TOUCHABLE_DOWN_TIME);
                }
                // The down is always consumed, so the following moves and up come to this view.
                return true;

            case MotionEvent.ACTION_MOVE:
                mXTouch = event.getX();
                mYTouch = event.getY();

                // Drift is the larger of the horizontal and vertical distances from the start: dx
                // 12 and dy 25 give 25, which exceeds 20, so the gesture counts as a swipe.
                float xdif = Math.max(Math.abs(mStartXTouch - mXTouch),Math.abs(mStartYTouch - mYTouch));
                // Time held, measured from the event's own timestamps.
                float tdif = (event.getEventTime() - event.getDownTime());

                boolean shouldShow = (xdif < DEFAULT_TOUCHABLE_DIST_GAP && tdif >= DEFAULT_TOUCHABLE_DOWN_TIME);

                if (shouldShow)
                {
                    boolean wasShowing = mShowTouchable;
                    mShowTouchable = true;
                    isInTouchMode = true;
                    // The listener is told only when the overlay goes from hidden to shown.
                    if (!wasShowing && mTouchListener != null) mTouchListener.onTouchDown(event);
                }
                else
                {
                    // Any movement that fails the test marks a swipe and cancels the timer; an
                    // overlay already showing stays up.
                    isSwipingNow = true;
                    removeCallbacks(touchModeRunnable);
                }

                // Moves are consumed only in touch mode; otherwise the switch ends and super
                // handles them.
                if (isInTouchMode)
                {
                    invalidate();
                    return true;
                }
        }
        return super.onTouchEvent(event);
    }

    public void setOnUEGraphViewTouchListener(OnUEGraphViewTouchListener listener)
    {
        mTouchListener = listener;
    }


    public float getAspectRatio() {
        return mAspectRatio;
    }

    /**
     * requestLayout is needed because onMeasure derives the height from the ratio.
     */
    public void setAspectRatio(float mAspectRatio) {
        this.mAspectRatio = mAspectRatio;
        requestLayout();
        invalidate();
    }

    public boolean isShowXDividers() {
        return mShowXDividers;
    }

    public void setShowXDividers(boolean mShowXDividers) {
        this.mShowXDividers = mShowXDividers;
        invalidate();
    }

    public boolean isShowYDividers() {
        return mShowYDividers;
    }

    public void setShowYDividers(boolean mShowYDividers) {
        this.mShowYDividers = mShowYDividers;
        invalidate();
    }

    public boolean isShowAxesTicks()
    {
        return mShowAxesTicks;
    }

    public void setShowAxesTicks(boolean show)
    {
        mShowAxesTicks = show;
        invalidate();
    }

    public int getLineColor() {
        return mLineColor;
    }

    public void setLineColor(int mLineColor) {
        this.mLineColor = mLineColor;
        linePaint.setColor(mLineColor);
        invalidate();
    }

    public int getPointsColor() {
        return mPointsColor;
    }

    public void setPointsColor(int mPointsColor) {
        this.mPointsColor = mPointsColor;
        pointsPaint.setColor(mPointsColor);
        // Points are drawn from the pre-rendered bitmap, so it is cleared and the circle redrawn
        // in the new colour.
        pointBpm.eraseColor(Color.TRANSPARENT);
        new Canvas(pointBpm).drawCircle(mPointRadius, mPointRadius, mPointRadius, pointsPaint);
        invalidate();
    }

    public int getLineFillColor() {
        return mLineFillColor;
    }

    public void setLineFillColor(int mLineFillColor) {
        this.mLineFillColor = mLineFillColor;
        lineBackgroundPaint.setColor(mLineFillColor);
        invalidate();
    }

    public int getAxesColor() {
        return mAxesColor;
    }

    public void setAxesColor(int mAxesColor) {
        this.mAxesColor = mAxesColor;
        axesPaint.setColor(mAxesColor);
        axesTicksPaint.setColor(mAxesColor);
        invalidate();
    }

    public int getDividersColor() {
        return mDividersColor;
    }

    public void setDividersColor(int mDividersColor) {
        this.mDividersColor = mDividersColor;
        dividersPaint.setColor(mDividersColor);
        invalidate();
    }

    public int getBodyBackgroundColor() {
        return mBodyBackgroundColor;
    }

    public void setBodyBackgroundColor(int mBodyBackgroundColor) {
        this.mBodyBackgroundColor = mBodyBackgroundColor;
        bodyBackgrondPaint.setColor(mBodyBackgroundColor);
        invalidate();
    }

    public int getMaxColor() {
        return mMaxColor;
    }

    public void setMaxColor(int mMaxColor) {
        this.mMaxColor = mMaxColor;
        maxPaint.setColor(mMaxColor);
        maxTextPaint.setColor(mMaxColor);
        invalidate();
    }

    public int getMinColor() {
        return mMinColor;
    }

    public void setMinColor(int mMinColor) {
        this.mMinColor = mMinColor;
        minPaint.setColor(mMinColor);
        minTextPaint.setColor(mMinColor);
        invalidate();
    }

    public boolean isShowPoints() {
        return mShowPoints;
    }

    public void setShowPoints(boolean mShowPoints) {
        this.mShowPoints = mShowPoints;
        invalidate();
    }

    public boolean isShowAxes() {
        return mShowAxes;
    }

    /**
     * Only toggles drawing of the axis lines and ticks; the space reserved by mAxisMargin stays as
     * set in init.
     */
    public void setShowAxes(boolean mShowAxes) {
        this.mShowAxes = mShowAxes;
        invalidate();
    }

    public float getMaxTextSize() {
        return mMaxTextSize;
    }

    public void setMaxTextSize(float mMaxTextSize) {
        this.mMaxTextSize = mMaxTextSize;
        maxTextPaint.setTextSize(mMaxTextSize);
        invalidate();
    }

    public float getMinTextSize() {
        return mMinTextSize;
    }

    public void setMinTextSize(float mMinTextSize) {
        this.mMinTextSize = mMinTextSize;
        minTextPaint.setTextSize(mMinTextSize);
        invalidate();
    }

    public boolean isFillGraph() {
        return mFillGraph;
    }

    public void setFillGraph(boolean mFillGraph) {
        this.mFillGraph = mFillGraph;
        invalidate();
    }

    public float getLineWidht() {
        return mLineWidht;
    }

    public void setLineWidht(float mLineWidht) {
        this.mLineWidht = mLineWidht;
        linePaint.setStrokeWidth(mLineWidht);
        invalidate();
    }

    public float getAxesLineWidht() {
        return mAxesLineWidht;
    }

    public void setAxesLineWidht(float mAxesLineWidht) {
        this.mAxesLineWidht = mAxesLineWidht;
        axesPaint.setStrokeWidth(mAxesLineWidht);
        invalidate();
    }

    public float getXDividerGap() {
        return mXDividerGap;
    }

    /**
     * Spacing in point indices between vertical dividers.
     */
    public void setXDividerGap(float mXDividerGap) {
        this.mXDividerGap = mXDividerGap;
        invalidate();
    }

    public float getYDividerGap() {
        return mYDividerGap;
    }

    /**
     * Spacing in data units between horizontal dividers; zero or less draws none.
     */
    public void setYDividerGap(float mYDividerGap) {
        this.mYDividerGap = mYDividerGap;
        invalidate();
    }

    public boolean isShowMaxLine() {
        return mShowMaxLine;
    }

    public void setShowMaxLine(boolean mShowMaxLine) {
        this.mShowMaxLine = mShowMaxLine;
        invalidate();
    }

    public boolean isShowMinLine() {
        return mShowMinLine;
    }

    public void setShowMinLine(boolean mShowMinLine) {
        this.mShowMinLine = mShowMinLine;
        invalidate();
    }

    public boolean isShowMaxNumber() {
        return mShowMaxNumber;
    }

    public void setShowMaxNumber(boolean mShowMaxNumber) {
        this.mShowMaxNumber = mShowMaxNumber;
        invalidate();
    }

    public boolean isShowMinNumber() {
        return mShowMinNumber;
    }

    public void setShowMinNumber(boolean mShowMinNumber) {
        this.mShowMinNumber = mShowMinNumber;
        invalidate();
    }

    public boolean isShowTouchable() {
        return mShowTouchable;
    }

    /**
     * Enables the overlay, but drawing also needs isInTouchMode, which only touch handling sets.
     */
    public void setShowTouchable(boolean mShowTouchable) {
        this.mShowTouchable = mShowTouchable;
        invalidate();
    }

    public int getTouchableTextColor() {
        return mTouchableTextColor;
    }

    public void setTouchableTextColor(int mTouchableTextColor) {
        this.mTouchableTextColor = mTouchableTextColor;
        touchTextPaint.setColor(mTouchableTextColor);
        // Also recolours the loading and empty captions.
        loadingEmptyTextPaint.setColor(mTouchableTextColor);
        invalidate();
    }

    public int getTouchableLineColor() {
        return mTouchableLineColor;
    }

    public void setTouchableLineColor(int mTouchableLineColor) {
        this.mTouchableLineColor = mTouchableLineColor;
        touchLinePaint.setColor(mTouchableLineColor);
        invalidate();
    }

    public int getTouchableTextBackground() {
        return mTouchableTextBackground;
    }

    public void setTouchableTextBackground(int mTouchableTextBackground) {
        this.mTouchableTextBackground = mTouchableTextBackground;
        touchTextBackgroundPaint.setColor(mTouchableTextBackground);
        invalidate();
    }

    public int getTouchableTextStroke() {
        return mTouchableTextStroke;
    }

    public void setTouchableTextStroke(int mTouchableTextStroke) {
        this.mTouchableTextStroke = mTouchableTextStroke;
        touchTextStrokePaint.setColor(mTouchableTextStroke);
        invalidate();
    }

    public int getTouchableTextSize() {
        return mTouchableTextSize;
    }

    public void setTouchableTextSize(int mTouchableTextSize) {
        this.mTouchableTextSize = mTouchableTextSize;
        // Only the crosshair text changes size; the loading caption keeps its fixed size.
        touchTextPaint.setTextSize(mTouchableTextSize);
        invalidate();
    }

    public void setLoadingDrawable(Drawable loadingDrawable)
    {
        // Bounds are set at the origin with intrinsic size; onDraw translates the canvas to centre
        // the drawable.
        mLoadingDrawable = loadingDrawable;
        mLoadingDrawable.setBounds(0,0,mLoadingDrawable.getIntrinsicWidth(),mLoadingDrawable.getIntrinsicHeight());

    }

    public void setEmptyStateDrawable(Drawable emptaStatedr)
    {
        mEmptyStateDrawable = emptaStatedr;
        mEmptyStateDrawable.setBounds(0,0,mEmptyStateDrawable.getIntrinsicWidth(),mEmptyStateDrawable.getIntrinsicHeight());
    }

    public void setRefreshing(boolean is)
    {
        if (is)
        {
            // Restarts the alpha cycle at the current drawing time, so the loading drawable fades
            // in from 0.
            mLoadingAnimation.setStartTime(getDrawingTime());
        }
        isRefreshing = is;
        // The loading branch of onDraw removed the animation callbacks; reposting resumes the
        // animation, whose clock was not reset, so the time spent loading counts as elapsed.
        if (!is && mAnimationRunnning)
        {
            removeCallbacks(mAnimationRunnable);
            post(mAnimationRunnable);
        }
        // postInvalidate can be called from any thread.
        postInvalidate();
    }
}
