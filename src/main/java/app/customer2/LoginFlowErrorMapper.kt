package app.customer2

import io.reactivex.rxjava3.functions.Function
import io.jallalio.neptune.feature.customer.client.model.LoginFlowResult
import service.area.GetServiceAreasResult

// Mode 0 maps login flow errors; any other mode maps service area loading errors.
internal class LoginFlowErrorMapper(private val mode: Int) : Function<Throwable, Any> {
    /**
     * The return type is Any, so the caller's mode decides which result type to cast to. Unlike
     * ConfirmTermsErrorMapper, neither branch logs.
     */
    override fun apply(throwable: Throwable): Any {
        return when (mode) {
            0 -> LoginFlowResult.from(throwable)
            else -> GetServiceAreasResult.fromThrowable(throwable)
        }
    }
}
