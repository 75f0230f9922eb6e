/*
 * Assembles two coordinating objects: a PusherSyncController for any payload type T, and a
 * ServiceAreaSyncImpl that works from a location source, a closest-area lookup and marketing hooks
 * on a default dispatcher.
 */
package app.injection.modules

import app.config.SettingsReader
import util.time.DateProvider
import app.idling.PusherIdlingResource
import app.iot2.MqttClient
import app.location2.ServiceAreaSyncImpl
import app.location2.injection.ClosestServiceAreaModule
import app.location5.LocationViewModel
import app.marketing.MarketingFacade
import app.pusher.PusherPublishParser
import app.pusher2.PusherSyncController
import app.trip.publishing.TripPublisher
import boarding.authentication.PusherTopics
import pusher.republish.PusherRepublishTracker
import service.area.usecase.GetClosestServiceArea
import kotlinx.coroutines.CoroutineDispatcher

class ServiceAreaRepositoryModule : di.DiModule {

    companion object {

        /**
         * T is fixed by the TripPublisher passed as storage. The same configProvider and
         * dateProvider instances go both to the controller and to the new PusherRepublishTracker,
         * so both read one settings source and one clock. Each call creates its own parser and
         * tracker. From pusherTopics only the topic descriptor is taken.
         */
        @JvmStatic
        fun <T : Any> provideAwsIotRepository(
            pusherTopics: PusherTopics,
            configProvider: SettingsReader,
            dateProvider: DateProvider,
            awsIotClient: MqttClient,
            storage: TripPublisher<T>,
            idlingResource: PusherIdlingResource,
            defaultDispatcher: CoroutineDispatcher
        ) = PusherSyncController(
            configProvider,
            dateProvider,
            awsIotClient,
            storage,
            pusherTopics.topicDescriptor,
            PusherPublishParser(),
            PusherRepublishTracker(configProvider, dateProvider),
            idlingResource,
            defaultDispatcher
        )

        /**
         * Named arguments bind each value to its constructor parameter by name, so reordering
         * these lines cannot swap arguments.
         */
        @JvmStatic
        fun provideClosestServiceAreaUseCase(
            module: ClosestServiceAreaModule,
            locationRepository: LocationViewModel,
            getClosestServiceArea: GetClosestServiceArea,
            marketingHelper: MarketingFacade,
            defaultDispatcher: CoroutineDispatcher
        ): ServiceAreaSyncImpl =
            ServiceAreaSyncImpl(
                locationRepository = locationRepository,
                getClosestServiceArea = getClosestServiceArea,
                marketingHelper = marketingHelper,
                defaultDispatcher = defaultDispatcher
            )
    }
}
