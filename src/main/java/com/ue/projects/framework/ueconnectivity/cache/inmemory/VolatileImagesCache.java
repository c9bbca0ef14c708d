/*
 * Keeps drawables in memory under their URL in an LRU cache bounded, in kilobytes, to one eighth
 * of the VM's maximum heap. Each drawable is wrapped in a VolatileObject with its lifetime. sizeOf
 * estimates each entry's cost, so least recently used entries are evicted once the total passes
 * that bound. The two-argument get and put lock on this and then delegate to the Context-taking
 * versions, which take no lock of their own.
 */
package com.ue.projects.framework.ueconnectivity.cache.inmemory;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.collection.LruCache;

import com.ue.projects.framework.ueconnectivity.cache.ImageCache;

public class VolatileImagesCache implements ImageCache
{

  private LruCache<String, VolatileObject<Drawable>> drawableCache;

  public VolatileImagesCache()
  {
    this.init();
  }

  private void init()
  {
    if(this.drawableCache==null)
    {
      // A 256 MB heap gives 262144 KB, so the cache may hold about 32768 KB.
      final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024L);
      final int cacheSize = maxMemory / 8;

      this.drawableCache = new LruCache<String, VolatileObject<Drawable>>(cacheSize)
      {

        @Override
        protected int sizeOf(String key, VolatileObject<Drawable> value)
        {
          if (value.getData() instanceof BitmapDrawable && ((BitmapDrawable)value.getData()).getBitmap() != null)
          {
            Bitmap bitmap = ((BitmapDrawable)value.getData()).getBitmap();
            // Cost in KB is pixel count times bytes per pixel. A 100x100 ARGB_8888 bitmap costs
            // 100*100*4/1024 = 39, and very small bitmaps round down to 0.
            return bitmap.getWidth() * bitmap.getHeight() * getBytesPerPixel(bitmap.getConfig()) / 1024;
          }
          else
          {
            // Other drawables cost 4 bytes per intrinsic pixel plus 8 KB. With intrinsic sizes of
            // -1, this gives 1*4/1024 + 8 = 8.
            return ((value.getData().getIntrinsicHeight() * value.getData().getIntrinsicWidth()) * 4) / 1024 + 8;
          }
        }
      };
    }
  }

  static int getBytesPerPixel(Bitmap.Config config)
  {
      if (config == Bitmap.Config.ARGB_8888)
      {
          return 4;
      }
      else if (config == Bitmap.Config.RGB_565)
      {
          return 2;
      }
      else if (config == Bitmap.Config.ARGB_4444)
      {
          return 2;
      }
      else if (config == Bitmap.Config.ALPHA_8)
      {
          return 1;
      }
      // Any other config, or null, counts as 1 byte per pixel.
      return 1;
  }

  public Drawable getImage(String url)
  {
    synchronized (this)
    {
      return this.getImage(null, url);
    }
  }

  public void putImage(String url, Drawable image)
  {
    synchronized (this)
    {
      this.putImage(null, url, image,null,null);
    }
  }

  @Override
  public Drawable getImage(Context c, String url)
  {
    Drawable result = null;
    if(this.drawableCache==null)
      this.init();
    try
    {
      // For a missing url, get returns null. The resulting NullPointerException is caught, so the
      // method returns null.
      result = drawableCache.get(url).getData();
    }
    catch (NullPointerException e)
    {
    }
    return result;
  }

  @Override
  public void putImage(Context c, String url, Drawable image, Integer lifeTimeInMilis, Boolean overwrite)
  {
    if(this.drawableCache==null)
      this.init();

    // LruCache.put replaces any existing entry under the same url.
    this.drawableCache.put(url, new VolatileObject<Drawable>(image, lifeTimeInMilis));
  }

  @Override
  public long getLastTimeModified(Context c, String url)
  {
    long result = 0;
    try
    {
      // Returns 0 when the url is not cached.
      result = this.drawableCache.get(url).getLastModificationTime();
    }
    catch (NullPointerException e)
    {
    }
    return result;
  }
}
