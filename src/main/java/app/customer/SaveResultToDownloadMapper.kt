/*
 * Translates a save outcome into a download outcome. A successful save yields Success carrying the
 * profile the save returned, and any save error becomes the single
 * DownloadCustomerProfileResult.Error, so what that error carries is not passed on.
 */
package app.customer

import io.jallalio.neptune.feature.customer.model.DownloadCustomerProfileResult
import io.jallalio.neptune.feature.customer.model.SaveCustomerProfileResult
import io.reactivex.rxjava3.functions.Function

object SaveResultToDownloadMapper : Function<SaveCustomerProfileResult, DownloadCustomerProfileResult> {
    override fun apply(saveResult: SaveCustomerProfileResult): DownloadCustomerProfileResult = when (saveResult) {
        is SaveCustomerProfileResult.Success -> DownloadCustomerProfileResult.Success(saveResult.customerProfile)
        is SaveCustomerProfileResult.Error -> DownloadCustomerProfileResult.Error
    }
}
