/*
 * Lets callers supply a back dispatcher owner through composition, with null as the default.
 */
package app.backhandler

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.runtime.compositionLocalOf

object LocalBackPressedOwner {
    val LocalOnBackPressedDispatcherOwner = compositionLocalOf<OnBackPressedDispatcherOwner?>(defaultFactory = NullProvider)
}
