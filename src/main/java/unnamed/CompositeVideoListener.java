/*
 * Fans out video frame and camera motion callbacks to up to two listeners of each kind. One is set
 * directly by message type 7 (frame) or 8 (camera). The other pair is read from a
 * SphericalVideoView passed with message type 10000. Each callback goes first to the view-derived
 * listener and then to the directly set one, skipping whichever is null. Any other message type is
 * ignored.
 */
package unnamed;

import android.media.MediaFormat;

public final class CompositeVideoListener implements FrameMetadataListener, MotionListener, MessageTarget {
   public FrameMetadataListener videoFrameListener;
   public MotionListener cameraMotionListener;
   public FrameMetadataListener pendingFrameListener;
   public MotionListener pendingCameraListener;

   @Override
   public final void handleMessage(int messageType, Object message) {
      // A null message for type 7 or 8 removes that direct listener, because the cast of null
      // succeeds.
      if (messageType != 7) {
         if (messageType != 8) {
            if (messageType == 10000) {
               SphericalVideoView view = (SphericalVideoView)message;
               // A null view clears both view-derived listeners together, so they are always
               // replaced or removed as a pair.
               if (view == null) {
                  this.pendingFrameListener = null;
                  this.pendingCameraListener = null;
                  return;
               }

               this.pendingFrameListener = view.getVideoFrameMetadataListener();
               this.pendingCameraListener = view.getCameraMotionListener();
            }
         } else {
            this.cameraMotionListener = (MotionListener)message;
         }
      } else {
         this.videoFrameListener = (FrameMetadataListener)message;
      }

   }

   @Override
   public final void onVideoFrameRendered(long presentationTimeUs, long releaseTimeNs, Format4 format, MediaFormat mediaFormat) {
      // The view-derived frame listener is called before the directly set one.
      FrameMetadataListener listener = this.pendingFrameListener;
      if (listener != null) {
         listener.onVideoFrameRendered(presentationTimeUs, releaseTimeNs, format, mediaFormat);
      }

      listener = this.videoFrameListener;
      if (listener != null) {
         listener.onVideoFrameRendered(presentationTimeUs, releaseTimeNs, format, mediaFormat);
      }

   }

   @Override
   public final void onCameraMotion(long timeUs, float[] rotation) {
      MotionListener listener = this.pendingCameraListener;
      if (listener != null) {
         listener.onCameraMotion(timeUs, rotation);
      }

      listener = this.cameraMotionListener;
      if (listener != null) {
         listener.onCameraMotion(timeUs, rotation);
      }

   }

   @Override
   public final void onCameraMotionReset() {
      // The reset is forwarded in the same order as onCameraMotion: view-derived listener first,
      // then the direct one.
      MotionListener listener = this.pendingCameraListener;
      if (listener != null) {
         listener.onCameraMotionReset();
      }

      listener = this.cameraMotionListener;
      if (listener != null) {
         listener.onCameraMotionReset();
      }

   }
}
