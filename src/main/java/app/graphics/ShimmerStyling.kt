package app.graphics

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.core.view.children
import app.animation.getColorOrFallback
import com.facebook.shimmer.ShimmerFrameLayout
import io.jallalio.neptune.R

/**
 * Styles a loading placeholder (its callers: the coupon wallet and the package
 * screen): each placeholder block inside the shimmer is drawn as a rounded outline with the given
 * stroke width and inner corner radius, in the reduced accessory colour.
 */
fun ShimmerFrameLayout.applyShimmerStyling(
    @DimenRes strokeWidthDimensionRes: Int,
    @DimenRes strokeInnerRadiusDimensionRes: Int,
) {
    val strokeWidth = resources.getDimensionPixelSize(strokeWidthDimensionRes)
    val innerRadius = resources.getDimension(strokeInnerRadiusDimensionRes)
    val color = context.getColorOrFallback(R.attr.colorAccessoryReduced)
    fun style(view: View) {
        if (view is ViewGroup) {
            view.children.forEach(::style)
        } else {
            view.background = GradientDrawable().apply {
                setStroke(strokeWidth, color)
                cornerRadius = innerRadius + strokeWidth
            }
        }
    }
    children.forEach(::style)
}
