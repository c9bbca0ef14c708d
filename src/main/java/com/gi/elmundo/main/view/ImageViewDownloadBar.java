/*
 * An ImageView that draws a rounded progress bar over its image while a bound download service
 * reports progress. bindToService connects through ServiceDownloadConnection, and if the binder
 * reports work in progress, the view registers as its listener. Each onDownloadProgress stores the
 * percentage, requests a redraw and switches between waiting and downloading, unbinding at 100.
 * onDraw paints the bar only while downloading, sizing it from widthBar and heightBar, which
 * accept sentinels for full or half size.
 */
package com.gi.elmundo.main.view;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.os.IBinder;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.gi.elmundo.main.menu_left.up.DownloadService;
import com.gi.elmundo.main.menu_left.up.OnDownloadProgressListener;

public class ImageViewDownloadBar extends ImageView implements OnDownloadProgressListener {

	Service					service;
	ServiceDownloadConnection	serviceDownloadConnection;

	public final int STATE_WAITING		= 0;
	public final int STATE_DOWNLOADING	= 1;
	boolean connectedToService = false;

	/**
	 * Starts as STATE_WAITING, so nothing is drawn until the first progress value other than 100
	 * arrives.
	 */
	private int		state			= 0;
	protected float	percentage		= 0;
	/**
	 * When null the bar is centred vertically; otherwise the bar's top sits this many pixels above
	 * the view's bottom edge.
	 */
	protected Integer	distanceBottom	= null;

	int colorFillBar		= Color.LTGRAY;
	int colorBorderBar		= Color.DKGRAY;
	int colorBackgroundBar	= Color.BLACK;
	float	borderBarPX		= 2;	// in px

	RectF fillBar		= new RectF();
	RectF borderBar	= new RectF();

	/**
	 * -1 means the view's full height; any other value is a height in pixels.
	 */
	Integer heightBar	= 10;
	/**
	 * -1 means the view's full width and -2 half of it; any other value is a width in pixels.
	 */
	Integer widthBar	= 100;

	Paint paintFill			= new Paint();
	Paint paintBorder		= new Paint();
	Paint paintBackground	= new Paint();

