/*
 * Adapts one stored target b to three RxJava callback shapes, casting b to what each needs. The
 * single-argument apply spreads a four-element array into a Function4. accept hands a Disposable
 * to an ObserverResourceWrapper. The two-argument apply passes its second argument to a Consumer
 * and returns the first.
 */
package io.reactivex.internal.functions

import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Function4
import io.reactivex.internal.operators.observable.ObserverResourceWrapper

import java.util.HashMap

import unnamed.Failures
import unnamed.StringJoiner2

class d : Function<Any?, Any?>, BiFunction<Any?, Any?, Any?>, Consumer<Any?> {

    // selects the role of apply(): 0 combines a four-element array, any other value uses the combiner of b
    @JvmField
    val a: Int
    @JvmField
    val b: Any?

    constructor(type: Int, target: Any?) {
        this.a = type
        this.b = target
    }

    override fun apply(value: Any): Any? {
        val array = value as Array<*>
        // Any other length goes to Failures.illegalArgument with the size; if that call returns,
        // the result is null.
        if (array.size == 4) {
            return (b as Function4<Any?, Any?, Any?, Any?, Any?>).apply(array[0]!!, array[1]!!, array[2]!!, array[3]!!)
        }
        Failures.illegalArgument(array.size, "Array of size 4 expected but got ")
        return null
    }

    override fun accept(value: Any?) {
        (b as ObserverResourceWrapper<*>).setResource(value as io.reactivex.disposables.Disposable)
    }

    constructor(map: HashMap<*, *>) {
        this.a = 2
        this.b = StringJoiner2.copyOf(map)
    }

    override fun apply(first: Any, second: Any): Any {
        (b as Consumer<Any?>).accept(second)
        return first
    }
}
