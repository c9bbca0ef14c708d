/*
 * Abstract subclass of FeatureGate that adds no members of its own.
 */
package unnamed;

public abstract class BaseDispatchTarget extends FeatureGate
{
}
