/*
 * Builds a quarter-circle corner into the given transform: a 90-degree arc starting at 180 degrees
 * inside a square whose side is twice the radius, then its radial shadow, then the point where the
 * arc ends. Later code reads that end point from the transform.
 */
package unnamed;

public final class CircularCornerEdge extends CornerTreatment {

   @Override
   public final void transformAt(ViewTransform edgeTransform, float width, float height) {
      float sweepAngle = 90.0F;
      float startAngle = 180.0F;
      // The height parameter is reused to hold the radius, which is width times height. For
      // example, width 16 and height 0.5 give radius 8, diameter 16 and arc bounds from 0 to 16.
      height = width * height;
      edgeTransform.reset(height, startAngle, 90.0f);
      float diameter = height * 2.0F;
      ArcShape edge = new ArcShape(0.0F, 0.0F, diameter, diameter);
      edge.startAngle = startAngle;
      edge.sweepAngle = 90.0F;
      edgeTransform.operations.add(edge);
      RadialShadowDrawer shadow = new RadialShadowDrawer(edge);
      edgeTransform.addConnectingShadow(startAngle);
      edgeTransform.shadowOperations.add(shadow);
      edgeTransform.currentShadowAngle = startAngle + sweepAngle;
      float centerX = (0.0F + diameter) * 0.5F;
      float radius = (diameter - 0.0F) * 0.5F;
      // The bounds are a square from the origin, so the one centre value serves for both axes. At
      // 270 degrees, cos is 0 and sin is -1, so radius 8 gives endX 8 and endY 0.
      edgeTransform.endX = centerX + radius * (float) Math.cos(Math.toRadians(edgeTransform.currentShadowAngle));
      edgeTransform.endY = centerX + radius * (float) Math.sin(Math.toRadians(edgeTransform.currentShadowAngle));
   }
}
