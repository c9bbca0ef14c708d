/*
 * Serves two unrelated roles chosen by the constructor, with all four fields typed as Object and
 * cast back by each method. Built from a view holder, image view, message callback and video
 * embed, it attaches a click handler and shows the holder's image on success, and hides both
 * images on cancel. Built from an ImageState, owner and cache hold matrices that, with the state's
 * own matrix between them, form a point-mapping chain run forward by mapPoints2 and backward by
 * mapPointsInverse.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

import android.app.Application;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ActiveResources implements ResultCallback12 {

    public final Object owner;
    public final Object cache;
    public final Object queue;
    public Object listener;

    /**
     * Works only once listener has been assigned a Function1 from outside, since neither
     * constructor stores one; otherwise the cast throws ClassCastException.
     */
    public ClassDescriptor getOrCreate(ClassId cb, List list) {
        return (ClassDescriptor) ((kotlin.jvm.functions.Function1) listener).invoke(new TransformRequest(cb, list));
    }

    /**
     * Valid only after the holder-based constructor; the ImageState constructor leaves owner as a
     * Matrix, which fails the ImageView cast.
     */
    @Override
    public void onSuccess() {
        View view = (ImageView) owner;
        MessageCallback callback = (MessageCallback) cache;
        VideoEmbed embed = (VideoEmbed) queue;
        view.setOnClickListener(new ClickHandler2(12, callback, embed));
        ImageView imageView = ((BaseViewHolder) listener).imageView;
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(2131231571);
        }
    }

    @Override
    public void onCancel() {
        ImageView imageView = (ImageView) owner;
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
        ImageView imageView2 = ((BaseViewHolder) listener).imageView;
        if (imageView2 != null) {
            imageView2.setVisibility(View.GONE);
        }
    }

    public ActiveResources(BaseViewHolder holder, ImageView view, MessageCallback callback, VideoEmbed embed) {
        this.listener = holder;
        this.owner = view;
        this.cache = callback;
        this.queue = embed;
    }

    /**
     * owner holds the bounds scaling applied first in the chain and cache the translation applied
     * last.
     */
    public ActiveResources(ImageState imageState) {
        owner = new Matrix();
        cache = new Matrix();
        listener = new Matrix();
        new Matrix(); // 创建后未保存
        queue = imageState;
    }

    /**
     * With z set, a point (x, y) becomes (x + left, top - y), so the bounds' top edge lands on y =
     * 0 and the y axis is flipped.
     */
    public void setImageTranslation(boolean z) {
        ImageState imageState = (ImageState) queue;
        Matrix matrix = (Matrix) cache;
        matrix.reset();
        if (!z) {
            RectF rectF = imageState.bounds;
            matrix.postTranslate(rectF.left, imageState.offsetY - (imageState.offsetY - rectF.bottom));
        } else {
            RectF rectF2 = imageState.bounds;
            matrix.setTranslate(rectF2.left, -rectF2.top);
            matrix.postScale(1.0f, -1.0f);
        }
    }

    /**
     * Maps x to (x - arg0) * width / arg1 and y to -(y - arg3) * height / arg2; for width 200 and
     * arg1 100, x = arg0 + 10 becomes 20. A zero divisor with a nonzero size gives an infinite
     * factor, which is replaced by 0.
     */
    public void setImageMatrix(float arg0, float arg1, float arg2, float arg3) {
        Matrix outputMatrix = (Matrix) owner;
        ImageState imageState = (ImageState) queue;
        float float0 = imageState.bounds.width() / arg1;
        float float1 = imageState.bounds.height() / arg2;
        if (Float.isInfinite(float0)) {
            float0 = 0.0f;
        }
        if (Float.isInfinite(float1)) {
            float1 = 0.0f;
        }
        outputMatrix.reset();
        outputMatrix.postTranslate(-arg0, -arg3);
        outputMatrix.postScale(float0, -float1);
    }

    public void mapPoints2(float[] arg0) {
        Matrix outputMatrix = (Matrix) owner;
        outputMatrix.mapPoints(arg0);
        ImageState imageState = (ImageState) queue;
        imageState.matrix.mapPoints(arg0);
        Matrix unsnappedMatrix = (Matrix) cache;
        unsnappedMatrix.mapPoints(arg0);
    }

    /**
     * Undoes mapPoints2 by applying the three inverses in reverse order, reusing one scratch
     * matrix for each step.
     */
    public void mapPointsInverse(float[] arg0) {
        Matrix outputMatrix = new Matrix();
        ((Matrix) cache).invert(outputMatrix);
        outputMatrix.mapPoints(arg0);
        ((ImageState) queue).matrix.invert(outputMatrix);
        outputMatrix.mapPoints(arg0);
        ((Matrix) owner).invert(outputMatrix);
        outputMatrix.mapPoints(arg0);
    }
}
