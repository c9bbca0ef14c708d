/*
 * Supplier with two modes chosen by kind. For kind 0, source is a Class that is instantiated
 * through its public no-argument constructor; for any other kind, source is returned as a
 * ServiceComponent.
 */
package unnamed;

import java.lang.reflect.Constructor;

public final class ServiceFactory2 implements DataSource2 {
   public final int kind;
   public final Object source;

   public ServiceFactory2(int kind, Object source) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object get() {
      int kind = this.kind;
      Object source = this.source;
      switch (kind) {
         case 0:
            Class type = (Class)source;
            ServiceModule instance = null;

            try {
               // Passing null parameter types to getConstructor is treated as an empty list, which
               // selects the no-argument constructor.
               Constructor constructor = type.getConstructor((Class[])null);
               Object[] noArgs = (Object[])null;
               instance = (ServiceModule)constructor.newInstance(noArgs);
            } catch (Exception e) {
               // Any reflection failure goes to handleException; if that returns normally, null is
               // returned.
               ArgumentChecks.handleException(e);
            }

            return instance;
         default:
            return (ServiceComponent)source;
      }
   }
}
