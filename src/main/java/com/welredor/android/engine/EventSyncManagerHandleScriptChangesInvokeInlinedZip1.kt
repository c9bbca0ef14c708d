/*
 * Zip combiner that casts the five inputs to their known types and flattens the leading pair,
 * producing one seven-element tuple led by the captured script.
 */
package com.welredor.android.engine

import arrow.core.Tuple7
import com.welredor.android.engine.model.Event
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.event.UserIdAndSessionId
import io.reactivex.functions.Function5

/**
 * Combines the five zipped values and the captured script into a Tuple7.
 */
public class `EventSyncManager$handleScriptChanges$1$invoke$$inlined$zip$1`<T1, T2, T3, T4, T5, R>(private val script: String) :
    Function5<T1, T2, T3, T4, T5, R> {

    override fun apply(
        t1: T1,
        t2: T2,
        t3: T3,
        t4: T4,
        t5: T5
    ): R {

        // Slots run in reverse: t5 ends up last in the tuple, while t1 fills the second and third
        // slots.
        val t6 = t5 as Int?
        val t7 = t4 as Boolean?
        val t8 = t3 as LookalikeData?
        val t9 = t2 as Map<String, List<String>>?
        val t10 = t1 as Pair<UserIdAndSessionId, List<Event>>

        // Splitting the pair lets the user/session id and its events sit in separate tuple slots.
        val t10_1 = t10.component1()
        val t10_2 = t10.component2()

        return Tuple7(script, t10_1, t10_2, t9, t8, t7, t6) as R
    }
}
