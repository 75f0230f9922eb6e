/*
 * Finds the activity behind the current Compose context and passes it, together with the owner's
 * default factory, to c_2.c. It returns null when the owner has no default factory.
 */
package app.viewmodel

import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import app.hilt.c_2

@Composable
@PublishedApi
internal fun createViewModelFactory(
    owner: ViewModelStoreOwner,
): c_2? {
    // The Hilt view model factory can only be created from a HasDefaultViewModelProviderFactory.
    if (owner !is HasDefaultViewModelProviderFactory) return null

    var context = LocalContext.current
    val delegateFactory = owner.defaultViewModelProviderFactory
    // Unwrap the context until the hosting activity is found.
    while (true) {
        // Each wrapper is unwrapped one step at a time until a ComponentActivity matches. A chain
        // that ends in a context that is not a wrapper throws IllegalStateException through error.
        when (context) {
            is ComponentActivity -> {
                return c_2.c(context, delegateFactory)
            }
            is ContextWrapper -> context = context.baseContext
            else -> {
                error(
                    "Expected an activity context for creating a HiltViewModelFactory " +
                        "but instead found: $context",
                )
            }
        }
    }
}
