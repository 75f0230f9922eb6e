package io.jallalio.neptune.feature.loyalty.scene.overview

import text.layout.b_2

class LinkClickHandler(
    private val links: b_2,
    private val onLinkSelected: (String) -> Unit
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        // Only the first match at the clicked offset is forwarded. No match means the click does
        // nothing.
        links.a(offset, offset, "URL")
            .firstOrNull()
            ?.let { link ->
                onLinkSelected.invoke(link.a)
            }
    }
}
