/*
 * Converts Adyen action data to verification data, using empty strings for null fields.
 */
package payment.actions

import com.adyen.checkout.components.core.ActionComponentData
import app.payment.verification3.AdyenVerificationData

fun ActionComponentData.toActionModel() =
    AdyenVerificationData(
        paymentData ?: "",
        details?.toString() ?: "",
    )
