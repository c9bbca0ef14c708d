package io.reactivex.internal.functions

import ads_mobile_sdk.eh2
import ads_mobile_sdk.nh1
import ads_mobile_sdk.p
import ads_mobile_sdk.q11
import ads_mobile_sdk.z21

import android.util.Log
import android.view.View

import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Function4
import io.reactivex.internal.operators.observable.lb
import io.reactivex.internal.operators.observable.qb

import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

import unnamed.Failures
import unnamed.NumberParser
import unnamed.StringJoiner2
import unnamed.SuspendableCall

class d : SuspendableCall, Function<Any?, Any?>, BiFunction<Any?, Any?, Any?>, Consumer<Any?> {

    // selects the role of apply(): 0 combines a four-element array, any other value uses the combiner of b
    @JvmField
    val a: Int
    @JvmField
    val b: Any?

    constructor(type: Int, target: Any?) {
        this.a = type
        this.b = target
    }

    override fun apply(value: Any?): Any? {
        if (a != 0) {
            val apply: Any? = (b as lb).d_2.apply(arrayOf(value))
            // A null from the combiner throws a NullPointerException with this message.
            ObjectHelper.requireNonNull(apply, "The combiner returned a null value")
            return apply
        }
        val array = value as Array<*>
        // The four elements are passed in array order to the Function4 held in b.
        if (array.size == 4) {
            return (b as Function4<Any?, Any?, Any?, Any?, Any?>).apply(array[0], array[1], array[2], array[3])
        }
        // Any other size is reported as an illegal argument, along with the actual size.
        Failures.illegalArgument(array.size, "Array of size 4 expected but got ")
        return null
    }

    override fun accept(value: Any?) {
        io.reactivex.internal.disposables.d.d(b as qb, value as io.reactivex.disposables.b)
    }

    override suspend fun fetch(): q11 {
        return q11((b as nh1).x())
    }

    constructor(map: HashMap<*, *>) {
        this.a = 2
        this.b = StringJoiner2.fromMap(map)
    }

    fun a(view: View): JSONObject {
        val jSONObject = eh2.a(0, 0, 0, 0)
        // status is 2 whenever p.a() is not 1; only a status of exactly 1 sets noOutputDevice to
        // true.
        val status = if (p.a() != 1) 2 else NumberParser.status
        try {
            jSONObject.put("noOutputDevice", status - 1 == 0)
        } catch (e: JSONException) {
            Log.e("OMIDLIB", "Error with setting output device status", e)
        }
        return jSONObject
    }

    /**
     * Only the second value goes to the consumer held in b; the first is returned unchanged.
     */
    override fun apply(first: Any?, second: Any?): Any? {
        (b as Consumer<Any?>).accept(second)
        return first
    }

    override fun signalType(): z21 {
        return z21.INSPECTOR_SIGNAL
    }
}
