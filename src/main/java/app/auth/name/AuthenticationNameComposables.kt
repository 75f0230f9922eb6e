/*
 * Supplies the name step's header content: a title, a description and a separate accessibility
 * description for it, all from string resources.
 */
package app.auth.name

import androidx.compose.runtime.Composable
import app.help.TitleAndSubtitle
import io.jallalio.neptune.R
import app.compose.r_2

object AuthenticationNameComposables {

    val authNameComposable: @Composable r_2.() -> Unit = {
        TitleAndSubtitle(
            message = R.string.authName_title,
            description = R.string.authName_description,
            descriptionContentDescription = R.string.authName_description_contentDescription
        )
    }
}
