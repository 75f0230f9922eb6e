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

/**
 * The feedback state of the customer's trips, kept until the next one.
 */
val feedbackStateTopic = PusherTopicDescriptor("customer", "telvozo", "feedback-state", MessageStyle.StoreForward)

/**
 * The driver tipping state of the customer's last trip.
 */
val tippingInfoTopic = PusherTopicDescriptor("payment-passenger", "driver-tipping", "tipping-info", MessageStyle.StoreForward)

fun FeedbackStateProto.toFeedbackState() = FeedbackState(trip_id, positive, detailed_feedback_given)

/**
 * Prepared tipping offers the absolute options when the message has them, else the relative ones;
 * a message with neither state, or prepared without options, is Unrecognized.
 */
fun TippingInfoProto.toTippingInfo(): TippingInfo {
    prepared?.let { prepared ->
        val options = prepared.absolute?.let {
            TippingOptions.Absolute(it.min!!.toAbsoluteOption(), it.mid!!.toAbsoluteOption(), it.max!!.toAbsoluteOption())
        } ?: prepared.relative?.let {
            TippingOptions.Relative(it.min!!.toRelativeOption(), it.mid!!.toRelativeOption(), it.max!!.toRelativeOption())
        } ?: return TippingInfo.Unrecognized(trip_id)
        return TippingInfo.TippingPrepared(trip_id, options)
    }
    considered?.let { considered ->
        val action = when (considered.action) {
            TippingInfoProto.TippingAction.TIPPING_ACTION_TIPPED -> TippingAction.Tipped
            TippingInfoProto.TippingAction.TIPPING_ACTION_DISMISSED -> TippingAction.Dismissed
            else -> TippingAction.Unrecognized
        }
        return TippingInfo.TippingConsidered(trip_id, action)
    }
    return TippingInfo.Unrecognized(trip_id)
}
