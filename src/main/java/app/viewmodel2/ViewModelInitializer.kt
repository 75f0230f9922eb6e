package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Initializer used to set up a [ViewModel] to be used in [ViewModelInitializerFactory]
 */
class ViewModelInitializer<T : ViewModel> internal constructor(
    internal val clazz: Class<T>,
    internal val initializer: CreationExtras.() -> T,
)
