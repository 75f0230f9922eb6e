/*
 * Keeps a bottom sheet in step with the view model's ViewState: its module child fragments, its
 * sticky bottom fragment, its settled position, and the trip map padding, dimming and back
 * handling that follow from them. Each ViewState reaches onViewState. From there it either only
 * re-decorates the sheet through applyViewState or goes through updateBottomSheet, which may first
 * collapse the sheet, run a transition, swap child fragments and then apply the state.
 * pendingSettledState and pendingTransition are the shared state that blocks or skips updates
 * while the sheet is moving. Sheet changes that code did not request are reported back through
 * onBottomSheetSettled.
 */
package io.jallalio.neptune.feature.trip.flow.overview.scene.quaradex

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import androidx.activity.OnBackPressedCallback
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commitNow
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import headless.TripOverviewHeadlessFragment
import app.idling.SwitchableIdlingResource
import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.withItOverride
import app.animation.getAccessibilityManager
import app.animation.addOptionalAnimatorCallbacks
import app.animation.addFragment
import app.animation.createViewBindingWithBinder
import app.animation.doOnLayout
import app.animation.getIntegerResource
import app.animation.measureHeightDefault
import app.animation.observeWithLifecycle
import app.animation.runIfAdded
import app.animation.runWhenViewCreated
import app.animation.setHeight
import io.jallalio.neptune.core.location.scene.LocationAcquisitionFragment
import io.jallalio.neptune.feature.driver.tipping.scene.triptippinghost.TripTippingHostFragment
import io.jallalio.neptune.feature.loyalty.scene.completedmissions.CompletedMissionsFragment
import io.jallalio.neptune.feature.trip.flow.address.selection.scene.HeadlessAddressSelectionFragment
import io.jallalio.neptune.feature.trip.flow.alerts.scene.TripAlertsFragment
import io.jallalio.neptune.feature.trip.flow.customer.consents.scene.customerconsents.CustomerConsentsFragment
import io.jallalio.neptune.feature.trip.flow.map.scene.map.TripMapFragment
import app.databinding.quaradex.QuaraDexBinding
import io.jallalio.neptune.feature.trip.flow.overview.scene.quaradex.QuaraDexViewModel.ViewState
import io.jallalio.neptune.feature.trip.flow.overview.scene.utils.DimmingBackgroundBehavior
import io.jallalio.neptune.feature.trip.flow.overview.scene.utils.QuaraDexBottomSheetBehavior
import io.jallalio.neptune.feature.trip.payment.scene.verification.HeadlessTripPaymentVerificationFragment
import io.jallalio.neptune.shared.trip.flow.core.model.BottomSheetState
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlin.math.max
import kotlin.reflect.full.createInstance
import logging.Logger
import app.fragment.TripMapZoomFragment
import trip.overview.scene.SheetLayoutController
import trip.overview.scene.QuaraDexCallbacks
import app.trip.overview.BaseQuaraDexFragment
import app.booking.LocationSelection
import app.quaradex.sheet.QuaraDexHelpers
import app.quaradex.sheet.QuaraDexHelpers.applyContentDescription
import app.quaradex.sheet.QuaraDexHelpers.dispatchSheetOffset
import app.quaradex.sheet.QuaraDexHelpers.toSheetAction
import app.quaradex.sheet.QuaraDexHelpers.ViewStateAnimation
import app.quaradex.sheet.ViewportTopTracker
import app.action2.Action

@AndroidEntryPoint
class QuaraDexFragment : BaseQuaraDexFragment(0) {

    /**
     * Marked busy when a view state arrives while resumed, and marked idle after applyViewState
     * has run its layout step or when the fragment pauses.
     */
    @Inject
    lateinit var idlingResource: SwitchableIdlingResource

    private val binding by createViewBindingWithBinder(QuaraDexBinding::bind)
    private val viewModel: QuaraDexViewModel by viewModels()

