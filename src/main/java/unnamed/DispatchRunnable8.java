/*
 * Runnable that performs one of four unrelated actions selected by kind, casting target to the
 * type that action needs; any kind other than 2, 11, 12 or 13 does nothing.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.gi.elmundo.main.R;
import com.cyratra.android.tblnative.TBLImageView;
import com.cyratra.android.tblnative.TBLPlacement;
import com.cyratra.android.tblnative.TBLTextView;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;

import org.chromium.net.InlineExecutionProhibitedException;

public final class DispatchRunnable8 implements Runnable {
   public final int kind;
   public final Object target;

   public DispatchRunnable8(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      Object target = this.target;
      switch(this.kind) {
      case 2: {
         try {
            // Blocks the running thread for five seconds; an interrupt only ends the wait early,
            // and the flush below still happens.
            Thread.sleep(5000L);
         } catch (InterruptedException e) {
         }

         EventDispatcher2 dispatcher = (EventDispatcher2) target;
         dispatcher.released = true;
         // released is set before the flush is posted.
         dispatcher.postFlush();
         return;
      }
      case 11: {
         ScrollVisibilityTracker tracker = (ScrollVisibilityTracker) target;
         // withinWindow stays true for 5000 ms after startTime; the check is re-posted every 400
         // ms only within that window and while untracked.
         boolean withinWindow = tracker.startTime + 5000L > System.currentTimeMillis();
         if (!tracker.wasTracked && withinWindow) {
            Handler handler = tracker.handler;
            if (handler != null) {
               handler.postDelayed(tracker.checkRunnable, 400L);
            }
         }

         View view = tracker.view;
         // The visibility check runs on every call, whether or not a recheck was scheduled; views
         // of other types are skipped.
         if (view instanceof TBLImageView) {
            ((TBLImageView) view).checkVisibility();
         } else if (view instanceof TBLTextView) {
            ((TBLTextView) view).checkVisibility();
         }
         return;
      }
      case 12: {
         TtsManager manager = ((TtsProgressListener) target).manager;
         // Reports a zero level to the manager's listener and resets peakLength.
         manager.utteranceListener.onLevelChanged(0, 0);
         manager.peakLength = 0;
         return;
      }
      case 13: {
         SpeechPresenter presenter = (SpeechPresenter) target;
         // Starts listening with a prompt string taken from the view's activity resources.
         presenter.startListening(presenter.view.getActivity().getString(R.string.que_deseas_hacer));
         return;
      }
      }
   }
}
