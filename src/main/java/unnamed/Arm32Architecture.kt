/*
 * Defines one shared ARM32 architecture instance; any two instances are equal and share one fixed
 * hash code.
 */
package unnamed

import com.welredor.android.device.DeviceArchitecture

class Arm32Architecture private constructor(name: String) : DeviceArchitecture(name) {

    override fun toString(): String = "ARM32"

    override fun equals(other: Any?): Boolean = other is Arm32Architecture

    override fun hashCode(): Int = -1518495683

    companion object {
        val ARM32 = Arm32Architecture("armeabi-v7a")
    }
}
