/*
 * Four variance kinds whose getNumber values are 0 to 3 in declaration order.
 */
package unnamed;

public enum Variance
  implements ProtocolEnum
{
  IN(0),
  OUT(1),
  INV(2),
  STAR(3);

  public final int value;

  private Variance(int value)
  {
    this.value = value;
  }

  @Override
  public final int getNumber()
  {
    return this.value;
  }
}
