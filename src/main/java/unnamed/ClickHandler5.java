package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.gi.elmundo.main.activities.PurchaseActivity;

/**
 * One listener dispatching on type. The first and second values are cast per case, so a mismatched
 * pair throws ClassCastException on click.
 */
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
         case 0: {
            ItemClickListener listener = (ItemClickHandler) first;
            ListItem item = (ListItem) second;
            kotlin.jvm.internal.Intrinsics.checkNotNull(view);
            listener.onItemClick(view, item);
            return;
         }
         case 1: {
            String url = (String) first;
            View targetView = (View) second;
            // Opens the URL with ACTION_VIEW from the target view's context rather than the
            // clicked view. If no activity can handle the URL, startActivity throws.
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            targetView.getContext().startActivity(intent, null);
            return;
         }
         case 2: {
            SelectionHost host = (SelectionHost) first;
            SelectableItem item = (SelectableItem) second;
            kotlin.jvm.internal.Intrinsics.checkNotNull(view);
            host.onItemSelected(item);
            return;
         }
         case 3: {
            com.gi.elmundo.main.utils.LiveFeedItem link = (com.gi.elmundo.main.utils.LiveFeedItem) first;
            ItemClickListener2 opener = (ItemClickListener2) second;
            // A null link or URL is ignored without any feedback.
            if (link != null) {
               String url = link.getUrl();
               if (url != null) {
                  opener.onFlexWidgetItemClick(url, "livefeed");
               }
            }
            return;
         }
         case 4: {
            PurchaseActivity activity = (PurchaseActivity) first;
            PurchaseOption option = (PurchaseOption) second;
            int requestCode = PurchaseActivity.requestCode;
            // A null option passes a null product id.
            PurchaseNavigator.startPurchase(activity, null, option != null ? option.getProductId() : null);
            return;
         }
         case 5: {
            DismissibleDialog dialog = (OptionsDialog) first;
            ((View.OnClickListener) second).onClick(view);
            dialog.dismiss(1);
            return;
         }
         case 6: {
            OptaWidgetHolder holder = (OptaWidgetHolder) first;
            OptaWidget widget = (OptaWidget) second;
            ImageView toggleIcon = holder.toggleIcon;
            View container = holder.widgetContainer;
            int visibility = container.getVisibility();
            WebView webView = holder.webView;
            // 0 is View.VISIBLE and 8 is View.GONE; each click toggles the container and its icon.
            if (visibility == 0) {
               AnalyticsTracker.trackEvent(webView.getContext(), "widget-opta-cerrar");
               container.setVisibility(8);
               toggleIcon.setImageResource(2131231238);
            } else {
               AnalyticsTracker.trackEvent(webView.getContext(), "widget-opta-abrir");
               container.setVisibility(0);
               toggleIcon.setImageResource(2131231254);
               // The loading view is shown and the URL reloaded every time the widget is opened.
               holder.loadingView.setVisibility(0);
               webView.loadUrl(widget.getUrl());
            }
            return;
         }
         case 7:
            io.didomi.sdk.ec.d((io.didomi.sdk.zb) first, (io.didomi.sdk.ec) second, view);
            return;
         default:
            // Every type other than 0 to 7 falls through to this case.
            io.didomi.sdk.xl.d((io.didomi.sdk.rl.a) first, (io.didomi.sdk.ml.e) second, view);
            return;
      }
   }
}
