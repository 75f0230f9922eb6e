/*
 * Implements two unrelated functions in one class. One is a BiFunction that pairs the values of
 * two Optionals; the other is a Predicate that passes only non-empty log lists.
 */
package remotelogging

import app.util3.Optional
import io.jallalio.neptune.feature.authentication.client.amplify.model.VerificationType
import io.jallalio.neptune.core.logging.client.model.Log
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Predicate

class VerificationStateOps :
    BiFunction<Optional<PhoneNumberWithPassengerId>, Optional<VerificationType>, Pair<PhoneNumberWithPassengerId?, VerificationType?>>,
    Predicate<List<Log>> {

    companion object {
        /**
         * The companion keeps one instance per role, typed so callers see only the interface they
         * need; RemoteLogger uses nonEmptyFilter.
         */
        val combiner: BiFunction<Optional<PhoneNumberWithPassengerId>, Optional<VerificationType>, Pair<PhoneNumberWithPassengerId?, VerificationType?>> = VerificationStateOps()
        val nonEmptyFilter: Predicate<List<Log>> = VerificationStateOps()
    }

    override fun apply(phoneNumberState: Optional<PhoneNumberWithPassengerId>, verificationType: Optional<VerificationType>): Pair<PhoneNumberWithPassengerId?, VerificationType?> {
        return Pair(phoneNumberState.value, verificationType.value)
    }

    override fun test(item: List<Log>): Boolean {
        // Drops the empty lists that buffer emits on ticks with no logs.
        return item.isNotEmpty()
    }

}
