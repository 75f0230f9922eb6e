/*
 * Parcelable position with latitude, longitude, a bearing paired with its hasBearing flag, and a
 * time; all default to zero or false.
 */
package io.jallalio.neptune.contract.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Location(
    val lat: Double = 0.0,
    val lon: Double = 0.0,
    val hasBearing: Boolean = false,
    val bearing: Float = 0.0F,
    val time: Long = 0
) : Parcelable
