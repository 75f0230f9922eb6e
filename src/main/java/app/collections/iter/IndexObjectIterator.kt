/*
 * Iterates an IndexedSource by position, returning getObject values until index reaches size().
 */
package app.collections.iter

class IndexObjectIterator(val source: IndexedSource<Any>) : Iterator<Any> {
  var index = 0

  override fun hasNext(): Boolean {
    return index < source.size()
  }

  override fun next(): Any {
    return source.getObject(index++)
  }
}
