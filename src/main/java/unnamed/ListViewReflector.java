/*
 * Looks up three hidden list view methods by reflection once, when the class loads, and exposes
 * them with a flag that tells whether all three were found.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.lang.reflect.Method;

public abstract class ListViewReflector {
    public static final Method positionSelectorMethod;
    public static final Method setSelectedPositionIntMethod;
    public static final Method setNextSelectedPositionIntMethod;
    public static final boolean reflectionReady;

    static {
        boolean success = true;
        Method positionSelector = null;
        Method setSelectedPositionInt = null;
        Method setNextSelectedPositionInt = null;
        // The lookups run in order and stop at the first missing method, so earlier fields may be
        // set while later ones stay null; check reflectionReady or each Method for null before
        // invoking.
        try {
            Class<Integer> integerClass = Integer.TYPE;
            // positionSelector takes int, View, boolean, float and float; setAccessible allows the
            // hidden method to be called from outside the framework.
            positionSelector = AbsListView.class.getDeclaredMethod("positionSelector", new Class[]{integerClass, View.class, Boolean.TYPE, Float.TYPE, Float.TYPE});
            positionSelector.setAccessible(true);

            setSelectedPositionInt = AdapterView.class.getDeclaredMethod("setSelectedPositionInt", new Class[]{integerClass});
            setSelectedPositionInt.setAccessible(true);

            setNextSelectedPositionInt = AdapterView.class.getDeclaredMethod("setNextSelectedPositionInt", new Class[]{integerClass});
            setNextSelectedPositionInt.setAccessible(true);
        } catch (NoSuchMethodException e) {
            success = false;
            e.printStackTrace();
        }
        positionSelectorMethod = positionSelector;
        setSelectedPositionIntMethod = setSelectedPositionInt;
        setNextSelectedPositionIntMethod = setNextSelectedPositionInt;
        reflectionReady = success;
    }
}
