/*
 * Closes the source of the component held by the wrapped MeasurementManager, after ensuring that
 * component is initialized.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;

public abstract class SessionBaseTask extends CodedStateBase {
  public SessionBaseTask(MeasurementManager manager) {
    super(manager);
  }

  @Override
  public final void closeSource() {
    ManagedComponent component = ((MeasurementManager) value).component;
    MeasurementManager.ensureInitialized(component);
    component.closeSource();
  }
}
