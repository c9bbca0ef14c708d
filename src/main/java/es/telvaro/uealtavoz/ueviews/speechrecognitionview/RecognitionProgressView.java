/*
 * Draws a row of rounded bars centred in the view and animates them from speech recognizer
 * callbacks. setSpeechRecognizer makes the view the recognizer's listener; each callback first
 * changes the animation (idle bounce from play, jitter from speech start and rms levels, rotation
 * at end of speech, back to idle or still on results and errors) and is then forwarded to the
 * outer listener. resetBars rebuilds bar geometry whenever size, colours or heights change, and
 * all animations work on the shared bars list. onDraw advances the animation and keeps requesting
 * frames while one is set.
 */
package es.telvaro.uealtavoz.ueviews.speechrecognitionview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import unnamed.PointItem;
import unnamed.PointsAnimation;
import unnamed.RandomJitterAnimator;
import unnamed.RotatingPointsAnimation;

/**
 * Coloured rounded bars that show the state of the speech recognition: a gentle bounce while
 * waiting (play), bars that jump with the voice level while the user speaks, and a rotation once
 * the speech ends. It listens to the recognizer given in setSpeechRecognizer and passes every
 * callback on to the listener given in setRecognitionListener.
 */
public class RecognitionProgressView extends View implements RecognitionListener {

    private static final int[] DEFAULT_BARS_HEIGHT_DP = {60, 46, 70, 54, 64};
    private static final int DEFAULT_RADIUS_DP = 5;
    private static final int DEFAULT_SPACING_DP = 11;
    /**
     * Length in milliseconds of one full up-and-down cycle of IdleAnimation.
     */
    private static final long IDLE_PERIOD = 1500L;

    /**
     * Passed to the animators and read directly by IdleAnimation, so resetBars clears and refills
     * this same list instead of replacing it.
     */
    private final ArrayList<PointItem> bars = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    private int[] colors;
    /**
     * Bar heights in pixels; setColors and setBarMaxHeightsInDp keep exactly one per colour.
     */
    private int[] barMaxHeights;
    private int radius;
    private int spacing;

    /**
     * The running animation, or null while the bars stand still.
     */
    public PointsAnimation animation;
    /**
     * True while the user is speaking.
     */
    public boolean active;
    /**
     * Set by play and cleared by stop; onResults and onError use it to choose between going back
     * to the idle bounce or standing still.
     */
    private boolean playing;

    private SpeechRecognizer speechRecognizer;
    private RecognitionListener recognitionListener;

    public RecognitionProgressView(Context context) {
        this(context, null);
    }

