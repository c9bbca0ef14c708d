/*
 * Single "x86" architecture object: equal to itself or any X86Architecture, with a constant hash
 * and "X86_32" as its text.
 */
package unnamed

import com.welredor.android.device.DeviceArchitecture

/** X86_32 hardware architecture.  */
public object X86Architecture : DeviceArchitecture("x86") {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is X86Architecture) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = 805090182

    override fun toString(): String = "X86_32"
}
