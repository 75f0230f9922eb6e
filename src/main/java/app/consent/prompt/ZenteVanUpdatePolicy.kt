package app.consent.prompt

import app.altatro.ZenteVanStateRepository
import app.trip3.TripInfoHolder

class ZenteVanUpdatePolicy(
  val zenteVanStateRepository: ZenteVanStateRepository,
  val isActiveTripAvailable: TripInfoHolder,
) {

  /**
   * Produced by ZenteVanUpdateCombiner, which yields Idle for most inputs.
   */
  sealed class ZenteVanUpdateState {
    data object Update : ZenteVanUpdateState()

    data object Idle : ZenteVanUpdateState()
  }
}
