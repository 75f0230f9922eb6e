// Stand-in for Adyen Checkout's ActionComponentProvider (not served): makes an action component
// bound to its owners' lifecycle, reporting to the given callback.
package com.adyen.checkout.components.core.internal.provider

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import com.adyen.checkout.components.core.ActionComponentCallback

fun interface ActionComponentProvider<C, Config> {
    fun get(
        savedStateRegistryOwner: SavedStateRegistryOwner,
        viewModelStoreOwner: ViewModelStoreOwner,
        lifecycleOwner: LifecycleOwner,
        application: Application,
        configuration: Config,
        callback: ActionComponentCallback,
    ): C
}
