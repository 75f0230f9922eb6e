/*
 * Turns the current ZenteVanState and the latest trip price notification into a PriceAlertState.
 * An alert is possible only when the state is an Order and the notification is LowPrice. The
 * configured flag variant then picks Idle, a top message or a dialog.
 */
package app.trip.alerts

import app.trip.alerts.PriceAlertHandler.PriceAlertState
import app.trip.alerts.PriceAlertHandler.TripWithPriceNotification
import app.valtezo.ZalroNorFlags
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.PriceNotification
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState

internal class PriceAlertStateMapper(val config: PriceAlertHandler) {
    operator fun invoke(
        zenteVanState: ZenteVanState?,
        tripWithPriceNotification: TripWithPriceNotification?,
    ): PriceAlertState {
        // Any other notification type, or a null pair, becomes null here and leads to Idle below.
        val lowPrice = when (val priceNotification = tripWithPriceNotification?.priceNotification) {
            is PriceNotification.LowPrice -> priceNotification
            else -> {
                null
            }
        }

        // A null state or any state other than Order casts to null.
        val flow2Order = zenteVanState as? ZenteVanState.Order

        return if (flow2Order != null && lowPrice != null) {
            // Hidden and Disabled both suppress the alert. For example, an Order with a LowPrice
            // of 15 under the TopMessage variant gives LowPrice(15, TopMessage).
            when (config.configProvider.readValue(ZalroNorFlags.lowPriceNotificationVariant)) {
                ZalroNorFlags.LowPriceNotificationVariant.Hidden,
                ZalroNorFlags.LowPriceNotificationVariant.Disabled,
                -> PriceAlertHandler.PriceAlertState.Idle

                ZalroNorFlags.LowPriceNotificationVariant.TopMessage -> PriceAlertHandler.PriceAlertState.LowPrice(
                    percentage = lowPrice.percentageDeviationFromMedian,
                    presentationMode = PriceAlertHandler.PriceAlertState.LowPrice.PresentationMode.TopMessage
                )

                ZalroNorFlags.LowPriceNotificationVariant.Dialog -> PriceAlertHandler.PriceAlertState.LowPrice(
                    percentage = lowPrice.percentageDeviationFromMedian,
                    presentationMode = PriceAlertHandler.PriceAlertState.LowPrice.PresentationMode.Dialog
                )
            }
        } else {
            PriceAlertHandler.PriceAlertState.Idle
        }
    }
}
