/*
 * Abstract ProtoBase subclass whose constructor always passes zero to the base.
 */
package unnamed;

public abstract class FixedSizeBase extends ProtoBase
{
  protected FixedSizeBase()
  {
    super(0);
  }
}
