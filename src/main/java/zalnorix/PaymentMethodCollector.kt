/*
 * Suspending collector that forwards each emitted payment method, null included, unchanged into
 * the view model's selectedPaymentMethod holder.
 */
package zalnorix

import io.jallalio.neptune.feature.driver.tipping.scene.drivertipping.DriverTippingViewModel
import io.jallalio.neptune.shared.paymentmethods.model.SelectedPaymentMethod

internal class PaymentMethodCollector(
  val viewModel: DriverTippingViewModel,
) {
  suspend operator fun invoke(
    value: SelectedPaymentMethod?,
  ): Unit {
    viewModel.selectedPaymentMethod.setValue(value)
  }
}
