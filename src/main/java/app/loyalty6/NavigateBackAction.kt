/*
 * Back action that finishes the host activity; requireActivity throws when the fragment is
 * detached.
 */
package app.loyalty6

import io.jallalio.neptune.feature.loyalty.scene.registration.LoyaltyRegistrationFragment

internal class NavigateBackAction(private val fragment: LoyaltyRegistrationFragment) : () -> Unit {
  override fun invoke() {
    fragment.requireActivity().finish()
  }
}
