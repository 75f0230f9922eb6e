package app.trip.publishing

import io.jallalio.protos.tripexecution.pusher.publish.v4.Publish
import kotlinx.coroutines.flow.MutableStateFlow

interface TripPublisher<T> {

 /**
  * As a MutableStateFlow, events always holds a current value that new collectors receive first.
  */
 val events: MutableStateFlow<T>

 suspend fun initialize()

 suspend operator fun invoke(publish: Publish)

 suspend fun close()
}
