/*
 * Turns any Throwable into a SendSignUpIpAddressResult through its from factory, as an RxJava
 * Function suited to onErrorReturn.
 */
package app.customer2

import io.reactivex.rxjava3.functions.Function
import io.jallalio.neptune.feature.customer.client.model.SendSignUpIpAddressResult

internal class SendSignUpIpErrorMapper : Function<Throwable, SendSignUpIpAddressResult> {
    override fun apply(throwable: Throwable): SendSignUpIpAddressResult {
        return SendSignUpIpAddressResult.from(throwable)
    }
}
