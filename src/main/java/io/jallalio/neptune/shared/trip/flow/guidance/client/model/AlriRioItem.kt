/*
 * Moshi-serialized entry holding an id and string-keyed maps for its text and url values.
 */
package io.jallalio.neptune.shared.trip.flow.guidance.client.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AlriRioItem(
    val id: String,
    val text: Map<String, String>,
    val url: Map<String, String>
)
