/*
 * Groups the settings reader and two repositories with the price alert states and the
 * trip/notification pair. TripPriceNotificationFlow emits that pair and PriceAlertStateMapper
 * reads it. The mapper reaches the settings reader through this object.
 */
package app.trip.alerts

import app.obmeria.BookingRepository
import app.config.SettingsReader
import app.altatro.ZenteVanStateRepository
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.PriceNotification

internal class PriceAlertHandler(
    val configProvider: SettingsReader,
    val zenteVanStateRepository: ZenteVanStateRepository,
    val zalroNorRepository: BookingRepository,
) {

    sealed interface PriceAlertState {

        /**
         * No price alert is required at the moment
         */
        data object Idle : PriceAlertState

        /**
         * Possible discount let the user know based on [PriceNotification.LowPrice]
         */
        data class LowPrice(
            val percentage: Int,
            val presentationMode: PresentationMode,
        ) : PriceAlertState {
            /**
             * PriceAlertStateMapper picks the presentation mode from the low price notification
             * variant flag.
             */
            sealed interface PresentationMode {
                data object Dialog : PresentationMode

                data object TopMessage : PresentationMode
            }
        }
    }

    /**
     * Links a price notification to the trip id it belongs to, built from each upstream booking.
     */
    data class TripWithPriceNotification(
        val tripId: String,
        val priceNotification: PriceNotification,
    )
}
