/*
 * Supplies trip history either as a fixed result chosen by feature flags or from the network,
 * mapping the protobuf response into app model entries. Any failure in the call or in the mapping
 * becomes the Error result through TripHistoryErrorHandler. The returned Single therefore emits a
 * result instead of an error.
 */
package app.triphistory

import app.config.SettingsReader
import app.trip.history.toNamedLocation
import app.trip2.CancellationType
import app.trip2.Passengers
import app.trip2.TripHistoryEntry as TripHistoryEntry2
import app.trip2.TripHistoryResult as TripHistoryResult2
import app.triphistory.config.FeatureFlags
import io.jallalio.neptune.contract.model.Money
import io.jallalio.protos.triphistory.http.v1.TripHistoryEntry
import io.jallalio.protos.triphistory.http.v1.TripHistoryResult
import java.util.Date
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
class TripHistoryRepositoryImpl(
    private val configProvider: SettingsReader,
    private val tripHistoryApiClient: TripHistoryApi,
) : TripHistoryRepository {

    override fun getTripHistory(): Single<TripHistoryResult2> =
        when {
            // The empty flag is checked first, so if both flags are set the caller gets an empty
            // success, not Error. No request is made in either case.
            configProvider.readValue(FeatureFlags.emptyTripHistoryFlag) ->
                Single.just(TripHistoryResult2.Success(emptyList()))

            configProvider.readValue(FeatureFlags.errorTripHistoryFlag) ->
                Single.just(TripHistoryResult2.Error)

            // Maps the response and falls back to the error result on failure
            else -> tripHistoryApiClient.getTripHistory().map(TripHistoryMapper)
                .onErrorReturn(TripHistoryErrorHandler())
        }

    private object TripHistoryMapper : Function<TripHistoryResult, TripHistoryResult2> {

        override fun apply(history: TripHistoryResult): TripHistoryResult2 {
            // Each !! throws when a field is missing. The throw happens inside map, so
            // onErrorReturn turns one incomplete entry into Error for the whole list rather than
            // skipping that entry.
            val entries = history.entries.map { entry ->
                TripHistoryEntry2(
                    originAddress = entry.originAddress!!.toNamedLocation(),
                    destinationAddress = entry.destinationAddress!!.toNamedLocation(),
                    price = entry.price!!.let { price ->
                        Money(
                            amount = price.amount,
                            currency = price.currency,
                        )
                    },
                    passengers = entry.passengers!!.let { passengers ->
                        Passengers(
                            adults = passengers.adults,
                            infants = passengers.infants,
                        )
                    },
                    tripDate = Date.from(entry.tripDate!!),
                    cancellationType = when (entry.cancellationType.value) {
                        // Cases are matched on the integer value of the proto enum, so any value
                        // outside these four maps to Unrecognized.
                        TripHistoryEntry.CancellationType.NONE.value ->
                            CancellationType.None

                        TripHistoryEntry.CancellationType.CUSTOMER_CANCELED.value ->
                            CancellationType.CustomerCancelled

                        TripHistoryEntry.CancellationType.CUSTOMER_NOT_SHOWN.value ->
                            CancellationType.CustomerNotShown

                        TripHistoryEntry.CancellationType.VEHICLE_SERVICE_ABORTION.value ->
                            CancellationType.VehicleServiceAbortion

                        else -> CancellationType.Unrecognized
                    },
                    invoiceIdShort = entry.invoiceIdShort,
                )
            }
            // Entries keep the order in which the response lists them.
            return TripHistoryResult2.Success(entries)
        }
    }
}
