/*
 * Text span that draws and measures its text with a given Typeface, through one shared routine for
 * both passes. When the paint's previous typeface had a style the new one lacks, that style is
 * imitated on the paint.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public final class CustomTypefaceSpan extends TypefaceSpan {
   public final Typeface typeface;

   public CustomTypefaceSpan(Typeface typeface) {
      super("");
      this.typeface = typeface;
   }

   public static void applyTypeface(TextPaint paint, Typeface typeface) {
      Typeface oldTypeface = paint.getTypeface();
      int oldStyle;
      if (oldTypeface == null) {
         oldStyle = 0;
      } else {
         oldStyle = oldTypeface.getStyle();
      }

      // styles the old typeface had but the new one lacks are faked
      int missingStyle = oldStyle & ~typeface.getStyle();
      // Bit 1 is bold: an old bold-italic style (3) with a new italic typeface (2) gives 3 & ~2 =
      // 1, so only fake bold is set.
      if ((missingStyle & 1) != 0) {
         paint.setFakeBoldText(true);
      }

      // Bit 2 is italic, imitated with a -0.25 horizontal skew.
      if ((missingStyle & 2) != 0) {
         paint.setTextSkewX(-0.25F);
      }

      paint.setTypeface(typeface);
   }

   @Override
   public final void updateDrawState(TextPaint paint) {
      applyTypeface(paint, this.typeface);
   }

   @Override
   public final void updateMeasureState(TextPaint paint) {
      applyTypeface(paint, this.typeface);
   }
}