    private lateinit var bottomSheetBehavior: QuaraDexBottomSheetBehavior
    private lateinit var dimOverlayBehavior: DimmingBackgroundBehavior
    /**
     * True only between onViewCreated and the next onViewState. That call reads it and clears it,
     * so the first view state after view creation takes the immediate path of updateBottomSheet,
     * with no collapse first.
     */
    private var viewCreated = false
    /**
     * Copies the accessibility state into the view model, where onBottomSheetSettled reads it
     * before tracking the expand event. It is added in onViewCreated and removed in onDestroyView.
     */
    private val accessibilityListener = AccessibilityManager.AccessibilityStateChangeListener { enabled ->
        viewModel.accessibilityEnabled = enabled
    }
    /**
     * Starts disabled. updateBackCallback enables it only in the states handled below, which is
     * why any other state throws. Each branch steps the zente van state one step back: Destination
     * to Origin, Preferences to Destination, Order to Preferences, OutOfServiceArea to Origin.
     */
    private val backPressedCallback = object : OnBackPressedCallback(enabled = false) {
        override fun handleOnBackPressed() {
            val zenteVanStateRepository = viewModel.zenteVanStateRepository
            when (val viewState = viewModel.viewState.value) {
                is ViewState.AddressSelection.Destination -> {
                    // While a destination selection is still in progress, the press is consumed
                    // but changes nothing.
                    if (viewModel.locationSelectionRepository.destinationSelectionState.value !is LocationSelection.InProgress) {
                        zenteVanStateRepository.setZenteVanState(ZenteVanState.AddressSelection.Origin)
                    }
                }
                is ViewState.Preferences -> {
                    // While the view model is updating, Back is swallowed rather than stepping
                    // back mid-update.
                    if (!viewModel.isUpdating()) {
                        zenteVanStateRepository.setZenteVanState(ZenteVanState.AddressSelection.Destination)
                    }
                }
                is ViewState.Order -> {
                    if (!viewModel.isUpdating()) {
                        zenteVanStateRepository.setZenteVanState(ZenteVanState.Preferences)
                    }
                }
                is ViewState.OutOfServiceArea -> {
                    zenteVanStateRepository.setZenteVanState(ZenteVanState.AddressSelection.Origin)
                }
                else -> throw IllegalStateException("Handling Back while in: $viewState")
            }
        }
    }

    // keeps track of the "settled" state that is _pending_ to be applied (if any), -1 when there is none
    // the pending state is consumed once the bottom sheet reports it as its new state
    private val pendingSettledState = AtomicInteger(-1)

    // transition that is currently running towards a particular view state
    private var pendingTransition: ViewStateAnimation? = null
    /**
     * Animates peekHeight for animateBottomSheetTo. It is cancelled before each new animation and
     * in onDestroyView.
     */
    private var sheetAnimator: ValueAnimator? = null

    // receives the map padding derived from the bottom sheet position
    private lateinit var tripMapFragment: TripMapFragment

    /**
     * Built in onViewCreated. Its listener turns two top positions into the map's bottom padding,
     * and it is re-dispatched on every slide and on every sheet or sticky-container layout.
     */
    private lateinit var topPositionChangeHelper: ViewportTopTracker

    /**
     * Waits for the sticky container to be laid out, then pins it to the bottom of its parent and
     * gives the scroll spacer the same height. For example, a parent bottom of 2000 and a
     * container height of 300 give y = 1700 and a 300 px spacer. The peek height then animates to
     * that height plus the module offsets.
     */
    private fun applyViewState(viewState: ViewState, consumeSettledState: Boolean) {
        binding.stickyBottomContainer.doOnLayout {
            if (consumeSettledState) {
                // place the sticky container at the bottom and reserve its height in the scrollable sheet
                val sheetHeight = binding.stickyBottomContainer.measureHeightDefault()
                binding.stickyBottomContainer.y =
                    (binding.stickyBottomContainer.parent as ViewGroup).bottom.toFloat() -
                    sheetHeight

                binding.bottomSheetScrollSpacer.setHeight(sheetHeight)
                animateBottomSheetTo(computeBottomInset(viewState, sheetHeight))
            }
            // The idle flag is set to loading=true here. It goes to false only when a transition
            // starts, or in onStateChanged when an update can't be applied yet.
            viewModel.bottomSheetIdleState.setLoading(true)
            applyBottomSheetState(viewState, consumeSettledState)
            // Runs after the sheet state is set, since the back callback also depends on whether
            // the sheet is dragging or settling.
            runWhenViewCreated { updateBackCallback(viewState) }
            idlingResource.markIdle()
        }
    }

