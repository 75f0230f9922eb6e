/*
 * Builds the full set of response handlers from the dependency container's parts and appends them
 * to the shared response-handler registry when run. The dependencies come from
 * sdkInitializer.component and the application code from SdkConfig, so the component must be set
 * up before run is called.
 */
package app.container

import app.sdk.SdkConfig
import app.sdk.SdkInitializer
import command.ActionCommandFactory
import prediction.PredictCookieHandler
import prediction.XpCookieHandler
import response.handlers.ClientStateResponseHandler
import response.handlers.DeviceInfoResponseHandler
import response.handlers.EventActionResponseHandler
import response.handlers.EventResponseHandler
import response.handlers.MobileEngageResponseHandler
import response.handlers.PushTokenResponseHandler
import response.handlers.SessionResponseHandler
import response.handlers.TokenResponseHandler

class ServiceRegistrationTask(
    private val sdkInitializer: SdkInitializer,
    private val config: SdkConfig
) : Runnable {

    override fun run() {
        // The cast throws ClassCastException for any container that is not a
        // DefaultDependencyContainer; inside the with-block its members, such as keyValueStore and
        // requestModelHelper, are reached directly.
        with(sdkInitializer.component as DefaultDependencyContainer) {
            // Several handlers receive the same objects: both cookie handlers share the key-value
            // store and endpoint provider, and the event handlers share eventRepository,
            // deviceEventRepository and requestModelHelper. EventActionResponseHandler and its
            // ActionCommandFactory both get eventServiceInternal and concurrentHandlerHolder.
            val responseHandlersList = mutableListOf(
                PredictCookieHandler(keyValueStore.value, predictEndpointProvider.value),
                XpCookieHandler(keyValueStore.value, predictEndpointProvider.value),
                TokenResponseHandler(
                    "refreshToken",
                    deviceInfoStorage.value,
                    requestModelHelper
                ),
                refreshTokenHandler.value,
                ClientStateResponseHandler(
                    clientStateStorage,
                    requestModelHelper
                ),
                DeviceInfoResponseHandler(
                    deviceInfo,
                    sdkStateStorage
                ),
                SessionResponseHandler(sessionStorage),
                MobileEngageResponseHandler(
                    eventRepository.value,
                    deviceEventRepository.value,
                    requestModelHelper
                ),
                EventResponseHandler(
                    eventRepository.value,
                    deviceEventRepository.value,
                    requestModelHelper
                ),
                EventActionResponseHandler(
                    ActionCommandFactory(
                        config.applicationCode,
                        eventServiceInternal,
                        cacheableEventHandler.value,
                        concurrentHandlerHolder
                    ),
                    eventRepository.value,
                    eventServiceInternal,
                    timestampProvider,
                    concurrentHandlerHolder
                ),
                PushTokenResponseHandler(
                    pushTokenStorage.value,
                    requestModelHelper
                )
            )
            // Handlers are appended with addAll rather than replacing the list, so running this
            // task a second time registers every handler again.
            with(responseHandlerRegistry.value) { handlers.addAll(responseHandlersList) }
        }
    }
}
