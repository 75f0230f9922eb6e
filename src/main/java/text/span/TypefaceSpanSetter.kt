/*
 * Adds a span carrying a resolved typeface over a range of the spannable, once for each span style
 * it is invoked with.
 */
package text.span

import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import b2.TypefaceSpan2
import d2.FontFamily
import d2.FontStyle
import d2.FontSynthesis
import d2.FontWeight
import text.layout.SpanStyle

internal class TypefaceSpanSetter(
  private val spannable: Spannable,
  private val typefaceResolver: (FontFamily?, FontWeight, FontStyle, FontSynthesis) -> Typeface
) : (SpanStyle, Int, Int) -> Unit {
  override fun invoke(spanStyle: SpanStyle, start: Int, end: Int) {
    // Missing weight, style and synthesis default to Normal, Normal and All before the resolver
    // runs, while a null family is passed through unchanged.
    val typeface = typefaceResolver(
      spanStyle.fontFamily,
      spanStyle.fontWeight ?: FontWeight.Normal,
      spanStyle.fontStyle ?: FontStyle.Normal,
      spanStyle.fontSynthesis ?: FontSynthesis.All
    )
    spannable.setSpan(TypefaceSpan2(typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
  }
}
