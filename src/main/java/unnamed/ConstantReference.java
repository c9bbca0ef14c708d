/*
 * Wraps one fixed value as a ValueReference that is always active, never loading, weighs one and
 * has no entry. Because nothing depends on a queue or an entry, copyFor hands back this same
 * instance.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public class ConstantReference
  implements ValueReference
{
  public final Object value;

  public ConstantReference(Object paramObject)
  {
    this.value = paramObject;
  }

  @Override
  public final ValueReference copyFor(ReferenceQueue paramReferenceQueue, Object paramObject, ReferenceEntry paramReferenceEntry)
  {
    return this;
  }

  @Override
  public final ReferenceEntry getEntry()
  {
    return null;
  }

  @Override
  public final Object get()
  {
    return this.value;
  }

  @Override
  public final Object getKey()
  {
    // The key is the held value itself, so get and getKey always agree.
    return this.value;
  }

  @Override
  public int getWeight()
  {
    return 1;
  }

  @Override
  public final boolean isActive()
  {
    return true;
  }

  @Override
  public final boolean isLoading()
  {
    return false;
  }

  /**
   * A constant reference keeps its value, so new values are ignored.
   */
  @Override
  public final void notifyNewValue(Object paramObject)
  {
  }
}
