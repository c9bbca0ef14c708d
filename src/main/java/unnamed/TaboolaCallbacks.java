/*
 * Relays a classic unit's load, render, resize, click and event callbacks back into that
 * TBLClassicUnit and the objects reached through its static accessors. Most handlers act only when
 * the value from k or i is non-null. The render and resize handlers first require q to accept the
 * id and the callback name. Debug and warning lines go through Logger3.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.cyratra.android.TBLClassicUnit;
import kotlin.jvm.functions.Function0;

public final class TaboolaCallbacks extends TaboolaListenerBase {
   public final TBLClassicUnit unit;

   public TaboolaCallbacks(TBLClassicUnit unit) {
      super();
      this.unit = unit;
   }

   @Override
   public final void onLoadStarted() {
      if (TBLClassicUnit.k(this.unit) != null) {
         InterstitialUnit interstitial = (InterstitialUnit) TBLClassicUnit.k(this.unit);
         // The load callback is optional and is only invoked after the state update.
         InterstitialUnit.updateState(interstitial, 3);
         Function0 callback = interstitial.loadCallback;
         if (callback != null) {
            callback.invoke();
         }
      }

   }

   @Override
   public final void onRenderFailedCallback(String message) {
      if (TBLClassicUnit.k(this.unit) != null) {
         TBLClassicUnit.k(this.unit).getClass();
      }

   }

   @Override
   public final void onEvent(int actionType, String data) {
      if (TBLClassicUnit.i(this.unit) != null) {
         Logger3.debug("TaboolaSDK", "CALLBACK: TBLClassicUnit onEvent() actionType = " + actionType + " data = " + data);
         TBLClassicUnit.i(this.unit).onEvent(actionType, data);
      }

   }

   @Override
   public final boolean onItemClick(String placementName, String itemId, String clickUrl, boolean isOrganic, String customData) {
      // The k branch and the i branch are independent, so one click can reach both.
      if (TBLClassicUnit.k(this.unit) != null) {
         InterstitialUnit interstitial = (InterstitialUnit) TBLClassicUnit.k(this.unit);
         interstitial.listener.notifyClick();
         InterstitialUnit.updateState(interstitial, 4);
      }

      if (TBLClassicUnit.i(this.unit) != null) {
         Logger3.debug("TaboolaSDK",
               StringBuilders.of("CALLBACK: TBLClassicUnit onItemClick() placementName - ", placementName, " itemid = ", itemId,
               " clickUrl = ").append(clickUrl).append(" isOrganic = ").append(isOrganic).append(" customData = ").append(customData)
               .toString());
         // When d holds, the listener's onClassicItemClick is called and the return value comes
         // from c. Otherwise the listener's own onItemClick result is returned.
         if (TBLClassicUnit.d(this.unit)) {
            TBLClassicUnit.i(this.unit).onClassicItemClick(placementName, itemId, clickUrl, isOrganic, customData);
            return TBLClassicUnit.c(this.unit);
         }

         return TBLClassicUnit.i(this.unit).onItemClick(placementName, itemId, clickUrl, isOrganic, customData);
      }

      // Without a value from i, true is returned whatever the k branch did.
      return true;
   }

   @Override
   public final void onOrientationChange(int orientation) {
      TBLClassicUnit unit = this.unit;
      // The orientation is converted through MapHelper and forwarded without the null checks the
      // other handlers make.
      int converted = MapHelper.convert(orientation);
      unit.onOrientationChange(converted);
   }

   @Override
   public final void onRenderFailed(String taboolaId, String error) {
      if (TBLClassicUnit.q(this.unit, taboolaId, "onRenderFailed")) {
         Logger3.warn(TBLClassicUnit.t(), "onRenderFailed: " + taboolaId + " " + error);
         this.unit.dispatchLoadFailed(error);
      }

   }

   @Override
   public final void onRenderSuccessful(String taboolaId, int numberOfRecommendations) {
      if (TBLClassicUnit.q(this.unit, taboolaId, "onRenderSuccessful")) {
         if (TBLClassicUnit.h(this.unit) != null) {
            View view = TBLClassicUnit.m(this.unit);
            // The border is only drawn on views without a background of their own.
            if (view != null && view.getBackground() == null) {
               BorderStyle style = TBLClassicUnit.h(this.unit);
               View target = TBLClassicUnit.m(this.unit);
               GradientDrawable drawable = new GradientDrawable();
               float cornerRadius = style.cornerRadius;
               // A zero or negative radius leaves the drawable's default corners.
               if (cornerRadius > 0.0F) {
                  drawable.setCornerRadius(cornerRadius);
               }

               // Fill color 0 is fully transparent ARGB, so only the stroke from the style's width
               // and color shows.
               drawable.setColor(0);
               drawable.setStroke(style.width, style.color);
               target.setBackground(drawable);
            }
         }

         Logger3.debug(TBLClassicUnit.t(), "onRenderSuccessful: " + taboolaId);
         this.unit.dispatchLoadSuccessful();
      }

   }

   @Override
   public final void onResize(String taboolaId, int contentHeight) {
      if (TBLClassicUnit.q(this.unit, taboolaId, "onResize")) {
         // The incremented value is written through o before the e check. It therefore grows even
         // when e is 3 and the method returns without resizing.
         TBLClassicUnit.o(this.unit, TBLClassicUnit.f(this.unit) + 1);
         if (TBLClassicUnit.e(this.unit) == 3) {
            return;
         }

         // The widget is resized with the converted height and the new f value. The listener and r
         // below receive the raw contentHeight instead.
         int height = MapHelper.convert(contentHeight);
         this.unit.resizeWidget(TBLClassicUnit.f(this.unit), height);
         if (TBLClassicUnit.i(this.unit) != null) {
            Logger3.debug("TaboolaSDK", "CALLBACK: TBLClassicUnit onResize() height - " + contentHeight);
            TBLClassicUnit.i(this.unit).onResize(contentHeight);
            TBLClassicUnit.r(this.unit, TBLClassicUnit.f(this.unit), contentHeight);
         }
      }

   }

   @Override
   public final void onUpdateContentCompleted() {
      if (TBLClassicUnit.i(this.unit) != null) {
         Logger3.debug("TaboolaSDK", "CALLBACK: TBLClassicUnit onUpdateContentCompleted()");
         TBLClassicUnit.i(this.unit).onUpdateContentCompleted();
      }

   }
}
