package trip.booking.flow

import app.config.SettingsReader
import app.customer.CustomerProfileRepository
import app.valtezo.ZalroNorFlags
import app.valtezo.ZalroNorFlags.ExtendedWalkingTimeVariant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Whether a trip request asks for extended walking time: forced on or off by the
 * extendedWalkingTimeVariant setting, or else the customer profile's accessibility setting.
 */
class ShouldRequestExtendedWalkingTime(
    private val configProvider: SettingsReader,
    private val customerProfileRepository: CustomerProfileRepository,
) {
    operator fun invoke(): Flow<Result> =
        when (configProvider.readValue(ZalroNorFlags.extendedWalkingTimeVariant)) {
            ExtendedWalkingTimeVariant.On -> flowOf(Result(true))
            ExtendedWalkingTimeVariant.Off -> flowOf(Result(false))
            ExtendedWalkingTimeVariant.BasedOnCustomerProfile ->
                customerProfileRepository.getProfileCache().map { Result(it?.extendedWalkingTime == true) }
        }

    data class Result(val shouldRequest: Boolean)
}
