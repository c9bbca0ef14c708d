package unnamed;

import android.app.Application;
import androidx.core.util.Supplier;

public final class DependencyFactory implements Supplier {
   public final Supplier firstProvider;
   public final Supplier applicationProvider;
   public final SchedulerSupplier schedulerProvider;


   public DependencyFactory(Supplier firstProvider, Supplier applicationProvider, SchedulerSupplier schedulerProvider) {
      this.firstProvider = firstProvider;
      this.applicationProvider = applicationProvider;
      this.schedulerProvider = schedulerProvider;
   }


   @Override
   public final Object get() {
      HeartbeatResult heartbeat = (HeartbeatResult)this.firstProvider.get();
      Application application = (Application)this.applicationProvider.get();
      ValueHolder holder = (ValueHolder)this.schedulerProvider.get();
      return new AppContext(heartbeat, application, holder);
   }
}
