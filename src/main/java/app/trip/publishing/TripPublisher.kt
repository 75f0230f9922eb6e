package app.trip.publishing

import io.jallalio.protos.tripexecution.pusher.publish.v4.Publish
import io.jallalio.neptune.shared.pusher.storage.model.PublishEntity
import kotlinx.coroutines.flow.StateFlow

interface TripPublisher<T> {

 /**
  * As a StateFlow, events always holds a current value that new collectors receive first.
  */
 fun events(): StateFlow<PublishEntity<T>?>

 suspend fun initialize()

 suspend fun publish(publish: Publish)

 suspend fun reset()

 suspend fun close()
}