    /**
     * Maps the view state's settled sheet state onto a BottomSheetBehavior constant. Material's
     * half-expanded state is only used when isFitToContents is false, so the half-expanded mode
     * turns it off and recomputes the peek height and ratio first.
     */
    private fun applyBottomSheetState(viewState: ViewState, consumeSettledState: Boolean) {
        val targetBottomSheetState = when (viewState.bottomSheetState) {
            is BottomSheetState.Settled.Collapsed -> BottomSheetBehavior.STATE_COLLAPSED
            is BottomSheetState.Settled.Expanded -> BottomSheetBehavior.STATE_EXPANDED
            is BottomSheetState.Settled.HalfExpanded -> BottomSheetBehavior.STATE_HALF_EXPANDED
        }

        if (viewState.isHalfExpandedStateEnabled) {
            updatePeekHeight()
            updateHalfExpandedRatio()
            bottomSheetBehavior.isFitToContents = false
        } else {
            bottomSheetBehavior.isFitToContents = true
        }

        // Marked pending only when a change is really needed. onStateChanged can then recognise
        // the resulting callback as requested by code. If the sheet is already in the target
        // state, no callback arrives, and a pending value would block onViewState for good.
        if (bottomSheetBehavior.state != targetBottomSheetState) {
            pendingSettledState.set(targetBottomSheetState)
        }

        bottomSheetBehavior.state = targetBottomSheetState
        // The sheet can't be dragged in address-selection and out-of-area states.
        bottomSheetBehavior.isDraggable = !viewState.isAddressOrOutOfArea
        // Handed to every module implementing QuaraDexCallbacks so it can open the sheet fully.
        val expandSheet: () -> Unit = { bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED }
        managedFragments.filterIsInstance<QuaraDexCallbacks>().forEach { it.onOverviewSelected(expandSheet) }

        // Decorations for the target state are applied now, without waiting for the behavior's
        // callback.
        onSheetStateChanged(targetBottomSheetState, consumeSettledState)
    }

    /**
     * Sticky height plus the summed module offsets. A height of 300 with offsets 40 and 60 gives
     * 400. When isAddressOrOutOfArea is true, it stays 300.
     */
    private fun computeBottomInset(viewState: ViewState, sheetHeight: Int): Int {
        val additionalOffset = when (viewState.isAddressOrOutOfArea) {
            true -> 0
            else -> managedFragments.filterIsInstance<SheetLayoutController>().sumOf { it.offset }
        }
        return sheetHeight + additionalOffset
    }

    /**
     * Any running animation is cancelled first. When the peek height already matches, no animator
     * is created, so the onEnd callback does not run. Going from 200 to 400 animates over the
     * duration from the integer resource.
     */
    private fun animateBottomSheetTo(targetPeekHeight: Int) {
        cancelSheetAnimation()
        sheetAnimator = bottomSheetBehavior.run {
            val startingPeekHeight = peekHeight

            if (startingPeekHeight != targetPeekHeight) {
                val update: (Int) -> Unit = { peekHeight = it }
                ValueAnimator.ofInt(startingPeekHeight, targetPeekHeight).apply {
                    addUpdateListener { update(animatedValue as Int) }
                }
            } else {
                null
            }
        }?.apply {
            addOptionalAnimatorCallbacks(onEnd = { viewModel.bottomSheetIdleState.setLoading(true) })
            duration = requireContext().getIntegerResource(R.integer.quaraDex_bottomSheetUpdateDurationInMillis).withItOverride()
            start()
        }
    }

