/*
 * Shows and hides this LinearLayout by animating its alpha and both scales together. Showing
 * animates toward 1 and hiding toward 0, with timings from motion specs that are built lazily on
 * first use. show and hide first cancel any running animator. Then they either jump straight to
 * the final state, when the view is detached or in edit mode, or start a new AnimatorSet and keep
 * it in currentAnimator. animationState and the view's visibility together decide isHidden and
 * isShownOrShowing, so a repeated call in the same direction returns early.
 */
package io.jallalio.neptune.core.design.components.button

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.LinearLayout
import app.animation.addAnimatorCallbacks
import app.animation.toAnimatorSet
import io.jallalio.neptune.R
import androidx.core.view.ViewCompat
import com.google.android.material.animation.MotionSpec
import com.google.android.material.theme.overlay.MaterialThemeOverlay
import design.widgets.ClampedFloatEvaluator
import design.widgets.FabHideAnimatorFactory
import design.widgets.FabShowAnimatorFactory

/**
 * Layout that shows and hides itself with a fade and scale animation, like a floating action button.
 */
@SuppressLint("PrivateResource")
class FloatingActionButtonLinearLayout(
  context: Context, attrs: AttributeSet?
) : LinearLayout(
  MaterialThemeOverlay.wrap(
    context,
    attrs,
    R.attr.floatingActionButtonLinearLayoutStyle,
    R.style.Widget_MOIA_FloatingButtonLayout
  ),
  attrs,
  R.attr.floatingActionButtonLinearLayoutStyle,
  R.style.Widget_MOIA_FloatingButtonLayout
) {

  private val defaultShowMotionSpec: MotionSpec by lazy(FabShowAnimatorFactory(this))
  private val defaultHideMotionSpec: MotionSpec by lazy(FabHideAnimatorFactory(this))

  /**
   * Holds the running show or hide set. It is cancelled before a new one starts, so at most one
   * runs at a time, and the animator's own callbacks clear it.
   */
  private var currentAnimator: Animator? = null
  private var animationState = STATE_NONE

  /**
   * Builds one set of three animators from the current values to the targets. Opacity takes the
   * spec's "opacity" timing, and both scale axes share its "scale" timing.
   */
  private fun createAlphaScaleAnimator(motionSpec: MotionSpec, alpha: Float, scale: Float): AnimatorSet {
    val animators = mutableListOf<Animator>()

    val opacity = ObjectAnimator.ofFloat(this, ALPHA, alpha)
    motionSpec.getTiming("opacity").apply(opacity)
    animators.add(opacity)

    val scaleX = ObjectAnimator.ofFloat(this, SCALE_X, scale)
    motionSpec.getTiming("scale").apply(scaleX)
    // On API level 26 only, the scale animators use ClampedFloatEvaluator instead of the default
    // evaluator.
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
      scaleX.setEvaluator(ClampedFloatEvaluator())
    }
    animators.add(scaleX)

    val scaleY = ObjectAnimator.ofFloat(this, SCALE_Y, scale)
    motionSpec.getTiming("scale").apply(scaleY)
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
      scaleY.setEvaluator(ClampedFloatEvaluator())
    }
    animators.add(scaleY)

    return animators.toAnimatorSet()
  }

  fun hide() {
    if (isHidden()) return

    currentAnimator?.cancel()

    // Without a window, or in a layout preview, no animation runs and the view is simply made
    // GONE.
    if (!ViewCompat.isAttachedToWindow(this) || isInEditMode) {
      setVisibility(GONE)
      return
    }

    val animator = createAlphaScaleAnimator(defaultHideMotionSpec, 0f, 0f)
    // The first callback keeps the view VISIBLE and marks it hiding. The second resets the state
    // and makes the view GONE. The third resets the state without touching visibility.
    animator.addAnimatorCallbacks({
      setVisibility(VISIBLE)
      animationState = STATE_HIDING
    }, {
      animationState = STATE_NONE
      currentAnimator = null
      setVisibility(GONE)
    }, {
      animationState = STATE_NONE
      currentAnimator = null
    })
    animator.start()

    currentAnimator = animator

  }

  /**
   * Example: visibility GONE with state NONE counts as hidden, so hide returns at once. A VISIBLE
   * view counts as hidden only while state is HIDING.
   */
  fun isHidden() = if (visibility == VISIBLE) {
    animationState == STATE_HIDING
  } else {
    animationState != STATE_SHOWN
  }

  /**
   * Mirrors isHidden. A non-visible view counts as shown only while state is SHOWN, and a visible
   * one counts as shown unless state is HIDING.
   */
  fun isShownOrShowing() = if (visibility != VISIBLE) {
    animationState == STATE_SHOWN
  } else {
    animationState != STATE_HIDING
  }

  fun show() {
    if (isShownOrShowing()) return

    currentAnimator?.cancel()

    if (!ViewCompat.isAttachedToWindow(this) || isInEditMode) {
      setVisibility(VISIBLE)
      setAlpha(1f)
      setScaleY(1f)
      setScaleX(1f)
      return
    }

    // Only a view that starts out not visible is reset to zero. A show that interrupts a hide
    // therefore grows from the partly shrunk values instead of jumping.
    if (visibility != VISIBLE) {
      setAlpha(0f)
      setScaleY(0f)
      setScaleX(0f)
    }

    val animator = createAlphaScaleAnimator(defaultShowMotionSpec, 1f, 1f)
    animator.addAnimatorCallbacks({
      setVisibility(VISIBLE)
      animationState = STATE_SHOWN
    }, {
      animationState = STATE_NONE
      currentAnimator = null
    }, {
      animationState = STATE_NONE
      currentAnimator = null
    })
    animator.start()

    currentAnimator = animator
  }

  /**
   * STATE_SHOWN and STATE_HIDING are set by the first callback of each animator, and the other
   * callbacks reset the state to STATE_NONE.
   */
  companion object {
    private const val STATE_NONE = 0
    private const val STATE_HIDING = 1
    private const val STATE_SHOWN = 2
  }
}
