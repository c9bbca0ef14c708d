/*
 * Mutable flags where isActive is true only if enabled and either forced or visible.
 */
package unnamed;

public final class TriggerFlags {
  public boolean enabled;
  public boolean forced;
  public boolean visible;

  public final boolean isActive() {
    return ((forced) || (visible)) && (enabled);
  }
}
