/*
 * Holds one client key; the no-argument constructor leaves it empty.
 */
package io.jallalio.neptune.core.network.client.servicediscovery.model

data class AdyenConfig(
    val clientKey: String
) {
    constructor() : this(String())
}
