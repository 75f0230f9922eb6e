/*
 * Converts the model NotifyPaymentError into the generated protobuf message of the same name,
 * copying only paymentId.
 */
package io.jallalio.neptune.shared.payment.transactions.client.paymenterror.extensions

import io.jallalio.neptune.shared.payment.transactions.client.paymenterror.model.NotifyPaymentError

fun NotifyPaymentError.toProto(): io.jallalio.protos.pspgateway.paymenterror.http.v1.NotifyPaymentError {
    return io.jallalio.protos.pspgateway.paymenterror.http.v1.NotifyPaymentError(
        paymentId = this.paymentId
    )
}
