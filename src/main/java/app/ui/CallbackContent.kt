package app.ui

import androidx.compose.runtime.Composable

// Re-invokes NavigateUpButton with the captured callback.
internal class CallbackContent(

    private val action: () -> Unit,
) {
    /**
     * Calling an instance renders NavigateUpButton with the action captured at construction.
     */
    @Composable
    operator fun invoke() {
        NavigateUpButton(action)
    }
}
