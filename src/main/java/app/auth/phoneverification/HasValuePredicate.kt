/*
 * An Rx Predicate that passes an Optional only when isPresent is true. An item of any other type
 * throws ClassCastException.
 */
package app.auth.phoneverification

import io.reactivex.rxjava3.functions.Predicate

import app.util3.Optional

class HasValuePredicate : Predicate<Any> {

    override fun test(item: Any): Boolean {
        return (item as Optional<*>).isPresent
    }

    companion object {
        val INSTANCE: HasValuePredicate = HasValuePredicate()
        val OTHER_INSTANCE: HasValuePredicate = HasValuePredicate()
    }
}
