/*
 * Returns the value of a list's last Optional, throwing if the list or that value is empty.
 */
package app.tripmap

import app.util3.Optional

object LastValueMapper : io.reactivex.rxjava3.functions.Function<List<Optional<*>>, Any> {
    override fun apply(list: List<Optional<*>>): Any =
        list.last().value!!
}
