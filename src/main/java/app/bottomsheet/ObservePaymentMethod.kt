/*
 * Stores each payment method selection received from an observer in the view model's selected
 * payment method holder.
 */
package app.bottomsheet

import io.jallalio.neptune.feature.payment.packages.scene.packagepurchase.PackagePurchaseViewModel
import io.jallalio.neptune.shared.paymentmethods.model.SelectedPaymentMethod

internal suspend fun PackagePurchaseViewModel.observePaymentMethod(it: SelectedPaymentMethod) {
    selectedPaymentMethod.value = it
}
