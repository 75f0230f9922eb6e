/*
 * Wraps every upstream value, null included, in an Optional before passing it downstream.
 */
package app.pusher2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.util3.Optional

class ResultWrapFlow(private val upstream: Flow<Any?>) : Flow<Optional<Any?>> {

  override suspend fun collect(collector: FlowCollector<Optional<Any?>>) {
    upstream.collect(ResultWrapCollector(collector))
  }

  private class ResultWrapCollector(private val downstream: FlowCollector<Optional<Any?>>) : FlowCollector<Any?> {
    /**
     * Wrapping is one-to-one, so downstream receives exactly one Optional per upstream value and
     * nulls are not dropped.
     */
    override suspend fun emit(value: Any?) = downstream.emit(Optional(value))
  }

}
