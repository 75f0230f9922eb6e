package io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model

enum class Reason {
    Other, Leisure, Commuting, Errands, FamilyTime, BusinessTrip, Tourism, GoingToStationAirport;

    companion object {
        /**
         * Case-sensitive match on constant names; unknown names yield null, not an exception.
         */
        fun valueOfOrNull(name: String): Reason? = try {
            Reason.valueOf(name)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
