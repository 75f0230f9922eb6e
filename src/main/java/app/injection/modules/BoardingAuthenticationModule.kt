/*
 * Supplies two objects through static factories in a companion object, so they can be called
 * without an instance of the module. The first builds a Jetpack DataStore and wraps it in
 * PusherStorageImpl. The store's file comes from PrefsFactory with a fixed name, its scope runs on
 * the IO dispatcher, and its bytes pass through ByteSerializer. PusherStorageImpl also gets a
 * DataStoreCodec that pairs BoardingInfoDecoder with BoardingInfoMapper. The second factory passes
 * four repositories straight into ZipCodeUpdaterImpl.
 */
package app.injection.modules

import android.content.Context
import app.customer.CustomerConsentRepository
import app.customer.CustomerProfileRepository
import app.geocoding.Geocoder
import app.location2.ZipCodeUpdaterImpl
import app.location5.LocationViewModel
import app.pusher.testing.PrefsFactory
import app.trip.publishing.PusherStorageImpl
import boarding.authentication.BoardingInfoDecoder
import boarding.authentication.BoardingInfoMapper
import boarding.authentication.PusherTopics
import androidx.datastore.core.DataStoreFactory
import pusherstore.ByteSerializer
import pusherstore.DataStoreCodec
import pusherstore.DataStoreScope
import io.jallalio.neptune.contract.model.VersionConfig
import kotlinx.coroutines.CoroutineDispatcher

class BoardingAuthenticationModule : di.DiModule {

    companion object {

        /**
         * The same ioDispatcher backs the DataStore's scope and is also handed to
         * PusherStorageImpl as its own argument.
         */
        @JvmStatic
        fun provideBoardingAuthenticationStorage(
            pusherTopics: PusherTopics,
            context: Context,
            versionConfig: VersionConfig,
            ioDispatcher: CoroutineDispatcher
        ) = PusherStorageImpl(DataStoreFactory.create(
            scope = DataStoreScope(ioDispatcher),
            serializer = ByteSerializer,
            produceFile = PrefsFactory(context, versionConfig, "boardingAuthenticationInfoStorage")),
            DataStoreCodec(BoardingInfoDecoder, BoardingInfoMapper),
            ioDispatcher
        )

        /**
         * Arguments are passed by position, so their order must match ZipCodeUpdaterImpl's
         * constructor: location, profile, consent, then geocoder.
         */
        @JvmStatic
        fun provideLocationUseCase(
            module: LocationUseCaseModule,
            locationRepository: LocationViewModel,
            customerProfileRepository: CustomerProfileRepository,
            customerConsentRepository: CustomerConsentRepository,
            addressSearchRepository: Geocoder
        ): ZipCodeUpdaterImpl =
            ZipCodeUpdaterImpl(
                locationRepository,
                customerProfileRepository,
                customerConsentRepository,
                addressSearchRepository
            )
    }
}
