package app.customer2

import io.jallalio.neptune.feature.customer.client.model.UpdateMarketingPermissionsResult
import service.area.GetServiceAreasResult
import io.reactivex.rxjava3.functions.Function

/**
 * Maps an error to its failure result; [mode] 0 maps to an [UpdateMarketingPermissionsResult],
 * any other value to a [GetServiceAreasResult].
 */
class ErrorToResultMapper(val mode: Int) : Function<Throwable, Any> {
    /**
     * Only mode 0 is special; any other value, negative included, yields GetServiceAreasResult.
     */
    override fun apply(error: Throwable): Any = when (mode) {
        0 -> UpdateMarketingPermissionsResult.from(error)
        else -> GetServiceAreasResult.fromThrowable(error)
    }
}