    /**
     * Always writes the translated state to the repository. Only when consumeSettledState is true,
     * meaning the change was not pending, does it also push a settled state into the view model.
     * Expanding while in Order with accessibility off also tracks the expand analytics event.
     */
    private fun onBottomSheetSettled(bottomSheetState: Int, consumeSettledState: Boolean) {
        val bottomSheetStateAsViewState =
            when (bottomSheetState) {
                BottomSheetBehavior.STATE_COLLAPSED -> BottomSheetState.Settled.Collapsed
                BottomSheetBehavior.STATE_HALF_EXPANDED -> BottomSheetState.Settled.HalfExpanded
                BottomSheetBehavior.STATE_EXPANDED -> BottomSheetState.Settled.Expanded
                // Dragging and settling both count as Moving. Any other constant, such as hidden,
                // becomes Unknown.
                BottomSheetBehavior.STATE_DRAGGING, BottomSheetBehavior.STATE_SETTLING -> BottomSheetState.Moving
                else -> BottomSheetState.Unknown
            }

        with (viewModel) {
            zenteVanStateRepository.setBottomSheetState(bottomSheetStateAsViewState)
            when {
                consumeSettledState && bottomSheetStateAsViewState is BottomSheetState.Settled.Expanded -> {
                    if (!accessibilityEnabled && viewState.value is ViewState.Order) {
                        analyticsHelper.trackEvent(Action.ActionOfferOverviewExpanded)
                    }
                    updateBottomSheetState(BottomSheetState.Settled.Expanded)
                }
                consumeSettledState && bottomSheetStateAsViewState is BottomSheetState.Settled.HalfExpanded -> {
                    updateBottomSheetState(BottomSheetState.Settled.HalfExpanded)
                }
                consumeSettledState && bottomSheetStateAsViewState is BottomSheetState.Settled.Collapsed -> updateBottomSheetState(
                    BottomSheetState.Settled.Collapsed
                )
                else -> Logger.info("Shouldn't consume or update of bottom sheet is not settled, consumeSettledState=$consumeSettledState, state=$bottomSheetStateAsViewState")
            }
        }
    }

    private fun cancelSheetAnimation() {
        sheetAnimator?.cancel()
        sheetAnimator = null
    }

    /**
     * Clearing the reference keeps onViewState's isRunning and target checks from seeing a
     * finished or cancelled transition.
     */
    private fun cancelPendingTransition() {
        pendingTransition?.also { it.animator?.cancel() }
        pendingTransition = null
    }

    private fun updateBackCallback(viewState: ViewState) {
        // Despite its name, this is true while the sheet is dragging or settling, and Back stays
        // disabled during that time.
        val sheetExpanded = bottomSheetBehavior.run { state == BottomSheetBehavior.STATE_DRAGGING || state == BottomSheetBehavior.STATE_SETTLING }
        backPressedCallback.isEnabled = !sheetExpanded && when (viewState) {
            is ViewState.AddressSelection.Origin -> false
            is ViewState.AddressSelection.Destination,
            is ViewState.Preferences,
            is ViewState.Order -> true
            is ViewState.AfterDropOff,
            is ViewState.WaitingForTripCommitment,
            is ViewState.Ride,
            is ViewState.BeforePickup -> false
            is ViewState.OutOfServiceArea -> true
        }
    }

