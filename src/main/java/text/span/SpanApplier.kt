/*
 * Spannable helpers that turn packed colors and packed sizes into Android spans, each attached
 * over start..end through applySpan.
 */
package text.span

import android.text.Spannable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import app.graphics.ColorValue
import app.graphics.toArgb
import m2.Density
import m2.equalsPacked
import m2.unitTypeOf
import m2.unitValue
import kotlin.math.roundToInt

// Packed unit types: 4294967296L is converted through the density, 8589934592L is relative to the font size.
fun toPixels(packedValue: Long, fontScale: Float, density: Density): Float = when {
  packedValue.unitTypeOf().equalsPacked(otherPacked = 4294967296L) -> {
    with(density) { packedValue.toPx() }
  }

  packedValue.unitTypeOf().equalsPacked(otherPacked = 8589934592L) -> {
    // A relative value is scaled by fontScale, so 1.5 with a fontScale of 16 gives 24.
    packedValue.unitValue() * fontScale
  }

  else -> Float.NaN
}

internal fun Spannable.setBackground(packedColor: Long, start: Int, end: Int) {
  // An unspecified color adds no span, leaving whatever styling the range already has.
  if (packedColor == ColorValue.Unspecified) return
  applySpan(span = BackgroundColorSpan(packedColor.toArgb()), start, end)
}

internal fun Spannable.setColor(packedColor: Long, start: Int, end: Int) {
  if (packedColor == ColorValue.Unspecified) return
  applySpan(span = ForegroundColorSpan(packedColor.toArgb()), start, end)
}

internal fun Spannable.setFontSize(packedSize: Long, density: Density, start: Int, end: Int) {
  // Sizes of any other unit type set no span at all.
  when {
    packedSize.unitTypeOf().equalsPacked(otherPacked = 4294967296L) -> {
      // The pixel size is rounded to whole pixels. Passing false makes AbsoluteSizeSpan read the
      // value as pixels rather than dip.
      applySpan(
        span = AbsoluteSizeSpan(with(density) { packedSize.toPx() }.roundToInt(), false),
        start,
        end
      )
    }

    packedSize.unitTypeOf().equalsPacked(otherPacked = 8589934592L) -> {
      // The unit value is used directly as a multiplier of the surrounding text size.
      applySpan(span = RelativeSizeSpan(packedSize.unitValue()), start, end)
    }
  }
}

/**
 * SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted exactly at start or end outside the span.
 */
fun Spannable.applySpan(span: Any, start: Int, end: Int) =
  setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
