/*
 * Groups app, OS and device data into one immutable value whose equality, hash and text all come
 * from those three parts.
 */
package unnamed;

public final class StaticSessionData {
    public final AppData appData;
    public final OsData osData;
    public final DeviceData deviceData;

    public StaticSessionData(final AppData appData, final OsData osData, final DeviceData deviceData) {
        this.appData = appData;
        this.osData = osData;
        this.deviceData = deviceData;
    }

    @Override
    public final boolean equals(final Object o) {
        return o == this || (o instanceof StaticSessionData && this.appData.equals(((StaticSessionData)o).appData) && this.osData.equals(((StaticSessionData)o).osData) && this.deviceData.equals(((StaticSessionData)o).deviceData));
    }

    @Override
    public final int hashCode() {
        // 0xF4243 is 1000003, the same multiplier used between steps, so the result is ((1000003 ^
        // app) * 1000003 ^ os) * 1000003 ^ device.
        return ((this.appData.hashCode() ^ 0xF4243) * 1000003 ^ this.osData.hashCode()) * 1000003 ^ this.deviceData.hashCode();
    }

    @Override
    public final String toString() {
        return "StaticSessionData{appData=" + this.appData + ", osData=" + this.osData + ", deviceData=" + this.deviceData + "}";
    }
}
