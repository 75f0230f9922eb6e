/*
 * Converts the payment authorization client models into their protobuf request types, and converts
 * protobuf authorization results back into the sealed AuthorizePaymentResult. Outgoing requests go
 * through toProto. Incoming results go through toNeptune, which picks a case and hands it to a
 * per-case converter.
 */
package io.jallalio.neptune.shared.payment.transactions.client.paymentauthorization.extensions

import io.jallalio.neptune.shared.payment.transactions.client.paymentauthorization.model.AuthorizePayment
import io.jallalio.neptune.shared.payment.transactions.client.paymentauthorization.model.AuthorizePaymentResult
import io.jallalio.neptune.shared.payment.transactions.client.paymentauthorization.model.VerifyAuthorization
import app.payment.verification.toAnyCapability
import app.payment.verification.toAnyReply
import app.payment.verification.toInquiry

/**
 * Copies the fields by name; a null verificationCapability stays null and is not converted.
 */
fun AuthorizePayment.toProto(): io.jallalio.protos.pspgateway.paymentauthorization.http.v1.AuthorizePayment =
    io.jallalio.protos.pspgateway.paymentauthorization.http.v1.AuthorizePayment(
        payment_id = paymentId,
        payment_method_token = paymentMethodToken,
        payment_method_external_token = paymentMethodExternalToken,
        verification_capability = verificationCapability?.toAnyCapability()
    )

/**
 * The reply is always converted, because VerifyAuthorization requires a non-null reply.
 */
fun VerifyAuthorization.toProto(): io.jallalio.protos.pspgateway.paymentauthorization.http.v1.VerifyAuthorization =
    io.jallalio.protos.pspgateway.paymentauthorization.http.v1.VerifyAuthorization(
        payment_id = paymentId,
        verification_reply = reply.toAnyReply()
    )

/**
 * Fields are checked in order, so if several are set, payment_authorized wins over
 * authorization_refused, which wins over verification_required; if none is set, the result is
 * Error.
 */
fun io.jallalio.protos.pspgateway.paymentauthorization.http.v1.AuthorizePaymentResult.toNeptune():
    AuthorizePaymentResult =
    when {
        payment_authorized != null -> payment_authorized!!.toNeptune()
        authorization_refused != null -> authorization_refused!!.toNeptune()
        verification_required != null -> verification_required!!.toNeptune()
        else -> AuthorizePaymentResult.Error
    }

fun io.jallalio.protos.pspgateway.paymentauthorization.http.v1.AuthorizePaymentResult.PaymentAuthorized
    .toNeptune() =
    AuthorizePaymentResult.PaymentAuthorized

fun io.jallalio.protos.pspgateway.paymentauthorization.http.v1.AuthorizePaymentResult.AuthorizationRefused
    .toNeptune() =
    AuthorizePaymentResult.AuthorizationRefused

/**
 * Requires verification_inquiry to be set; if it is null, the !! throws NullPointerException
 * instead of returning Error.
 */
fun io.jallalio.protos.pspgateway.paymentauthorization.http.v1.AuthorizePaymentResult.VerificationRequired
    .toNeptune() =
    verification_inquiry!!
        .toInquiry()
        .let(AuthorizePaymentResult::VerificationRequired)
