/*
 * Adds the selection outline for the character range start to end to a canvas holder's path.
 * invoke maps both indices to local indices and checks the range. It then takes the layout's
 * selection path, moves it down by the top padding and the context's top, and appends it to
 * canvasHolder.internalPath.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import androidx.compose.ui.graphics.CanvasHolder;

public final class SelectionPathAction implements kotlin.jvm.functions.Function1 {
    public final CanvasHolder canvasHolder;
    public final int start;
    public final int end;

    public SelectionPathAction(CanvasHolder canvasHolder, int start, int end) {
        this.canvasHolder = canvasHolder;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object invoke(Object p1) {
        TextDrawContext ctx = (TextDrawContext) p1;
        TextState state = ctx.state;
        int physStart = ctx.toLocalIndex(start);
        int physEnd = ctx.toLocalIndex(end);
        CharSequence seq = state.text;
        // A valid range needs 0 ≤ start ≤ end ≤ text length. For text of length 10, start 5 and
        // end 3 fail because start > end.
        if (physStart < 0 || physStart > physEnd || physEnd > seq.length()) {
            Preconditions2.require(LogUtils.intsBuilder(physStart, physEnd, "start(", ") or end(", ") is out of range [0..").append(seq.length()).append("], or start > end!").toString());
        }
        Path selectionPath = new Path();
        LayoutHolder layoutHolder = state.layoutHolder;
        layoutHolder.layout.getSelectionPath(physStart, physEnd, selectionPath);
        int topPadding = layoutHolder.topPadding;
        if (topPadding != 0 && !selectionPath.isEmpty()) {
            selectionPath.offset(0.0F, topPadding);
        }
        float yOffset = ctx.top;
        // packs (0, yOffset) into one long and unpacks it again as the translation
        long offsetVec = (0L << 32) | Float.floatToRawIntBits(yOffset) & 0xFFFFFFFFL;
        Matrix m = new Matrix();
        // The high half is zero, so rx is 0 and the translation is purely vertical; a top of 12.5
        // moves the path by (0, 12.5).
        int rx = (int)(offsetVec >> 32);
        int ry = (int)(offsetVec & 0xFFFFFFFFL);
        m.setTranslate(Float.intBitsToFloat(rx), Float.intBitsToFloat(ry));
        selectionPath.transform(m);
        canvasHolder.internalPath.addPath(selectionPath, Float.intBitsToFloat(0), Float.intBitsToFloat(0));
        return xzf.a;
    }
}
