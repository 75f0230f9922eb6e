/*
 * Click handler for annotated text that looks up URL annotations at the clicked character offset.
 */
package app.loyalty6

import androidx.compose.ui.text.AnnotatedString

class UrlAnnotationClickLambda(
    private val annotatedText: AnnotatedString,
    private val onUrlClick: (String) -> Unit,
) : Function1<Int, Unit> {
    override fun invoke(offset: Int) {
        // Only the first URL annotation covering the offset is used, and a click outside any URL
        // span does nothing. For example, offset 5 inside a URL span covering 3 to 10 passes that
        // span's item to onUrlClick.
        annotatedText.getStringAnnotations("URL", offset, offset)
            .firstOrNull()
            ?.let { onUrlClick(it.item) }
    }
}
