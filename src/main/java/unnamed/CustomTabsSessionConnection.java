/*
 * Final subclass of CustomTabsClientWrapper whose constructor passes the custom tabs service
 * binder and its component name straight to the superclass.
 */
package unnamed;

import android.content.ComponentName;
import android.support.customtabs.ICustomTabsService;

public final class CustomTabsSessionConnection extends CustomTabsClientWrapper {
  public CustomTabsSessionConnection(ICustomTabsService service, ComponentName componentName) {
    super(service, componentName);
  }
}
