/*
 * Turns a stream of locations into a stream of address results. For each location from the
 * upstream LocationFlow it asks the provider's GetAddressByLocation for an address and emits
 * either Success with both values or Error. Nothing runs until collect is called, and locations
 * are handled strictly one at a time.
 */
package app.location

import app.location.CurrentAddressProvider.CurrentAddressResult
import app.location.GetAddressByLocation.GetAddressByLocationResult
import logging.Logger
import io.jallalio.neptune.contract.model.Location
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CurrentAddressFlow(
    private val upstream: LocationFlow,
    private val currentAddress: CurrentAddressProvider
) : Flow<CurrentAddressResult> {
    override suspend fun collect(collector: FlowCollector<CurrentAddressResult>) {
        val interceptor = object : FlowCollector<Location> {
            override suspend fun emit(value: Location) {
                Logger.debug("Received current location $value")
                val result = with(currentAddress) {
                    getAddressByLocation.findAddress(value)
                }
                val next = when (result) {
                    is GetAddressByLocationResult.Success -> {
                        Logger.debug("Found $result for $value")
                        CurrentAddressResult.Success(
                            currentLocation = value,
                            address = result.address
                        )
                    }

                    is GetAddressByLocationResult.Error -> {
                        Logger.warning("Couldn't find address for current location")
                        CurrentAddressResult.Error
                    }
                }
                // This emit runs inside the upstream's emit, so a slow downstream collector holds
                // back the next location.
                collector.emit(next)
            }
        }
        upstream.collect(interceptor)
    }
}
