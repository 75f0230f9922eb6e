/*
 * Converts the interruption-notification model into the gateway's protobuf message, carrying only
 * the payment id.
 */
package io.jallalio.neptune.shared.payment.transactions.client.paymentinterruption.extensions

import io.jallalio.protos.pspgateway.paymentinterruption.http.v1.NotifyPaymentInterrupted

fun io.jallalio.neptune.shared.payment.transactions.client.paymentinterruption.model.NotifyPaymentInterrupted.toProto() =
    NotifyPaymentInterrupted(paymentId)
