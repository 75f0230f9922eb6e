/*
 * Adapts a flow of nullable locations into a flow of Optional values: collecting wraps the
 * downstream collector, so each upstream emission is forwarded once, in order, wrapped in
 * Optional.
 */
package app.tripmap

import app.util3.Optional
import io.jallalio.neptune.contract.model.Location
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LocationFlowProvider(private val locationFlow: Flow<Location?>) : Flow<Optional<Location>> {
  override suspend fun collect(collector: FlowCollector<Optional<Location>>) =
    locationFlow.collect(LocationFlowCollector(collector))

  class LocationFlowCollector(private val collector: FlowCollector<Optional<Location>>) : FlowCollector<Location?> {
    override suspend fun emit(value: Location?) {
      // Null values are forwarded as well, not filtered out.
      val optionalLocation = Optional(value)
      collector.emit(optionalLocation)
    }
  }
}
