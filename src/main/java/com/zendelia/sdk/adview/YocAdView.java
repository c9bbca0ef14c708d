/*
 * Hosts an MRAID ad page inside a WebView and pushes native state into it as JavaScript. The
 * constructor turns off scroll bars, sets the cache and plugin modes, registers the bridge object
 * under a fixed name and starts the view invisible. Most setters build a JavaScript string and
 * hand it to injectJs, which posts it to the view's UI thread as a javascript: URL. A
 * ViewableStateThread is started each time the view becomes visible and told to stop on each
 * visibility change; it reports back through onViewableChange. Size changes reach the page as
 * sizeChange events in density-independent units, are held back while an animation runs, and are
 * sent once when it ends.
 */
package com.zendelia.sdk.adview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zendelia.sdk.mraid.JavaScriptBridgeInterface;
import com.zendelia.sdk.mraid.MraidProperties;
import com.zendelia.sdk.util.ResourceLoader;
import com.zendelia.sdk.util.debug.YocLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

@SuppressLint("ViewConstructor")
public class YocAdView extends WebView implements ViewableStateThread.ViewableChangeListener
{
    public interface YocAdViewListener {
        public void onDetached();
    }

    private static final String MRAIDBRIDGE_NAME = "mraid_bridge";

    /**
     * Written by the animation callbacks and read in onSizeChanged; volatile so the latest value
     * is seen by whichever thread reads it.
     */
    private volatile boolean _animating = false;
    
    /**
     * Screen density cached once at construction and used only to convert pixel sizes for
     * sizeChange events, e.g. 480 px at density 2.0 becomes 240.
     */
    private float _density;

    /**
     * Null whenever no loop has been started or the last one was stopped; a new instance replaces
     * it on each switch to VISIBLE.
     */
    private ViewableStateThread _viewableStateLoop;
    
    /**
     * Listeners notified when this view is detached from its window
     */
    private final List<YocAdViewListener> _listeners = new ArrayList<YocAdViewListener>();

    /**
     * Constructor for YocAdView.
     * 
     * 
     * @param context
     *            activity context
     */
    public YocAdView(Context context, JavaScriptBridgeInterface mraidJsInterface)
    {
        super(context);

        this.setVerticalScrollBarEnabled(false);
        this.setHorizontalScrollBarEnabled(false);

        WebSettings settings = this.getSettings();
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setPluginState(WebSettings.PluginState.ON);

        // this sets the MraidJSBridge to the webview
        this.addJavascriptInterface(mraidJsInterface, MRAIDBRIDGE_NAME);

        // set invisible per default
        this.setVisibility(View.INVISIBLE);

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN) {
            // nearly transparent instead of fully transparent background on this API level
            this.setBackgroundColor(Color.argb(1, 0, 0, 0));
        } else {
            this.setBackgroundColor(0x00000000);
        }

        // A loop is started here only if the view is already visible at this point; otherwise the
        // first one comes from onVisibilityChanged.
        if (this.getVisibility() == View.VISIBLE) {
            _viewableStateLoop = new ViewableStateThread(this, this, false);
            _viewableStateLoop.start();
        }

