/*
 * Wraps the e-mail text field as a composable function object; each invoke renders EmailTextField
 * with the stored modifier, state and callbacks.
 */
package io.jallalio.neptune.feature.authentication.scene.email

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The state is fixed at construction, so a new Loaded state needs a new instance.
 */
class EmailScreenLambda(private val modifier: Modifier,
                        private val state: AuthenticationEmailViewModel.ViewState.Loaded,
                        private val onEmailChange: (String) -> Unit,
                        private val onContinue: () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        EmailTextField(modifier,
                state,
                onEmailChange,
                onContinue)
    }
}
