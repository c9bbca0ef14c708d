/*
 * A supplier whose kind picks what invoke builds. Kind 0 builds a CxenseStorage from the owner's
 * storage source and adapter. Any other kind builds a CxenseEventSender from values read from the
 * owner's holders through getValue, plus the user info and callback.
 */
package unnamed;

import io.piano.android.cxense.CxApi;

public final class ServiceProvider2 implements ResultSupplier {

    public final CxenseDependencies owner;

    public final int kind;

    public ServiceProvider2(CxenseDependencies owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new CxenseStorage(this.owner.storageSource, this.owner.storageAdapter);
            default:
                // A new sender is made on each call. Its storage comes from owner.storage and is
                // not built here.
                return new CxenseEventSender((CxApi) this.owner.api.getValue(), (EventDao) this.owner.eventDao.getValue(),
                        this.owner.userInfo(), (CxenseConfig) this.owner.config.getValue(),
                        (CxenseStorage) this.owner.storage.getValue(), (EventConverter) this.owner.eventConverter.getValue(),
                        (PerformanceConverter) this.owner.performanceConverter.getValue(),
                        (DeviceInfoProvider) this.owner.deviceInfoProvider.getValue(), this.owner.callback);
        }
    }

}
