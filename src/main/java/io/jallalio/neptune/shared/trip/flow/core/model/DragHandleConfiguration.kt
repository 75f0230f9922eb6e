/*
 * Either Idle, or a drag handle whose content description is a string resource id.
 */
package io.jallalio.neptune.shared.trip.flow.core.model

import androidx.annotation.StringRes

sealed interface DragHandleConfiguration {
    data object Idle : DragHandleConfiguration
    data class Set(@StringRes val contentDescription: Int) : DragHandleConfiguration
}
