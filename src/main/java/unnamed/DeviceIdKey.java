/*
 * Defines a named setting key and one shared instance of it for the device id.
 */
package unnamed;

public final class DeviceIdKey
        extends SettingKey {
    public static final DeviceIdKey DEVICE_ID_KEY = new DeviceIdKey("deviceId");

    public DeviceIdKey(String string) {
        super(string);
    }
}
