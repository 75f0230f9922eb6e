/*
 * Turns a comparison lambda into a Comparator that forwards each compare call to it.
 */
package app.map.clustering

class FunctionComparator<T>(private val comparisonFunction: (T, T) -> Int) : Comparator<T> {
    override fun compare(first: T, second: T) = comparisonFunction.invoke(first, second)
}
