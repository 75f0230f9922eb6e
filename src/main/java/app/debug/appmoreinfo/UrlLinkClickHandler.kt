/*
 * Turns a tapped character offset into a URL and passes it on only when one is found.
 */
package app.debug.appmoreinfo

import androidx.compose.ui.text.AnnotatedString

class UrlLinkClickHandler(
    private val linkProvider: AnnotatedString,
    private val onUrlFound: (String) -> Unit
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // Start and end both equal index, so only "URL" annotations covering that offset match,
        // and the first one is used.
        val url = linkProvider.getStringAnnotations(
            tag = "URL",
            start = index,
            end = index
        ).firstOrNull()?.item

        if (url != null) {
            onUrlFound(url)
        }
    }
}
