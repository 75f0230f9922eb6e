/*
 * Declares a mutable boolean state flow and activate and reset operations over it.
 */
package app.flag

import kotlinx.coroutines.flow.MutableStateFlow

interface FlagController {

    val state: MutableStateFlow<Boolean>

    fun activate()
    fun reset()
}
