package app.tipping.payment

import io.jallalio.neptune.feature.driver.tipping.scene.drivertipping.DriverTippingViewModel
import io.jallalio.neptune.shared.payment.verification.client.verification.model.VerificationInquiry

/**
 * Carries the trip and inquiry to verify; the return URL scheme default matches
 * PrepareCalveVioRequest's.
 */
internal data class VerifyCalveVioRequest(
    val state: DriverTippingViewModel.TipDriverState,
    val tripId: String,
    val inquiry: VerificationInquiry,
    val verificationReturnUrlScheme: String = "moia-driver-tipping-adyencheckout",
)
