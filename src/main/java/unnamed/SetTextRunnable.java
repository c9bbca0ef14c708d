/*
 * Sets text on one view inside a holder's root view and makes it visible, but only while the
 * holder's fragment is still added. A run that comes after the fragment is gone does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class SetTextRunnable implements Runnable {
   public final StartUpInfo holder;
   public final int textViewId;
   public final String text;

   public SetTextRunnable(StartUpInfo holder, int textViewId, String text) {
      this.holder = holder;
      this.textViewId = textViewId;
      this.text = text;
   }

   @Override
   public final void run() {
      StartUpInfo holder = this.holder;
      if(holder.fragment.isAdded()) {
         // The id must exist under rootView, since the result is used without a null check.
         TextView textView = (TextView)holder.rootView.findViewById(this.textViewId);
         textView.setText(this.text);
         textView.setVisibility(View.VISIBLE);
      }

   }
}
