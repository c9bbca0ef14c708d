/*
 * Single shared DeviceArchitecture instance constructed with the name "x86_64".
 */
package unnamed

import com.welredor.android.device.DeviceArchitecture

public data object X86_64 : DeviceArchitecture("x86_64")
