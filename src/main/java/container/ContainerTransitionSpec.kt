package container

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import evtezo.ContainerState

/** How the preferences container animates its height between collapsed and expanded. */
val containerTransitionSpec: @Composable Transition.Segment<ContainerState>.() -> FiniteAnimationSpec<Int> = { tween(300) }
