/*
 * Wraps a Loaded state as a composable function object whose invoke renders EmailHintText for that
 * state.
 */
package io.jallalio.neptune.feature.authentication.scene.email

import androidx.compose.runtime.Composable

class EmailContentLambda(private val state: AuthenticationEmailViewModel.ViewState.Loaded) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        EmailHintText(state)
    }
}
