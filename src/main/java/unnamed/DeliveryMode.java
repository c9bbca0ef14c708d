/*
 * Three delivery guarantees whose getNumber values are 0, 1 and 2 in declaration order.
 */
package unnamed;

public enum DeliveryMode
  implements ProtocolEnum
{
  AT_MOST_ONCE(0),
  EXACTLY_ONCE(1),
  AT_LEAST_ONCE(2);

  public final int number;

  private DeliveryMode(int number)
  {
    this.number = number;
  }

  @Override
  public final int getNumber()
  {
    return this.number;
  }
}
