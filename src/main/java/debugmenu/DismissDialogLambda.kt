/*
 * Returns a callback that first hides the dialog flag and then runs onClick.
 */
package debugmenu

import androidx.compose.runtime.MutableState

inline fun dismissDialog(
    crossinline onClick: Function0<Unit>,
    selectedValidOption: MutableState<Boolean>
): Function0<Unit> =  {
    selectedValidOption.value = false
    onClick.invoke()
}
