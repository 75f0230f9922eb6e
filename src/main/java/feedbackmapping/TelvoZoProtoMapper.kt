/*
 * Converts the v2 feedback protobuf messages to client models and back: a category result always
 * becomes Success with each category's id and name, and a feedback update is copied field by
 * field, its trip reasons translated enum by enum.
 */
package feedbackmapping

import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.FeedbackCategory
import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.Reason
import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.RequestFeedbackCategoriesResult
import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.UpdateFeedback
import io.jallalio.protos.customer.telvozo.http.v2.RequestFeedbackCategoriesResult as RequestFeedbackCategoriesResult2
import io.jallalio.protos.customer.telvozo.http.v2.TripReason as TripReason2
import io.jallalio.protos.customer.telvozo.http.v2.UpdateFeedback as UpdateFeedback2

/**
 * Maps the feedback protobuf messages to the client models and back.
 */
object TelvoZoProtoMapper {

    /**
     * Categories keep their order; an empty list still gives Success, with no categories.
     */
    fun toModel(result: RequestFeedbackCategoriesResult2): RequestFeedbackCategoriesResult =
        RequestFeedbackCategoriesResult.Success(result.categories.map { FeedbackCategory(it.id, it.name) })

    /**
     * A null tripReason leaves trip_reason null; otherwise each reason is mapped in order and the
     * reason message is copied.
     */
    fun toProto(feedback: UpdateFeedback): UpdateFeedback2 = UpdateFeedback2(
        trip_id = feedback.tripId,
        category_ids = feedback.categoryIds,
        message = feedback.message,
        positive = feedback.isPositive,
        trip_reason = feedback.tripReason?.let { TripReason2(it.reason.map(::toProto), it.message) },
    )

    /**
     * The when has no else branch, so a new Reason value fails to compile until it is mapped here.
     */
    private fun toProto(reason: Reason): TripReason2.Reason = when (reason) {
        Reason.Other -> TripReason2.Reason.REASON_OTHER
        Reason.Leisure -> TripReason2.Reason.REASON_LEISURE
        Reason.Commuting -> TripReason2.Reason.REASON_COMMUTING
        Reason.Errands -> TripReason2.Reason.REASON_ERRANDS
        Reason.FamilyTime -> TripReason2.Reason.REASON_FAMILY_TIME
        Reason.BusinessTrip -> TripReason2.Reason.REASON_BUSINESS_TRIP
        Reason.Tourism -> TripReason2.Reason.REASON_TOURISM
        Reason.GoingToStationAirport -> TripReason2.Reason.REASON_GOING_TO_STATION_AIRPORT
    }
}
