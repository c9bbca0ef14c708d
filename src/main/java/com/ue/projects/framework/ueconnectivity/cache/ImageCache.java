package com.ue.projects.framework.ueconnectivity.cache;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * A cache of images by url.
 */
public interface ImageCache
{
  Drawable getImage(Context c, String url);

  void putImage(Context c, String url, Drawable image, Integer lifeTimeInMilis, Boolean overwrite);

  /**
   * When the entry of url was stored, 0 when there is none.
   */
  long getLastTimeModified(Context c, String url);
}
