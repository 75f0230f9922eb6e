package io.jallalio.neptune.core.design.components.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

/**
 * A basic [ImageView] utility which will scale-up an image to fill its container while preserving aspect ratio.
 */
class ScaleUpImageView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatImageView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measure first so the comparison below uses this view's final size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (drawable != null) {
            val desiredWidth = drawable.intrinsicWidth
            val desiredHeight = drawable?.intrinsicHeight ?: return

            // Keep the image unscaled while the view fits inside it, otherwise crop-scale it to fill the view.
            val coerceScaleType = when {
                // E.g. a 300x200 view with a 400x400 image stays unscaled; a 500x200 view gets
                // CENTER_CROP.
                measuredWidth <= desiredWidth && measuredHeight <= desiredHeight -> {
                    ImageView.ScaleType.CENTER
                }
                else -> {
                    ImageView.ScaleType.CENTER_CROP
                }
            }

            // Only update the scale type when it changes.
            if (scaleType != coerceScaleType) {
                scaleType = coerceScaleType
            }
        }
    }
}
