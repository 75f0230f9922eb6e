/*
 * Exposes the repository's status as a true/false availability flow, and its getter builds a new
 * wrapper on every access.
 */
package play.services

import app.playservices.PlayServicesAvailability
import kotlinx.coroutines.flow.Flow

class PlayServicesAvailabilityHolder(
  val googlePlayServicesAvailabilityRepository: PlayServicesAvailability
) {
  val availabilityFlow: Flow<Boolean> get() = PlayServicesAvailabilityFlow(googlePlayServicesAvailabilityRepository.status)
}
