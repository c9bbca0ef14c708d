/*
 * Privileged action that returns the system class loader when run, for example through
 * AccessController.doPrivileged.
 */
package unnamed;

import java.security.PrivilegedAction;

public final class SystemClassLoaderAction implements PrivilegedAction {
   @Override
   public Object run() {
      return ClassLoader.getSystemClassLoader();
   }
}
