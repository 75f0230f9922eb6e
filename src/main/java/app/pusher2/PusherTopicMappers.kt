/*
 * Declares the stored-and-forwarded pusher topics for feedback, driver tipping, prebooking and
 * trip payment verification state, and converts each topic's decoded protobuf message into the
 * app's model. Each mapper reads only the message's fields and picks one model case from whichever
 * optional sub-message is set. Unknown enum values and messages with no state become an
 * Unrecognized case. Sub-messages the model requires are dereferenced with !!, so a message
 * lacking one throws out of the mapper instead of yielding a partial model.
 */
package app.pusher2

import app.tipping3.toAbsoluteOption
import app.tipping3.toRelativeOption
import io.jallalio.neptune.feature.trip.flow.feedback.client.pusher.model.FeedbackState
import io.jallalio.neptune.shared.driver.tipping.client.tippinginfo.model.TippingAction
import io.jallalio.neptune.shared.driver.tipping.client.tippinginfo.model.TippingInfo
import io.jallalio.neptune.shared.driver.tipping.client.tippinginfo.model.TippingOptions
import io.jallalio.neptune.shared.pusher.client.model.MessageStyle
import io.jallalio.neptune.shared.pusher.client.model.PusherTopicDescriptor
import io.jallalio.protos.customer.telvozo.pusher.v1.FeedbackState as FeedbackStateProto
import io.jallalio.protos.paymentpassenger.drivertipping.tippinginfo.v1.TippingInfo as TippingInfoProto
import io.jallalio.protos.trip.prebooking.pusher.v1.PrebookingInfo as PrebookingInfoProto
import io.jallalio.protos.trip.prebooking.pusher.v1.PrebookingStatus as PrebookingStatusProto
import io.jallalio.neptune.contract.model.Money
import io.jallalio.neptune.shared.trip.flow.model.model.SeatInfo
import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.Prebooking
import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.PrebookingInfo
import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.PrebookingStatus
import prebooking.mapper.toNamedLocation
import app.payment.verification.toInquiry
import io.jallalio.neptune.feature.trip.payment.client.verificationstate.model.TripPaymentVerificationState
import io.jallalio.protos.paymentpassenger.trippayment.verificationstate.v1.TripPaymentVerificationState as TripPaymentVerificationStateProto
import prebooking.mapper.toTimeRange

/**
 * The feedback state of the customer's trips, kept until the next one.
 */
val feedbackStateTopic = PusherTopicDescriptor("customer", "telvozo", "feedback-state", MessageStyle.StoreForward)

/**
 * The driver tipping state of the customer's last trip.
 */
val tippingInfoTopic = PusherTopicDescriptor("payment-passenger", "driver-tipping", "tipping-info", MessageStyle.StoreForward)

/**
 * Arguments go by position in the order trip_id, positive, detailed_feedback_given, so reordering
 * FeedbackState's parameters would silently swap the two booleans.
 */
fun FeedbackStateProto.toFeedbackState() = FeedbackState(trip_id, positive, detailed_feedback_given)

/**
 * Prepared tipping offers the absolute options when the message has them, else the relative ones;
 * a message with neither state, or prepared without options, is Unrecognized.
 */
fun TippingInfoProto.toTippingInfo(): TippingInfo {
    // prepared is checked before considered, so a message carrying both is read as prepared.
    // Within it, absolute options win: a prepared state holding both an absolute and a relative
    // set yields TippingOptions.Absolute.
    prepared?.let { prepared ->
        val options = prepared.absolute?.let {
            // Once the absolute set exists, all of min, mid and max must be present; a missing one
            // throws rather than falling back to the relative set.
            TippingOptions.Absolute(it.min!!.toAbsoluteOption(), it.mid!!.toAbsoluteOption(), it.max!!.toAbsoluteOption())
        } ?: prepared.relative?.let {
            TippingOptions.Relative(it.min!!.toRelativeOption(), it.mid!!.toRelativeOption(), it.max!!.toRelativeOption())
        } ?: return TippingInfo.Unrecognized(trip_id)
        return TippingInfo.TippingPrepared(trip_id, options)
    }
    // Reached only when prepared is null.
    considered?.let { considered ->
        val action = when (considered.action) {
            TippingInfoProto.TippingAction.TIPPING_ACTION_TIPPED -> TippingAction.Tipped
            TippingInfoProto.TippingAction.TIPPING_ACTION_DISMISSED -> TippingAction.Dismissed
            else -> TippingAction.Unrecognized
        }
        return TippingInfo.TippingConsidered(trip_id, action)
    }
    // Reached when neither prepared nor considered is set.
    return TippingInfo.Unrecognized(trip_id)
}

