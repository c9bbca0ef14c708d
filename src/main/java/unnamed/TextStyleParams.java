/*
 * An immutable set of named transform values with a clip path list and a fresh children list. It
 * is built through a constructor that applies default values according to a bit mask.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TextStyleParams {
    public final String name;
    public final float rotation;
    public final float pivotX;
    public final float pivotY;
    public final float scaleX;
    public final float scaleY;
    public final float translationX;
    public final float translationY;
    public final List clipPathData;
    public final ArrayList children;

    // Each set bit of the mask replaces the matching argument with its default value.
    public TextStyleParams(String str, float f, float f2, float f3, float f4, float f5, float f6, float f7, List list, int i) {
        // Defaults are an empty name, zero rotation, pivot and translation, scale 1, and an empty
        // list. For example, mask 48 (16 + 32) resets only both scales to 1.
        if ((i & 1) != 0) {
            str = "";
        }
        if ((i & 2) != 0) {
            f = 0.0f;
        }
        if ((i & 4) != 0) {
            f2 = 0.0f;
        }
        if ((i & 8) != 0) {
            f3 = 0.0f;
        }
        if ((i & 16) != 0) {
            f4 = 1.0f;
        }
        if ((i & 32) != 0) {
            f5 = 1.0f;
        }
        if ((i & 64) != 0) {
            f6 = 0.0f;
        }
        if ((i & 128) != 0) {
            f7 = 0.0f;
        }
        if ((i & 256) != 0) {
            int i2 = Constants.FLOAT_DEFAULT_VALUE;
            list = EmptyListHolder.INSTANCE;
        }
        // children always starts as a new empty list, whatever arguments are passed.
        ArrayList childList = new ArrayList<>();
        this.name = str;
        this.rotation = f;
        this.pivotX = f2;
        this.pivotY = f3;
        this.scaleX = f4;
        this.scaleY = f5;
        this.translationX = f6;
        this.translationY = f7;
        this.clipPathData = list;
        this.children = childList;
    }
}
