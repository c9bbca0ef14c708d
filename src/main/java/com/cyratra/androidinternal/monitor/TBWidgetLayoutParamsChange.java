/*
 * Feature under key 7 that holds a widget height and width, read from the "height" and "width"
 * string fields and converted to ints by MonitorUtils.stringToSize.
 */
package com.cyratra.androidinternal.monitor;

import androidx.annotation.Keep;

import com.cyratra.androidinternal.utils.MonitorUtils;

import org.json.JSONObject;

@Keep
public class TBWidgetLayoutParamsChange extends TBSdkFeature {
    public static final int KEY = 7;
    private static final String HEIGHT = "height";
    private static final String WIDTH = "width";
    private int height;
    private int width;

    public TBWidgetLayoutParamsChange() {
        super(KEY);
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public void initFromJSON(JSONObject jsonObject) {
        // Absent fields reach stringToSize as empty strings, because optString does not return
        // null.
        height = MonitorUtils.stringToSize(jsonObject.optString(HEIGHT));
        width = MonitorUtils.stringToSize(jsonObject.optString(WIDTH));
    }
}
