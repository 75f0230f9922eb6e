/*
 * Declares a factory that builds a component handle of type T from three verification fragments,
 * the application, a configuration, a callback and an optional key. The companion offers a helper
 * taking the same inputs minus the key, which forwards them to the given factory's create with a
 * null key.
 */
package app.navigation.factory

import android.app.Application
import app.payment9.ComponentCallback
import component.ComponentConfiguration
import component.ComponentHandle
import delegate.SceneDelegate
import io.jallalio.neptune.shared.payment.verification.scene.verification.PaymentVerificationFragment

interface SceneFactory<T : ComponentHandle, I : ComponentConfiguration, S : SceneDelegate> {
    fun create(
        hostFragment: PaymentVerificationFragment,
        scopeFragment: PaymentVerificationFragment,
        ownerFragment: PaymentVerificationFragment,
        application: Application,
        configuration: I,
        componentCallback: ComponentCallback,
        key: String?
    ): T

    companion object SceneFactoryDefaults {
        fun <T : ComponentHandle, I : ComponentConfiguration, S : SceneDelegate> create(
            factory: SceneFactory<T, I, S>,
            hostFragment: PaymentVerificationFragment,
            scopeFragment: PaymentVerificationFragment,
            ownerFragment: PaymentVerificationFragment,
            application: Application,
            configuration: I,
            componentCallback: ComponentCallback
        ): T {
            // Arguments pass through in the same order, so host, scope and owner fragments keep
            // their positions; S appears in neither create's parameters.
            return factory.create(
                hostFragment,
                scopeFragment,
                ownerFragment,
                application,
                configuration,
                componentCallback,
                null
            )
        }
    }
}
