/*
 * Turns a click offset in annotated text into the URL annotation at that offset and passes its
 * value on.
 */
package io.jallalio.neptune.feature.loyalty.scene.overview

import androidx.compose.ui.text.AnnotatedString

class LinkClickHandler(
    private val links: AnnotatedString,
    private val onLinkSelected: (String) -> Unit
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        // Only the first URL annotation is used, and a click with none is ignored.
        links.getStringAnnotations("URL", offset, offset)
            .firstOrNull()
            ?.let { link ->
                onLinkSelected.invoke(link.item)
            }
    }
}
