package com.cyratra.androidinternal;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cyratra.androidinternal.utils.Logger;
import com.cyratra.androidinternal.utils.SharedPrefUtil;

import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * This class is responsible for querying the maximum allowable width for an internal view within
 * the TaboolaWidget. This is done by reading from {@link GL10#GL_MAX_TEXTURE_SIZE} which returns
 * an integer representing the max image width and image height.
 */
public class GLHelper {

    private final static String TAG = GLHelper.class.getSimpleName();

    public interface onMaxWidgetSizeRetrievedCallback {
        void onMaxWidgetSizeRetrieved(int maxWidgetSizeInPx);
    }

    /**
     * Returns the value stored by an earlier retrieval through SharedPrefUtil.
     */
    public static int getCachedMaxWidgetSize(Context context) {
        return SharedPrefUtil.getCachedMaxWidgetSize(context);
    }

    /**
     * Attempts to get the maximum allowed size for a view drawn within a TaboolaWidget by reading
     * the value in OpenGL.
     *
     * @param taboolaWidget on which to call {@code GLSurfaceView.getContext()}.
     * @param callback {@link onMaxWidgetSizeRetrievedCallback}.
     */
    public static void getMaxWidgetSize(final TaboolaWidget taboolaWidget,
                                        final onMaxWidgetSizeRetrievedCallback callback) {
        // A GL surface is needed to get a GL context for the query. The renderer removes this view
        // again once it has the value.
        GLSurfaceView view = new GLSurfaceView(taboolaWidget.getContext());
        view.setRenderer(new ClearRenderer(taboolaWidget, callback, view));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1 /* dp*/);
        view.setLayoutParams(lp);
        // The view must be attached for its surface, and so onSurfaceCreated, to be created.
        taboolaWidget.addView(view);
    }

    /**
     * Nested class that performs the "heavy lifting" of actually retrieving
     * {@link GL10#GL_MAX_TEXTURE_SIZE} and storing it into a {@link IntBuffer}.
     */
    public static class ClearRenderer implements GLSurfaceView.Renderer {

        TaboolaWidget mWidget;
        onMaxWidgetSizeRetrievedCallback callback;
        GLSurfaceView glView;

        public ClearRenderer (final TaboolaWidget widget, final onMaxWidgetSizeRetrievedCallback callback, GLSurfaceView view) {
            mWidget = widget;
            this.callback = callback;
            this.glView = view;
        }

        @Override
        public void onDrawFrame(final GL10 gl) {
            // Only clears the frame; this view exists to run the query in onSurfaceCreated, not to
            // draw.
            gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        }

        @Override
        public void onSurfaceChanged(final GL10 gl, final int width, final int height) {}

        /**
         * Runs on the GL thread. It can run again if the surface is recreated, but after
         * cleanUpFields mWidget is null and that call only logs.
         */
        @Override
        public void onSurfaceCreated(final GL10 gl, final EGLConfig config) {
            gl.glClearColor(0f,0f,0f,1f);
            final IntBuffer buffer = IntBuffer.allocate(1);
            gl.glGetIntegerv(GL10.GL_MAX_TEXTURE_SIZE, buffer);
            final int maxTextureSize = buffer.get(0);
            if(mWidget == null) {
                Logger.e(TAG, "onSurfaceCreated | mWidget is null, cannot pull max widget size.");
                cleanUpFields();
                return;
            }

            final Context context = mWidget.getContext();

            // The view hierarchy may only be changed on the main thread, so removal and the
            // callback are posted to the main looper.
            new Handler(context.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    try {
                        mWidget.removeView(glView);
                        // A margin of 100 px below the texture limit, e.g. 4096 becomes 3996.
                        int widgetAllowedSize = maxTextureSize - 100;
                        Logger.d(TAG, "onMaxWidgetSizeRetrieved :: size " + widgetAllowedSize);
                        // The callback runs before caching, so an exception thrown in it skips the
                        // cached write.
                        callback.onMaxWidgetSizeRetrieved(widgetAllowedSize);
                        SharedPrefUtil.setCachedMaxWidgetSize(context, widgetAllowedSize);
                    } catch (Exception e) {
                        Logger.e(TAG, e.getMessage(), e);
                    } finally {
                        // Drops the widget, callback and view references so the renderer does not
                        // hold them after use.
                        cleanUpFields();
                    }
                }
            } );
        }

        private void cleanUpFields() {
            mWidget = null;
            callback = null;
            glView = null;
        }
    }
}
