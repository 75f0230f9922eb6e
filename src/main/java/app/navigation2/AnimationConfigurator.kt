/*
 * Sets the navigation transitions: slide up on entry, fade out on exit, and the reverse pair when
 * popping back.
 */
package app.navigation2

import androidx.navigation.AnimBuilder
import io.jallalio.neptune.R

object AnimationConfigurator: (AnimBuilder) -> Unit {
    override fun invoke(animation: AnimBuilder) {
        animation.apply {
            enter = R.anim.slide_up
            exit = R.anim.fade_out
            popEnter = R.anim.fade_in
            popExit = R.anim.slide_down
        }
    }
}
