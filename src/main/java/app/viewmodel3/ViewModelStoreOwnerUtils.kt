/*
 * Finds the ViewModelStoreOwner for the current composition: an explicitly provided local is used
 * first, then the owner attached to the hosting view tree.
 */
package app.viewmodel3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

object ViewModelStoreOwnerUtils {
    @JvmField
    val LocalViewModelStoreOwner = compositionLocalOf { null as ViewModelStoreOwner? }

    @get:Composable
    val current: ViewModelStoreOwner? get() = LocalViewModelStoreOwner.current ?: LocalView.current.findViewTreeViewModelStoreOwner()
}
