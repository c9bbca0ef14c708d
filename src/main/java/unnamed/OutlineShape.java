/*
 * Shape provider that turns a layout size into a rectangle outline.
 */
package unnamed;

public final class OutlineShape implements ShapeProvider {
   // Extends the outline 30 dp above and below the given size.
   @Override
   public final ShapeOutline createOutline(long perpendicularToConeAxis, TextDirection horizontalVector, DensityScope leaseAndTerminateAllData) {
      Filter2 shaderBrush = ShaderHolder.defaultShader;
      // At density 2, 30 dp is 60 px, so a 100 x 50 size gives a rectangle from (0, -60) to (100,
      // 110).
      float offset = leaseAndTerminateAllData.toPx(30.0F);
      return new RectangleOutline(new OutlineRect(0.0F, -offset, SizeUtils.width(perpendicularToConeAxis), SizeUtils.height(perpendicularToConeAxis) + offset));
   }
}
