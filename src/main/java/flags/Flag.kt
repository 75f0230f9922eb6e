/*
 * A boolean switch whose observable state can be set or cleared.
 */
package flags

import kotlinx.coroutines.flow.MutableStateFlow

interface Flag {
    val state: MutableStateFlow<Boolean>
    fun activate()
    fun reset()
}
