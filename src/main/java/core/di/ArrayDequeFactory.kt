/*
 * Supplies a new, empty ArrayDeque of Any each time it is invoked.
 */
package core.di

import java.util.ArrayDeque

object ArrayDequeFactory : () -> ArrayDeque<Any> {

    override fun invoke(): ArrayDeque<Any> {
        return ArrayDeque()
    }

}
