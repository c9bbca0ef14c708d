/*
 * Supplies the package name of the Context taken from the wrapped provider and rejects a null
 * name.
 */
package unnamed;

import android.content.Context;

public final class PackageNameProvider implements Provider3 {
   public final Provider3 contextProvider;

   public PackageNameProvider(Provider3 contextProvider) {
      this.contextProvider = contextProvider;
   }

   @Override
   public final Object get() {
      String packageName = ((Context) contextProvider.get()).getPackageName();
      if (packageName != null) {
         return packageName;
      }
      // A null package name goes to throwNullPointer with this message, and the null return is
      // reached only if that call returns.
      Failures.throwNullPointer("Cannot return null from a non-@Nullable @Provides method");
      return null;
   }
}
