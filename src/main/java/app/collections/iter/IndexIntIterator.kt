/*
 * Iterates an IndexedSource by position, returning getInt values until index reaches size().
 */
package app.collections.iter

class IndexIntIterator(val source: IndexedSource<Any>) : IntIterator() {
  var index = 0

  override fun hasNext(): Boolean {
    return index < source.size()
  }

  override fun nextInt(): Int {
    return source.getInt(index++)
  }
}
