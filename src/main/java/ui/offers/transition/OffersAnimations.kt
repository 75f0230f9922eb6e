/*
 * Builds the animators for switching between four offer lists: a height animator for the frame
 * that hosts them, plus fade and horizontal translation animators. Each one picks its target list
 * from the express, autonomous and wheelchair flags, and falls back to the plain offers list when
 * no flag is set. The height animator pins every non-Space child of the four lists to its measured
 * height when it starts. It returns them to WRAP_CONTENT when it ends or is cancelled.
 */
package ui.offers.transition

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.animation.addAnimatorCallbacks
import app.animation.fadeIn
import app.animation.fadeOut
import app.animation.measureHeightDefault
import app.animation.setHeight
import app.reveal.AnimatedValueListener
import io.jallalio.neptune.feature.trip.flow.order.view.OfferListLinearLayoutOld
import androidx.core.view.children

/**
 * Children of all four offer containers, one after another
 */
fun toElementSequence(
    offersContainer: ViewGroup,
    expressOffersContainer: ViewGroup,
    autonomousOffersContainer: ViewGroup,
    wheelchairOffersContainer: ViewGroup
): Sequence<View> {
    // The sequence is lazy, so children are read when it is iterated, not when it is built; each
    // callback below builds a new one to see the children present at that moment.
    return offersContainer.children
        .plus(expressOffersContainer.children)
        .plus(autonomousOffersContainer.children)
        .plus(wheelchairOffersContainer.children)
}

/**
 * Returns each non-Space view to WRAP_CONTENT height, undoing the fixed heights set when the
 * height animation starts.
 */
