package com.ue.projects.framework.ueconnectivity.cache;

import android.content.Context;

/**
 * A cache of texts (downloaded documents) by url.
 */
public interface StringCache
{
  String getString(Context c, String url);

  void putString(Context c, String url, String value, Long lifeTimeInMilis, Boolean overwrite);

  /**
   * When the entry of url was stored, 0 when there is none.
   */
  long getLastTimeModified(Context c, String url);
}
