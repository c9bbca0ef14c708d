/*
 * Paints either a pair of prepared text layouts or a bitmap onto a canvas, using state that
 * callers set in its public fields beforehand. The constructor reads line spacing from theme
 * attributes and scales stroke and shadow sizes to screen density. draw then paints an optional
 * background box, an optional edge effect and the text, and restores the canvas and paint
 * afterwards.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.Objects;

public final class TextLayoutDrawer {

   public final TextPaint textPaint;
   public final Paint backgroundPaint;
   public final Paint bitmapPaint;
   public final float shadowRadius;
   public final float shadowOffset;
   public final float strokeWidth;
   public final float lineSpacingMultiplier;
   public float linePosition;
   public int lineType;
   public int lineAnchor;
   public float position;
   public int positionAnchor;
   public float size;
   public float bitmapHeight;
   public int fillColor;
   public float defaultTextSize;
   public float textSize;
   public float bottomPadding;
   public int boundsLeft;
   public int boundsTop;
   public int boundsRight;
   public int boundsBottom;
   public Layout.Alignment textAlignment;
   public StaticLayout textLayout;
   public StaticLayout outlineLayout;
   public CharSequence text;
   public final float lineSpacingExtra;
   public int translateX;
   public int translateY;
   public int backgroundPadding;
   public int backgroundColor;
   public int effectType;
   public int effectColor;
   public int textColor;
   public Bitmap bitmap;
   public Rect bitmapDstRect;

   public TextLayoutDrawer(Context context) {
      super();
      // The two attributes are read by position: index 0 as a pixel dimension that defaults to 0,
      // and index 1 as a float that defaults to 1.0.
      TypedArray a = context.obtainStyledAttributes(null, new int[]{16843287,
         16843288}, 0, 0);
      this.lineSpacingExtra = (float)a.getDimensionPixelSize(0, 0);
      this.lineSpacingMultiplier = a.getFloat(1, 1.0F);
      a.recycle();
      // Two density-independent pixels, rounded to whole pixels; at 480 dpi this is 2 * 480 / 160
      // = 6.
      this.strokeWidth = (float)Math.round(2.0F * (float)context.getResources().getDisplayMetrics().densityDpi / 160.0F);
      this.shadowRadius = this.strokeWidth;
      this.shadowOffset = this.shadowRadius;
      this.textPaint = new TextPaint();
      this.textPaint.setAntiAlias(true);
      this.textPaint.setSubpixelText(true);
      this.backgroundPaint = new Paint();
      this.backgroundPaint.setAntiAlias(true);
      this.backgroundPaint.setStyle(Style.FILL);
      this.bitmapPaint = new Paint();
      this.bitmapPaint.setAntiAlias(true);
      this.bitmapPaint.setFilterBitmap(true);
   }

   public final void draw(Canvas canvas, boolean textOrBitmap) {
      if(textOrBitmap) {
         StaticLayout textLayout = this.textLayout;
         StaticLayout outlineLayout = this.outlineLayout;
         // Both layouts must be present; if either is null, no text is drawn.
         if(textLayout != null && outlineLayout != null) {
            int saveCount = canvas.save();
            canvas.translate((float)this.translateX, (float)this.translateY);
            // Fully transparent backgrounds are skipped. The box spans the layout height and
            // widens by the padding on each side, so a layout 100 pixels wide with padding 8 runs
            // from -8 to 108.
            if(Color.alpha(this.backgroundColor) > 0) {
               this.backgroundPaint.setColor(this.backgroundColor);
               canvas.drawRect((float)(-this.backgroundPadding), 0.0F, (float)(textLayout.getWidth() + this.backgroundPadding), (float)textLayout.getHeight(), this.backgroundPaint);
            }

            // Type 1 draws a stroked outline copy in the effect colour, which the filled text
            // drawn later covers.
            if(this.effectType == 1) {
               this.textPaint.setStrokeJoin(Join.ROUND);
               this.textPaint.setStrokeWidth(this.strokeWidth);
               this.textPaint.setColor(this.effectColor);
               this.textPaint.setStyle(Style.FILL_AND_STROKE);
               outlineLayout.draw(canvas);
            } else {
               float shadowRadius = this.shadowRadius;
               if(this.effectType == 2) {
                  this.textPaint.setShadowLayer(shadowRadius, this.shadowOffset, this.shadowOffset, this.effectColor);
               } else if(this.effectType == 3 || this.effectType == 4) {
                  // Types 3 and 4 cast two half-offset shadows in opposite directions, one in
                  // opaque white (-1) and one in the effect colour. Type 3 puts the white one
                  // up-left and type 4 puts it down-right. With a radius of 6, the offsets are -3
                  // and 3.
                  boolean outerColor = this.effectType == 3;
                  int outerColor1 = outerColor?-1:this.effectColor;
                  int innerColor = outerColor?this.effectColor:-1;
                  float offset = shadowRadius / 2.0F;
                  this.textPaint.setColor(this.textColor);
                  this.textPaint.setStyle(Style.FILL);
                  this.textPaint.setShadowLayer(shadowRadius, -offset, -offset, outerColor1);
                  // The outline layout carries the up-left shadow, and the main text drawn below
                  // carries the down-right one.
                  outlineLayout.draw(canvas);
                  this.textPaint.setShadowLayer(shadowRadius, offset, offset, innerColor);
               }
            }

            this.textPaint.setColor(this.textColor);
            this.textPaint.setStyle(Style.FILL);
            textLayout.draw(canvas);
            // The shadow layer stays on the paint between calls, so it is cleared here to keep it
            // off the next draw.
            this.textPaint.setShadowLayer(0.0F, 0.0F, 0.0F, 0);
            canvas.restoreToCount(saveCount);
         }
      } else {
         // Both bitmap and destination must have been set, or this throws NullPointerException.
         // The null source rectangle scales the whole bitmap into the destination.
         Objects.requireNonNull(this.bitmapDstRect);
         Objects.requireNonNull(this.bitmap);
         canvas.drawBitmap(this.bitmap, (Rect)null, this.bitmapDstRect, this.bitmapPaint);
      }

   }
}
