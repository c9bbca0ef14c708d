/*
 * Builds a new AppContext on every get call from three suppliers, queried in field order. Nothing
 * is cached, so each result reflects what the suppliers return at that moment.
 */
package unnamed;

import android.app.Application;
import androidx.core.util.Supplier;

public final class DependencyFactory implements Supplier {
   public final Supplier firstProvider;
   public final Supplier applicationProvider;
   public final Supplier schedulerProvider;


   public DependencyFactory(Supplier firstProvider, Supplier applicationProvider, Supplier schedulerProvider) {
      this.firstProvider = firstProvider;
      this.applicationProvider = applicationProvider;
      this.schedulerProvider = schedulerProvider;
   }


   @Override
   public final Object get() {
      // Each supplier's result is cast to the type AppContext expects, and a mismatch fails with
      // ClassCastException.
      DataStore2 heartbeat = (DataStore2)this.firstProvider.get();
      Application application = (Application)this.applicationProvider.get();
      ValueHolder2 holder = (ValueHolder2)this.schedulerProvider.get();
      return new AppContext(heartbeat, application, holder);
   }
}
