/*
 * Holds text styling attributes where -1, null, Float.MAX_VALUE or a false has-flag mean unset.
 * inheritFrom fills unset values from a parent, so a child's own values win.
 */
package unnamed;

import android.text.Layout;

public final class TextStyle {
   public int bold;
   public int italic;
   public int underline;
   public int lineThrough;
   public float fontSize;
   public String fontFamily;
   public int fontColor;
   public RubyStyle ruby;
   public int backgroundColor;
   public int rubyPosition;
   public int textCombine;
   public String language;
   public int combinedStyle;
   public Layout.Alignment textAlignment;
   public Layout.Alignment secondaryAlignment;
   public float lineHeight;
   /**
    * Separate flags are needed because every int is a valid color, so no sentinel value is free.
    */
   public boolean hasFontColor;
   public boolean hasBackgroundColor;
   public int fontSizeUnit;


   public TextStyle() {
      this.bold = -1;
      this.italic = -1;
      this.underline = -1;
      this.lineThrough = -1;
      this.fontSizeUnit = -1;
      this.rubyPosition = -1;
      this.combinedStyle = -1;
      this.textCombine = -1;
      this.lineHeight = Float.MAX_VALUE;
   }


   public final void inheritFrom(TextStyle parent) {
      // A null parent leaves the style unchanged.
      if (parent != null) {
         if (!this.hasFontColor && parent.hasFontColor) {
            this.fontColor = parent.fontColor;
            this.hasFontColor = true;
         }

         // For example, a child underline of -1 with a parent of 1 gives 1, while a child value of
         // 0 stays 0.
         if (this.underline == -1) {
            this.underline = parent.underline;
         }

         if (this.lineThrough == -1) {
            this.lineThrough = parent.lineThrough;
         }

         if (this.fontFamily == null) {
            String family = parent.fontFamily;
            if (family != null) {
               this.fontFamily = family;
            }
         }

         if (this.bold == -1) {
            this.bold = parent.bold;
         }

         if (this.italic == -1) {
            this.italic = parent.italic;
         }

         if (this.combinedStyle == -1) {
            this.combinedStyle = parent.combinedStyle;
         }

         if (this.textAlignment == null) {
            Layout.Alignment alignment = parent.textAlignment;
            if (alignment != null) {
               this.textAlignment = alignment;
            }
         }

         if (this.secondaryAlignment == null) {
            Layout.Alignment secondary = parent.secondaryAlignment;
            if (secondary != null) {
               this.secondaryAlignment = secondary;
            }
         }

         if (this.textCombine == -1) {
            this.textCombine = parent.textCombine;
         }

         // Size and its unit move together, keyed on the unit alone: a unit of -1 takes both from
         // the parent even if fontSize was set.
         if (this.fontSizeUnit == -1) {
            this.fontSizeUnit = parent.fontSizeUnit;
            this.fontSize = parent.fontSize;
         }

         if (this.ruby == null) {
            this.ruby = parent.ruby;
         }

         if (this.lineHeight == Float.MAX_VALUE) {
            this.lineHeight = parent.lineHeight;
         }

         if (!this.hasBackgroundColor && parent.hasBackgroundColor) {
            this.backgroundColor = parent.backgroundColor;
            this.hasBackgroundColor = true;
         }

         // Only a set parent position is copied; for example, child -1 and parent 2 gives 2.
         if (this.rubyPosition == -1) {
            int position = parent.rubyPosition;
            if (position != -1) {
               this.rubyPosition = position;
            }
         }
      }

   }
}
