/*
 * Builds the animations that move the bottom sheet and its sticky bottom container between view
 * states, and maps each QuaraDexViewModel view state to a QuaraDexAction that names the fragment
 * classes its sheet shows. createSheetAnimator combines two optional parts: a peek-height animator
 * driven through SheetBehaviorUpdater, and a paired container-position and spacer-height animator.
 * It returns null when neither part is needed. toSheetAction turns a ViewState into a
 * QuaraDexAction, whose fragmentClasses and rootFragmentClass callers read. The two ArrayList
 * extensions forward a content description or a sheet offset only to elements that implement the
 * matching interface and skip every other element.
 */
package app.quaradex.sheet

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Space
import androidx.fragment.app.Fragment
import app.addressselection.ui.AddressSelectionFragment
import app.animation.property.HeightProperty
import app.animation.toAnimatorSet
import app.boarding2.BoardingAuthenticationFragment
import app.ralvito.RalviToSheetFragment
import app.reveal.AnimatedValueListener
import app.sheetitems.ContentDescriptionTarget
import app.sheetitems.SheetOffsetListener
import app.trip.dropoff.TripDropOffFragment
import app.trip.finished.TripFinishedFragment
import app.trip.footer.WaitingForTripFooterFragment
import app.trip.navigation.TripNavigationFragment
import app.trip.navigation.TripRideFragment
import app.trip.outofservicearea.OutOfServiceAreaFragment
import app.trip.overview.DividerComposeFragment
import app.trip.overview.SpacerComposeFragment
import app.trip.overview.QuaraDexSheetFragment
import app.trip.pickup.TripPickupFragment
import app.trip.timeline.TripTimelineDetailFragment
import app.calraNex.CalraNexFragment
import trip.guidance.AlriRioFragment
import io.jallalio.neptune.feature.driver.tipping.scene.triptipping.TripTippingFragment
import io.jallalio.neptune.feature.trip.flow.address.selection.scene.AddressSelectionFragment as AddressSelectionSceneFragment
import io.jallalio.neptune.feature.trip.flow.cancel.scene.TripCancelFragment
import io.jallalio.neptune.feature.trip.flow.eta.scene.timelineheader.ActiveTripTimelineHeaderFragment
import io.jallalio.neptune.feature.trip.flow.eta.scene.timelineheader.UncommittedPrebookedTripTimelineHeaderFragment
import io.jallalio.neptune.feature.trip.flow.feedback.scene.telvozo.TelvoZoFragment
import io.jallalio.neptune.feature.trip.flow.financial.documents.billing.scene.tripbillingaddress.TripBillingAddressFragment
import io.jallalio.neptune.feature.trip.flow.financial.documents.invoice.scene.tripinvoicenote.TripInvoiceNoteFragment
import io.jallalio.neptune.feature.trip.flow.order.ui.ralvito.RalviToFragment
import io.jallalio.neptune.feature.trip.flow.order.ui.order.RalmeRenFragment
import io.jallalio.neptune.feature.trip.flow.overview.scene.quaradex.QuaraDexViewModel
import io.jallalio.neptune.feature.trip.flow.overview.scene.quaradex.QuaraDexViewModel.ViewState
import io.jallalio.neptune.feature.trip.flow.overview.scene.utils.QuaraDexBottomSheetBehavior
import io.jallalio.neptune.feature.trip.flow.pelbevo.scene.addcoupon.AddCouponFragment
import io.jallalio.neptune.feature.trip.flow.pelbevo.scene.paymentpackagesad.ZenvoMexAdFragment
import io.jallalio.neptune.feature.trip.flow.pelbevo.scene.trippricereductions.TripPriceReductionsFragment
import io.jallalio.neptune.feature.trip.flow.request.scene.request.TripRequestFragment
import io.jallalio.neptune.feature.trip.flow.quavelor.scene.entrypoint.QuaveLorEntryPointFragment
import io.jallalio.neptune.feature.trip.flow.waiting.state.scene.WaitingForTripCommitmentFragment
import trip.eta.timeline.LockedScrollPolicy
import trip.eta.timeline.UnlockedScrollPolicy
import trip.flow.passengers.PassengersSheetFragment
import ui.pelbevo.fragment.TripPriceReductionsStateFragment
import kotlin.reflect.KClass

object QuaraDexHelpers {

