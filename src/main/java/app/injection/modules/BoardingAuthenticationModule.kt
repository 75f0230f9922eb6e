package app.injection.modules

import android.content.Context
import app.customer.CustomerConsentRepository
import app.customer.CustomerProfileRepository
import app.geocoding.Geocoder2
import app.location2.ZipCodeUpdaterImpl
import app.location5.LocationViewModel
import app.pusher.testing.PrefsFactory
import app.trip.publishing.PusherStorageImpl
import boarding.authentication.BoardingInfoDecoder
import boarding.authentication.BoardingInfoMapper
import boarding.authentication.PusherTopics
import boarding.storage.BoardingAuthInfoDefaults
import boarding.storage.BoardingAuthSerializer
import boarding.storage.BoardingInfoSerializer
import c4.i_2
import d4.b_2
import io.jallalio.neptune.contract.model.VersionConfig
import kotlinx.coroutines.CoroutineDispatcher

class BoardingAuthenticationModule : di.DiModule {

    companion object {

        /**
         * ioDispatcher goes to both the serializer, as its defaultDispatcher, and the storage. The
         * name string selects the store that PrefsFactory opens.
         */
        @JvmStatic
        fun provideBoardingAuthenticationStorage(
            pusherTopics: PusherTopics,
            context: Context,
            versionConfig: VersionConfig,
            ioDispatcher: CoroutineDispatcher
        ) = PusherStorageImpl(i_2.a(
            BoardingAuthSerializer(
                defaultDispatcher = ioDispatcher),
            b_2(BoardingAuthInfoDefaults.instance),
            PrefsFactory(context, versionConfig, "boardingAuthenticationInfoStorage")),
            BoardingInfoSerializer(BoardingInfoDecoder.instance, BoardingInfoMapper.instance),
            ioDispatcher
        )

        /**
         * The four repositories are passed by position, so their order must match the
         * ZipCodeUpdaterImpl constructor.
         */
        @JvmStatic
        fun provideLocationUseCase(
            module: LocationUseCaseModule,
            locationRepository: LocationViewModel,
            customerProfileRepository: CustomerProfileRepository,
            customerConsentRepository: CustomerConsentRepository,
            addressSearchRepository: Geocoder2
        ): ZipCodeUpdaterImpl =
            ZipCodeUpdaterImpl(
                locationRepository,
                customerProfileRepository,
                customerConsentRepository,
                addressSearchRepository
            )
    }
}
