/*
 * Converts the app's PaymentMethodSelection into the protobuf message, with the token fields in a
 * tokenized selection, and packs it into an Any under the fixed type URL. A null verification
 * capability leaves that field null.
 */
package app.payment.proto

import app.payment.verification.toAnyCapability
import app.proto.any.packAny
import io.jallalio.protos.payment.paymentmethods.selection.v1.PaymentMethodSelection
import io.jallalio.protos.payment.paymentmethods.selection.v1.PaymentMethodSelection.TokenizedPaymentMethodSelection

fun app.payment.selection.PaymentMethodSelection.toProto() = PaymentMethodSelection(
    tokenizedPaymentMethodSelection = TokenizedPaymentMethodSelection(
        token = token,
        externalToken = externalToken,
        verificationCapabilities = verificationCapability?.toAnyCapability(),
    ),
).packAny(typeUrl = "type.googleapis.com/io.jallalio.protos.payment.paymentmethods.selection.v1.PaymentMethodSelection")
