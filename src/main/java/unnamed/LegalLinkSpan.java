/*
 * Clickable text span that sends the placeholder link targets for terms, privacy and cookies to
 * in-app dialogs opened on the given activity. It draws the link without an underline.
 */
package unnamed;

import android.app.Activity;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.ue.projects.framework.ueregistro.utils.UtilUERegistro;

public final class LegalLinkSpan extends ClickableSpan {
   public final TextView textView;
   public final Activity activity;
   public final URLSpan span;


   public LegalLinkSpan(URLSpan span, TextView textView, Activity activity) {
      this.span = span;
      this.textView = textView;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      String url = this.span.getURL();
      // Nothing happens when the text view has no context.
      if(this.textView.getContext() != null) {
         // Throws NullPointerException at once if the span has no URL.
         url.getClass();
         int target = -1;
         // Only these three exact strings are handled. Any other URL leaves target at -1, and the
         // click does nothing.
         switch(url) {
         case "http://terms":
            target = 0;
            break;
         case "http://privacy":
            target = 1;
            break;
         case "http://cookies":
            target = 2;
            break;
         default:
            break;
         }

         Activity activity = this.activity;
         switch(target) {
         case 0:
            UtilUERegistro.openTermYCondDialog(activity);
            break;
         case 1:
            UtilUERegistro.openPrivacyDialog(activity);
            return;
         case 2:
            UtilUERegistro.openCookiesDialog(activity);
            return;
         default:
            break;
         }
      }
   }

   @Override
   public final void updateDrawState(TextPaint paint) {
      super.updateDrawState(paint);
      // Keeps the rest of the ClickableSpan link styling and removes only the underline.
      paint.setUnderlineText(false);
   }
}
