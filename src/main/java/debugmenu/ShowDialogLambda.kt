/*
 * Returns a callback that sets the dialog-visibility state to true.
 */
package debugmenu

import androidx.compose.runtime.MutableState

inline fun showDialog(
    selectedValidOption: MutableState<Boolean>
): Function0<Unit> =  { selectedValidOption.value = true }
