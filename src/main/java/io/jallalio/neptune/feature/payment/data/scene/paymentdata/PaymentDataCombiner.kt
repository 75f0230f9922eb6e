package io.jallalio.neptune.feature.payment.data.scene.paymentdata

import io.jallalio.neptune.shared.financial.documents.billing.model.BillingAddresses
import io.jallalio.neptune.shared.paymentmethods.model.PaymentMethods

// Pairs the latest payment methods and billing addresses into one scene state
internal suspend fun PaymentDataCombiner(
    methods: PaymentMethods,
    addresses: BillingAddresses
): PaymentDataViewModel.SceneData =
    PaymentDataViewModel.SceneData(
        methods,
        addresses
    )
