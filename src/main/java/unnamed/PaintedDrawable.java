/*
 * Abstract reader built from an Input that holds fill, stroke and text paints and a draw state.
 */
package unnamed;

import android.graphics.Paint;

public abstract class PaintedDrawable extends StreamReader {

    public Paint fillPaint;

    public Paint strokePaint;


    public Paint textPaint;

    public DrawState drawState;

    public PaintedDrawable(Input input) {
        super(input);
    }

}