        _density = context.getResources().getDisplayMetrics().density;
    }

	/**
	 * Adds the given {@link YocAdViewListener} to this YocAdView 
	 * @param listener {@link YocAdViewListener} to register
	 */
	public void addListener(YocAdViewListener listener) {
        _listeners.add(listener);
    }
    
	/**
	 * Removes the given {@link YocAdViewListener} from this YocAdView
	 * if a corresponding listener was registered.
	 * @param listener {@link YocAdViewListener} to remove
	 * @return true if the listener was removed, otherwise false
	 */
	public boolean removeListener(YocAdViewListener listener) {
        return _listeners.remove(listener);
    }
    
	/**
	 * Ensures that the viewability state thread is reinitialized
	 * to match the visibility of this view.
	 * This is invoked by the Android system after the visibility of
	 * this view has changed.
	 * @param changedView The view whose visibility changed. Could be 'this' or an ancestor view. 
	 * @param visibility The new visibility of changedView: VISIBLE, INVISIBLE or GONE.
	 */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
    	super.onVisibilityChanged(changedView, visibility);

    	// The running loop is told to stop before anything else, so an old loop is not left
    	// reporting after a new one has been created.
    	if (_viewableStateLoop != null && _viewableStateLoop.isAlive()) {
            _viewableStateLoop.setStopped();
            _viewableStateLoop = null;
        }

    	// Any state other than VISIBLE (INVISIBLE or GONE) tells the page at once that the ad is
    	// not viewable, without waiting for a loop.
    	if (visibility == View.VISIBLE) {
            _viewableStateLoop = new ViewableStateThread(this, this, false);
            _viewableStateLoop.start();
        } else {
            this.onViewableChange(false);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        YocLog.d("DEBUG DEV", "YocAdView.onDetachedFromWindow");
        
        // Listeners run before the superclass detaches the view. The list is walked with a
        // for-each loop, so a listener must not add or remove listeners from inside onDetached.
        for (YocAdViewListener l : _listeners)
            l.onDetached();
        
        super.onDetachedFromWindow();
    }

    /**
     * Unlike onVisibilityChanged, this also interrupts the thread so a loop that is sleeping or
     * waiting wakes up, and it starts no replacement.
     */
    public void resetViewableStateThread()
    {
        if (_viewableStateLoop != null && _viewableStateLoop.isAlive()) {
            _viewableStateLoop.setStopped();
            _viewableStateLoop.interrupt();
            _viewableStateLoop = null;
        }
    }

    @Override
    public void onViewableChange(boolean isViewable)
    {
        YocLog.d("YocAdView", "onViewableChange");
        this.setViewable(isViewable);
    }

    /**
     * This calls loadUrl directly instead of going through injectJs, so the caller must already be
     * on the UI thread.
     */
    public void loadMraidJs()
    {
        String mraidJS = ResourceLoader.loadPlainTextResource("mraid.js");

        this.loadUrl("javascript:" + mraidJS);
    }

    /**
     * The state is set before "ready" fires, so page code reacting to the event already sees the
     * default state.
     */
    public void checkReady()
    {
        this.setState(MraidProperties.State.DEFAULT);
        this.fireEvent("ready");
    }

    public void updateTiltValues(float x, float y, float z)
    {
        // All three values are passed as quoted strings, and tiltChange fires in the same injected
        // script right after they are stored.
        String str = "mraid.setTiltValues('" + x + "','" + y + "','" + z + "'); mraid.fireEvent('tiltChange');";
        this.injectJs(str);
    }
    
    public void setAbsSize(int width, int height)
	{
    	this.injectJs("non_mraid.setAbsSize('" + String.valueOf(width) + "','" + String.valueOf(height) + "');");
	}

    public void setDensity(float density)
    {
    	this.injectJs("mraid.setDensity('" + String.valueOf(density) + "');");
    }
    
    public void setVolumeAndFireEvent (int percentage)
    {
        this.injectJs("mraid.setVolumeValue(" + String.valueOf(percentage) + ");");
        this.fireEvent("volumeChange");
    }

    public void fireSuccessEvent (String action)
    {
        HashMap<String, String> evtData = new HashMap<String, String>();
        evtData.put("action", action);
        this.fireEvent("success", evtData);
    }

    public void fireErrorEvent (String message, String action)
    {
        HashMap<String, String> evtData = new HashMap<String, String>();
        evtData.put("message", message);
        evtData.put("action", action);
        this.fireEvent("error", evtData);
    }

    public void setFeatureSupport(HashMap<String, Boolean> settings)
    {
        // Each map entry becomes a JSON property, e.g. {sms=true} is injected as
        // internal.setFeatureSupport({"sms":true});
        JSONObject jsonobj = new JSONObject(settings);
        this.injectJs("internal.setFeatureSupport(" + jsonobj.toString() + ");");
    }

    public void hideCustomControls()
    {
        this.injectJs("mraid.hideCustomControls();");
    }

    public void setViewable(boolean isViewable)
    {
        this.injectJs("mraid.setViewable(" + isViewable + ");");
    }

    public void injectStartDurationTimer()
    {
        this.injectJs("if (non_mraid.startDurationTimer) { non_mraid.startDurationTimer(); }");
    }

    public void injectStopDurationTimer()
    {
        this.injectJs("if (non_mraid.stopDurationTimer) { non_mraid.stopDurationTimer(); }");
    }

    public void invalidateBody()
	{
        // Sets the body opacity to 0.99 and after 10 ms restores it to whatever the page-side
        // variable body_opac_org holds.
        this.injectJs("var body = document.querySelector('body');"+
        				"body.style.opacity = 0.99;"+
        				"setTimeout(function() {"+
        					"body.style.opacity = body_opac_org;"+ 
        				"}, 10);");
	}

    public void initializeExpandProperties(MraidProperties.ExpandProperties props)
    {
        // Only width and height are passed from the properties, with false as a fixed third
        // argument.
        String jsCode = "internal.setExpandProperties(" + props.getWidth() + "," + props.getHeight() + ", false)";
        this.injectJs(jsCode);
    }

    public void setDefaultPosition(Context cntx, int offsetTop)
    {
        DisplayMetrics metrics = cntx.getResources().getDisplayMetrics();
        float density = metrics.density;

        int[] position = new int[2];
        this.getLocationOnScreen(position);

        // get the size and position and pass it to the javascript
        int height = Math.round(this.getLayoutParams().height / density);
        int width = Math.round(this.getLayoutParams().width / density);
        int x = Math.round(position[0] / density);
        int y = Math.round((position[1] - offsetTop) / density);

        final String jsonString = "{ \"x\" : " + x + " , \"y\" : " + y + " , \"width\" : " + width + " , \"height\" : " + height + " }";

        // The JSON text is wrapped in single quotes, so the page receives it as a string, not as
        // an object.
        String jsCode = "non_mraid.setDefaultPosition('" + jsonString + "');";
        this.injectJs(jsCode);
    }

    /**
     * @param state
     *            Sets the current MRAID state
     */
    public void setState(MraidProperties.State state) {
        // The state's toString value is what the page receives.
        injectJs("mraid.setState('" + state + "');");
    }

    /**
     * @param placement
     *            Sets the current placement type.
     */
    public void setPlacementType(String placement)
    {
        injectJs("internal.setPlacementType('" + placement + "')");
    }


    /**
     * @param jsCode
     *            JavaScript code to run in this web view on the UI thread
     */
    public void injectJs(final String jsCode)
    {
        // Posting queues the script on the view's UI thread, so injectJs can be called from any
        // thread; scripts run in the order they were posted.
        post(new Runnable() {
            public void run() {
                loadUrl("javascript:" + jsCode);
            }
        });
    }
    
    private void fireEvent(String event) {
        injectJs("mraid.fireEvent('" + event + "');");
    }
    
    private void fireEvent(String event, HashMap<String, String> evtData) {
        // The map is turned into a JSON object, so fireErrorEvent sends mraid.fireEvent('error',
        // {"message":...,"action":...}).
        String jsonEvtData = new JSONObject(evtData).toString();
        
        injectJs("mraid.fireEvent('" + event + "', " + jsonEvtData + ");");
    }

    private void fireSizeChangeEvent(int newWidth, int newHeight) {
        // Pixel sizes are divided by the cached density and rounded, e.g. 720x100 px at density
        // 1.5 is reported as 480x67.
        injectJs("mraid.fireEvent('sizeChange', {'width':" + Math.round(newWidth / _density) + ", 'height':" + Math.round(newHeight / _density) + "});");
    }
    
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        
        // A zero old width or height means the first layout, which is not reported; changes during
        // an animation are skipped because onAnimationEnd sends the final size.
        if (oldw != 0 && oldh != 0 && _animating == false) {
            fireSizeChangeEvent(w, h);
        }
    }

    @Override
    protected void onAnimationStart() {
        super.onAnimationStart();
        
        _animating = true;
    }

    @Override
    protected void onAnimationEnd() {
        super.onAnimationEnd();
        
        _animating = false;
        
        // Sends one sizeChange with the final size to cover every change skipped while the flag
        // was set.
        fireSizeChangeEvent(this.getWidth(), this.getHeight());
    }
}
