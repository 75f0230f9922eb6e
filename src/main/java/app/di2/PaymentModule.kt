/*
 * Builds the identity service, the payment verification repository and the location selection
 * handler. The identity service gets its network client from the factory using
 * IdentityMappingApi.identityMappingClient and wraps it. The other two are constructed straight
 * from their arguments. The first argument of each function is never read.
 */
package app.di2

import annotations2.ScopeOwner
import app.obmeria.LocationSelectionHandler
import app.di6.ModuleScope
import app.identity.mapping.DefaultIdentityService
import app.identity.mapping.IdentityMappingApi
import app.idling.SwitchableIdlingResource
import app.network2.NetworkClientFactory
import app.payment2.TripPaymentService
import app.preferences.TypedPreferences
import kotlinx.coroutines.CoroutineDispatcher
import payment.flags.PaymentFeatureFlags
import payment.host.ModuleHost
import trip.payment.verification2.PaymentVerificationRepositoryImpl

/**
 * Static provider functions; each module argument is only required to be non-null.
 */
class PaymentModule : di.DiModule {

    companion object {

        /**
         * The client returned by createClient is passed through a constructor reference into
         * DefaultIdentityService, so the service wraps exactly what the factory produced.
         */
        @JvmStatic
        fun provideIdentityService(
            module: ModuleScope,
            clientFactory: NetworkClientFactory,
        ): DefaultIdentityService =
            clientFactory
                .createClient(IdentityMappingApi.identityMappingClient)
                .let(::DefaultIdentityService)

        // tripPaymentConfig is required but not passed on
        @JvmStatic
        fun providePaymentVerificationRepository(
            module: ModuleHost,
            tripPaymentClient: TripPaymentService,
            userPreferences: TypedPreferences,
            tripPaymentConfig: PaymentFeatureFlags,
            defaultDispatcher: CoroutineDispatcher,
        ): PaymentVerificationRepositoryImpl =
            PaymentVerificationRepositoryImpl(tripPaymentClient, userPreferences, defaultDispatcher)

        /**
         * Both idling resources have the same type, so only their position decides which is origin
         * and which is destination. Swapping them at a call site would still compile.
         */
        @JvmStatic
        fun provideLocationSelectionHandler(
            module: ScopeOwner,
            originSelectionIdlingResource: SwitchableIdlingResource,
            destinationSelectionIdlingResource: SwitchableIdlingResource,
        ): LocationSelectionHandler =
            LocationSelectionHandler(originSelectionIdlingResource, destinationSelectionIdlingResource)
    }
}
