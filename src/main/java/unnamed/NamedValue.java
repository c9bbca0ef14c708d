/*
 * Base for values that carry a name, fixed once at construction.
 */
package unnamed;

public abstract class NamedValue {
   public final String name;

   public NamedValue(String name) {
      this.name = name;
   }
}
