/*
 * Creates or reuses the payment verification view model for a fragment. The producer lambda builds
 * component params from the six configuration fields, or from sessionFactory.a when that is
 * non-null, and combines them with the SavedStateHandle and the callback. The producer is wrapped
 * in a factory tied to the saved-state owner and handed to ViewModelProvider. After retrieval, the
 * view model's d.g is called with the lifecycle owner, and that same instance is returned.
 */
package payment.verification.viewmodel

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import io.jallalio.neptune.shared.payment.verification.scene.verification.PaymentVerificationFragment

class PaymentVerificationViewModelCreator :
    z6.a_2<j7.a_2, j7.b_2, l7.c_2> {

    override fun a(
        savedStateRegistryOwner: PaymentVerificationFragment,
        viewModelStoreOwner: PaymentVerificationFragment,
        lifecycleOwner: PaymentVerificationFragment,
        application: Application,
        configuration: j7.b_2,
        callback: x6.a_2,
        instanceKey: String?
    ): j7.a_2 {
        val producer = { handle: SavedStateHandle ->
            var componentParams = b7.e_2(
                configuration.a,
                configuration.b,
                configuration.c,
                b7.a_2(configuration.d),
                false,
                configuration.e
            )
            // Params held by the factory take precedence over the configuration
            val overrideParams = sessionFactory.a
            if (overrideParams != null) {
                // The override replaces all six arguments, including the fixed false above.
                componentParams = b7.e_2(
                    overrideParams.a(),
                    overrideParams.c(),
                    overrideParams.b(),
                    overrideParams.d(),
                    overrideParams.f(),
                    overrideParams.e()
                )
            }
            j7.a_2(
                l7.a_2(y6.f_2(), componentParams, n7.a_2(), y6.k_2(handle)),
                y6.i_2(callback)
            )
        }
        val factory = c7.f_2(savedStateRegistryOwner, producer)
        val viewModel = ViewModelProvider(
            viewModelStoreOwner,
            factory
        ).let {
            // A null key uses the provider's default key for the class; a non-null key keeps a
            // separate instance per key in the same store.
            if (instanceKey == null) it[j7.a_2::class.java]
            else it[instanceKey, j7.a_2::class.java]
        }
        viewModel.d.g(
            lifecycleOwner,
            m3.n_2.a(viewModel),
            viewModel.e::onActionComponentEvent
        )
        return viewModel
    }

    val sessionFactory = b7.f_2(null)
}