    /**
     * When consumeSettledState is false, the update runs at once: transitions stop, modules are
     * swapped, the sticky container is shown and the state is applied after the next sheet layout.
     * Otherwise the sheet must be collapsed first.
     */
    private fun updateBottomSheet(viewState: ViewState, consumeSettledState: Boolean) {
        if (!consumeSettledState) {
            Logger.info("Immediate bottom-sheet update for viewState=$viewState")

            cancelPendingTransition()
            cancelSheetAnimation()
            updateChildFragments(viewState)

            // ensure sticky fragment is displayed
            binding.stickyBottomContainer.isVisible = true
            bottomSheetBehavior.onLayout(true) { applyViewState(viewState, consumeSettledState = true) }
            return
        }

        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
            // If collapsing has to start, COLLAPSED is recorded as pending. When the sheet reports
            // it, onStateChanged consumes it and re-emits the current view state. onViewState then
            // runs again and finds the sheet collapsed. Extra states arriving meanwhile just
            // return, and the re-emitted latest value is the one that gets applied.
            if (pendingSettledState.compareAndSet(-1, BottomSheetBehavior.STATE_COLLAPSED)) {
                Logger.info("Delayed bottom-sheet update postponed till collapsed state for viewState=$viewState")

                // Start collapsing the sheet
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
            return
        }

        Logger.info("Delayed bottom-sheet update executing for viewState=${viewState}")

        // The transition flips the idle flag to loading=false when it starts. When it ends, it
        // clears pendingTransition, swaps the modules and applies the view state after the next
        // sheet layout.
        val onTransitionStart: () -> Unit = { viewModel.bottomSheetIdleState.setLoading(false) }
        val applyChildFragments: () -> Unit = {
            updateChildFragments(viewState)
            bottomSheetBehavior.onLayout(true) { applyViewState(viewState, consumeSettledState = true) }
        }
        val onTransitionEnd: () -> Unit = {
            pendingTransition = null
            applyChildFragments()
        }

        cancelPendingTransition()
        cancelSheetAnimation()

        // Animates from the current peek height down to 0, together with the sticky container and
        // the spacer. A null result means nothing to animate, which is handled below.
        val openAnimator = QuaraDexHelpers.createSheetAnimator(
            bottomSheetBehavior,
            bottomSheetBehavior.peekHeight,
            0,
            binding.stickyBottomContainer,
            binding.bottomSheetScrollSpacer,
            false
        )?.apply {
            addOptionalAnimatorCallbacks(
                onStart = onTransitionStart,
                onEnd = onTransitionEnd
            )
            duration = requireContext().getIntegerResource(R.integer.quaraDex_bottomSheetUpdateDurationInMillis).withItOverride()
        }

        if (openAnimator != null) {
            // Storing the target lets onViewState skip a repeated state that this transition
            // already heads for.
            pendingTransition = ViewStateAnimation(viewState, openAnimator)
            pendingTransition?.animator?.start()
        } else {
            // nothing to animate, so both steps run right away
            onTransitionStart()
            onTransitionEnd()
        }
    }

    private fun updateChildFragments(viewState: ViewState) {
        // commitNow makes the change synchronous, so managedFragments and stickyFragment reflect
        // it right after this call. Modules are replaced as a whole only when the ordered list of
        // classes differs.
        childFragmentManager.commitNow(allowStateLoss = true) {
            val fragmentClasses = managedFragments.map { it::class }
            if (fragmentClasses != viewState.toSheetAction().fragmentClasses) {
                managedFragments.forEach { remove(it) }
                viewState.toSheetAction().fragmentClasses.forEach {
                    // The tag is the container id, an underscore and the qualified class name, for
                    // example "42_a.b.Module". managedFragments finds modules by that prefix.
                    add(
                        binding.moduleContainer.id,
                        it.createInstance(),
                        "${binding.moduleContainer.id}_${it.qualifiedName}"
                    )
                }
            }

            // With no root class, the sticky fragment is removed. Otherwise it is replaced only
            // when the current one is not already an instance of the class.
            when (val stickyClass = viewState.toSheetAction().rootFragmentClass) {
                null ->
                    stickyFragment?.also { remove(it) }

                else -> {
                    if (!stickyClass.isInstance(stickyFragment)) {
                        replace(binding.stickyBottomContainer.id, stickyClass.createInstance())
                    }
                }
            }
        }
    }

