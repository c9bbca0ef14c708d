/*
 * Carries a single value that is fixed at construction in a final field.
 */
package unnamed;

public final class Holder3 {
  public final Object value;

  public Holder3(Object value) {
    this.value = value;
  }

}
