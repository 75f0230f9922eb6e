/*
 * Builds a ViewModel by running the initializer registered for the requested class against the
 * given creation extras, and throws when none matches.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelInitializerFactory internal constructor(
    vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {

    /**
     * {@inheritDoc}
     *
     *
     * Throws [IllegalArgumentException] if no initializer has been provided for the
     * given class [T]
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Every initializer whose class equals modelClass runs, and the last one's result is kept;
        // if none matches, the fold stays null and the throw follows.
        return initializers
            .fold(null as T?) { created, initializer ->
                if (initializer.clazz == modelClass)
                    initializer.initializer(extras) as? T
                else created
            }
            ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
