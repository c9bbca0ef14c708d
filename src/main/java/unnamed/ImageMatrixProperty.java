/*
 * Animation Property that reads and writes an ImageView's image matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

public final class ImageMatrixProperty extends Property {
    public final Matrix matrix;

    public ImageMatrixProperty() {
        super(Matrix.class, "imageMatrixProperty");
        this.matrix = new Matrix();
    }

    @Override
    public final Object get(final Object imageView) {
        // Copies into the one Matrix this property owns and returns it, so each call overwrites
        // the value the previous call returned. A caller that keeps the value must copy it.
        this.matrix.set(((ImageView) imageView).getImageMatrix());
        return this.matrix;
    }

    @Override
    public final void set(final Object imageView, final Object imageMatrix) {
        ((ImageView) imageView).setImageMatrix((Matrix) imageMatrix);
    }
}