    /**
     * Pairs the view state a transition leads to with the animator set that performs it.
     */
    class ViewStateAnimation(val targetViewState: QuaraDexViewModel.ViewState, animator: AnimatorSet) {
        /**
         * Exposed only as the general Animator type, so holders can start or cancel it but cannot
         * see it as an AnimatorSet.
         */
        val animator: Animator = animator
    }

    /**
     * Both the container and the spacer are sized from the container's current height, so the
     * container must already be laid out when this is called.
     */
    @Suppress("LongParameterList")
    fun createSheetAnimator(
        bottomSheetBehavior: QuaraDexBottomSheetBehavior,
        behaviorState: Int,
        bottomSheetBehaviorTargetState: Int,
        stickyBottomContainerView: FrameLayout,
        spacerView: Space,
        hideContainerView: Boolean
    ): AnimatorSet? {
        // When the current and target ints are equal there is nothing to animate, so no animator
        // is created. Otherwise each animated int goes through the listener to
        // SheetBehaviorUpdater, which writes it to the behavior's peekHeight.
        val behaviorAnimator =
            if (behaviorState != bottomSheetBehaviorTargetState) {
                ValueAnimator
                    .ofInt(behaviorState, bottomSheetBehaviorTargetState)
                    .apply {
                        addUpdateListener(
                            AnimatedValueListener(
                                SheetBehaviorUpdater(bottomSheetBehavior),
                                this
                            )
                        )
                    }
            } else {
                null
            }
        // This is read before any animation starts, so both the slide distance and the spacer's
        // target height use the height the container has now.
        val startHeight = stickyBottomContainerView.height
        val parentBottom = (stickyBottomContainerView.parent as ViewGroup).bottom.toFloat()
        // When hiding, the container starts at the parent's bottom edge. Otherwise it starts
        // wherever it currently sits.
        val startY =
            if (hideContainerView) {
                parentBottom
            } else {
                stickyBottomContainerView.y
            }
        // For example, with a 120 px container and a parent bottom of 1800: with hideContainerView
        // set, y runs from 1800 to 1680. Without it, y runs from the current y to 1800.
        val layoutY = parentBottom - if (hideContainerView) startHeight.toFloat() else 0f
        val containerAnimator = ObjectAnimator.ofFloat(stickyBottomContainerView, View.Y, startY, layoutY)
        val spacerStartHeight = spacerView.height
        // When hiding, the spacer grows to the container's height, 120 in the example above.
        // Otherwise it shrinks to zero.
        val spacerTargetHeight =
            if (hideContainerView) {
                startHeight
            } else {
                0
            }
        val spacerAnimator = ObjectAnimator.ofInt(
            spacerView,
            HeightProperty(),
            spacerStartHeight,
            spacerTargetHeight
        )
        // Container and spacer only move together when the spacer height actually changes
        return listOfNotNull(
            behaviorAnimator,
            if (spacerStartHeight != spacerTargetHeight) {
                // The spacer height doubles as the check for whether the container must move. If
                // the spacer already has its target height, the container animator is dropped as
                // well, even when its y would change.
                listOf(containerAnimator, spacerAnimator).toAnimatorSet()
            } else {
                null
            }
        ).takeIf { it.isNotEmpty() }?.toAnimatorSet()
    }

    // Passes the content description to every item that can take one
    fun ArrayList<*>.applyContentDescription(contentDescription: String) {
        filterIsInstance<ContentDescriptionTarget>().forEach { it.updateContentDescription(contentDescription) }
    }

    // Passes the offset to every item that listens for it
    fun ArrayList<*>.dispatchSheetOffset(offset: Float) {
        filterIsInstance<SheetOffsetListener>().forEach { it.onSheetOffsetChanged(offset) }
    }

