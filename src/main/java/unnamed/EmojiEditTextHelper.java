/*
 * Adapts an emoji text-view helper to the ApiUrlProvider hooks. Each hook reaches the helper only
 * when EmojiSupport reports it is configured; otherwise inputs pass through unchanged. The
 * helper's enabled flag is the shared state: setBold writes it and isSelectable reads it back.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

public final class EmojiEditTextHelper extends ApiUrlProvider {
   public final EmojiTextViewHelper helper;

   public EmojiEditTextHelper(TextView view) {
      this.helper = new EmojiTextViewHelper(view);
   }

   @Override
   public final TransformationMethod wrapTransformationMethod(TransformationMethod method) {
      return !EmojiSupport.isConfigured() ? method : this.helper.wrapTransformation(method);
   }

   @Override
   public final InputFilter[] filterInputs(InputFilter[] filters) {
      return !EmojiSupport.isConfigured() ? filters : this.helper.wrapFilters(filters);
   }

   @Override
   public final boolean isSelectable() {
      return this.helper.enabled;
   }

   @Override
   public final void setBold(boolean enabled) {
      // When unconfigured, the flag is stored without touching the view, so isSelectable still
      // reflects the last setBold call.
      if (!EmojiSupport.isConfigured()) {
         this.helper.enabled = enabled;
      } else {
         this.helper.updateBold(enabled);
      }
   }

   @Override
   public final void setUnderlined(boolean enabled) {
      // Unlike setBold, nothing is recorded when unconfigured, so the call has no effect.
      if (EmojiSupport.isConfigured()) {
         this.helper.updateUnderlined(enabled);
      }
   }
}
