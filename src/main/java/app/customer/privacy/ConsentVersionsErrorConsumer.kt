/*
 * Error callback for the consent-versions fetch that only logs. It attaches the throwable to the
 * log entry when one is passed and logs the message alone otherwise.
 */
package app.customer.privacy

import io.jallalio.neptune.feature.customer.scene.accountprivacy.AccountAndPrivacyViewModel
import io.reactivex.rxjava3.functions.Consumer
import logging.Logger

class ConsentVersionsErrorConsumer(
    private val viewModel: AccountAndPrivacyViewModel,
) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        if (error == null) {
            Logger.logger.error("Failed to fetch customer consent versions")
        } else {
            Logger.logger.e(error, "Failed to fetch customer consent versions")
        }
    }
}
