/*
 * Hands out shared caches by cache type from a single instance created when the class loads. The
 * three caches are built once with that instance and reused for every request, so all callers
 * share the same stored strings and images. NONE yields null, so callers must check the result
 * before use.
 */
package com.ue.projects.framework.ueconnectivity.cache;

import com.ue.projects.framework.ueconnectivity.cache.indisk.PersistentStringsCache;
import com.ue.projects.framework.ueconnectivity.cache.inmemory.VolatileImagesCache;
import com.ue.projects.framework.ueconnectivity.cache.inmemory.VolatileStringsCache;

public class CacheManager
{
  private static CacheManager INSTANCE = new CacheManager();
  private VolatileImagesCache volatileImagesCache = new VolatileImagesCache();

  private VolatileStringsCache volatileStringCache = new VolatileStringsCache();
  private PersistentStringsCache persistentStringCache = new PersistentStringsCache();

  public static CacheManager getInstance()
  {
    return CacheManager.INSTANCE;
  }


  // Cache types
  // NONE : For nulled cache
  // PERSISTENT : for saved on Disk Persisten for two or more instances (Not nuled)
  // VOLATILE : Caché on memory used for a short time

  public enum CacheType
  {
    NONE,
    PERSISTENT,
    VOLATILE;
  }

  /**
   * A null type throws NullPointerException at the switch, since Java switches on enums fail on
   * null.
   */
  public StringCache getStringCacheInstance(CacheType type)
  {
		StringCache returnedInstance;
  	switch (type)
  	{
    	case PERSISTENT:
        returnedInstance = this.persistentStringCache;
      break;
      case VOLATILE:
        returnedInstance = this.volatileStringCache;
      break;
      case NONE:
        returnedInstance = null;
      break;
      default:
        returnedInstance = this.volatileStringCache;
      break;
    }
    return returnedInstance;
   }

  /**
   * There is no persistent image cache, so PERSISTENT falls to the default and gets the in-memory
   * image cache.
   */
  public ImageCache getImageCacheInstance(CacheType type)
  {
  	ImageCache  returnedInstance;

  	switch (type)
  	{
    	case VOLATILE:
        returnedInstance = this.volatileImagesCache;
      break;
      case NONE:
        returnedInstance = null;
      break;
      default:
        returnedInstance = this.volatileImagesCache;
      break;
    }
    return returnedInstance;
   }
}
