/*
 * Creates or reuses an ActionComponentViewModel for a 3DS2 action inside a
 * PaymentVerificationFragment. The factory lambda runs only when the ViewModelStore has no
 * instance for the key. It merges the PaymentConfiguration with any params held by `sessionStore`,
 * builds a SuspendHandler delegate whose fingerprint service targets the environment's base URL,
 * and wraps it with a CallbackAdapter over the callback. The delegate is then bound to the
 * lifecycle owner on every call.
 */
package threeds.verification

import action.ActionEventDispatcher
import action.CallbackAdapter
import action.SavedStateWrapper
import analytics.AnalyticsParams
import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.payment9.ComponentCallback
import com.adyen.threeds2.ThreeDS2Service
import app.payment6.ActionComponentViewModel
import app.payment6.PaymentConfiguration
import app.services.ServiceBundle
import app.services.SuspendHandler
import fingerprint.ApiServiceFactory
import fingerprint.FingerprintService
import io.jallalio.neptune.shared.payment.verification.scene.verification.PaymentVerificationFragment
import kotlinx.coroutines.Dispatchers
import app.util2.DataMapper
import network.NetworkConstants
import network.ServiceConfig2
import app.payment.threeds.ThreeDS2ComponentParams
import app.payment.threeds.ThreeDS2Config
import app.navigation.factory.SceneFactory
import encoding.Base64Codec
import encoding.ViewModelFactoryWrapper
import time.TimeProvider

class ThreeDsComponentProvider : SceneFactory<ActionComponentViewModel, PaymentConfiguration, ServiceBundle> {

    /**
     * One store per provider instance, read by every view model this provider builds.
     */
    private val sessionStore = ThreeDS2Config(null)

    override fun create(
        savedStateRegistryOwner: PaymentVerificationFragment,
        viewModelStoreOwner: PaymentVerificationFragment,
        lifecycleOwner: PaymentVerificationFragment,
        application: Application,
        configuration: PaymentConfiguration,
        callback: ComponentCallback,
        key: String?
    ): ActionComponentViewModel {
        // ViewModelProvider calls this lambda only when no view model exists for the key. A reused
        // instance therefore keeps the params it was first built with.
        val factory = ViewModelFactoryWrapper(savedStateRegistryOwner) {
            // The base params always pass false as the fifth argument, which the override below
            // maps to `isSdkAuthenticationRequestEnabled`.
            var componentParams = ThreeDS2ComponentParams(
                configuration.shopperLocale,
                configuration.environment,
                configuration.clientKey,
                AnalyticsParams(configuration.paymentDetails),
                false,
                configuration.amount,
                uiCustomization = configuration.uiCustomization,
                threeDSRequestorAppURL = configuration.threeDSRequestorAppURL,
                deviceParameterBlockList = ThreeDS2Config.DEVICE_PARAMETER_BLOCK_LIST,
            )
            // Params held by the store replace the common values taken from the configuration.
            val overrideParams = sessionStore.overrideParams
            if (overrideParams != null) {
                // Only locale, environment, client key, analytics, the SDK authentication flag and
                // amount come from the override. UI customization, requestor app URL and the block
                // list stay as built from the configuration. For example, an override with another
                // environment changes the base URL below while uiCustomization is unchanged.
                componentParams = ThreeDS2ComponentParams(
                    overrideParams.shopperLocale,
                    overrideParams.environment,
                    overrideParams.clientKey,
                    overrideParams.analyticsParams,
                    overrideParams.isSdkAuthenticationRequestEnabled,
                    overrideParams.amount,
                    uiCustomization = componentParams.uiCustomization,
                    threeDSRequestorAppURL = componentParams.threeDSRequestorAppURL,
                    deviceParameterBlockList = componentParams.deviceParameterBlockList,
                )
            }

            // The service URL is read from the final `componentParams`, so it follows an override
            // environment. The lambda argument serves both as the handle and as the source for
            // SavedStateWrapper.
            val delegate = SuspendHandler(
                actionEventDispatcher = ActionEventDispatcher(),
                handle = it,
                componentParams = componentParams,
                paymentServiceFactory = ApiServiceFactory(
                    FingerprintService(
                        ServiceConfig2(
                            NetworkConstants.httpClient,
                            componentParams.environment.baseUrl.toString(),
                            NetworkConstants.defaultHeaders,
                        ),
                    ),
                ),
                viewModelStateManager = SavedStateWrapper(it),
                dataMapper = DataMapper(),
                timeProvider = TimeProvider(),
                threeDS2Service = ThreeDS2Service.INSTANCE,
                scheduler = Dispatchers.Default,
                base64Codec = Base64Codec(),
                application = application,
            )

            ActionComponentViewModel(
                delegate = delegate,
                event = CallbackAdapter(callback)
            )
        }
        val viewModel = ViewModelProvider(viewModelStoreOwner, factory)
            .run {
                // A null key uses the default key for the class; a non-null key keeps a separate
                // instance per key in the same store.
                if (key == null) {
                    get(ActionComponentViewModel::class.java)
                } else {
                    get(key, ActionComponentViewModel::class.java)
                }
            }
        // Runs for new and reused view models alike; the handler's event method reference is
        // passed to `observeIn` with the lifecycle owner and `viewModelScope`.
        val eventFlow = viewModel.actionEventHandler::onActionComponentEvent
        viewModel.delegate
            .observeIn(lifecycleOwner, viewModel.viewModelScope, eventFlow)
        return viewModel
    }
}
