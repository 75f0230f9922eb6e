/*
 * Receives the result of a customer profile download and only writes a log line for it, a warning
 * on Error and an info message on Success.
 */
package app.profile2

import logging.Logger
import io.reactivex.rxjava3.functions.Consumer
import io.jallalio.neptune.feature.customer.model.DownloadCustomerProfileResult
import io.jallalio.neptune.feature.customer.scene.home.ProfileHomeViewModel

internal class ProfileDownloadResultConsumer(
    private val viewModel: ProfileHomeViewModel,
) : Consumer<DownloadCustomerProfileResult> {

    /**
     * Only logs the outcome. View state stays unchanged for both Success and Error.
     */
    override fun accept(result: DownloadCustomerProfileResult) {
        when (result) {
            // Error is matched by equality as a single value, while Success below is matched by
            // type with is.
            DownloadCustomerProfileResult.Error -> {
                Logger.warn("Error while downloading customer profile")
            }

            is DownloadCustomerProfileResult.Success -> {
                Logger.info("Profile downloaded successfully")
            }
        }
    }
}
