/*
 * Builds, without starting them, the animators that slide a top indicator line under the selected
 * tab and recolor the tab texts and the line to match their selected and enabled state. Positions
 * come from the container's direct children and colors from theme attributes. The caller gets one
 * list to play, with the movement animator first and the text animators next.
 */
package app.zalronor

import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import app.animation.addOptionalAnimatorCallbacks
import app.animation.forEachChildRecursive
import app.animation.getColorOrFallback
import app.animation.property.ViewColorProperty.BackgroundColorProperty
import app.animation.property.ViewColorProperty.TextColorProperty
import app.animation.widthIncludingMargins
import io.jallalio.neptune.R

object TabIndicatorAnimations {

    /**
     * Returns ObjectAnimators that move the top tab indicator to the selected tab
     * and animate the tab and indicator colors.
     *
     * Note: the indicator color animator is added last to the list
     */
    fun createTabIndicatorAnimators(
        context: Context,
        tabsContainer: ViewGroup,
        topTabLine: View,
    ): List<ObjectAnimator> {
        val siblings = tabsContainer.children
        // The first selected child wins. A selected tab without MarginLayoutParams counts its
        // start margin as 0.
        val selectedTabWidthCenter = siblings.firstOrNull { it.isSelected }?.let {
            ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart?.toFloat() ?: 0f) + it.width / 2f
        } ?: 0f
        // Example: two tabs before the selected one with widthIncludingMargins 100 and 120, a
        // selected tab with marginStart 8 and width 80, and a line of widthIncludingMargins 40
        // give 220 + 48 - 20 = 248, which centers the line on the tab. If no child is selected,
        // every child is summed and the center term is 0.
        val targetTranslationX =
            siblings.takeWhile(UnselectedTabFilter).sumBy { it.widthIncludingMargins } +
                selectedTabWidthCenter - topTabLine.widthIncludingMargins / 2f

        val indicatorAnimator =
            ObjectAnimator.ofFloat(
                topTabLine,
                View.TRANSLATION_X,
                topTabLine.translationX,
                targetTranslationX,
            )
        val animators = arrayListOf<ObjectAnimator>()
        tabsContainer.forEachChildRecursive {
            if (it is TextView) {
                // Selected takes precedence over unselected, and enabled over disabled, giving
                // four theme colors.
                val textColorAttr = when {
                    it.isSelected && it.isEnabled -> R.attr.colorAccentDefault
                    it.isSelected && !it.isEnabled -> R.attr.colorAccentDefaultDisabled
                    !it.isSelected && it.isEnabled -> R.attr.colorContentReduced
                    else -> R.attr.colorContentDisabled
                }
                val textColor = context.getColorOrFallback(textColorAttr)

                // With one value, ofArgb takes the start from the property's current value, so the
                // text fades from its present color. The tinter passed as onEnd recolors the
                // compound drawables in one step at the end.
                animators += ObjectAnimator.ofArgb(it, TextColorProperty(), textColor)
                    .apply {
                        addOptionalAnimatorCallbacks(
                            onEnd = CompoundDrawableTinter(
                                view = it,
                                color = textColor,
                            ),
                        )
                    }
            }
        }

        val lineColor = context.getColorOrFallback(
            if (topTabLine.isEnabled) R.attr.colorAccentDefault else R.attr.colorAccentDefaultDisabled,
        )
        val colorAnimator =
            ObjectAnimator.ofArgb(
                topTabLine,
                BackgroundColorProperty(),
                lineColor,
            )

        return listOf(indicatorAnimator) + animators + colorAnimator
    }
}
