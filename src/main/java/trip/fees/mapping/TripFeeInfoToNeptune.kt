/*
 * Converts a TripFeeInfo protobuf message into the Neptune client TripFeeInfo model. The trip id
 * is copied as is, and each of the two optional fee sections is mapped only when present, so an
 * absent section becomes null. Within a section, the variant is chosen from whichever of free,
 * educational or basic is set, checked in that order. A section with none of the three set makes
 * the whole conversion throw.
 */
package trip.fees.mapping

import io.jallalio.neptune.contract.model.Money
import io.jallalio.neptune.shared.trip.flow.fees.client.model.CancellationFeeInfo
import io.jallalio.neptune.shared.trip.flow.fees.client.model.CancellationFeeVariant
import io.jallalio.neptune.shared.trip.flow.fees.client.model.NoShowFeeInfo
import io.jallalio.neptune.shared.trip.flow.fees.client.model.NoShowFeeVariant
import io.jallalio.neptune.shared.trip.flow.fees.client.model.TripFeeInfo
import io.jallalio.protos.trip.fees.pusher.v1.TripFeeInfo as TripFeeInfoProto

object TripFeeInfoToNeptune : (TripFeeInfoProto) -> TripFeeInfo {

    override fun invoke(info: TripFeeInfoProto): TripFeeInfo {
        val tripId = info.trip_id
        // A section with both free and basic set maps to Free, because the when takes the first
        // matching branch.
        val cancellationFee = info.cancellation_fee_info?.run {
            CancellationFeeInfo(
                applicableFrom = applicable_from,
                variant = when {
                    free != null -> CancellationFeeVariant.Free
                    educational != null -> CancellationFeeVariant.Educational
                    // Only the amount and currency of a basic fee are carried into Money; the `!!`
                    // throws NullPointerException if basic is set but has no amount.
                    basic != null -> basic!!.amount!!.run {
                        CancellationFeeVariant.Basic(Money(amount, currency))
                    }
                    else -> throw IllegalArgumentException("CancellationFeeInfoProto variant of $this is not supported")
                }
            )
        }
        // Mirrors the cancellation mapping, but NoShowFeeInfo takes only the variant and has no
        // applicable-from time.
        val noShowFee = info.no_show_fee_info?.run {
            NoShowFeeInfo(when {
                free != null -> NoShowFeeVariant.Free
                educational != null -> NoShowFeeVariant.Educational
                basic != null -> basic!!.amount!!.run {
                    NoShowFeeVariant.Basic(Money(amount, currency))
                }
                else -> throw IllegalArgumentException("NoShowFeeInfoProto variant of $this is not supported")
            }
            )
        }
        return TripFeeInfo(tripId, cancellationFee, noShowFee)
    }

}
