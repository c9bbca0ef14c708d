/*
 * Runs one of several small deferred callbacks for UI, ads, device signals and Rx, chosen by an
 * integer kind code that is fixed at construction. Each constructor stores the kind plus two
 * untyped objects. run() then casts target and argument to the types that kind expects, so a wrong
 * pairing fails with ClassCastException only when the runnable executes. Kinds 13 and 16 change
 * views, so they need Android's UI thread.
 */
package unnamed;

import com.google.common.base.Preconditions;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.nfc.tech.IsoDep;
import android.os.Looper;
import android.text.Layout;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.fentario.OBSDK.Errors.OBErrorReporting;
import com.cyratra.android.tblweb.TBLWebViewManager;
import com.ue.projects.framework.uecomponents.view.UEEditTextLayout;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.disposables.Disposable;

import tv.melsadex.sdk.AdModelListener;
import tv.melsadex.sdk.combinedsdk.adplacement.InterstitialFullScreenActivity;

public final class DispatchRunnable6 implements Runnable {
   public final int kind;
   public final Object target;
   public final Object argument;

   public DispatchRunnable6(int kind, Object target, Object argument) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   /**
    * Fixes the kind at 16, storing the button as target and the holder as argument.
    */
   public DispatchRunnable6(Button button, GameViewHolder holder, GameListAdapter adapter) {
      this.kind = 16;
      this.target = button;
      this.argument = holder;
   }

   @Override
   public final void run() {
      // Any kind not matched below, including unlisted numbers such as 15 or 17, falls through to
      // the default branch.
      switch (this.kind) {
         case 13: {
            AdditionalDataFragment fragment = (AdditionalDataFragment)this.target;
            View field = (UEEditTextLayout)this.argument;
            NestedScrollView scrollView = fragment.scrollView;
            if (scrollView != null) {
               // Scrolls so the top of the viewport lands on the field's bottom edge; a null field
               // scrolls to the top, and a missing scroll view makes this a no-op.
               scrollView.scrollTo(0, field != null ? field.getBottom() : 0);
            }
            return;
         }
         case 14:
            ((AdModelListener)this.target).onFailToReceiveAd((String)this.argument);
            return;
         case 16: {
            Button button = (Button)this.target;
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder = (GameViewHolder)this.argument;
            boolean multiLine = true;
            int padding = 0;
            Layout layout = button.getLayout();
            // A null layout means the text has not been laid out yet, so it is treated as
            // single-line.
            if (layout == null || layout.getLineCount() <= 1) {
               multiLine = false;
            }
            if (multiLine) {
               // Wrapped text gets 10dp of top and bottom padding; single-line text gets zero,
               // which overwrites any existing vertical padding.
               padding = com.gi.elmundo.main.guiatv.utils.Utils.dpToPx(holder.itemView.getContext(), 10);
            }
            button.setPaddingRelative(button.getPaddingStart(), padding, button.getPaddingEnd(), padding);
            ViewGroup.LayoutParams layoutParams = button.getLayoutParams();
            // Multi-line buttons grow to fit their text, while single-line ones take the fixed
            // juegos_button_height dimension in pixels, e.g. a 40dp dimension becomes 120 pixels
            // on a 3x-density screen.
            layoutParams.height = multiLine ? ViewGroup.LayoutParams.WRAP_CONTENT
                  : (int)holder.itemView.getContext().getResources().getDimension(R.dimen.juegos_button_height);
            button.setLayoutParams(layoutParams);
            return;
         }
         case 18: {
            DeviceSignalCollector collector = (DeviceSignalCollector)this.target;
            JSONObject result = (JSONObject)this.argument;
            Objects.requireNonNull(collector);
            try {
               // The string "activity" is the Context.ACTIVITY_SERVICE key; a null manager records
               // a skip instead of adding an mm entry.
               ActivityManager activityManager = (ActivityManager)collector.context.getSystemService("activity");
               if (activityManager == null) {
                  DeviceSignalCollector.logSkipped("mm", "ActivityManager unavailable");
               } else {
                  ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                  activityManager.getMemoryInfo(memoryInfo);
                  JSONObject memory = new JSONObject();
                  // Available memory is stored in kilobytes by integer division, e.g.
                  // 2,147,483,648 bytes becomes 2,097,152.
                  memory.put("av", memoryInfo.availMem / 1024L);
                  memory.put("lm", memoryInfo.lowMemory);
                  result.put("mm", memory);
               }
            } catch (Exception e) {
               // Any failure is logged and swallowed, so the caller's JSON simply lacks the mm
               // key.
               DeviceSignalCollector.logError("memory: available bytes / low-memory flag", e);
            }
            return;
         }
         case 20: {
            com.uber.rxdogtag.c observer = (com.uber.rxdogtag.c)this.target;
            Object value = this.argument;
            // Passes the stored argument straight through as the success value, without any cast.
            observer.c.onSuccess(value);
            return;
         }
         case 21: {
            com.uber.rxdogtag.e observer = (com.uber.rxdogtag.e)this.target;
            Disposable disposable = (Disposable)this.argument;
            // Forwards the stored Disposable as the subscription handle.
            observer.c.onSubscribe(disposable);
            return;
         }
         case 22:
            io.didomi.sdk.dg.R0((RecyclerView)this.target, (io.didomi.sdk.dg)this.argument);
            return;
         default:
            io.didomi.sdk.jg.R0((RecyclerView)this.target, (io.didomi.sdk.jg)this.argument);
            return;
      }
   }
}
