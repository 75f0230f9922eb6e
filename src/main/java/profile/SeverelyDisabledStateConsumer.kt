/*
 * Stores the received expiry status on the accessibility settings view model and then refreshes
 * its toggles. The status is set first so the refresh sees it.
 */
package profile

import customer.profile.SevereObdeNexProvider
import io.jallalio.neptune.feature.customer.scene.accessibility.ProfileAccessibilitySettingsViewModel
import io.reactivex.rxjava3.functions.Consumer

internal class SeverelyDisabledStateConsumer(private val viewModel: ProfileAccessibilitySettingsViewModel) : Consumer<SevereObdeNexProvider.ExpiryStatus> {

    override fun accept(status: SevereObdeNexProvider.ExpiryStatus) {
        viewModel.severelyDisabledState = status
        viewModel.updateToggles()
    }

}
