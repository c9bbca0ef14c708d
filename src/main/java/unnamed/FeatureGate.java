/*
 * Abstract switch whose subclasses decide whether a feature is on.
 */
package unnamed;

public abstract class FeatureGate {
   public abstract boolean isEnabled();
}
