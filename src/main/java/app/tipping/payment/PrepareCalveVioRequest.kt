package app.tipping.payment

import io.jallalio.neptune.contract.model.Money
import io.jallalio.neptune.feature.driver.tipping.scene.drivertipping.DriverTippingViewModel
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PaymentMethod

/**
 * The default return URL scheme is the same string as the one in VerifyCalveVioRequest.
 */
internal data class PrepareCalveVioRequest(
    val state: DriverTippingViewModel.TipDriverState,
    val money: Money,
    val paymentMethod: PaymentMethod,
    val verificationReturnUrlScheme: String = "moia-driver-tipping-adyencheckout",
)
