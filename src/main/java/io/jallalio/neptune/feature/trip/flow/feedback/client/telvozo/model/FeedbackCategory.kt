/*
 * Parcelable feedback category: an id plus a String-to-String map of names.
 */
package io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeedbackCategory(
    val id: String,
    val name: Map<String, String>
) : Parcelable