fun Sequence<View>.collapseChildren() {
    filterNot(IsSpaceViewCheck).forEach {
        it.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}

/**
 * Animate between heights of the shown offers list and the offer list corresponding to the selected tab
 */
fun animateOffersHeight(
    isExpress: Boolean,
    isAutonomous: Boolean,
    isWheelchair: Boolean,
    offersContainer: OfferListLinearLayoutOld,
    expressOffersContainer: OfferListLinearLayoutOld,
    autonomousOffersContainer: OfferListLinearLayoutOld,
    wheelchairOffersContainer: OfferListLinearLayoutOld,
    typedOffersContainer: FrameLayout,
): ValueAnimator {
    // Autonomous is checked before express and wheelchair, so if several flags are true the
    // autonomous list sets the target height.
    val animatedView = when {
        isAutonomous -> {
            autonomousOffersContainer
        }
        isExpress -> {
            expressOffersContainer
        }
        isWheelchair -> {
            wheelchairOffersContainer
        }
        else -> {
            offersContainer
        }
    }

    // The end height is measured once, when the animator is built, so later changes to the list do
    // not move the target.
    val accumulatedHeight = animatedView.measureHeightDefault()

    val update: (Int) -> Unit = { height -> typedOffersContainer.setHeight(height) }
    // The frame animates from its current laid-out height to the measured one; e.g. from 400 to
    // 650, each frame's integer is written as the frame's height.
    val animator = ValueAnimator.ofInt(
        typedOffersContainer.height,
        accumulatedHeight
    ).apply {
        addUpdateListener(AnimatedValueListener(update, this))
    }
    // Starting gives every non-Space child a fixed measured height while the frame height changes;
    // both ending and cancelling restore WRAP_CONTENT, so a cut-short run leaves no fixed heights
    // behind.
    animator.addAnimatorCallbacks(
        onStart = {
            toElementSequence(
                offersContainer,
                expressOffersContainer,
                autonomousOffersContainer,
                wheelchairOffersContainer
            ).filterNot(
                IsSpaceViewFilter
            ).forEach { view ->
                view.setHeight(view.measureHeightDefault())
            }
        },
        onEnd = {
            toElementSequence(
                offersContainer,
                expressOffersContainer,
                autonomousOffersContainer,
                wheelchairOffersContainer
            ).collapseChildren()
        },
        onCancel = {
            toElementSequence(
                offersContainer,
                expressOffersContainer,
                autonomousOffersContainer,
                wheelchairOffersContainer
            ).collapseChildren()
        },
    )
    return animator
}

/**
 * Calculates fade animations depending on which group is selected
 */
fun createFadeAnimators(
    isExpress: Boolean,
    isAutonomous: Boolean,
    isWheelchair: Boolean,
    offersContainer: OfferListLinearLayoutOld,
    expressOffersContainer: OfferListLinearLayoutOld,
    autonomousOffersContainer: OfferListLinearLayoutOld,
    wheelchairOffersContainer: OfferListLinearLayoutOld
): List<ObjectAnimator> {
    // Express is checked first here, and only the selected list fades in while the other three
    // fade out; listOfNotNull drops any null that fadeIn or fadeOut returns, so the result can
    // hold fewer than four animators.
    return when {
        isExpress -> {
            listOfNotNull(
                offersContainer.fadeOut(),
                expressOffersContainer.fadeIn(),
                autonomousOffersContainer.fadeOut(),
                wheelchairOffersContainer.fadeOut()
            )
        }
        isAutonomous -> {
            listOfNotNull(
                offersContainer.fadeOut(),
                expressOffersContainer.fadeOut(),
                autonomousOffersContainer.fadeIn(),
                wheelchairOffersContainer.fadeOut()
            )
        }
        isWheelchair -> {
            listOfNotNull(
                offersContainer.fadeOut(),
                expressOffersContainer.fadeOut(),
                autonomousOffersContainer.fadeOut(),
                wheelchairOffersContainer.fadeIn()
            )
        }
        else -> {
            listOfNotNull(
                offersContainer.fadeIn(),
                expressOffersContainer.fadeOut(),
                autonomousOffersContainer.fadeOut(),
                wheelchairOffersContainer.fadeOut()
            )
        }
    }
}

/**
 * Calculates the horizontal translation of each offers container depending on which group is selected
 * and creates the matching translation animators
 */
fun createTranslationAnimators(
    isExpress: Boolean,
    isAutonomous: Boolean,
    isWheelchair: Boolean,
    offersContainer: OfferListLinearLayoutOld,
    expressOffersContainer: OfferListLinearLayoutOld,
    autonomousOffersContainer: OfferListLinearLayoutOld,
    wheelchairOffersContainer: OfferListLinearLayoutOld
) : List<ObjectAnimator> {
    // Each offset is an absolute translationX target, not a shift from the current position, and
    // the selected list always ends at 0.
    var offersTranslate = 0
    var expressTranslate = 0
    var autonomousTranslate = 0
    var wheelchairTranslate = 0

    // Autonomous is checked first, then express, then wheelchair; widths are read now, so before
    // layout they are 0 and every target becomes 0.
    when {
        isAutonomous -> {
            // With every list 300 px wide, selecting autonomous sends offers to 300, express to
            // 600 and wheelchair to 900, all to its right.
            offersTranslate = autonomousOffersContainer.width
            expressTranslate = autonomousOffersContainer.width + offersContainer.width
            wheelchairTranslate =
                autonomousOffersContainer.width + offersContainer.width + expressOffersContainer.width
            autonomousTranslate = 0
        }
        isExpress -> {
            // With 300 px widths: offers -300, wheelchair 300, autonomous -600, express 0.
            offersTranslate = -expressOffersContainer.width
            wheelchairTranslate = expressOffersContainer.width
            autonomousTranslate = -offersContainer.width - expressOffersContainer.width
            expressTranslate = 0
        }
        isWheelchair -> {
            // With 300 px widths: offers -600, express -300, autonomous -900, all to the left of
            // wheelchair.
            offersTranslate = -expressOffersContainer.width - wheelchairOffersContainer.width
            autonomousTranslate =
                -offersContainer.width - expressOffersContainer.width - wheelchairOffersContainer.width
            expressTranslate = -wheelchairOffersContainer.width
            wheelchairTranslate = 0
        }
        else -> {
            // With 300 px widths: express 300, wheelchair 600, autonomous -300, so autonomous sits
            // left of the offers list and the others to its right.
            expressTranslate = offersContainer.width
            autonomousTranslate = -offersContainer.width
            wheelchairTranslate = offersContainer.width + expressOffersContainer.width
            offersTranslate = 0
        }
    }

    // Given only an end value, each ObjectAnimator takes its start from the view's current
    // translationX when it starts, so a switch during a running animation continues from where
    // each list is.
    return listOf(
        ObjectAnimator.ofFloat(
            offersContainer,
            View.TRANSLATION_X,
            offersTranslate.toFloat()
        ),
        ObjectAnimator.ofFloat(
            expressOffersContainer,
            View.TRANSLATION_X,
            expressTranslate.toFloat()
        ),
        ObjectAnimator.ofFloat(
            autonomousOffersContainer,
            View.TRANSLATION_X,
            autonomousTranslate.toFloat()
        ),
        ObjectAnimator.ofFloat(
            wheelchairOffersContainer,
            View.TRANSLATION_X,
            wheelchairTranslate.toFloat()
        )
    )
}
