/*
 * Caches a Fragment's view binding so that it is built once on first read and dropped when the
 * view lifecycle ends. The first getValue call creates the binding, stores it, and registers this
 * object with the view lifecycle. Later reads return the stored binding. onDestroy clears it, and
 * the next read after that builds a new binding.
 */
package io.jallalio.neptune.core.android.utils.extension

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class FragmentViewBindingProperty<T : ViewBinding>(
    private val fragment: Fragment,
    private val viewBindingFactory: () -> T
) : ReadOnlyProperty<Fragment, T>, DefaultLifecycleObserver {

    /**
     * Null until the first successful read, and again after onDestroy's clear runs.
     */
    private var binding: T? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The factory runs before the state check. Every state except DESTROYED is at least
     * INITIALIZED, so only a DESTROYED view lifecycle throws, and the binding just built is
     * discarded. viewLifecycleOwner itself throws when the Fragment has no view.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T = binding ?: run {
        val viewBinding = viewBindingFactory()
        val lifecycle = fragment.viewLifecycleOwner.lifecycle

        if (lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            lifecycle.addObserver(this)
            binding = viewBinding
        } else {
            throw IllegalStateException("Attempted to access ViewBinding in the illegal state of ${lifecycle.currentState}")
        }

        viewBinding
    }

    /**
     * The clear is posted rather than done at once, so reads later in the same main-thread pass
     * still get the cached binding. Handler.post returns false when the looper is exiting, and the
     * clear then runs immediately.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // Clears the binding on the main thread; clears it at once if the message cannot be posted
        if (!mainHandler.post {
                binding = null
            }
        ) {
            binding = null
        }
    }
}
