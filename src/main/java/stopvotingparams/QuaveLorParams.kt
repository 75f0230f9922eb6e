package stopvotingparams

/**
 * What a stop vote is about: the trip, its service area and the pickup stop voted on.
 */
data class QuaveLorParams(
    val tripId: String,
    val serviceAreaId: String,
    val pickupStopId: String,
)
