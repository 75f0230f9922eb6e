/*
 * Closed set of enter and exit animation resource pairs for screen transitions;
 * FlowNavigationOptions uses FadeInFadeOut by default.
 */
package app.navigation

import androidx.annotation.AnimRes
import io.jallalio.neptune.R

sealed class TransitionAnimations(
    @param:AnimRes @get:AnimRes val enterAnimationResId: Int,
    @param:AnimRes @get:AnimRes val exitAnimationResId: Int,
) {
    data object SlideUpSlideDown : TransitionAnimations(R.anim.slide_up, R.anim.slide_down)
    data object SlideInRightSlideOutLeft : TransitionAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
    /**
     * Shares the slide_up entry with SlideUpSlideDown but uses zero_transition for exit.
     */
    data object SlideUp : TransitionAnimations(R.anim.slide_up, R.anim.zero_transition)
    data object FadeInFadeOut : TransitionAnimations(R.anim.fade_in, R.anim.fade_out)
}