    /**
     * Listener removal and cancelling both animations happen before the view goes away, since
     * their callbacks use the binding.
     */
    override fun onDestroyView() {
        requireContext().getAccessibilityManager()?.removeAccessibilityStateChangeListener(accessibilityListener)
        cancelPendingTransition()
        cancelSheetAnimation()
        super.onDestroyView()
    }

    /**
     * The fragment stops holding tests busy once it is no longer in front.
     */
    override fun onPause() {
        idlingResource.markIdle()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Re-tracks the current zente van state, if any, each time the fragment resumes.
        with(viewModel) {
            zenteVanState?.also { zenteVanStateTracker.track(it) }
        }
    }

    /**
     * The sheet and dim behaviors, child fragments, tracker and layout hooks are all set up before
     * the view-state observer is registered, so the first ViewState finds them in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewCreated = true

        // The layout must attach a QuaraDexBottomSheetBehavior to the sheet, or creation fails
        // here.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet) as? QuaraDexBottomSheetBehavior
            ?: throw IllegalArgumentException("The view is not associated with a QuaraDexBottomSheetBehavior")
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                runIfAdded {
                    topPositionChangeHelper.dispatchChange()

                    managedFragments.filterIsInstance<SheetLayoutController>().forEach { it.setMaxOffset(slideOffset) }

                    // progress of the sheet between its collapsed and its half-expanded position
                    val scrimHeight = binding.sheetsContainer.height.toFloat()
                    val fullExpandedOffset = scrimHeight * (1f - bottomSheetBehavior.halfExpandedRatio)
                    val fullCollapsedOffset = binding.sheetsContainer.height - bottomSheetBehavior.peekHeight
                    // Progress between collapsed and half-expanded. With a container of 2000 and a
                    // ratio of 0.5, the half-expanded top is 1000. A peek of 400 puts the
                    // collapsed top at 1600, so a sheet top of 1300 gives (1600-1300)/(1600-1000)
                    // = 0.5.
                    val minOffset = (fullCollapsedOffset - binding.bottomSheet.top) / (fullCollapsedOffset - fullExpandedOffset)
                    managedFragments.filterIsInstance<SheetLayoutController>().forEach { it.setMinOffset(minOffset.coerceIn(0f, 1f)) }
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                runIfAdded {
                    Logger.debug("onBottomSheetStateChanged to state = $newState")

                    val sheetMoving = bottomSheetBehavior.run { state == BottomSheetBehavior.STATE_DRAGGING || state == BottomSheetBehavior.STATE_SETTLING }
                    // Computed before the pending value is consumed. It is true only when the
                    // sheet is still, nothing is pending and no transition is running.
                    val applyTimely = !sheetMoving && pendingSettledState.compareAndSet(-1, -1) && pendingTransition?.animator?.isRunning != true
                    onSheetStateChanged(newState, consumeSettledState = true)

                    viewModel.bottomSheetIdleState.setLoading(applyTimely)

                    // A match means code requested this state. It is reported without pushing to
                    // the view model, and the current view state is re-emitted so onViewState,
                    // which ignored states while something was pending, applies it. Any other
                    // change, such as a drag, is reported as not requested.
                    if (pendingSettledState.compareAndSet(newState, -1)) {
                        onBottomSheetSettled(bottomSheetState = newState, consumeSettledState = false)
                        viewModel.viewState.value?.also { viewModel.viewState.value = it }
                    } else {
                        onBottomSheetSettled(bottomSheetState = newState, consumeSettledState = true)
                    }
                }
                // Outside runIfAdded, so the back callback is refreshed on every state change.
                viewModel.viewState.value?.also { updateBackCallback(it) }
            }
        })

        // The dim overlay must be a CoordinatorLayout child whose behavior is a
        // DimmingBackgroundBehavior, otherwise view creation throws.
        dimOverlayBehavior = binding.dimOverlay.run {
            val layoutParams = layoutParams as? CoordinatorLayout.LayoutParams
                ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
            layoutParams.behavior as? DimmingBackgroundBehavior
        } ?: throw IllegalArgumentException("The view is not associated with BottomSheetBehavior")

        // Each of these is looked up by its class-name tag, so fragments restored after recreation
        // are reused instead of added twice.
        childFragmentManager.ensureFragment<TripOverviewHeadlessFragment>()
        childFragmentManager.ensureFragment<CustomerConsentsFragment>()
        childFragmentManager.ensureFragment<CompletedMissionsFragment>()
        childFragmentManager.ensureFragment<LocationAcquisitionFragment>()
        childFragmentManager.ensureFragment<HeadlessAddressSelectionFragment>()
        childFragmentManager.ensureFragment<HeadlessTripPaymentVerificationFragment>()
        childFragmentManager.ensureFragment<TripAlertsFragment>()
        // The map fragment comes from the layout by id, and the cast throws if something else is
        // there.
        tripMapFragment = (childFragmentManager.findFragmentById(R.id.fragment_tripMap) as TripMapFragment)
        childFragmentManager.ensureFragment<TripMapZoomFragment>()
        childFragmentManager.ensureFragment<TripTippingHostFragment>()

        topPositionChangeHelper = ViewportTopTracker(binding.bottomSheet).apply {
            // Example: a root height of 2000 with tops of 1500 and 1700 gives max 1700 and a
            // bottom padding of 300.
            topListener = { top, otherTop ->
                // the map keeps clear of whatever reaches highest from the bottom
                val mapBottomPadding = binding.root.height - max(top, otherTop)
                tripMapFragment.updateMapOffset(tripMapFragment.topInset, mapBottomPadding)
            }
        }

        // On each sheet layout, the map padding is refreshed and modules are reset. In
        // half-expanded mode the peek height and ratio are also recomputed, since both depend on
        // measured sizes.
        bottomSheetBehavior.onLayout(false) {
            topPositionChangeHelper.dispatchChange()
            managedFragments.filterIsInstance<SheetLayoutController>().forEach { it.reset() }
            if (!bottomSheetBehavior.isFitToContents) {
                updatePeekHeight()
                updateHalfExpandedRatio()
            }
        }
        binding.stickyBottomContainer.doOnLayout(false) {
            topPositionChangeHelper.dispatchChange()
            managedFragments.filterIsInstance<SheetLayoutController>().forEach { it.reset() }
        }

        // Without an accessibility manager, the view model's flag is left as it was.
        requireContext().getAccessibilityManager()?.apply {
            addAccessibilityStateChangeListener(accessibilityListener)
            viewModel.accessibilityEnabled = isEnabled
        }

        dimOverlayBehavior.visibilityState.distinctUntilChanged().observeWithLifecycle(viewLifecycleOwner, viewModel::onQuaraDexDimmed)
        viewModel.viewState.observeWithLifecycle(viewLifecycleOwner, ::onViewState)
        // Only AcknowledgeZenteVanState events do anything here: their state is tracked. consume
        // is called for every event.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            event.consume { (it as? QuaraDexViewModel.QuaraDexEvent.AcknowledgeZenteVanState)?.let { viewModel.zenteVanStateTracker.track(it.zenteVanState) } }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    // looks up a headless child fragment by its class name and adds it when missing
    private inline fun <reified T : Fragment> FragmentManager.ensureFragment(): T {
        val fragmentClass = T::class
        val tag = fragmentClass.java.name
        val fragment = findFragmentByTag(tag)
            ?: fragmentClass.createInstance().also { addFragment(it, tag) }
        return fragment as T
    }

    private fun updatePeekHeight() {
        // Container height minus sheet height, clamped at 0. A container of 2000 and a sheet of
        // 1500 give 500. A taller sheet gives 0.
        bottomSheetBehavior.peekHeight = max(0, binding.sheetsContainer.height - binding.bottomSheet.height)
    }

    private fun updateHalfExpandedRatio() {
        val topOffset = managedFragments.filterIsInstance<SheetLayoutController>().sumOf { it.maxOffset } + binding.bottomSheetScrollSpacer.height
        // Module max offsets plus spacer height, as a share of the container. Offsets of 100 and
        // 100 with a 300 px spacer in a 2000 px container give 0.25. The result is always kept
        // within 0.1 to 0.9.
        bottomSheetBehavior.halfExpandedRatio = (topOffset.toFloat() / binding.sheetsContainer.height).coerceIn(0.1f, 0.9f)
    }

    /**
     * Rebuilt on every access from the tag prefix, in the FragmentManager's list order, which is
     * the order updateChildFragments compares against.
     */
    private val managedFragments: List<Fragment>
        get() {
            return childFragmentManager.run {
                val fragmentTagPrefix = "${binding.moduleContainer.id}_"
                fragments.filter { it.tag?.startsWith(fragmentTagPrefix) ?: false }
            }
        }

