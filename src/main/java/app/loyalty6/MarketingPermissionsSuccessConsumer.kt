package app.loyalty6

import io.jallalio.neptune.feature.customer.client.model.UpdateMarketingPermissionsResult

class MarketingPermissionsSuccessConsumer : ui0.e_2<UpdateMarketingPermissionsResult> {
    override fun accept(value: UpdateMarketingPermissionsResult) {
        // Only logs; the result value is never inspected.
        ol0.a_2.a.a("Success to update marketing permissions")
    }
}
