package text.span

import text.layout.SpanStyle

/**
 * Only family, style or weight count here; synthesis alone does not.
 */
internal val SpanStyle.requiresExtraAndroidSpans: Boolean
  get() = fontFamily != null || fontStyle != null || fontWeight != null
