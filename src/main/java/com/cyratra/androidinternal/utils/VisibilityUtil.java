package com.cyratra.androidinternal.utils;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

public class VisibilityUtil {
    private static final String TAG = "VisibilityUtil";


    /**
     * Create JSONObject rect format
     * @param viewRect    instance of rect with coordinate
     * @return            instance of jsonObject in rect format
     */
    private static JSONObject createRectJSON(Rect viewRect) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("bottom", viewRect.bottom);
            jsonObject.put("height", viewRect.height());
            jsonObject.put("left", viewRect.left);
            jsonObject.put("right", viewRect.right);
            jsonObject.put("top", viewRect.top);
            jsonObject.put("width", viewRect.width());
            jsonObject.put("x", viewRect.left);
            jsonObject.put("y", viewRect.top);
            return jsonObject;
        } catch (JSONException e) {
            Logger.e(TAG, "createRectJSON :: " + e.toString());
        }
        // On a JSONException the caller gets an empty object, not null.
        return new JSONObject();
    }

    /**
     * Get the size of the user window screen
     * @return instance of jsonObject in rect format
     */
    public static JSONObject getScreenJsonRect() {
        // The screen rect is anchored at 0,0, with its size converted to css pixels.
        int height = convertToCssPixel(Resources.getSystem().getDisplayMetrics().heightPixels);
        int width = convertToCssPixel(Resources.getSystem().getDisplayMetrics().widthPixels);
        Rect screenRect = new Rect();
        screenRect.bottom = height;
        screenRect.right = width;
        return createRectJSON(screenRect);
    }

    /**
     * Get the current visibility and size of a view on the window
     * @param view instance of view
     * @return instance of jsonObject in rect format
     */
    public static JSONObject getViewJsonRect(View view) {
        Rect viewRect = new Rect();
        int[] locations = new int[2];
        view.getLocationOnScreen(locations);
        // Each edge is converted separately. Integer truncation can make the reported width differ
        // by 1 from a converted view width.
        viewRect.right = convertToCssPixel(locations[0] + view.getWidth());
        viewRect.left = convertToCssPixel(locations[0]);

        viewRect.top = convertToCssPixel(locations[1]);
        viewRect.bottom = convertToCssPixel(locations[1] + view.getHeight());

        return createRectJSON(viewRect);
    }

    /***
     * Convert the size from css pixel (use by the viewer) to the physic pixel on the current device
     * @param size size in css pixel
     * @return the size in the device pixel
     */
    public static int convertCssPixelToPixel(int size) {
        // 160 dpi is the baseline density. At densityDpi 480, 100 css px gives 300 px. Uses system
        // display metrics, not a specific window's.
        return (size * Resources.getSystem().getDisplayMetrics().densityDpi) / 160;
    }

    /***
     * Convert the size from device pixel to the css pixel (use by the viewer)
     * @param size size in device pixel
     * @return the size in css pixel
     */
    public static int convertToCssPixel(int size) {
        // Truncates toward zero; at densityDpi 480, 301 px gives 100 css px.
        return (size * 160) / Resources.getSystem().getDisplayMetrics().densityDpi;
    }

    /***
     * Calculate the view visibility percentage
     * @param view a view instance
     * @return the percentage of visible area (between 0-100)
     *         -1 if the view is not showing to the user
     */
    public static int getVisiblePercent(View view) {
        // Returns -1 when the view is not shown or has no visible part on screen.
        if (view.isShown()) {
            Rect rect = new Rect();
            if (view.getGlobalVisibleRect(rect)) {
                // Visible area over full area, truncated. A 200x100 view with 200x50 visible gives
                // 50.
                int visibilePercent = (int) (((double) (rect.width() * rect.height())) * 100 / (double) (view.getWidth() * view.getHeight()));
                Logger.d(TAG, "getVisiblePercent :: " + visibilePercent);
                return visibilePercent;
            }
        }
        return -1;
    }
}
