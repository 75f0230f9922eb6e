/*
 * True when the style sets any of font family, font style or font weight.
 */
package text.span

import androidx.compose.ui.text.SpanStyle

internal val SpanStyle.requiresExtraAndroidSpans: Boolean
  get() = fontFamily != null || fontStyle != null || fontWeight != null
