/*
 * A loader bound to the ParcelFileDescriptor type, which passes the context and that class to its
 * base.
 */
package unnamed;

import android.content.Context;
import android.os.ParcelFileDescriptor;

public final class ParcelFileDescriptorLoader extends PlatformLoader
{
  public ParcelFileDescriptorLoader(Context c)
  {
    super(c, ParcelFileDescriptor.class);
  }
}
