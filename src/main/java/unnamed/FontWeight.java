/*
 * Represents a font weight as an integer checked against the range 1 to 1000, ordered and compared
 * by that integer, with static instances for the common steps 100 through 900.
 */
package unnamed;

/**
 * Peso (weight) de una fuente, representado por un entero entre 1 y 1000.
 */
public final class FontWeight implements Comparable {
   
   public final int weight;
   /**
    * Semi-bold weight (600).
    */
   public static final FontWeight SemiBold;
   /**
    * Normal weight (400).
    */
   public static final FontWeight Normal;
   /**
    * Medium weight (500).
    */
   public static final FontWeight Medium;
   /**
    * Bold weight (700).
    */
   public static final FontWeight Bold;
   
   static {
      FontWeight weight100 = new FontWeight(100);
      FontWeight weight200 = new FontWeight(200);
      FontWeight weight300 = new FontWeight(300);
      Normal = new FontWeight(400);
      Medium = new FontWeight(500);
      SemiBold = new FontWeight(600);
      Bold = new FontWeight(700);
      FontWeight weight800 = new FontWeight(800);
      FontWeight weight900 = new FontWeight(900);
      FontWeight[] weights = new FontWeight[]{weight100, weight200, weight300, Normal, Medium, SemiBold, Bold, weight800, weight900};
      kotlin.collections.CollectionsKt.listOf(weights);
   }
   
   public FontWeight(int weight) {
      this.weight = weight;
      // Accepts 1 through 1000 inclusive: 1000 passes since 1000 < 1001, while 0 or 1001 reach
      // Failures.illegalArgument; the field is assigned before this check runs.
      if (!(1 <= weight && weight < 1001)) {
         Failures.illegalArgument("Font weight can be in range [1, 1000]. Current value: " + weight);
      }
   }
   
   @Override
   public final int compareTo(Object other) {
      // Ordering follows the numeric weight, so Normal (400) sorts before Bold (700).
      return StringUtils3.compare(this.weight, ((FontWeight)other).weight);
   }
   @Override
   public final boolean equals(Object other) {
      // Equality uses only the weight, matching hashCode, which returns the weight itself.
      return this == other ? true : (!(other instanceof FontWeight) ? false : this.weight == ((FontWeight)other).weight);
   }
   @Override
   public final int hashCode() {
      return this.weight;
   }
   @Override
   public final String toString() {
      return ErrorLogger2.appendAndFinish(new StringBuilder("FontWeight(weight="), this.weight, ')');
   }
}
