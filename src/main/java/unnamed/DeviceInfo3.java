/*
 * Protobuf-lite message holding four device strings, three of which its setters fill from
 * android.os.Build. A single default instance is created and registered when the class loads.
 * dynamicMethod answers the runtime's requests for message info, new instances, builders and that
 * default, and newBuilder obtains its builder from the default instance.
 */
package unnamed;

import android.os.Build;

import java.util.Objects;
import com.google.protobuf.GeneratedMessageLite;

public final class DeviceInfo3 extends GeneratedMessageLite {

    private static final DeviceInfo3 DEFAULT_INSTANCE;
    private int bitField;
    private String releaseVersion;
    private String manufacturer;
    private String model;
    private String label;

    /**
     * All string fields start as empty strings rather than null.
     */
    private DeviceInfo3() {
        this.releaseVersion = "";
        this.manufacturer = "";
        this.model = "";
        this.label = "";
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // Adding and then subtracting one leaves n2 equal to the enum ordinal. Ordinals 2 to 5 are
        // handled, and every other ordinal, such as 0, 1 or 6, returns null.
        int n = methodToInvoke.ordinal() + 1;
        final int n2 = n - 1;
        switch (n2) {
            case 2: {
                final Object[] h = new Object[]{"", "", "", "", ""};
                final DeviceInfo3 deviceInfo3 = DeviceInfo3.DEFAULT_INSTANCE;
                final String s = "";

                return newMessageInfo(deviceInfo3, s, h);
            }
            case 3: {
                return new DeviceInfo3();
            }
            case 4: {
                return new ResultWrapper3(DeviceInfo3.DEFAULT_INSTANCE);
            }
            case 5: {
                return DeviceInfo3.DEFAULT_INSTANCE;
            }
        }
        return null;
    }

    // The argument is ignored; the value is taken from Build.
    public final void setReleaseVersion(final String s) {
        final String release = Build.VERSION.RELEASE;
        // A null Build value throws NullPointerException here, before the field is written.
        Objects.requireNonNull(release);
        this.releaseVersion = release;
    }

    // The argument is ignored; the value is taken from Build.
    public final void setManufacturer(final String s) {
        final String manufacturer = Build.MANUFACTURER;
        Objects.requireNonNull(manufacturer);
        this.manufacturer = manufacturer;
    }

    // The argument is ignored; the value is taken from Build.
    public final void setModel(final String s) {
        final String model = Build.MODEL;
        Objects.requireNonNull(model);
        this.model = model;
    }

    static {
        // Runs once during class initialization, so DEFAULT_INSTANCE exists before dynamicMethod
        // or newBuilder can read it.
        GeneratedMessageLite.registerDefaultInstance(DeviceInfo3.class, DEFAULT_INSTANCE = new DeviceInfo3());
    }

    public static ResultWrapper3 newBuilder() {
        // createBuilder goes through dynamicMethod, whose ordinal-4 branch returns a
        // ResultWrapper3, which is why this cast holds.
        return (ResultWrapper3) DeviceInfo3.DEFAULT_INSTANCE.createBuilder();
    }
}
