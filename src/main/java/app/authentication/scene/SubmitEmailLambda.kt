/*
 * Callable wrapper that suspends until the given view model's submitEmail call returns.
 */
package app.authentication.scene

import io.jallalio.neptune.feature.authentication.scene.email.AuthenticationEmailViewModel

class SubmitEmailLambda(private val viewModel: AuthenticationEmailViewModel) {
	suspend operator fun invoke() {
		viewModel.submitEmail()
	}
}
