package unnamed;

public interface DeliveryListener
{
  public static final ArrangementKind pool = new ArrangementKind(21);

  /**
   * Single callback; the value arrives as an untyped Object.
   */
  public abstract void deliver(Object paramObject);
}
