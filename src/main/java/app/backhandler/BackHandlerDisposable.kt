/*
 * Removes the wrapped back callback from its dispatcher when the effect is disposed.
 */
package app.backhandler

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.DisposableEffectResult

class BackHandlerDisposable(val handler: OnBackPressedCallback) : DisposableEffectResult {
    override fun dispose() {
        handler.remove()
    }
}
