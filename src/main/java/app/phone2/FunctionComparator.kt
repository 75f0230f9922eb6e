/*
 * Adapts a two-argument Kotlin function into a java.util.Comparator.
 */
package app.phone2

class FunctionComparator<T>(
    private val compareFunction: (T, T) -> Int
) : Comparator<T> {

    override fun compare(o1: T, o2: T): Int = compareFunction(o1, o2)
}
