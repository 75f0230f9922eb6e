/*
 * Assembles two dependencies: a persistent store holding a GetPermissionsResult, and a
 * PusherSyncController wired to the MQTT client and the trip message store. Each function builds
 * new objects from its arguments and receiver on every call, and the object keeps no state between
 * calls.
 */
package app.di7

import android.content.Context
import app.config.SettingsReader
import app.idling.PusherIdlingResource
import app.inject.DiModule
import app.iot2.MqttClient
import app.pusher.PusherPublishParser
import app.pusher2.PusherSyncController
import app.trip.publishing.TripPublisher
import util.time.DateProvider
import io.jallalio.protos.customer.featureallowlisting.customer.v1.GetPermissionsResult
import kotlinx.coroutines.CoroutineDispatcher
import pusher.republish.PusherRepublishTracker
import storage.core.CoordinateLookup
import storage.core.DataStoreFactory
import storage.core.DataStoreProvider
import storage.corruption.ProtoSerializer
import storage.file.StorageFactory
import trip.fees.mapping.TripFeeTopics

object ServiceModule : DiModule {

	@JvmStatic
	fun ZenvoMexDebugHelper.createPermissionsStore(
		context: Context,
		serializer: CoordinateLookup<GetPermissionsResult>,
	): DataStoreProvider<GetPermissionsResult> {
		// ProtoSerializer is given GetPermissionsResult's default instance. The storage is named
		// customerFeatureAllowlistStorage inside a lambda, so it is created only when the factory
		// invokes that lambda.
		return DataStoreFactory.create(
			serializer,
			ProtoSerializer { GetPermissionsResult.getDefaultInstance() },
			{ StorageFactory.create(context, "customerFeatureAllowlistStorage") },
		)
	}

	@JvmStatic
	fun TripFeeTopics.createAwsIotService(
		configProvider: SettingsReader,
		dateProvider: DateProvider,
		awsIotClient: MqttClient,
		storage: TripPublisher,
		idlingResource: PusherIdlingResource,
		defaultDispatcher: CoroutineDispatcher,
	): PusherSyncController {
		// The ride id comes from the receiver's descriptor. Each call builds a fresh parser, plus
		// a republish tracker that shares this controller's settings reader and date provider.
		return PusherSyncController(
			settingsReader = configProvider,
			dateProvider = dateProvider,
			awsIotClient = awsIotClient,
			tripMessagesStore = storage,
			rideId = descriptor,
			pusherPublishParser = PusherPublishParser(),
			pusherRepublishTracker = PusherRepublishTracker(
				settingsReader = configProvider,
				dateProvider = dateProvider
			),
			idlingResource = idlingResource,
			defaultDispatcher = defaultDispatcher
		)
	}
}
