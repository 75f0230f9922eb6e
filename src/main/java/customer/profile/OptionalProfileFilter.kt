/*
 * A predicate that lets an Optional profile through only when it holds a value.
 */
package customer.profile

import io.jallalio.neptune.feature.customer.model.CustomerProfile
import io.reactivex.rxjava3.functions.Predicate
import app.util3.Optional

object OptionalProfileFilter : Predicate<Optional<CustomerProfile>> {
    override fun test(t: Optional<CustomerProfile>) = t.isPresent
}
