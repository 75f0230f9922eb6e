package app.customer2

import app.logging.Logger2
import io.jallalio.neptune.feature.customer.client.model.UpdateMarketingPermissionsResult
import ui0.e_2

/**
 * Logs the mapped result at info level through its toString.
 */
object UpdateMarketingPermissionsLogger : e_2<UpdateMarketingPermissionsResult> {
    override fun accept(it: UpdateMarketingPermissionsResult) {
        Logger2.i("UpdateMarketingPermissionsResult = $it")
    }
}
