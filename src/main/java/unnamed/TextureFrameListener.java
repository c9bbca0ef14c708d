/*
 * Relays SurfaceTexture frame-available callbacks onto a Handler, where run latches the newest
 * frame into the texture with updateTexImage. mTexture must be assigned before frames can be
 * consumed; until then run does nothing.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Handler;

public final class TextureFrameListener implements SurfaceTexture.OnFrameAvailableListener, Runnable {
    public static final int[] eglConfigAttributes = {12352, 4, 12324, 8, 12323, 8, 12322, 8, 12321, 8, 12325, 0, 12327, 12344, 12339, 4, 12344};

    public EGLContext context;
    public EGLDisplay display;
    /**
     * Frames are processed on this handler's thread, not on the thread that raises the callback.
     */
    public final Handler handler;
    public final int[] mTexId;
    public SurfaceTexture mTexture;
    public EGLSurface surface;

    public TextureFrameListener(Handler handler) {
        this.handler = handler;
        // Room for one texture name; this class only allocates it.
        this.mTexId = new int[1];
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Each callback posts one run, so several frames arriving together queue several updates.
        this.handler.post(this);
    }

    @Override
    public final void run() {
        SurfaceTexture surfaceTexture = this.mTexture;
        if (surfaceTexture != null) {
            try {
                // Any RuntimeException from updateTexImage is ignored, so a failed update only
                // skips that frame.
                surfaceTexture.updateTexImage();
            } catch (RuntimeException unused) {
            }
        }
    }
}
