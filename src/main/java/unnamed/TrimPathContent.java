/*
 * Vector path node that rebuilds its path from a list of path nodes when they change, trims it,
 * and then fills and strokes the trimmed path. Dirty flags decide the work per frame: pathDirty
 * forces a rebuild and retrim, needsTrim forces only a retrim, and dashDirty forces a new stroke
 * style. Trimming keeps the part between trimStart and trimEnd, both shifted by trimOffset and
 * measured as fractions of the path length. When the range covers the whole path, the source path
 * is drawn directly.
 */
package unnamed;

import kotlin.collections.EmptyList;
import android.graphics.Path;

import java.util.List;

public final class TrimPathContent extends VectorNode {
   public float trimStart;
   public float trimEnd = 1.0F;
   public float trimOffset;
   public List paths;
   public boolean pathDirty;
   public ComparatorFactory fill;
   public ComparatorFactory stroke;
   public float strokeWidth;
   public float miterLimit;
   public StrokeStyle dashEffect;
   public boolean dashDirty;
   public float fillAlpha;
   public float strokeAlpha;
   public final CanvasHolder path;
   public CanvasHolder trimmedPath;
   public boolean needsTrim;
   public int cap;
   public int join;
   public final Lazy2 measure$delegate;

   @Override
   public final void draw(DrawContext canvas) {
      // A rebuild always retrims, because the trimmed path is derived from the rebuilt source.
      if (this.pathDirty) {
         Logger3.applyPathNodes(this.paths, this.path);
         this.applyTrim();
      } else if (this.needsTrim) {
         this.applyTrim();
      }

      // Both flags are cleared only after the work is done, so the next frame reuses the trimmed
      // path.
      this.pathDirty = false;
      this.needsTrim = false;
      ComparatorFactory brush = this.fill;
      if (brush != null) {
         DrawContext.drawPath(canvas, this.trimmedPath, brush, this.fillAlpha, null, 56);
      }

      brush = this.stroke;
      if (brush != null) {
         StrokeStyle style = this.dashEffect;
         // The stroke style is cached and rebuilt only when its parameters changed or none exists
         // yet.
         if (this.dashDirty || style == null) {
            style = new StrokeStyle(this.strokeWidth, this.miterLimit, this.cap, this.join, 16);
            this.dashEffect = style;
            this.dashDirty = false;
         }

         DrawContext.drawPath(canvas, this.trimmedPath, brush, this.strokeAlpha, style, 48);
      }

   }

   public final void applyTrim() {
      float startFraction = this.trimStart;
      CanvasHolder source = this.path;
      // The full range 0 to 1 shares the source path without measuring or copying it.
      if (startFraction == 0.0F && this.trimEnd == 1.0F) {
         this.trimmedPath = source;
      } else {
         CanvasHolder current = this.trimmedPath;
         // A separate trimmed path is rewound in place and keeps its fill type. If it is still the
         // source, a new path is created so trimming never overwrites the source.
         if (current != source) {
            boolean evenOdd = current.androidPath.getFillType() == Path.FillType.EVEN_ODD;
            this.trimmedPath.androidPath.rewind();
            this.trimmedPath.androidPath.setFillType(evenOdd ? Path.FillType.EVEN_ODD : Path.FillType.WINDING);
         } else {
            this.trimmedPath = PathFactory.create();
         }

         Lazy2 measure = this.measure$delegate;
         ((Measure)measure.getValue()).pathMeasure.setPath(source.androidPath, false);
         float length = ((Measure)measure.getValue()).pathMeasure.getLength();
         float offset = this.trimOffset;
         // Example with length 100: start 0.8, end 0.2 and offset 0.1 give start 90 and end 30.
         // Because start > end, the segment wraps as 90 to 100 plus 0 to 30. An end of 1.0 with
         // offset 0 becomes 0 through the modulo, which also takes the wrap branch.
         float start = (this.trimStart + offset) % 1.0F * length;
         float end = (this.trimEnd + offset) % 1.0F * length;
         if (start > end) {
            ((Measure)measure.getValue()).getSegment(start, length, this.trimmedPath);
            ((Measure)measure.getValue()).getSegment(0.0F, end, this.trimmedPath);
         } else {
            ((Measure)measure.getValue()).getSegment(start, end, this.trimmedPath);
         }
      }

   }

   @Override
   public final String toString() {
      return this.path.toString();
   }

   public TrimPathContent() {
      int defaultMode = DefaultValues.DEFAULT_MODE;
      this.paths = EmptyList.INSTANCE;
      this.strokeAlpha = 1.0F;
      this.cap = 0;
      this.join = 0;
      this.miterLimit = 4.0F;
      this.pathDirty = true;
      this.dashDirty = true;
      this.fillAlpha = 1.0F;
      this.path = PathFactory.create();
      this.trimmedPath = this.path;
      // The path measure is created lazily on first trim, so nodes that are never trimmed do not
      // build one.
      this.measure$delegate = MapHelper.lazy(3, MeasureFactory.INSTANCE);
   }
}
