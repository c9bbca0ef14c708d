package com.ue.projects.framework.ueconnectivity.cache.inmemory;

/**
 * A value kept in a memory cache, with the time it was stored and how long it stays valid (null:
 * until it is evicted).
 */
public class VolatileObject<T>
{
  private final T data;
  private final long lastModificationTime;
  private final Long lifeTimeInMilis;

  public VolatileObject(T data, Long lifeTimeInMilis)
  {
    this.data = data;
    this.lifeTimeInMilis = lifeTimeInMilis;
    this.lastModificationTime = System.currentTimeMillis();
  }

  public VolatileObject(T data, Integer lifeTimeInMilis)
  {
    this(data, lifeTimeInMilis != null ? Long.valueOf(lifeTimeInMilis.longValue()) : null);
  }

  /**
   * The value, or null once its life time has passed.
   */
  public T getData()
  {
    return isExpired() ? null : data;
  }

  public long getLastModificationTime()
  {
    return lastModificationTime;
  }

  public boolean isExpired()
  {
    return lifeTimeInMilis != null && System.currentTimeMillis() - lastModificationTime > lifeTimeInMilis;
  }
}
