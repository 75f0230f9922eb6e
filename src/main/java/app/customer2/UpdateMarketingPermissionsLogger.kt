/*
 * Logs each successful marketing-permissions update result at info level, as a doOnSuccess side
 * effect.
 */
package app.customer2

import logging.Logger
import io.jallalio.neptune.feature.customer.client.model.UpdateMarketingPermissionsResult
import io.reactivex.rxjava3.functions.Consumer

object UpdateMarketingPermissionsLogger : Consumer<UpdateMarketingPermissionsResult> {
    override fun accept(it: UpdateMarketingPermissionsResult) {
        Logger.i("UpdateMarketingPermissionsResult = $it")
    }
}
