/*
 * Moshi-serialized trip payload pairing a trip id with its AlriRioItem list.
 */
package io.jallalio.neptune.shared.trip.flow.guidance.client.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AlriRio(
    val tripId: String,
    val items: List<AlriRioItem>
)
