/*
 * Checks two lists hold ==-equal elements in the same order.
 */
package com.ue.projects.framework.ueregistro.utils

infix fun <T> List<T>.deepEquals(other: List<T>): Boolean =
    when (size == other.size) {
        false -> false
        // The lazy sequence stops comparing at the first mismatch.
        true -> asSequence().mapIndexed { i, o ->
            o == other[i]
        }.none { !it }
    }
