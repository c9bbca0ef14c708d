/*
 * Keeps the label of a launch result as an immutable string.
 */
package unnamed;

public final class ValueHolder8 {
   public final String value;

   public ValueHolder8(LaunchResult launchResults) {
      this.value = launchResults.label;
   }
}
