/*
 * Click listener that casts its two stored objects according to the type fixed at construction.
 * Type 1 opens the URL in first with an ACTION_VIEW intent started from second's context. Type 3
 * passes a live-feed item's URL to the listener in second with the tag "livefeed". Type 7 calls
 * ec.d, and any other type calls xl.d, each with both objects and the clicked view.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class ClickHandler5 implements View.OnClickListener {
   public final int type;
   public final Object first;
   public final Object second;

   public ClickHandler5(int type, Object first, Object second) {
      this.type = type;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void onClick(View view) {
      int type = this.type;
      Object second = this.second;
      Object first = this.first;
      switch (type) {
         case 1: {
            String url = (String) first;
            View targetView = (View) second;
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            // The activity is started from the stored view's context, not from the clicked view's.
            targetView.getContext().startActivity(intent, null);
            return;
         }
         case 3: {
            com.gi.elmundo.main.utils.LiveFeedItem link = (com.gi.elmundo.main.utils.LiveFeedItem) first;
            ItemClickListener2 opener = (ItemClickListener2) second;
            // A null item or a null URL makes the click do nothing.
            if (link != null) {
               String url = link.getUrl();
               if (url != null) {
                  opener.onFlexWidgetItemClick(url, "livefeed");
               }
            }
            return;
         }
         case 7:
            io.didomi.sdk.ec.d((io.didomi.sdk.zb) first, (io.didomi.sdk.ec) second, view);
            return;
         default:
            io.didomi.sdk.xl.d((io.didomi.sdk.rl.a) first, (io.didomi.sdk.ml.e) second, view);
            return;
      }
   }
}
