/*
 * A character span that sets underline and strike-through on the paint from two fixed flags. Each
 * setter is called every time, so a false flag turns that decoration off.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class UnderlineStrikeStyle extends CharacterStyle {
   public final boolean underline;
   public final boolean strikeThrough;

   @Override
   public final void updateDrawState(final TextPaint paint) {
      paint.setUnderlineText(this.underline);
      paint.setStrikeThruText(this.strikeThrough);
   }

   public UnderlineStrikeStyle(final boolean underline, final boolean strikeThrough) {
      super();
      this.underline = underline;
      this.strikeThrough = strikeThrough;
   }
}
