/*
 * Holds app and device facts as a message that is filled only through static setters taking the
 * message as their first argument. Each setter ORs its own bit into bitField0_ to record that the
 * field was set, then stores the value. Several setters take no value and read it themselves, from
 * android.os.Build or a fixed constant. A default instance is built and registered with
 * RequestBase when the class loads; newBuilder and dynamicMethod both hand out or build from that
 * instance.
 */
package unnamed;

import android.os.Build;

public final class DeviceInfo2 extends RequestBase {
    private static final DeviceInfo2 DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 appId, 2 appVersion, 4 appName, 8 apiLevel, 16 startTimeMs, 32 endTimeMs,
     * 64 rooted, 128 screenWidth, 256 screenHeight, 512 buildTimestamp, 1024 brand, 2048 model,
     * 4096 manufacturer, 8192 fingerprint, 16384 orientation; the bit order differs from the field
     * order, so a new field needs a bit that is still unused.
     */
    private int bitField0_;
    private String appId_;
    private String appVersion_;
    private String appName_;
    private long buildTimestamp_;
    private String brand_;
    private String model_;
    private String fingerprint_;
    private String manufacturer_;
    private int screenWidth_;
    private int screenHeight_;
    private int orientation_;
    private boolean rooted_;
    private int apiLevel_;
    private long startTimeMs_;
    private long endTimeMs_;

    /**
     * Every string field starts non-null and bitField0_ starts at zero, so a fresh message reports
     * no field as set.
     */
    public DeviceInfo2() {
        this.appId_ = "";
        this.appVersion_ = "";
        this.appName_ = "";
        this.brand_ = "";
        this.model_ = "";
        this.manufacturer_ = "";
        this.fingerprint_ = "";
    }

    static {
        // DEFAULT_INSTANCE is assigned before registration, and newBuilder and dynamicMethod rely
        // on it being non-null.
        DeviceInfo2 defaultInstance = new DeviceInfo2();
        DEFAULT_INSTANCE = defaultInstance;
        RequestBase.registerDefaultInstance(DeviceInfo2.class, defaultInstance);
    }

    public static void setScreenHeight(DeviceInfo2 message, int h) {
        message.bitField0_ |= 256;
        message.screenHeight_ = h;
    }

    public static void setApiLevel(DeviceInfo2 message, int l) {
        message.bitField0_ |= 8;
        message.apiLevel_ = l;
    }

    public static void setStartTimeMs(DeviceInfo2 message, long l) {
        message.bitField0_ |= 16;
        message.startTimeMs_ = l;
    }

    public static void setEndTimeMs(DeviceInfo2 message, long l) {
        message.bitField0_ |= 32;
        message.endTimeMs_ = l;
    }

    /**
     * No parameter: the same constant is written on every call, and bit 512 is set.
     */
    public static void setBuildTimestamp(DeviceInfo2 message) {
        message.bitField0_ |= 512;
        message.buildTimestamp_ = 926300087L;
    }

    public static void setAppName(DeviceInfo2 message, String n) {
        // getClass throws NullPointerException on a null name before any state changes, so bit 4
        // stays clear for null input.
        n.getClass();
        message.bitField0_ |= 4;
        message.appName_ = n;
    }

    public static void setBrand(DeviceInfo2 message) {
        // The value is read from Build at call time and null-checked the same way before bit 1024
        // is set.
        String b = Build.BRAND;
        b.getClass();
        message.bitField0_ |= 1024;
        message.brand_ = b;
    }

    public static void setFingerprint(DeviceInfo2 message) {
        String f = Build.FINGERPRINT;
        f.getClass();
        message.bitField0_ |= 8192;
        message.fingerprint_ = f;
    }

    public static void setManufacturer(DeviceInfo2 message) {
        String m = Build.MANUFACTURER;
        m.getClass();
        message.bitField0_ |= 4096;
        message.manufacturer_ = m;
    }

    public static void setModel(DeviceInfo2 message) {
        String m = Build.MODEL;
        m.getClass();
        message.bitField0_ |= 2048;
        message.model_ = m;
    }

    public static void setOrientation(DeviceInfo2 message, int o) {
        message.bitField0_ |= 16384;
        message.orientation_ = o;
    }

    /**
     * Bit 64 is still set, so rooted counts as explicitly false rather than absent.
     */
    public static void clearRooted(DeviceInfo2 message) {
        message.bitField0_ |= 64;
        message.rooted_ = false;
    }

    /**
     * Bit 1 is set even though the value is reset to the initial empty string.
     */
    public static void clearAppId(DeviceInfo2 message) {
        message.bitField0_ |= 1;
        message.appId_ = "";
    }

    /**
     * No null check here, so a null version is stored and bit 2 is still set.
     */
    public static void setAppVersion(DeviceInfo2 message, String v) {
        message.bitField0_ |= 2;
        message.appVersion_ = v;
    }

    /**
     * The builder is created from the shared default instance and cast to ArgumentForwarder.
     */
    public static ArgumentForwarder newBuilder() {
        return (ArgumentForwarder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setScreenWidth(DeviceInfo2 message, int w) {
        message.bitField0_ |= 128;
        message.screenWidth_ = w;
    }

    @Override
    public final Object dynamicMethod(int s) {
        // The code is shifted down by one: 1 returns byte 1, 3 builds MessageInfo, 4 a new empty
        // message, 5 a new builder and 6 the default instance; for example s = 4 selects case 3.
        // Any other code, 2 included, reaches the default branch.
        switch (s - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = {"", "", "", "", "", "", "", "", "", "", "", "", "",
                        "", "", ""};
                DeviceInfo2 defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfo(defaultInstance,
                        "",
                        objects);
            }
            case 3:
                return new DeviceInfo2();
            case 4:
                return new ArgumentForwarder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
