package unnamed

import dagger.internal.DoubleCheck
import dagger.internal.Provider

/**
 * The dependency graph's name for Dagger's scoped provider, dagger.internal.DoubleCheck: get()
 * asks the delegate once and returns that same value from then on. of() hands back DoubleCheck's
 * own provider; the constructor form wraps a delegate the same way.
 */
class CachingProvider(delegate: Provider<*>) : Provider<Any?> {

    private val scoped: Provider<Any?> = of(delegate)

    override fun get(): Any? = scoped.get()

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun of(delegate: Provider<*>): Provider<Any?> = DoubleCheck.provider(delegate as Provider<Any?>)
    }
}
