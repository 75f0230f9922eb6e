/*
 * Text-change handler for the last-name field: it sanitizes the raw input with StringSanitizer,
 * then passes only lastName to updateName.
 */
package app.auth.name

import app.util3.StringSanitizer
import io.jallalio.neptune.feature.authentication.scene.name.AuthenticationNameViewModel

private class LastNameUpdatedFunction(
    private val viewModel: AuthenticationNameViewModel
) : (String) -> Unit {

    override fun invoke(lastName: String) {
        viewModel.updateName(lastName = StringSanitizer.sanitize(lastName))
    }
}
