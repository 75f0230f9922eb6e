/*
 * Turns a clicked text offset into a URL callback: the first URL annotation at that offset is
 * forwarded, otherwise nothing happens.
 */
package app.customer.consent

import text.layout.AnnotatedText

class FirstUrlClickLambda(
	private val textProvider: AnnotatedText,
	private val onUrlClick: (String) -> Unit,
) : (offset: Int) -> Unit {
	override fun invoke(offset: Int) {
		textProvider.getAnnotations(offset, offset, "URL")
			.firstOrNull()
			?.let { onUrlClick((it as AnnotatedText.UrlAnnotation).url) }
	}
}
