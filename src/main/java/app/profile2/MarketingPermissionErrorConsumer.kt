/*
 * Handles a failed marketing-permission fetch by logging it, setting marketingPermission to false
 * and republishing the view state. This gives the same screen outcome as the Error branch of
 * ConsentVersionsConsumer.
 */
package app.profile2

import logging.Logger
import io.reactivex.rxjava3.functions.Consumer
import io.jallalio.neptune.feature.customer.scene.home.ProfileHomeViewModel

internal class MarketingPermissionErrorConsumer(
    private val viewModel: ProfileHomeViewModel,
) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        when (e) {
            null -> Logger.warn("Failed to fetched marketing permission")
            else -> Logger.error(e, "Failed to fetched marketing permission")
        }

        this.viewModel.marketingPermission = false
        this.viewModel.publishViewState()
    }
}
