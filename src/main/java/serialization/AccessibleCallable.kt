package serialization

import kotlin.reflect.KFunction
import kotlin.reflect.jvm.isAccessible

/**
 * Holder for [KFunction] object that can be accessed.
 * Calling this on not accessible callable make it accessible for the internal and future usage.
 */
class AccessibleCallable<T : Any?>(private val callable: KFunction<T>) : CallableAccessor<T>() {
    /**
     * The flag keeps the state from before construction, while the callable is made accessible
     * from then on.
     */
    override val isAccessible = callable.isAccessible.also {
        if (!it) callable.isAccessible = true
    }

    override fun getCallable() = callable
}
