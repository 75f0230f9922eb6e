/*
 * Walks b_2 sources in order, calling a() on each, to fetch one item or to count the sources.
 */
package app.di5

import jl.b_2
import jl.e_2

fun findItem(index: Int, sources: Collection<b_2>): e_2 {
    var count = 0

    sources.forEach { source ->
        source.a()
        count++

        if (count > index) {
            // With index 2, the third source makes count 3, so this returns getItem(2 - 2), that
            // is getItem(0).
            return source.getItem(index - (count - 1))
        }
    }

    throw IndexOutOfBoundsException("Wanted item at $index but there are only $count items")
}

fun ArrayList<b_2>.countItems(): Int {
    var count = 0

    forEach {
        it.a()
        count++
    }

    return count
}
