/*
 * Converts between the app's verification models and version-2 protobuf messages carried in a Wire
 * AnyMessage. toInquiry checks the type URL, decodes the payload with the generated adapter and
 * maps whichever action field is set to an inquiry action. toAnyCapability and toAnyReply go the
 * other way. They fill the one v2 field that matches the model's subtype, pass null for the other,
 * and pack the message under the matching type URL.
 */
package app.payment.verification

import com.squareup.wire.AnyMessage
import io.jallalio.neptune.shared.payment.verification.client.verification.model.VerificationCapability
import io.jallalio.neptune.shared.payment.verification.client.verification.model.VerificationInquiry
import io.jallalio.neptune.shared.payment.verification.client.verification.model.VerificationReply
import app.proto.any.packAny
import io.jallalio.protos.paymentcore.pspgateway.verification.v2.VerificationCapability as V2VerificationCapability
import io.jallalio.protos.paymentcore.pspgateway.verification.v2.VerificationInquiry as V2VerificationInquiry
import io.jallalio.protos.paymentcore.pspgateway.verification.v2.VerificationReply as V2VerificationReply

/**
 * Type URLs follow the protobuf Any convention of a prefix plus the fully qualified message name,
 * and toInquiry compares against this one exactly.
 */
private const val VERIFICATION_INQUIRY_TYPE_URL =
    "type.googleapis.com/io.jallalio.protos.paymentcore.pspgateway.verification.v2.VerificationInquiry"

private const val VERIFICATION_CAPABILITY_TYPE_URL =
    "type.googleapis.com/io.jallalio.protos.paymentcore.pspgateway.verification.v2.VerificationCapability"

private const val VERIFICATION_REPLY_TYPE_URL =
    "type.googleapis.com/io.jallalio.protos.paymentcore.pspgateway.verification.v2.VerificationReply"

fun AnyMessage.toInquiry(): VerificationInquiry {
    // require throws IllegalArgumentException for any other type URL, for example a reply packed
    // by toAnyReply, before any decoding is attempted.
    require(typeUrl == VERIFICATION_INQUIRY_TYPE_URL) { "Only $VERIFICATION_INQUIRY_TYPE_URL supported." }

    val inquiry = V2VerificationInquiry.ADAPTER.decode(value.toByteArray())
    return VerificationInquiry(
        inquiry.id,
        when {
            // Fields are tested in this order, so if several actions are set only the first
            // non-null one is used, for example identify wins over challenge; the null check just
            // above guarantees the !! cannot fail.
            inquiry.adyen_3ds_identify_action != null -> {
                val adyen3dsIdentifyAction = inquiry.adyen_3ds_identify_action!!
                val adyen3dsToken = adyen3dsIdentifyAction.token
                val adyen3dsPaymentData = adyen3dsIdentifyAction.payment_data
                VerificationInquiry.Action.Adyen3ds.Identify(adyen3dsToken, adyen3dsPaymentData)
            }

            inquiry.adyen_3ds_challenge_action != null -> {
                val adyen3dsChallengeAction = inquiry.adyen_3ds_challenge_action!!
                val adyen3dsToken = adyen3dsChallengeAction.token
                val adyen3dsPaymentData = adyen3dsChallengeAction.payment_data
                VerificationInquiry.Action.Adyen3ds.Challenge(adyen3dsToken, adyen3dsPaymentData)
            }

            inquiry.adyen_3ds_redirect_action != null -> {
                val adyen3dsRedirectAction = inquiry.adyen_3ds_redirect_action!!
                val paymentMethod = adyen3dsRedirectAction.method
                val adyen3dsUrl = adyen3dsRedirectAction.url
                val adyen3dsPaymentData = adyen3dsRedirectAction.payment_data
                // The Redirect constructor takes url, then payment data, then method, which
                // differs from the order the fields are read in.
                VerificationInquiry.Action.Adyen3ds.Redirect(
                    adyen3dsUrl,
                    adyen3dsPaymentData,
                    paymentMethod,
                )
            }

            inquiry.adyen_pay_pal_redirect_action != null -> {
                val adyenPayPalRedirectAction = inquiry.adyen_pay_pal_redirect_action!!
                val paymentMethod = adyenPayPalRedirectAction.method
                val adyenUrl = adyenPayPalRedirectAction.url
                val paymentData = adyenPayPalRedirectAction.payment_data
                // Unlike the 3DS redirect, the PayPal action takes the payment method first.
                VerificationInquiry.Action.AdyenPayPalRedirect(
                    paymentMethod,
                    adyenUrl,
                    paymentData,
                )
            }

            else -> VerificationInquiry.Action.Unrecognized
        },
    )
}

/**
 * An Adyen3ds mode fills only the first field, and a PayPal redirect mode fills only the second;
 * any other mode passes null for both. The arguments are positional, so their order must match the
 * v2 constructor.
 */
fun VerificationCapability.toAnyCapability(): AnyMessage = V2VerificationCapability(
    when (val mode = mode) {
        is VerificationCapability.Mode.Adyen3ds -> {
            // The channel is always Android, and only the return URL comes from the mode.
            V2VerificationCapability.Adyen3ds(
                V2VerificationCapability.Adyen3ds.Channel.CHANNEL_ANDROID,
                mode.returnUrl,
            )
        }
        else -> null
    },
    when (val mode = mode) {
        is VerificationCapability.Mode.AdyenPayPalRedirect -> {
            V2VerificationCapability.AdyenPayPalRedirect(mode.returnUrl)
        }
        else -> null
    },
).packAny(VERIFICATION_CAPABILITY_TYPE_URL)

/**
 * The inquiry id is always copied, and at most one reply field is non-null: an Adyen3ds reply
 * fills the first and a PayPal redirect reply the second, each carrying payment data and details.
 */
fun VerificationReply.toAnyReply(): AnyMessage = V2VerificationReply(
    inquiryId,
    when (val reply = reply) {
        is VerificationReply.Reply.Adyen3ds -> V2VerificationReply.Adyen3dsReply(
            reply.paymentData,
            reply.details,
        )
        else -> null
    },
    when (val reply = reply) {
        is VerificationReply.Reply.AdyenPayPalRedirect -> V2VerificationReply.AdyenPayPalRedirectReply(
            reply.paymentData,
            reply.details,
        )
        else -> null
    },
).packAny(VERIFICATION_REPLY_TYPE_URL)
