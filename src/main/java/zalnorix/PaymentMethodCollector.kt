package zalnorix

import io.jallalio.neptune.feature.driver.tipping.scene.drivertipping.DriverTippingViewModel
import io.jallalio.neptune.shared.paymentmethods.model.SelectedPaymentMethod

public class PaymentMethodCollector(
  public val viewModel: DriverTippingViewModel,
) {
  public suspend operator fun invoke(
    value: SelectedPaymentMethod?,
  ): Unit {
    // A null selection is passed on as is, not skipped.
    viewModel.selectedPaymentMethod.j(value)
  }
}
