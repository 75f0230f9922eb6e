/*
 * Wraps a callback so that invoking the object draws NavigateUpButton with it.
 */
package app.ui

import androidx.compose.runtime.Composable

internal class ActionContent(

    val action: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        NavigateUpButton(action)
    }
}