    private val stickyFragment: Fragment?
        get() = childFragmentManager.findFragmentById(binding.stickyBottomContainer.id)

    //region View.Decorations

    private fun onSheetStateChanged(bottomSheetState: Int, consumeSettledState: Boolean) {
        when (bottomSheetState) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                ArrayList(managedFragments).applyContentDescription(getString(R.string.general_dragHandle_collapse_contentDescription))
                if (consumeSettledState) {
                    ArrayList(managedFragments).dispatchSheetOffset(1f)
                }
            }
            BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                ArrayList(managedFragments).applyContentDescription(getString(R.string.general_dragHandle_collapse_contentDescription))
                if (consumeSettledState) {
                    managedFragments.filterIsInstance<SheetLayoutController>().forEach { it.setMinOffset(1f) }
                }
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {
                dimOverlayBehavior.setDimAlpha(0)
                ArrayList(managedFragments).applyContentDescription(getString(R.string.general_dragHandle_expand_contentDescription))
                if (consumeSettledState) {
                    ArrayList(managedFragments).dispatchSheetOffset(0f)
                }
            }
        }
    }

//endregion

    private fun onViewState(viewState: ViewState) {
        Logger.debug("ViewState changed to $viewState")

        // While a settled state is pending, the view state is ignored apart from the back
        // callback. It is re-emitted once the pending state is consumed.
        if (isResumed) idlingResource.markBusy()

        if (pendingSettledState.compareAndSet(-1, -1)) {
            val requiredFragments = viewState.toSheetAction()
            val childFragmentsMatchExpectations = (managedFragments.map { it::class } == requiredFragments.fragmentClasses) &&
                (stickyFragment?.let { it::class } == requiredFragments.rootFragmentClass)

            val consumeStateTransition = viewCreated.not()
            viewCreated = false

            // A running transition to the same state is left alone. A running one to a different
            // state leads to a full update. Modules that already match only need decorations.
            // Anything else gets a full update.
            if (pendingTransition?.let { it.animator.isRunning && it.targetViewState == viewState } == true) {
                Logger.info("Skipped bottom-sheet update. -> The ongoing transition already targets viewState=$viewState")
            } else {
                when {
                    (pendingTransition?.animator?.isRunning == true) -> {
                        Logger.info("Full bottom-sheet update. -> Ongoing transition doesn't target viewState=$viewState")

                        updateBottomSheet(viewState, consumeStateTransition)
                    }

                    childFragmentsMatchExpectations -> {
                        Logger.info("Decoration only bottom-sheet update. -> Settled and already displays the required modules for viewState=$viewState")

                        binding.stickyBottomContainer.isVisible = true
                        runWhenViewCreated { applyViewState(viewState, true) }
                    }
                    else -> {
                        Logger.info("Full bottom-sheet update. -> Doesn't display the required modules for viewState=$viewState")

                        updateBottomSheet(viewState, consumeStateTransition)
                    }
                }
            }
        }
        updateBackCallback(viewState)
    }
}
