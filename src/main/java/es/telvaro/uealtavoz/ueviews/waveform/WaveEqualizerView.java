/*
 * Shows a web-based equalizer animation from the app's assets and drives it from Java by loading
 * "javascript:" URLs that call functions on the page's EQU object. The constructor enables
 * JavaScript and loads the page. The initialize methods then send the width, optional bar colors
 * and finally the start command, in that order. The speech methods only change the amplitude. stop
 * halts the animation and reloads the page, so the animation needs another initialize call before
 * it runs again.
 */
package es.telvaro.uealtavoz.ueviews.waveform;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WaveEqualizerView extends WebView {

    /**
     * Last level seen by setProgressiveSpeechLevel. It starts at 0, so a first call with level 0
     * sends nothing to the page.
     */
    private float mLastLevel;

    public WaveEqualizerView(Context context) {
        this(context, null);
    }

    public WaveEqualizerView(Context context, AttributeSet atts) {
        super(context, atts);
        initializeWebSettings();
        setWebChromeClient(new WebChromeClient());
        setBackgroundColor(Color.TRANSPARENT);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consumes only ACTION_MOVE, so dragging cannot scroll or pan the page, while taps
                // and other actions still reach the WebView.
                return (event.getAction() == MotionEvent.ACTION_MOVE);
            }
        });
        loadUrl("file:///android_asset/voicequalizer.html"); // cargar waves
    }

    private void initializeWebSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    /**
     * Ajusta el ancho del ecualizador al ancho de la pantalla.
     *
     * @param windowManager The {@link WindowManager}
     */
    public void initializeAdjustWindows(WindowManager windowManager) {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        initialize(metrics.widthPixels, null);
    }

    /**
     * Ajusta el ancho del ecualizador al ancho de la pantalla y establece los colores.
     *
     * @param windowManager The {@link WindowManager}
     * @param colors        Array de colores para cada barra
     */
    public void initializeAdjustWindows(WindowManager windowManager, String[] colors) {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        initialize(metrics.widthPixels, colors);
    }

    public void initialize(int width) {
        initialize(width, null);
    }

    public void initialize(int width, String[] colors) {
        // Multiplying before dividing keeps precision in integer math: width 1080 gives 1080*92 =
        // 99360, and 99360/100 = 993.
        loadUrl("javascript:EQU.setWidth(\"" + ((width * 92) / 100) + "\")"); // el 92% de la pantalla
        if (colors != null && colors.length > 0) {
            String colorsArray = "javascript:EQU.setColors([";
            // agregamos los colores calculados
            for (int i = 0; i < colors.length; i++) {
                String color = colors[i];
                // Each color must be "#RRGGBB". For example "#FF8000" becomes [255,128,0]. A
                // shorter string throws StringIndexOutOfBoundsException, and non-hex digits throw
                // NumberFormatException.
                int red = Integer.valueOf(color.substring(1, 3), 16);
                int green = Integer.valueOf(color.substring(3, 5), 16);
                int blue = Integer.valueOf(color.substring(5, 7), 16);
                if (i > 0) {
                    colorsArray += ",";
                }
                colorsArray += "[" + red + "," + green + "," + blue + "]";
            }
            colorsArray += "])";
            // Two colors produce a call like javascript:EQU.setColors([[255,128,0],[0,0,255]]).
            loadUrl(colorsArray);
        }
        // Sent last so the page already has its width and colors when the animation starts.
        loadUrl("javascript:EQU.start(\"\")"); // iniciar animacion
    }

    public void stop() {
        loadUrl("javascript:EQU.stop(\"\")");
        removeAllViews();
        clearHistory();
        clearCache(true);
        // Loading a blank page drops the current one before the asset page is reloaded below for
        // the next initialize.
        loadUrl("about:blank");
        freeMemory();
        pauseTimers();
        loadUrl("file:///android_asset/voicequalizer.html"); // recargar waves
    }

    public void speechStarted() {
        loadUrl("javascript:EQU.setAmplitude(\"1\")"); // play
    }

    public void speechEnded() {
        loadUrl("javascript:EQU.setAmplitude(\"0.1\")");
    }

    public void speechPaused() {
        loadUrl("javascript:EQU.setAmplitude(\"0.0\")");
    }

    public void setSpeechLevel(float level) {
        if (level < 0)
            level = 0;
        // Negative levels were clamped to 0, but nothing caps high values: level 7 gives "0.7" and
        // level 25 gives "2.5".
        float amplitude = (level / 10.0f); // dividir el nivel entre 10
        String value = ("" + amplitude);
        loadUrl("javascript:EQU.setAmplitude(\"" + value + "\")");
    }

    public void setProgressiveSpeechLevel(Context context, float level) {
        // Exact float comparison, so the page only receives a call when the level actually
        // changes.
        if (level != mLastLevel)
            setSpeechLevel(level);
        mLastLevel = level;
    }

}
