/*
 * Gets a ViewModel of the given class from an owner's store during composition. It picks the
 * factory in this order: an explicit Hilt factory, then the owner's default factory, then a plain
 * no-argument factory. The store caches by key, so repeated calls with the same owner and class
 * return the same instance.
 */
package app.viewmodel3

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.hilt.ViewModelFactory

object ViewModelFactoryHelper {
    @Composable
    fun <T> createViewModel(
        modelClass: Class<T>,
        viewModelStoreOwner: ViewModelStoreOwner,
        hiltViewModelFactory: ViewModelFactory?,
        creationExtras: CreationExtras
    ): T where T : ViewModel {
        val viewModelStore = viewModelStoreOwner.viewModelStore
        val factory: ViewModelProvider.Factory
        val viewModelProvider = when {
            hiltViewModelFactory != null -> {
                // Only the Hilt branch and the default-factory branch use the caller's
                // creationExtras; the last branch builds its own.
                ViewModelProvider(viewModelStore, hiltViewModelFactory, creationExtras)
            }
            viewModelStoreOwner is HasDefaultViewModelProviderFactory -> {
                ViewModelProvider(viewModelStore, viewModelStoreOwner.defaultViewModelProviderFactory, creationExtras)
            }
            else -> {
                // Same defaults a provider built from the owner alone would use
                val hasDefaultFactory = viewModelStoreOwner is HasDefaultViewModelProviderFactory
                factory = if (hasDefaultFactory) {
                    (viewModelStoreOwner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
                } else {
                    // NewInstanceFactory calls the class's no-argument constructor, so in this
                    // branch the ViewModel must have one.
                    ViewModelProvider.NewInstanceFactory.instance
                }
                val defaultCreationExtras = if (hasDefaultFactory) {
                    (viewModelStoreOwner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                ViewModelProvider(viewModelStore, factory, defaultCreationExtras)
            }
        }
        // Without an explicit key, get stores the instance under a key derived from the class's
        // canonical name.
        return viewModelProvider[modelClass]
    }
}
