package play.services

import app.playservices.PlayServicesAvailability

class PlayServicesAvailabilityHolder(
  val googlePlayServicesAvailabilityRepository: PlayServicesAvailability
)
