/*
 * Opens typed connections to one USB device. A static registry maps connection classes to
 * ConnectionFactory instances. connect looks up a factory for the requested class, checks the
 * device permission, opens the device and hands the raw connection to the factory, closing it
 * again if the factory throws IOException.
 */
package unnamed;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class UsbTransport {
    /**
     * Maps each registered connection class to its factory. Every access synchronizes on this map.
     */
    public static final HashMap connectionTypes = new HashMap();
    public final UsbManager manager;
    public final UsbDevice device;

    public UsbTransport(UsbManager usbManager, UsbDevice usbDevice) {
        this.manager = usbManager;
        this.device = usbDevice;
    }

    public static ConnectionFactory findFactory(Class cls) {
        HashMap map = connectionTypes;
        synchronized (map) {
            for (Object item : map.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                // A factory matches when the requested class is the registered class or one of its
                // supertypes. If several entries match, HashMap iteration order decides which one
                // is returned.
                if (cls.isAssignableFrom((Class) entry.getKey())) {
                    return (ConnectionFactory) entry.getValue();
                }
            }
            return null;
        }
    }

    public static void registerFactory(Class cls, ConnectionFactory connectionFactory) {
        HashMap map = connectionTypes;
        synchronized (map) {
            // Registering the same class again replaces its earlier factory.
            map.put(cls, connectionFactory);
        }
    }

    public final TransportConnection connect(Class cls) throws IOException {
        ConnectionFactory factory = findFactory(cls);
        if (factory != null) {
            UsbManager usbManager = this.manager;
            UsbDevice usbDevice = this.device;
            // Without permission, nothing is opened and DecodeException is thrown with the
            // device's product name.
            if (usbManager.hasPermission(usbDevice)) {
                UsbDeviceConnection connection = usbManager.openDevice(usbDevice);
                try {
                    return factory.createConnection(usbDevice, connection);
                } catch (IOException e) {
                    // The opened connection is closed before the IOException is rethrown, so a
                    // failed factory call does not leave the device open.
                    connection.close();
                    throw e;
                }
            }
            throw new DecodeException("No permission granted to communicate with device " + usbDevice.getProductName());
        }
        // A requested class with no matching factory is reported through
        // SwitchAdapter.throwIllegalState.
        SwitchAdapter.throwIllegalState("The connection type is not available via this transport");
        return null;
    }
}
