/*
 * Pairs a required version code with a timestamp and the version codes that need the update.
 */
package io.jallalio.neptune.core.network.client.servicediscovery.model

import java.util.Date

import com.fasterxml.jackson.annotation.JsonFormat

data class ScheduledUpdate(
    val requiredVersionCode: Int,
    @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ssXXX", shape = JsonFormat.Shape.STRING) val timestamp: Date,
    val versionsRequireUpdate: List<Int>
) {
    /**
     * The default timestamp is the current time.
     */
    constructor() : this(0, Date(), emptyList())
}
