package app.animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween

/**
 * The animation of the trip sheet's address info cards as they grow, shrink and fade (those
 * cards animate their height and alpha with it).
 */
fun <T> defaultAnimationSpec(): AnimationSpec<T> = tween(durationMillis = 300)
