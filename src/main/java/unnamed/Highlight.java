/*
 * Pairs an x index with a data-set index; toString always prints stack index -1.
 */
package unnamed;

public final class Highlight {
   public int xIndex;
   public int dataSetIndex;

   @Override
   public final String toString() {
      return "Highlight, xIndex: " + this.xIndex + ", dataSetIndex: " + this.dataSetIndex + ", stackIndex (only stacked barentry): " + -1;
   }
}
