/*
 * debouncedCodes uses this predicate to drop the empty Optional that getCodes pushes as a reset.
 */
package app.sms.receiver

import app.util3.Optional
import io.reactivex.rxjava3.functions.Predicate

/**
 * Lets only present codes through.
 */
internal object SmsRetrieverPredicate : Predicate<Optional<String>> {

    override fun test(item: Optional<String>): Boolean = item.isPresent
}
