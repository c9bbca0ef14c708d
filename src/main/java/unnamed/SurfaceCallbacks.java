/*
 * Connects both a SurfaceView's holder and a TextureView to PlayerCore. Surface creation hands the
 * player an output Surface, and size changes forward the new width and height. Destruction clears
 * the output and reports a 0 by 0 size. Playback state and mode changes only ask the player to
 * refresh.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

public final class SurfaceCallbacks implements SurfaceHolder.Callback, TextureView.SurfaceTextureListener, PlaybackListener {
    public final PlayerCore player;

    public SurfaceCallbacks(PlayerCore player) {
        this.player = player;
    }

    @Override
    public final void setEnabled(boolean z) {
    }

    @Override
    public final void setState(int i, boolean z) {
        this.player.refreshState();
    }

    @Override
    public final void setMode(int i) {
        this.player.refreshState();
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        // A TextureView supplies only a SurfaceTexture, so a Surface is created around it. That
        // Surface is set as the output and also stored in ownedSurface.
        Surface surface = new Surface(surfaceTexture);
        PlayerCore player = this.player;
        player.setOutputSurface(surface);
        player.ownedSurface = surface;
        player.onSurfaceSizeChanged(i, i2);
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        PlayerCore player = this.player;
        player.setOutputSurface(null);
        player.onSurfaceSizeChanged(0, 0);
        // Returning true lets the framework release the SurfaceTexture once this call returns.
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
        this.player.onSurfaceSizeChanged(i, i2);
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        // The first int is the pixel format, so width and height are the second and third
        // arguments.
        this.player.onSurfaceSizeChanged(i2, i3);
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        this.player.setOutputSurface(surfaceHolder.getSurface());
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        this.player.setOutputSurface(null);
        this.player.onSurfaceSizeChanged(0, 0);
    }
}
