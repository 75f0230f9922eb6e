/*
 * RxJava success handler for a marketing-permissions update. It writes a fixed debug log message
 * and changes no state, which pairs it with the error consumer that logs failures.
 */
package app.loyalty6

import io.jallalio.neptune.feature.customer.client.model.UpdateMarketingPermissionsResult

class MarketingPermissionsSuccessConsumer : io.reactivex.rxjava3.functions.Consumer<UpdateMarketingPermissionsResult> {
    override fun accept(value: UpdateMarketingPermissionsResult) {
        timber.log.Timber.d("Success to update marketing permissions")
    }
}