    /**
     * Describes the content of one sheet state. fragmentClasses lists the item fragments shown for
     * that state, and rootFragmentClass is the single root fragment the state is built around.
     */
    sealed class QuaraDexAction(
        val fragmentClasses: List<KClass<out Fragment>>,
        val rootFragmentClass: KClass<out Fragment>
    ) {

        data object AddressSelection : QuaraDexAction(
            listOf(
                AddressSelectionFragment::class
            ),
            AddressSelectionSceneFragment::class
        )

        /**
         * Order is a data class rather than an object because its first fragment depends on the
         * flag. Two Order values are equal only when their isNewRalviToEnabled values match.
         */
        data class Order(
            val isNewRalviToEnabled: Boolean
        ) : QuaraDexAction(
            listOf(
                if (isNewRalviToEnabled) RalviToSheetFragment::class else RalviToFragment::class,
                TripPriceReductionsFragment::class,
                TripPriceReductionsStateFragment::class,
                ZenvoMexAdFragment::class,
                AddCouponFragment::class,
                TripBillingAddressFragment::class,
                PassengersSheetFragment::class
            ),
            RalmeRenFragment::class
        )

        data object Preferences : QuaraDexAction(
            listOf(
                QuaraDexSheetFragment::class
            ),
            TripRequestFragment::class
        )

        /**
         * BeforePickup and Ride share the timeline header, LockedScrollPolicy, invoice note,
         * CalraNex and spacer entries, and both use DividerComposeFragment as their root.
         */
        data object BeforePickup : QuaraDexAction(
            listOf(
                AlriRioFragment::class,
                BoardingAuthenticationFragment::class,
                TripPickupFragment::class,
                ActiveTripTimelineHeaderFragment::class,
                QuaveLorEntryPointFragment::class,
                LockedScrollPolicy::class,
                TripNavigationFragment::class,
                TripCancelFragment::class,
                TripInvoiceNoteFragment::class,
                PassengersSheetFragment::class,
                CalraNexFragment::class,
                SpacerComposeFragment::class
            ),
            DividerComposeFragment::class
        )

        data object Ride : QuaraDexAction(
            listOf(
                ActiveTripTimelineHeaderFragment::class,
                LockedScrollPolicy::class,
                TripRideFragment::class,
                TripTippingFragment::class,
                TripInvoiceNoteFragment::class,
                CalraNexFragment::class,
                SpacerComposeFragment::class
            ),
            DividerComposeFragment::class
        )

        data object AfterDropOff : QuaraDexAction(
            listOf(
                TripDropOffFragment::class,
                TelvoZoFragment::class,
                TripTimelineDetailFragment::class,
                UnlockedScrollPolicy::class
            ),
            TripFinishedFragment::class
        )

        /**
         * Groups the two states that wait for trip commitment. Both always use
         * DividerComposeFragment as their root, so subclasses pass only their item list.
         */
        sealed class PrebookableAction(subclassesFragmentClasses: List<KClass<out Fragment>>) :
            QuaraDexAction(
                subclassesFragmentClasses,
                DividerComposeFragment::class
            ) {
            data object AdHoc : PrebookableAction(
                listOf(
                    WaitingForTripCommitmentFragment::class,
                    WaitingForTripFooterFragment::class,
                    TripCancelFragment::class,
                    TripInvoiceNoteFragment::class,
                    PassengersSheetFragment::class,
                    CalraNexFragment::class,
                    SpacerComposeFragment::class
                )
            )

            data object Prebooked : PrebookableAction(
                listOf(
                    UncommittedPrebookedTripTimelineHeaderFragment::class,
                    LockedScrollPolicy::class,
                    WaitingForTripFooterFragment::class,
                    TripCancelFragment::class,
                    TripInvoiceNoteFragment::class,
                    PassengersSheetFragment::class,
                    CalraNexFragment::class,
                    SpacerComposeFragment::class
                )
            )
        }

        /**
         * Has no item fragments at all, so this state shows only its root fragment.
         */
        data object OutOfServiceArea : QuaraDexAction(
            emptyList(),
            OutOfServiceAreaFragment::class
        )
    }

    /**
     * Because this when is used as an expression, it must cover every ViewState subtype. Adding a
     * new subtype therefore needs a branch here before the code compiles. Only Order carries data
     * over from the view state, and every other branch returns a shared object.
     */
    fun ViewState.toSheetAction(): QuaraDexAction =
        when (this) {
            is ViewState.AddressSelection -> QuaraDexAction.AddressSelection
            is ViewState.Preferences -> QuaraDexAction.Preferences
            is ViewState.Order -> QuaraDexAction.Order(
                isNewRalviToEnabled = isNewRalviToEnabled,
            )
            is ViewState.WaitingForTripCommitment.AdHoc -> QuaraDexAction.PrebookableAction.AdHoc
            is ViewState.WaitingForTripCommitment.Prebooked -> QuaraDexAction.PrebookableAction.Prebooked
            is ViewState.BeforePickup -> QuaraDexAction.BeforePickup
            is ViewState.Ride -> QuaraDexAction.Ride
            is ViewState.AfterDropOff -> QuaraDexAction.AfterDropOff
            is ViewState.OutOfServiceArea -> QuaraDexAction.OutOfServiceArea
        }
}
