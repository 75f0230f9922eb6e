/*
 * Hands out a MutableStateFlow of any type, which callers can both read and write.
 */
package shared.provider

import kotlinx.coroutines.flow.MutableStateFlow

interface SharedResultProvider {

    fun results(): MutableStateFlow<*>
}