    public RecognitionProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecognitionProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Read once; toPx, radius and spacing truncate the scaled value, e.g. 29 dp at density 1.5
        // gives 43 px, not 44.
        density = context.getResources().getDisplayMetrics().density;
        // These getters are overridable and run during the superclass constructor, so an override
        // must not depend on subclass instance fields, which are still unset here.
        radius = (int) (getDefaultRadiusDp() * density);
        spacing = (int) (getDefaultSpacingDp() * density);
        barMaxHeights = toPx(getDefaultBarsHeightDp());
        // One gray per default height, so the bar count equals the height count until setColors
        // changes it.
        colors = new int[barMaxHeights.length];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.GRAY;
        }
    }

    protected int[] getDefaultBarsHeightDp() {
        return DEFAULT_BARS_HEIGHT_DP;
    }

    protected int getDefaultRadiusDp() {
        return DEFAULT_RADIUS_DP;
    }

    protected int getDefaultSpacingDp() {
        return DEFAULT_SPACING_DP;
    }

    private int[] toPx(int[] dp) {
        int[] px = new int[dp.length];
        for (int i = 0; i < dp.length; i++) {
            px[i] = (int) (dp[i] * density);
        }
        return px;
    }

    /**
     * One colour per bar; the number of colours is the number of bars.
     */
    public void setColors(int[] colors) {
        if (colors == null || colors.length == 0) {
            return;
        }
        // Copied so later changes to the caller's array do not alter the drawn colours.
        this.colors = colors.clone();
        // Heights are repeated in turn to match the new count: 5 heights and 7 colours give
        // heights 0..4 followed by heights 0 and 1 again.
        if (barMaxHeights.length != colors.length) {
            int[] heights = new int[colors.length];
            for (int i = 0; i < heights.length; i++) {
                heights[i] = barMaxHeights[i % barMaxHeights.length];
            }
            barMaxHeights = heights;
        }
        resetBars();
    }

    /**
     * The height each bar may reach, in dp; bars beyond the given ones reuse them in turn.
     */
    public void setBarMaxHeightsInDp(int[] heights) {
        if (heights == null || heights.length == 0) {
            return;
        }
        int[] px = toPx(heights);
        // The length follows colors, so this setter never changes the bar count; 2 heights for 5
        // colours give h0, h1, h0, h1, h0.
        int[] result = new int[colors.length];
        for (int i = 0; i < result.length; i++) {
            result[i] = px[i % px.length];
        }
        barMaxHeights = result;
        resetBars();
    }

    public void setSpeechRecognizer(SpeechRecognizer recognizer) {
        speechRecognizer = recognizer;
        if (speechRecognizer != null) {
            speechRecognizer.setRecognitionListener(this);
        }
    }

    public void setRecognitionListener(RecognitionListener listener) {
        recognitionListener = listener;
    }

    /**
     * Starts the waiting bounce.
     */
    public void play() {
        playing = true;
        // Resetting first puts the bars at their rest positions, which the new IdleAnimation
        // records as its base heights.
        stopAnimation();
        animation = new IdleAnimation();
        invalidate();
    }

    public void stop() {
        playing = false;
        stopAnimation();
        invalidate();
    }

    /**
     * Ends the running animation and puts the bars back in place as dots.
     */
    public void stopAnimation() {
        animation = null;
        active = false;
        resetBars();
    }

    /**
     * The user started speaking: the bars follow the voice level from now on.
     */
    public void beginningOfSpeech() {
        active = true;
        // An already running jitter is kept, so repeated speech starts do not restart it.
        if (!(animation instanceof RandomJitterAnimator)) {
            resetBars();
            animation = new RandomJitterAnimator(bars);
        }
        invalidate();
    }

    /**
     * A new voice level (the recognizer's rms dB); levels below 1 leave the bars as they are.
     */
    public void onLevelChanged(float level) {
        if (level < 1f) {
            return;
        }
        // Ensures a jitter animator is in place before the cast below; beginningOfSpeech always
        // installs one, even when bars are still empty.
        if (!(animation instanceof RandomJitterAnimator)) {
            beginningOfSpeech();
        }
        ((RandomJitterAnimator) animation).applyJitter(level);
        invalidate();
    }

    private void startRotation() {
        resetBars();
        // Rotates around the view centre as measured now; before layout both values are 0.
        RotatingPointsAnimation rotation = new RotatingPointsAnimation(bars, getWidth() / 2, getHeight() / 2);
        rotation.startTime = System.currentTimeMillis();
        rotation.running = true;
        animation = rotation;
        // Speech has ended, so the bars no longer follow the voice level.
        active = false;
        invalidate();
    }

    private void resetBars() {
        bars.clear();
        // Before layout there is no width to centre on, so the bars stay empty and onDraw retries.
        if (getWidth() == 0 || colors.length == 0) {
            return;
        }
        int count = colors.length;
        // Example with 5 bars, radius 10 px and spacing 22 px: total width 5*20 + 4*22 = 188; in a
        // 400 px view the first centre is 200 - 94 + 10 = 116, and each next one is 42 px further.
        int totalWidth = count * radius * 2 + (count - 1) * spacing;
        int x = getWidth() / 2 - totalWidth / 2 + radius;
        int y = getHeight() / 2;
        for (int i = 0; i < count; i++) {
            bars.add(new PointItem(x, y, radius * 2, barMaxHeights[i], radius));
            x += radius * 2 + spacing;
        }
        // Animations must see the new bar objects: jitter gets a fresh animator and idle
        // re-records base heights; a rotation is left as it is.
        if (animation instanceof RandomJitterAnimator) {
            animation = new RandomJitterAnimator(bars);
        } else if (animation instanceof IdleAnimation) {
            ((IdleAnimation) animation).restart();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = 0;
        for (int height : barMaxHeights) {
            maxHeight = Math.max(maxHeight, height);
        }
        int wanted = maxHeight + getPaddingTop() + getPaddingBottom();
        // Width takes the default size from the spec; height asks for the tallest bar plus
        // vertical padding, which resolveSize limits to what the parent allows.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetBars();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Covers the case where resetBars ran while the width was still 0.
        if (bars.isEmpty()) {
            resetBars();
        }
        if (animation != null) {
            animation.update();
        }
        for (int i = 0; i < bars.size(); i++) {
            PointItem bar = bars.get(i);
            // The modulo keeps the colour index in range even if bars and colours ever differ in
            // count.
            paint.setColor(colors[i % colors.length]);
            canvas.drawRoundRect(bar.rect, radius, radius, paint);
        }
        if (animation != null) {
            // Requests the next frame only while an animation is set, so stopAnimation or
            // detaching ends the loop.
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing the animation stops onDraw from scheduling more frames once the view leaves the
        // window.
        animation = null;
        super.onDetachedFromWindow();
    }

    /**
     * Waiting: the dots move up and down one after the other.
     */
    private final class IdleAnimation implements PointsAnimation {
        /**
         * Reset by restart, which resetBars calls, so the phase starts over whenever the bars are
         * rebuilt.
         */
        private long startTime = System.currentTimeMillis();
        private final ArrayList<Integer> baseY = new ArrayList<>();

        private IdleAnimation() {
            restart();
        }

        void restart() {
            startTime = System.currentTimeMillis();
            baseY.clear();
            for (PointItem bar : bars) {
                baseY.add(bar.y);
            }
        }

        @Override
        public void update() {
            // The bar count may have changed since the base heights were taken, which would make
            // the index below go out of range.
            if (baseY.size() != bars.size()) {
                restart();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            for (int i = 0; i < bars.size(); i++) {
                PointItem bar = bars.get(i);
                // Each bar lags the previous one by a quarter pi, one eighth of the 1500 ms cycle,
                // about 187 ms, which makes the wave travel along the row.
                double phase = 2 * Math.PI * ((double) elapsed / IDLE_PERIOD) - i * (Math.PI / 4);
                // Moves each bar up to 1.5 radius above or below its base; with radius 10 px that
                // is 15 px.
                bar.y = baseY.get(i) + (int) (Math.sin(phase) * radius * 1.5);
                bar.invalidate();
            }
        }
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        if (recognitionListener != null) {
            recognitionListener.onReadyForSpeech(params);
        }
    }

    @Override
    public void onBeginningOfSpeech() {
        // Each callback updates the bars first and forwards to the outer listener afterwards, if
        // one is set.
        beginningOfSpeech();
        if (recognitionListener != null) {
            recognitionListener.onBeginningOfSpeech();
        }
    }

    @Override
    public void onRmsChanged(float rmsdB) {
        onLevelChanged(rmsdB);
        if (recognitionListener != null) {
            recognitionListener.onRmsChanged(rmsdB);
        }
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
        if (recognitionListener != null) {
            recognitionListener.onBufferReceived(buffer);
        }
    }

    @Override
    public void onEndOfSpeech() {
        // Rotation starts from freshly reset bars around the current view centre.
        startRotation();
        if (recognitionListener != null) {
            recognitionListener.onEndOfSpeech();
        }
    }

    @Override
    public void onError(int error) {
        // After an error, a playing view returns to the idle bounce and a stopped one to still
        // bars.
        if (playing) {
            play();
        } else {
            stopAnimation();
        }
        if (recognitionListener != null) {
            recognitionListener.onError(error);
        }
    }

    @Override
    public void onResults(Bundle results) {
        if (playing) {
            play();
        } else {
            stopAnimation();
        }
        if (recognitionListener != null) {
            recognitionListener.onResults(results);
        }
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        if (recognitionListener != null) {
            recognitionListener.onPartialResults(partialResults);
        }
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
        if (recognitionListener != null) {
            recognitionListener.onEvent(eventType, params);
        }
    }
}
