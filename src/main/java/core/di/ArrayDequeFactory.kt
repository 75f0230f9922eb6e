package core.di

import java.util.ArrayDeque

object ArrayDequeFactory : kk.s_2<ArrayDeque<Any>> {

    /**
     * There is one shared instance, but every call returns a new, empty deque.
     */
    override fun a(): ArrayDeque<Any> {
        return ArrayDeque()
    }

}
