package com.welredor.android.common

/**
 * Stores one value under a name. raw is the stored text, null when nothing is stored.
 */
interface NamedRepositoryAdapter<T> {
    val raw: String?

    /**
     * The stored value, or null when nothing is stored or it no longer reads.
     */
    fun get(): T?

    fun store(value: T)
}
