/*
 * Keeps strings in memory under their URL in an LRU cache bounded, in kilobytes, to one eighth of
 * the VM's maximum heap, each wrapped in a VolatileObject with its lifetime. The two-argument get
 * and put lock on this and then delegate to the Context-taking versions.
 */
package com.ue.projects.framework.ueconnectivity.cache.inmemory;

import android.content.Context;

import androidx.collection.LruCache;

import com.ue.projects.framework.ueconnectivity.cache.StringCache;

public class VolatileStringsCache implements StringCache
{
  private LruCache<String, VolatileObject<String>> stringCache;

  public VolatileStringsCache()
  {
    this.init();
  }

  private void init()
  {
	if(stringCache == null)
	{
	  final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024L);

	  final int cacheSize = maxMemory / 8;
	  this.stringCache = new LruCache<String, VolatileObject<String>>(cacheSize)
	  {
		@Override
		protected int sizeOf(String key, VolatileObject<String> item)
		{
		  // Cost in KB is length times 8, divided by 1024, plus 8. A 2048-character string counts
		  // 16 + 8 = 24.
		  return (item.getData().length() * 8) / 1024 + 8;
		}
	  };
	}
  }

  public String getString(String url)
  {
	synchronized (this)
	{
	  return this.getString(null, url);
	}

  }

  public void putString(String url, String content)
  {
	synchronized (this)
	{
	  this.putString(null, url, content, null, null);
	}
  }

  @Override
  public String getString(Context c, String url)
  {
	String result = null;
	if(stringCache == null)
	  init();

	try
	{
	  // For a missing url, get returns null, and the caught NullPointerException leaves result
	  // null.
	  result = this.stringCache.get(url).getData();
	}
	catch (NullPointerException e)
	{
	}
	return result;
  }

  @Override
  public void putString(Context c, String url, String value, Long lifeTimeInMilis, Boolean overwrite)
  {
	if(stringCache == null)
	  init();
	this.stringCache.put(url, new VolatileObject<String>(value, lifeTimeInMilis));

  }

  @Override
  public long getLastTimeModified(Context c, String url)
  {
	long result = 0;
	try
	{
	  // Returns 0 for a url that is not in the cache.
	  result = this.stringCache.get(url).getLastModificationTime();
	}
	catch (NullPointerException e)
	{

	}
	return result;
  }
}
