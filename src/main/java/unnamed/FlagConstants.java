/*
 * Serves three roles in one class, with kind choosing the behaviour: a result callback that logs
 * failures, a flag provider, and a binder-to-interface factory. Six shared instances, kinds 2 to
 * 7, are created in the static block. For a flag instance, getValue reads one flag chosen by kind.
 * Kinds 2 to 4 give Booleans, 5 gives a Long, 6 gives an Integer, and 7 or any other kind gives a
 * String.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import java.util.List;

public final class FlagConstants implements ResultCallback7, FlagProvider, BinderInterfaceFactory {
    public final int kind;

    public FlagConstants(int kind) {
        this.kind = kind;
    }

    static {
        // Assigning the blank static finals here is legal even though their declarations come
        // later in the class.
        BOOLEAN_FLAG_V2 = new FlagConstants(2);
        BOOLEAN_FLAG_V3 = new FlagConstants(3);
        BOOLEAN_FLAG_V4 = new FlagConstants(4);
        LONG_FLAG = new FlagConstants(5);
        INT_FLAG = new FlagConstants(6);
        STRING_FLAG = new FlagConstants(7);
    }

    @Override
    public final void onFailure(Throwable throwable) {
        SdkUtils.logError("RegisterSourceAsync failure", throwable);
    }

    @Override
    public final void onSuccess(Object result) {
    }

    @Override
    public final Object getValue() {
        switch (this.kind) {
            case 2: {
                BooleanFlagHolder holder = (BooleanFlagHolder) InstanceProvider.INSTANCE.recordProvider.value;
                boolean booleanValue = (Boolean) BooleanFlagHolder.FLAG.get();
                // The unboxed flag is boxed again as a new Boolean object rather than a cached
                // one.
                return new Boolean(booleanValue);
            }
            case 3: {
                FlagInit.SUPPLIER.get();
                boolean booleanValue = (Boolean) FlagFactory.INSTANCE.booleanFlag("45770773", true, 17).get();
                return new Boolean(booleanValue);
            }
            case 4: {
                ConfigFlagHolder holder = (ConfigFlagHolder) MeasurementRegistry.INSTANCE.recordProvider.value;
                boolean booleanValue = (Boolean) ConfigFlagHolder.FLAG.get();
                return new Boolean(booleanValue);
            }
            case 5: {
                List flags = MeasurementFlagList.FLAGS;
                FlagSupplier.SUPPLIER.get();
                return (Long) MeasurementFlagFactory.INSTANCE.longFlag(78, "measurement.upload.max_queue_time", 518400000L).get();
            }
            case 6: {
                List flags = MeasurementFlagList.FLAGS;
                FlagSupplier.SUPPLIER.get();
                // The flag is read as a long and narrowed by an int cast, so a stored value above
                // Integer.MAX_VALUE would wrap.
                return (int) ((Long) MeasurementFlagFactory.INSTANCE.longFlag(3, "measurement.max_bundles_per_iteration", 100L).get()).longValue();
            }
            // Covers kind 7 and any kind not listed, so no kind reaches the end of the method
            // without a value.
            default: {
                List flags = MeasurementFlagList.FLAGS;
                FlagSupplier.SUPPLIER.get();
                return (String) MeasurementFlagFactory.INSTANCE.stringFlag(64, "measurement.rb.attribution.query_parameters_to_remove", "").get();
            }
        }
    }

    @Override
    public final Object fromBinder(IBinder iBinder) {
        int stubCode = HpoaServiceStub.CODE;
        // A null binder gives null instead of a proxy.
        if (iBinder == null) {
            return null;
        } else {
            // A binder that lives in the same process returns its local interface, which is used
            // directly. Otherwise the binder is wrapped in a proxy that carries the same interface
            // descriptor.
            IInterface binderInterface = iBinder.queryLocalInterface("com.google.android.play.core.hsdp.protocol.IHpoaService");
            return binderInterface instanceof HpoaServiceInterface ? (HpoaServiceInterface) binderInterface : new ServiceBinderProxy(iBinder, "com.google.android.play.core.hsdp.protocol.IHpoaService", 5);
        }
    }

    public static final FlagConstants BOOLEAN_FLAG_V2;
    public static final FlagConstants BOOLEAN_FLAG_V3;
    public static final FlagConstants BOOLEAN_FLAG_V4;
    public static final FlagConstants INT_FLAG;
    public static final FlagConstants LONG_FLAG;
    public static final FlagConstants STRING_FLAG;
}
