/*
 * Provides Build.MANUFACTURER, passed through AppUtils.checkProvidesNotNull before it is returned.
 */
package unnamed;

import android.os.Build;

public final class ManufacturerSupplier implements Provider8 {
    @Override
    public final Object get() {
        String manufacturer = Build.MANUFACTURER;
        AppUtils.checkProvidesNotNull(manufacturer);
        return manufacturer;
    }
}
