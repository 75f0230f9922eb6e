/*
 * Provides reveal and hide timing for a module's content, both as Compose transitions and as View
 * animators. Every delay and duration is read from integer resources and passed through
 * withItOverride, so the two paths share the same values. The Compose helpers read resources and
 * must be called during composition. animateReveal builds a content fade, passes it to
 * createRevealAnimation with the measured height, delays and margins, then starts the combined
 * set.
 */
package app.ui.reveal

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.integerResource
import androidx.fragment.app.Fragment
import app.animation.fadeIn
import app.animation.fadeOut
import app.animation.getIntegerResource
import app.reveal.createRevealAnimation
import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.withItOverride

object ZenteVanRevealAnimator {

  /**
   * Retrieves the appropriate tween animation specification based on the given reveal flag.
   *
   * @param reveal If true, returns the animation specification for the reveal; otherwise, returns the one
   * for the hide.
   * @return The tween animation specification for reveal or hide.
   */
  @Composable
  fun revealOrHideSpec(reveal: Boolean): FiniteAnimationSpec<Float> {
    // Content has its own reveal and hide delays, separate from the root delays, so the content
    // can be staggered against its container.
    val delay = if (reveal) {
      integerResource(R.integer.zenteVan_module_contentRevealDelayInMillis).withItOverride()
    } else {
      integerResource(R.integer.zenteVan_module_contentHideDelayInMillis).withItOverride()
    }

    // The same duration resource is used for reveal and for hide; only the delay changes.
    val duration = integerResource(R.integer.zenteVan_module_revealOrHideDurationInMillis).withItOverride()

    return tween(
      durationMillis = duration,
      delayMillis = delay,
      easing = FastOutSlowInEasing
    )
  }

  @Composable
  fun rootRevealOrHideDelay(reveal: Boolean): Int {
    return if (reveal) {
      integerResource(R.integer.zenteVan_module_rootRevealDelayInMillis).withItOverride()
    } else {
      integerResource(R.integer.zenteVan_module_rootHideDelayInMillis).withItOverride()
    }
  }

  @Composable
  fun rememberRevealTransitionFunction(): (AnimatedContentTransitionScope<Any?>) -> ContentTransform {
    // Entering content expands down from the top and fades in after the root reveal delay. Exiting
    // content shrinks toward the top and fades out after the root hide delay. Both halves run
    // together and share one duration.
    val duration = integerResource(R.integer.zenteVan_module_revealOrHideDurationInMillis).withItOverride()
    val revealDelay = rootRevealOrHideDelay(true)
    val hideDelay = rootRevealOrHideDelay(false)
    // The lambda is keyed on the three resolved numbers, so it is rebuilt only when one of them
    // changes; otherwise recomposition reuses the same instance.
    return remember(duration, revealDelay, hideDelay) {
      { _: AnimatedContentTransitionScope<Any?> ->
        (expandVertically(
          animationSpec = tween(durationMillis = duration, delayMillis = revealDelay),
          expandFrom = Alignment.Top,
          clip = true
        ) + fadeIn(animationSpec = tween(durationMillis = duration, delayMillis = revealDelay))) togetherWith
          (shrinkVertically(
            animationSpec = tween(durationMillis = duration, delayMillis = hideDelay),
            shrinkTowards = Alignment.Top
          ) + fadeOut(animationSpec = tween(durationMillis = duration, delayMillis = hideDelay)))
      }
    }
  }

  /**
   * measureRevealHeight is called only when revealing, and hiding passes null as the height.
   * offset reaches both the content fade-out and createRevealAnimation. The set is started before
   * it is returned, so callers get an animation that is already running.
   */
  fun animateReveal(
      fragment: Fragment,
      rootView: FrameLayout,
      contentView: LinearLayout,
      reveal: Boolean,
      offset: Int = 8,
      measureRevealHeight: () -> Int,
      topMarginRes: Int = R.dimen.zenteVan_module_marginVertical_half,
      bottomMarginRes: Int = R.dimen.zenteVan_module_marginVertical_half
  ): AnimatorSet {
    // If revealing, measure the target height
    val measuredHeight = if (reveal) measureRevealHeight() else null
    // requireContext and requireActivity throw if the fragment is not attached, so this method
    // must be called while the fragment is attached.
    val context: Context = fragment.requireContext()

    val rootDelay = if (reveal) {
      context.getIntegerResource(R.integer.zenteVan_module_rootRevealDelayInMillis).withItOverride()
    } else {
      context.getIntegerResource(R.integer.zenteVan_module_rootHideDelayInMillis).withItOverride()
    }
    // Both the container view and the bottom view resolve to the activity window's root decor
    // view.
    val containerView: View = fragment.requireActivity().window.decorView.rootView
    val bottomView: View = fragment.requireActivity().window.decorView.rootView
    val duration = context.getIntegerResource(R.integer.zenteVan_module_revealOrHideDurationInMillis).withItOverride()
    // The margin dimensions are converted to whole pixels; for example, 4dp at density 2.0 gives 8
    // px.
    val topMargin = fragment.resources.getDimensionPixelOffset(topMarginRes)
    val bottomMargin = fragment.resources.getDimensionPixelOffset(bottomMarginRes)

    // Animate inner container
    val contentViewAnim: ObjectAnimator? = if (reveal) {
      val animator = contentView.fadeIn()
      animator?.startDelay = contentView.context.getIntegerResource(R.integer.zenteVan_module_contentRevealDelayInMillis)
        .withItOverride()
      animator?.duration = contentView.context.getIntegerResource(R.integer.zenteVan_module_revealOrHideDurationInMillis)
        .withItOverride()
      animator
    } else {
      val animator = contentView.fadeOut(offset)
      animator?.startDelay = contentView.context.getIntegerResource(R.integer.zenteVan_module_contentHideDelayInMillis)
        .withItOverride()
      animator?.duration = contentView.context.getIntegerResource(R.integer.zenteVan_module_revealOrHideDurationInMillis)
        .withItOverride()
      animator
    }

    val animation = rootView.createRevealAnimation(
        containerView,
        bottomView,
        reveal,
        measuredHeight,
        rootDelay,
        duration,
        topMargin,
        bottomMargin,
        offset,
        listOfNotNull(contentViewAnim)
    )

    animation.start()
    return animation
  }
}