/**
 * The customer's prebooked trips and the state of each.
 */
val prebookingInfoTopic = PusherTopicDescriptor("trip", "prebooking", "prebooking-info", MessageStyle.StoreForward)

/**
 * Origin, destination, seats and both time ranges are required: a missing one throws, and the
 * message is not stored.
 */
fun PrebookingInfoProto.toPrebookingInfo() = PrebookingInfo(
    prebookings.map { prebooking ->
        with(prebooking) {
            // Each prebooking maps to one Prebooking in the same order. Because of the !! below,
            // one malformed entry throws out of toPrebookingInfo, and none of the message's
            // prebookings are returned.
            Prebooking(
                tripId = trip_id,
                prebookingStatus = when (prebooking_status) {
                    // Known statuses map one to one by name; any other value falls to
                    // PrebookingStatus.Unrecognized.
                    PrebookingStatusProto.PREBOOKING_STATUS_WAITING_FOR_PAYMENT_AUTHORIZATION -> PrebookingStatus.WaitingForPaymentAuthorization
                    PrebookingStatusProto.PREBOOKING_STATUS_PAYMENT_AUTHORIZATION_FAILED -> PrebookingStatus.PaymentAuthorizationFailed
                    PrebookingStatusProto.PREBOOKING_STATUS_PAYMENT_AUTHORIZATION_TIMED_OUT -> PrebookingStatus.PaymentAuthorizationTimedOut
                    PrebookingStatusProto.PREBOOKING_STATUS_WAITING_FOR_EXECUTION -> PrebookingStatus.WaitingForExecution
                    PrebookingStatusProto.PREBOOKING_STATUS_CANCELLED -> PrebookingStatus.Cancelled
                    PrebookingStatusProto.PREBOOKING_STATUS_SENT_TO_EXECUTION -> PrebookingStatus.SentToExecution
                    PrebookingStatusProto.PREBOOKING_STATUS_REQUESTING_EXECUTION_FAILED -> PrebookingStatus.RequestingExecutionFailed
                    PrebookingStatusProto.PREBOOKING_STATUS_FAILED -> PrebookingStatus.Failed
                    else -> PrebookingStatus.Unrecognized
                },
                origin = origin!!.toNamedLocation(),
                destination = destination!!.toNamedLocation(),
                seatInfo = with(seat_info!!) {
                    // Passed by position, so the order adults, children, seats, child_seats,
                    // booster_seats, wheelchairs has to line up with SeatInfo's parameters.
                    SeatInfo(adults, children, seats, child_seats, booster_seats, wheelchairs)
                },
                effectivePrice = effective_price?.let { Money(it.amount, it.currency) },
                pickupTimeRange = pickup_time_range!!.toTimeRange("pickupTimeRange", trip_id),
                deliveryTimeRange = delivery_time_range!!.toTimeRange("deliveryTimeRange", trip_id),
            )
        }
    }
)

/**
 * The payment verification state of the customer's trips (3DS and the like).
 */
val tripPaymentVerificationStateTopic =
    PusherTopicDescriptor("payment-passenger", "trip-payment", "verification-state", MessageStyle.StoreForward)

/**
 * A required verification carries its inquiry (a packed pspgateway VerificationInquiry); a message
 * with no state is Unrecognized.
 */
fun TripPaymentVerificationStateProto.toTripPaymentVerificationState() = TripPaymentVerificationState(
    tripId = trip_id,
    state = when {
        // The branches are tried in this order and the first set sub-message wins. A required
        // verification without its inquiry throws instead of becoming Unrecognized.
        verification_required != null ->
            TripPaymentVerificationState.State.VerificationRequired(verification_required.verification_inquiry!!.toInquiry())
        verification_success != null -> TripPaymentVerificationState.State.VerificationSuccess
        verification_failure != null -> TripPaymentVerificationState.State.VerificationFailure
        else -> TripPaymentVerificationState.State.Unrecognized
    },
    isPrebooked = prebooked,
)
