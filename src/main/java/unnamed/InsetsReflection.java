/*
 * Looks up a Drawable method and four int fields of an insets class once, at class load, and keeps
 * them in static fields for later reflective reads. If any lookup fails, every handle is null and
 * insetsSupported is false. Readers must therefore check that flag before using any handle.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

// Reflection handles for Drawable.getOpticalInsets() and the fields of android.graphics.Insets
public abstract class InsetsReflection {
    public static Method opticalInsetsMethod;
    public static Field topField;
    public static Field rightField;
    public static Field bottomField;
    public static Field leftField;
    public static boolean insetsSupported;

    static {
        // Results go into locals first, so the statics are assigned together after the try: all
        // set or all null.
        Method opticalInsetsMethodTmpObj = null;

        Field topFieldTmpObj = null;
        Field rightFieldTmpObj = null;
        Field bottomFieldTmpObj = null;
        Field leftFieldTmpObj = null;

        boolean insetsSupportedTmpObj = true;

        try {
            Class<?> insetsClass = Class.forName("android.graphics.Insets");

            opticalInsetsMethodTmpObj = Drawable.class.getMethod("getOpticalInsets");

            leftFieldTmpObj = insetsClass.getField("left");
            topFieldTmpObj = insetsClass.getField("top");
            rightFieldTmpObj = insetsClass.getField("right");
            bottomFieldTmpObj = insetsClass.getField("bottom");
        } catch (NoSuchMethodException | ClassNotFoundException | NoSuchFieldException e) {
            insetsSupportedTmpObj = false;
        }

        if (insetsSupportedTmpObj) {
            opticalInsetsMethod = opticalInsetsMethodTmpObj;
            leftField = leftFieldTmpObj;
            topField = topFieldTmpObj;
            rightField = rightFieldTmpObj;
            bottomField = bottomFieldTmpObj;
            insetsSupported = true;
        } else {
            opticalInsetsMethod = null;
            leftField = null;
            topField = null;
            rightField = null;
            bottomField = null;
            insetsSupported = false;
        }
    }
}
