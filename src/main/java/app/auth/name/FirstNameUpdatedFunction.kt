/*
 * Text-change handler for the first-name field: it sanitizes the raw input with StringSanitizer,
 * then passes only firstName to updateName.
 */
package app.auth.name

import app.util3.StringSanitizer
import io.jallalio.neptune.feature.authentication.scene.name.AuthenticationNameViewModel

private class FirstNameUpdatedFunction(
    private val viewModel: AuthenticationNameViewModel
) : (String) -> Unit {

    override fun invoke(firstName: String) {
        viewModel.updateName(firstName = StringSanitizer.sanitize(firstName))
    }
}
