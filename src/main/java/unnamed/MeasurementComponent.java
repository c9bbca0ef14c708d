/*
 * Groups an upload manager, scheduler and alarm manager built from the same service holder, and
 * lazily provides a handler bound to the main looper.
 */
package unnamed;

import android.os.Looper;

public final class MeasurementComponent extends BaseComponent {

  public final Scheduler scheduler;

  public final AlarmManager alarmManager;

  public MeasurementComponent(ServiceHolder serviceHolder) {
    super(serviceHolder);
    uploadManager = new UploadManager(serviceHolder);
    this.scheduler = new Scheduler(serviceHolder);
    this.alarmManager = new AlarmManager(serviceHolder);
  }

  public GoogleApiHandler mainHandler;

  public boolean enabled = true;

  public final UploadManager uploadManager;

  @Override
  public final boolean isServiceEnabled() {
    return false;
  }

  public final void ensureMainHandler() {
    ensureInitialized();
    // Created on the first call and reused afterwards; ensureInitialized runs first, so the
    // component must be set up before the handler is requested.
    if (mainHandler == null) {
      mainHandler = new GoogleApiHandler(Looper.getMainLooper(), 1);
    }
  }
}
