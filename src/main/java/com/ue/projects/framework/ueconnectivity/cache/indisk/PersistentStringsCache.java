/*
 * Stores each text as UTF-8 in a file under the app's cache folder, named by a hex hash of its
 * url, with its absolute expiry time in milliseconds in a sibling file ending in .expiry.
 * putString writes both files, and getString checks the expiry before reading. getString and
 * putString lock on the instance, so a read, expiry check and delete cannot interleave with a
 * write of the same pair.
 */
package com.ue.projects.framework.ueconnectivity.cache.indisk;

import android.content.Context;
import android.util.Log;

import com.ue.projects.framework.ueconnectivity.cache.StringCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A cache of texts kept in files of the app's cache folder, so it outlives the process. Each url
 * has its file (named by the url's hash); its expiry time is kept in a file beside it. Without a
 * context nothing is read or stored.
 */
public class PersistentStringsCache implements StringCache
{
  private static final String TAG = "PersistentStringsCache";
  private static final String FOLDER = "ue_strings_cache";
  private static final String EXPIRY_SUFFIX = ".expiry";

  @Override
  public String getString(Context c, String url)
  {
    if (c == null || url == null)
      return null;
    synchronized (this)
    {
      File file = getFile(c, url);
      if (!file.exists())
        return null;
      long expiry = readExpiry(c, url);
      // An expiry of 0 means no expiry file or an unreadable one, so the entry never expires.
      // Example: stored at 1000 with a lifetime of 500 gives 1500; a read at 1501 deletes both
      // files.
      if (expiry > 0 && System.currentTimeMillis() > expiry)
      {
        // Expired entries are removed when read.
        file.delete();
        new File(file.getPath() + EXPIRY_SUFFIX).delete();
        return null;
      }
      try
      {
        return new String(readAll(file), StandardCharsets.UTF_8);
      }
      catch (IOException e)
      {
        Log.e(TAG, "Cannot read the cached " + url, e);
        return null;
      }
    }
  }

  @Override
  public void putString(Context c, String url, String value, Long lifeTimeInMilis, Boolean overwrite)
  {
    if (c == null || url == null || value == null)
      return;
    synchronized (this)
    {
      File file = getFile(c, url);
      // Only an explicit FALSE keeps an existing entry; a null overwrite replaces it like TRUE.
      if (file.exists() && Boolean.FALSE.equals(overwrite))
        return;
      try
      {
        write(file, value.getBytes(StandardCharsets.UTF_8));
        File expiryFile = new File(file.getPath() + EXPIRY_SUFFIX);
        // A null lifetime removes any old expiry file, so the previous value's deadline does not
        // carry over to the new text.
        if (lifeTimeInMilis != null)
          write(expiryFile, String.valueOf(System.currentTimeMillis() + lifeTimeInMilis).getBytes(StandardCharsets.UTF_8));
        else
          expiryFile.delete();
      }
      catch (IOException e)
      {
        Log.e(TAG, "Cannot cache " + url, e);
      }
    }
  }

  @Override
  public long getLastTimeModified(Context c, String url)
  {
    if (c == null || url == null)
      return 0;
    File file = getFile(c, url);
    // This is the data file's time, so each rewrite through putString moves it forward.
    return file.exists() ? file.lastModified() : 0;
  }

  private long readExpiry(Context c, String url)
  {
    File expiryFile = new File(getFile(c, url).getPath() + EXPIRY_SUFFIX);
    if (!expiryFile.exists())
      return 0;
    try
    {
      // Text that is not a number becomes 0 here, which getString treats as never expiring.
      return Long.parseLong(new String(readAll(expiryFile), StandardCharsets.UTF_8).trim());
    }
    catch (IOException | NumberFormatException e)
    {
      return 0;
    }
  }

  private File getFile(Context c, String url)
  {
    // The folder is created on first use, so callers need no setup step.
    File folder = new File(c.getCacheDir(), FOLDER);
    if (!folder.exists())
      folder.mkdirs();
    return new File(folder, hash(url));
  }

  private static String hash(String url)
  {
    try
    {
      // A SHA-1 hex gives a 40-character name for any url, whatever characters the url holds.
      byte[] digest = MessageDigest.getInstance("SHA-1").digest(url.getBytes(StandardCharsets.UTF_8));
      StringBuilder sb = new StringBuilder();
      for (byte b : digest)
        sb.append(String.format("%02x", b));
      return sb.toString();
    }
    catch (NoSuchAlgorithmException e)
    {
      // The fallback name is the decimal String.hashCode, which may carry a minus sign.
      return String.valueOf(url.hashCode());
    }
  }

  private static byte[] readAll(File file) throws IOException
  {
    try (InputStream in = new FileInputStream(file))
    {
      byte[] buffer = new byte[(int) file.length()];
      int read = 0;
      // The loop is needed because a single read may return fewer bytes than asked for.
      while (read < buffer.length)
      {
        int n = in.read(buffer, read, buffer.length - read);
        if (n < 0)
          break;
        read += n;
      }
      return buffer;
    }
  }

  private static void write(File file, byte[] data) throws IOException
  {
    try (OutputStream out = new FileOutputStream(file))
    {
      out.write(data);
    }
  }
}
