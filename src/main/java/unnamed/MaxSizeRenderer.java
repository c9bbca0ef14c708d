/*
 * GL renderer that reads the device's maximum texture size when the surface is created. It hands
 * that size and the widget's context to MaxTextureSizeTask on the main thread. The widget,
 * callback and surfaceView fields must be set before the surface is created. Drawing only clears
 * the frame to opaque black.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.view.ViewGroup;

import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class MaxSizeRenderer implements GLSurfaceView.Renderer {
    public ViewGroup widget;
    public com.cyratra.androidinternal.GLHelper.onMaxWidgetSizeRetrievedCallback callback;
    public GLSurfaceView surfaceView;

    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
        gl.glClearColor(0, 0, 0, 1);
        // GL_MAX_TEXTURE_SIZE yields a single integer, so a buffer with room for one value is
        // enough.
        final IntBuffer maxSize = IntBuffer.allocate(1);
        gl.glGetIntegerv(GL10.GL_MAX_TEXTURE_SIZE, maxSize);
        final int width = maxSize.get(0);
        if (widget != null && widget.getContext() != null) {
            final Context context = widget.getContext();
            // GLSurfaceView calls onSurfaceCreated on its GL thread, so the result is posted to
            // the context's main looper.
            new Handler(context.getMainLooper()).post(new MaxTextureSizeTask(this, width, context));
        } else {
            // Without a context the size cannot be delivered, so all three references are dropped.
            Logger3.log("tjf", "onSurfaceCreated | mWidget or its context are null, cannot pull max widget size.");
            widget = null;
            callback = null;
            surfaceView = null;
        }
    }

    @Override
    public final void onDrawFrame(GL10 gl) {
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
    }

    @Override
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
    }
}
