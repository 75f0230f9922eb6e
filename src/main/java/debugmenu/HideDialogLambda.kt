/*
 * Returns a callback that sets the dialog-visibility state to false.
 */
package debugmenu

import androidx.compose.runtime.MutableState

inline fun hideDialog(
    selectedValidOption: MutableState<Boolean>
): Function0<Unit> =  { selectedValidOption.value = false }
