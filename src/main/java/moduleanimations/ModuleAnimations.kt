package moduleanimations

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

/**
 * The trip sheet modules' show and hide animations (the guidance and boarding
 * modules read them). The duration is the one of `zenteVan_module_revealOrHideDurationInMillis`.
 */
private const val MODULE_ANIMATION_MILLIS = 300

/**
 * A module shown first fades in after the modules above had time to move (its reveal delay), a
 * hidden one fades out at once.
 */
fun moduleAlphaAnimationSpec(isVisible: Boolean): AnimationSpec<Float> =
    if (isVisible) {
        tween(durationMillis = MODULE_ANIMATION_MILLIS, delayMillis = MODULE_ANIMATION_MILLIS, easing = FastOutSlowInEasing)
    } else {
        tween(durationMillis = MODULE_ANIMATION_MILLIS, easing = FastOutSlowInEasing)
    }

/**
 * Between a module's shown and hidden content: a cross-fade whose size change is not clipped, so
 * the sheet grows and shrinks with the module.
 */
fun <S> moduleContentTransform(): AnimatedContentTransitionScope<S>.() -> ContentTransform = {
    fadeIn(tween(MODULE_ANIMATION_MILLIS)) togetherWith fadeOut(tween(MODULE_ANIMATION_MILLIS)) using
        SizeTransform(clip = false)
}

/**
 * The top module reveals at once; a module below waits until the one above has moved.
 */
fun moduleRevealDelay(isTopModule: Boolean): Int = if (isTopModule) 0 else MODULE_ANIMATION_MILLIS
