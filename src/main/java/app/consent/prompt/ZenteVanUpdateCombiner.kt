/*
 * Combines a ZenteVanState with a boolean into an update decision for RxJava. Order,
 * WaitingForTripCommitment and BoardingPass states, or a true boolean, give Idle; any other state
 * with false gives Update.
 */
package app.consent.prompt

import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import io.reactivex.rxjava3.functions.BiFunction

object ZenteVanUpdateCombiner :
  BiFunction<ZenteVanState, Boolean, ZenteVanUpdatePolicy.ZenteVanUpdateState> {
  override fun apply(
    zenteVanState: ZenteVanState,
    booleanValue: Boolean
  ): ZenteVanUpdatePolicy.ZenteVanUpdateState {
    return when {
      zenteVanState is ZenteVanState.Order -> ZenteVanUpdatePolicy.ZenteVanUpdateState.Idle
      zenteVanState is ZenteVanState.WaitingForTripCommitment ->
        ZenteVanUpdatePolicy.ZenteVanUpdateState.Idle
      zenteVanState is ZenteVanState.BoardingPass ->
        ZenteVanUpdatePolicy.ZenteVanUpdateState.Idle
      // Reached only for other states, where true short-circuits to Idle.
      booleanValue -> ZenteVanUpdatePolicy.ZenteVanUpdateState.Idle
      else -> ZenteVanUpdatePolicy.ZenteVanUpdateState.Update
    }
  }
}
