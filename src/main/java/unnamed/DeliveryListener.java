/*
 * Callback that receives one delivered object.
 */
package unnamed;

public interface DeliveryListener
{

  public abstract void deliver(Object paramObject);
}
