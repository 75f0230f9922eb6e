/*
 * Builds one animator set that reveals or hides a view group. The height animates from its current
 * measured size to a target size, the margins animate only when they change, and a fade plus any
 * extra animators join the same set. When it starts, the set cancels any earlier reveal animator
 * stored in the view's tag and stores itself there. When it ends, the tag is cleared.
 */
package app.reveal

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import app.animation.addOptionalAnimatorCallbacks
import app.animation.animateFade
import app.animation.measureHeight
import app.animation.toAnimatorSet
import app.animation.property.HeightProperty

fun ViewGroup.createRevealAnimation(
    horizontalAnchor: View,
    measuredView: View?,
    reveal: Boolean,
    height: Int?,
    startDelay: Long,
    duration: Long,
    topMargin: Int?,
    bottomMargin: Int?,
    fadeDuration: Int,
    otherAnimators: List<Animator>?
): AnimatorSet {
    val expanded = visibility == View.VISIBLE

    // A view that is not visible starts at height 0, so revealing a hidden view grows it from
    // nothing.
    val startHeight = if (expanded) measureHeight(horizontalAnchor, measuredView) else 0
    val endHeight =
        if (reveal) height ?: measureHeight(horizontalAnchor, measuredView) else 0

    val heightAnimator = ObjectAnimator.ofInt(this, HeightProperty(), startHeight, endHeight).apply {
        this.startDelay = startDelay
        this.duration = duration
    }

    val animators = mutableListOf<Animator>()
    animators += heightAnimator

    // A null margin is left untouched. A given margin is animated to 0 when hiding, so
    // topMargin=16 with reveal=false animates to 0.
    val realTopMargin = topMargin?.let { if (reveal) it else 0 }
    val realBottomMargin = bottomMargin?.let { if (reveal) it else 0 }

    (layoutParams as? MarginLayoutParams)?.run {
        mutableListOf<Animator>().apply {
            realTopMargin?.also { topMargin ->
                if (topMargin != this@run.topMargin) {
                    add(
                        ValueAnimator.ofInt(this@run.topMargin, topMargin).apply {
                            addUpdateListener(AnimatedValueListener(TopMarginUpdater(this@run, this@createRevealAnimation), this))
                        }
                    )
                }
            }
            realBottomMargin?.also { bottomMargin ->
                if (bottomMargin != this@run.bottomMargin) {
                    add(
                        ValueAnimator.ofInt(this@run.bottomMargin, bottomMargin).apply {
                            addUpdateListener(AnimatedValueListener(BottomMarginUpdater(this@run, this@createRevealAnimation), this))
                        }
                    )
                }
            }
            // The margin animators run together in one nested set with the height animator's delay
            // and duration. The set is left out when no margin differs.
            if (isNotEmpty()) {
                animators += toAnimatorSet().apply {
                    this.startDelay = startDelay
                    this.duration = duration
                }
            }
        }
    }

    // The fade is added only when animateFade returns an animator.
    animateFade(fadeDuration, !reveal)?.apply {
        this.startDelay = startDelay
        this.duration = duration
    }?.let(animators::add)

    otherAnimators?.takeIf { it.isNotEmpty() }?.run(animators::addAll)

    val animatorSet = animators.toAnimatorSet()
    animatorSet.addOptionalAnimatorCallbacks(
        onStart = RevealAnimatorTagger(this, animatorSet),
        onEnd = RevealAnimatorClearer(this)
    )
    return animatorSet
}
