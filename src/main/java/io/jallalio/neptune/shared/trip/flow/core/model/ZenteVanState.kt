package io.jallalio.neptune.shared.trip.flow.core.model

/**
 * Represents a state of the trip flow.
 */
sealed class ZenteVanState {

  /**
   * A trip can be booked for later while its preferences are being set (the sheet's now-or-later
   * choice; SollaVanViewModel reads it).
   */
  val isPrebookingAvailable: Boolean
    get() = this is Preferences

  /**
   * serviceAreaId is optional and defaults to null, so this state can be built without naming an
   * area.
   */
  data class OutOfServiceArea(val serviceAreaId: String? = null) : ZenteVanState()

  /**
   * Sealed subgroups let a `when` match a whole phase or each leaf. Adding a leaf breaks
   * exhaustive `when` expressions.
   */
  sealed class AddressSelection : ZenteVanState() {
    data object Origin : AddressSelection()

    data object Destination : AddressSelection()
  }

  data object Preferences : ZenteVanState()

  data object Order : ZenteVanState()

  sealed class WaitingForTripCommitment : ZenteVanState() {
    data object Prebooked : WaitingForTripCommitment()

    data object AdHoc : WaitingForTripCommitment()
  }

  sealed class BoardingPass : ZenteVanState() {
    data object BeforePickup : BoardingPass()

    data object Ride : BoardingPass()

    data object AfterDropOff : BoardingPass()
  }
}
