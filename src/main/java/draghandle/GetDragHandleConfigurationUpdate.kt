package draghandle

import io.jallalio.neptune.shared.trip.flow.core.model.DragHandleConfiguration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The drag handle configuration the trip sheet's screens show. Nothing in the tree sets another
 * one, so it stays Idle (the sheet sets the drag handle's description on its fragments itself).
 */
class GetDragHandleConfigurationUpdate {

    private val configuration = MutableStateFlow<DragHandleConfiguration>(DragHandleConfiguration.Idle)

    operator fun invoke(): StateFlow<DragHandleConfiguration> = configuration

    fun flow(): StateFlow<DragHandleConfiguration> = configuration

    fun observe(): StateFlow<DragHandleConfiguration> = configuration
}
