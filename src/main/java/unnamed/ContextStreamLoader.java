/*
 * Hands PlatformLoader the given context with InputStream.class as its fixed type.
 */
package unnamed;

import android.content.Context;

import java.io.InputStream;

public final class ContextStreamLoader extends PlatformLoader {
   public ContextStreamLoader(Context context) {
      super(context, InputStream.class);
   }
}
