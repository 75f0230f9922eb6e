/*
 * Holds minimum version codes and scheduled updates; the no-argument form gives zeros and an empty
 * list.
 */
package io.jallalio.neptune.core.network.client.servicediscovery.model

data class ForceUpdateConfig(
    val minSdkVersion: Int,
    val requiredMinimumVersionCode: Int,
    val scheduledUpdates: List<ScheduledUpdate>
) {
    constructor() : this(0, 0, emptyList())
}
