/*
 * Moves SurfaceTexture frame updates onto the handler's thread: onFrameAvailable posts this
 * runnable, and run latches the newest frame with updateTexImage.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Handler;

public final class FrameListener2 implements SurfaceTexture.OnFrameAvailableListener, Runnable {
    public static final int[] eglConfigAttributes = {12352, 4, 12324, 8, 12323, 8, 12322, 8, 12321, 8, 12325, 0, 12327, 12344, 12339, 4, 12344};
    public EGLDisplay eglDisplay;
    public EGLContext eglContext;
    public EGLSurface eglSurface;
    public final Handler handler;
    public final int[] pixelBuffer;
    public SurfaceTexture surfaceTexture;

    public FrameListener2(Handler handler) {
        this.handler = handler;
        this.pixelBuffer = new int[1];
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // updateTexImage must be called on the thread owning the texture's GL context, so the call
        // is posted to the handler's thread rather than made in the callback.
        this.handler.post(this);
    }

    @Override
    public final void run() {
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        // A null surfaceTexture or a RuntimeException from the update both skip the frame
        // silently.
        if (surfaceTexture != null) {
            try {
                surfaceTexture.updateTexImage();
            } catch (RuntimeException unused) {
            }
        }
    }
}