	public ImageViewDownloadBar(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Set painter styles
		paintFill.setStyle(Style.FILL);
		paintBorder.setStyle(Style.STROKE);
		paintBackground.setStyle(Style.FILL);

		// Set border width
		paintBorder.setStrokeWidth(borderBarPX);

		// Set painters colors
		paintFill.setColor(colorFillBar);
		paintBorder.setColor(colorBorderBar);
		paintBackground.setColor(colorBackgroundBar);

	}

	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(state == STATE_DOWNLOADING){
			drawDownloadBar(canvas);
		}
	}

	/**
	 * Pain the progress bar
	 * @param canvas Canvas to use.
	 */
	private void drawDownloadBar(Canvas canvas) {

		// Get Values to paint
		int	w 		= widthBar;
		if(widthBar == -1)		w	= getWidth();
		else if(widthBar == -2)	w	= getWidth() / 2;

		int h		= heightBar;
		if(heightBar == -1)		h	= getHeight();

		// Example: in a 400x200 view with a 100x10 bar at 40 percent, xBase is 150 and yBase 95,
		// so the fill spans x 150 to 190 and the border 150 to 250.
		int xBase	= (getWidth() / 2) - (w / 2);
		int yBase	= (getHeight() / 2) - (h / 2);

		if(distanceBottom != null)	yBase = getHeight() - distanceBottom;

		fillBar.set	( xBase, yBase, xBase + (w * (percentage / 100)), yBase + h);
		borderBar.set	( xBase, yBase, xBase + (w), yBase + h);

		// Paint values
		canvas.drawRoundRect(borderBar, 5, 5, paintBackground);
		// Drawn after the background and before the stroke, so the border stays on top of the
		// fill.
		canvas.drawRoundRect(fillBar, 5, 5, paintFill);
		canvas.drawRoundRect(borderBar, 5, 5, paintBorder);

	}

	@Override
	public void onDownloadProgress(float newPercentage) {
		percentage = newPercentage;
		invalidate();
		// Only an exact 100 ends the download; any other value, including 99.9, keeps the
		// downloading state.
		if(newPercentage == 100){
			state = STATE_WAITING;
			connectedToService = false;
			if(serviceDownloadConnection != null){
				try{
					// Any exception from unbinding, such as when the connection is no longer
					// bound, is caught and printed.
					getContext().unbindService(serviceDownloadConnection);
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else {
			state = STATE_DOWNLOADING;
		}
	}

	public class ServiceDownloadConnection implements ServiceConnection {

		@Override
		public void onServiceConnected(ComponentName className, IBinder service) {
			// Assumes the bound service returns a DownloadService.LocalBinder; a binder of another
			// type makes this cast throw.
			DownloadService.LocalBinder binder = (DownloadService.LocalBinder) service;
			if (binder.isWorking()) {
				binder.setOnDownloadListener(ImageViewDownloadBar.this);
				connectedToService = true;
			} else {
				// With no work in progress the connection is dropped at once, and the view never
				// registers as listener.
				try{
					getContext().unbindService(this);
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName arg0) {
			connectedToService = false;
		}
	}

	public void bindToService(Class<?> serviceClass) {
		Context context = getContext();
		// A single connection object is reused, so unbinding passes the same instance that was
		// bound.
		if (serviceDownloadConnection == null) {
			serviceDownloadConnection = new ServiceDownloadConnection();
		}
		Intent intent = new Intent(context, serviceClass);
		context.bindService(intent, serviceDownloadConnection, Context.BIND_AUTO_CREATE);
	}
	
	public void unBindService(){
		connectedToService = false;
		if(serviceDownloadConnection != null){
			try{
				getContext().unbindService(serviceDownloadConnection); 
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	
	public boolean isConnectedToService() {
		return connectedToService;
	}
	public float getPercentage() {
		return percentage;
	}

	public Integer getDistanceBottom() {
		return distanceBottom;
	}

	public void setDistanceBottom(Integer distanceBottom) {
		this.distanceBottom = distanceBottom;
	}

	public int getColorFillBar() {
		return colorFillBar;
	}

	/**
	 * The setters update the Paint as well as the field but do not call invalidate, so a change
	 * shows at the next redraw.
	 */
	public void setColorFillBar(int colorFillBar) {
		this.colorFillBar = colorFillBar;
		this.paintFill.setColor(colorFillBar);
	}

	public int getColorBorderBar() {
		return colorBorderBar;
	}

	public void setColorBorderBar(int colorBorderBar) {
		this.paintBorder.setColor(colorBorderBar);
		this.colorBorderBar = colorBorderBar;
	}

	public int getColorBackgroundBar() {
		return colorBackgroundBar;
	}

	public void setColorBackgroundBar(int colorBackgroundBar) {
		this.colorBackgroundBar = colorBackgroundBar;
		this.paintBackground.setColor(colorBackgroundBar);
	}

	public RectF getFillBar() {
		return fillBar;
	}

	public RectF getBorderBar() {
		return borderBar;
	}

	public Integer getHeightBar() {
		return heightBar;
	}

	public void setHeightBar(Integer heightBar) {
		this.heightBar = heightBar;
	}

	public Paint getPaintFill() {
		return paintFill;
	}

	public void setPaintFill(Paint paintFill) {
		this.paintFill = paintFill;
	}

	public Paint getPaintBorder() {
		return paintBorder;
	}

	public void setPaintBorder(Paint paintBorder) {
		this.paintBorder = paintBorder;
	}

	public Paint getPaintBackground() {
		return paintBackground;
	}

	public void setPaintBackground(Paint paintBackground) {
		this.paintBackground = paintBackground;
	}

	public float getBorderBarPX() {
		return borderBarPX;
	}

	public void setBorderBarPX(float borderBarPX) {
		this.borderBarPX = borderBarPX;
		this.paintBorder.setStrokeWidth(borderBarPX);
	}
}
