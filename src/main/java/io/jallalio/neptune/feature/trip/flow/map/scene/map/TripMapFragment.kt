/*
 * Drives the trip map's overlay: floating buttons, the address-selector pin, the device
 * orientation sensor and the padding that keeps map content clear of the buttons. View states from
 * the view model flow through onViewState, which shows, hides and restyles each button group. Any
 * button group that actually appears or disappears calls animateButtonsOffset, which animates
 * mapOffset and pushes each frame into viewModel.mapPadding through applyMapPadding.
 * updateMapOffset, run on window insets and callable from outside, sets the same padding directly.
 * Both share topInset, actionsOffset, mapOffset and actionsAnimator, and each cancels the other's
 * running animation first.
 */
package io.jallalio.neptune.feature.trip.flow.map.scene.map

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.view.updateMargins
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import ui.animation.animateFloatingActionButton
import ui.animation.animateFloatingActionButtonLayout
import io.jallalio.neptune.R
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.marginBottom
import androidx.core.view.marginTop
import app.animation.getColorOrFallback
import app.animation.doOnApplyWindowInsets
import app.animation.dpToPx
import app.animation.fadeIn
import app.animation.fadeOut
import app.animation.findDialogFragment
import app.animation.getStringOrPlural
import app.animation.observeWithLifecycle
import androidx.core.view.doOnNextLayout
import app.animation.toAnimatorSet
import app.animation.toBitmap
import extensions.viewBinding
import io.jallalio.neptune.feature.trip.flow.map.databinding.TripMapFragmentBinding
import io.jallalio.neptune.feature.trip.flow.map.helper.OrientationHelper
import io.jallalio.neptune.shared.map.databinding.MapTripEndpointPinHighlightedLayoutBinding
import io.jallalio.neptune.shared.map.databinding.MapTripEndpointPinHighlightedMovingLayoutBinding
import kotlin.math.roundToInt
import logging.Logger
import app.map.items.MapPaddingState
import tripmap.BaseTripMapFragment
import app.pickupstop.BarrierFreeStopWarningCallback
import tripmap.DialogResultListener
import tripmap.NavigationAppSelectedListener
import tripmap.NavigationResultListener
import tripmap.VehicleAssignmentResultListener
import app.trip.waypoints.SheetAnchor
import app.trip.waypoints.SheetAnchor.SheetLevel
import app.trip.waypoints.SheetVisibility as AreaFinder
import app.trip.waypoints.TrackingState
import app.trip.waypoints.LockStatus
import app.trip.waypoints.NavigationTarget
import app.trip.waypoints.SheetDisplay
import app.trip.waypoints.TripDisplayState
import app.trip.waypoints.TripDisplayState.WaypointsState

/**
 * The layout id goes to BaseTripMapFragment; the binding below binds the view that this layout
 * produces.
 */
class TripMapFragment : BaseTripMapFragment(R.layout.trip_map_fragment) {

    private val binding by viewBinding(TripMapFragmentBinding::bind)

    /**
     * The three pin layouts are inflated from layoutInflater apart from the fragment's view
     * hierarchy and are only used to render bitmaps; origin and destination share one layout type
     * and differ only by the title set in onViewCreated.
     */
    private val addressSelectorOriginBinding by lazy { MapTripEndpointPinHighlightedLayoutBinding.inflate(layoutInflater) }
    private val addressSelectorDestinationBinding by lazy { MapTripEndpointPinHighlightedLayoutBinding.inflate(layoutInflater) }
    private val addressSelectorMovingBinding by lazy { MapTripEndpointPinHighlightedMovingLayoutBinding.inflate(layoutInflater) }

    /**
     * The companion's applyMapPadding writes padding into this view model, so the map padding
     * lives in view-model state and not in a view.
     */
    val viewModel by viewModels<TripMapViewModel>()

    lateinit var navigationActions: BarrierFreeStopWarningCallback
    /**
     * Read in onViewCreated, onResume and onPause, so it has to be assigned before the view is
     * created, or the first access throws UninitializedPropertyAccessException.
     */
    lateinit var orientationHelper: OrientationHelper

    /**
     * Top system-bar inset in pixels, refreshed on each insets dispatch and used as the map's top
     * padding in every padding update.
     */
    var topInset = 0
    /**
     * Last offset given to updateMapOffset; animateButtonsOffset adds the visible buttons' height
     * to it to get its target.
     */
    private var actionsOffset = 0
    /**
     * Bottom padding most recently applied; the next offset animation starts from this value so
     * consecutive animations join without a jump.
     */
    private var mapOffset = 0

    /**
     * At most one offset animation and one cross-fade run at a time; whoever starts a new one
     * cancels and replaces the stored one.
     */
    private var actionsAnimator: ValueAnimator? = null
    private var pinAnimator: Animator? = null

    /**
     * Each bitmap is rendered once on first use and then cached, so later text changes in the pin
     * layouts would not reach it; the titles are set in onViewCreated before view states are
     * observed.
     */
    private val originPinBitmap by lazy { addressSelectorOriginBinding.root.toBitmap() }
    private val destinationPinBitmap by lazy { addressSelectorDestinationBinding.root.toBitmap() }
    private val movingPinBitmap by lazy { addressSelectorMovingBinding.root.toBitmap() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Four result listeners are registered in onCreate with this fragment as lifecycle owner,
        // so child dialogs posting under these keys reach the listeners; two of the keys are also
        // used by onViewState to dismiss open dialogs.
        childFragmentManager.setFragmentResultListener(
            "NAVIGATION_APP_GOOGLE_MAPS_DIALOG",
            this,
            NavigationResultListener(this)
        )
        childFragmentManager.setFragmentResultListener(
            "GOOGLE_MAPS_NOT_INSTALLED_DIALOG",
            this,
            DialogResultListener(this)
        )
        childFragmentManager.setFragmentResultListener(
            "VEHICLE_ASSIGNMENT_DIALOG",
            this,
            VehicleAssignmentResultListener(this)
        )
        childFragmentManager.setFragmentResultListener(
            "NAVIGATION_APP_OPTIONS_DIALOG",
            this,
            NavigationAppSelectedListener(this)
        )
    }

    override fun onDestroyView() {
        // Both animators are cancelled before the view goes, because their frame callbacks write
        // through binding and the view model.
        actionsAnimator?.cancel()
        actionsAnimator = null
        pinAnimator?.cancel()
        pinAnimator = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The pulse is only restarted when the dot is visible; onPause stops it, so it never runs
        // while the fragment is paused.
        if (binding.vehicleDot.isVisible) binding.vehicleDot.startPulseAnimation()

        // Listening starts only when both a sensor manager and a rotation sensor exist; the early
        // return skips the fallback below.
        val helper = orientationHelper
        val sensorManager = helper.sensorManager
        if (sensorManager != null) {
            val sensor = helper.rotationSensor
            if (sensor != null) {
                helper.orientationListener.enable()
                // SENSOR_DELAY_UI sets the delivery rate; the helper itself is the registered
                // listener.
                sensorManager.registerListener(helper, sensor, SensorManager.SENSOR_DELAY_UI)
                Logger.debug("Started orientation listening.")
                return
            }
        }
        // Without a sensor the bearing is set explicitly to Unavailable, so observers of
        // bearingState get a definite state to act on.
        Logger.warn("Rotation vector sensor not available, will not provide orientation data.")
        helper.bearingState.value = OrientationHelper.SensorBearingState.Unavailable
    }

    override fun onPause() {
        // Mirrors onResume in reverse and runs even if listening never started; the null-safe
        // unregister covers a missing sensor manager.
        val helper = orientationHelper
        Logger.debug("Stopped orientation listening.")
        helper.orientationListener.disable()
        helper.sensorManager?.unregisterListener(helper)
        // Resetting to Unavailable means a stale bearing is never kept across a pause.
        helper.bearingState.value = OrientationHelper.SensorBearingState.Unavailable

        if (binding.vehicleDot.isVisible) {
            // Stopping the pulse takes four steps: cancel, drop the reference, zero the radius,
            // then invalidate so the dot is redrawn with no pulse; FixedAndUnlocked repeats the
            // same steps.
            val vehicleDot = binding.vehicleDot
            vehicleDot.pulseAnimator?.cancel()
            vehicleDot.pulseAnimator = null
            vehicleDot.pulseRadius = 0f
            vehicleDot.invalidate()
        }
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Titles are set before any pin bitmap is rendered, since each bitmap is cached at first
        // use.
        addressSelectorOriginBinding.title.setText(R.string.map_pins_origin)
        addressSelectorDestinationBinding.title.setText(R.string.map_pins_destination)

        // Each insets dispatch stores the new top inset and re-applies padding with the current
        // actionsOffset, so the map's top padding follows the system bars.
        binding.root.doOnApplyWindowInsets {
            topInset = WindowInsetsCompat.toWindowInsetsCompat(it).getInsets(WindowInsetsCompat.Type.systemBars()).top
            updateMapOffset(topInset, actionsOffset)
        }

        // Each button's bottom margin grows by 100 every time a view is created;
        // computeActionsHeight later counts these enlarged margins.
        binding.backButton.addBottomMargin()
        binding.vehicleButton.addBottomMargin()
        binding.vehicleAssignmentButton.addBottomMargin()
        binding.zoomButton.addBottomMargin()
        binding.areaFinderButton.addBottomMargin()

        binding.backButton.setOnClickListener { viewModel.onBackClicked() }

        binding.zoomButton.setOnClickListener { viewModel.onContinueTrackingLocation() }
        binding.pickupStopPreviewButton.setOnClickListener { viewModel.onPickupStopPreviewClicked() }

        binding.navigateButton.setOnClickListener {
            viewModel.onNextStopClicked()
        }

        binding.areaFinderButton.setOnClickListener {
            viewModel.onAreaFinderClicked()
        }

        binding.vehicleButton.setOnClickListener { viewModel.vehicleButtonClicked() }

        binding.vehicleAssignmentButton.setOnClickListener { viewModel.onPendingAssignmentCardClicked() }

        // distinctUntilChanged drops a state equal to the previous one, so onViewState reruns only
        // on real changes and does not restart animations for repeats.
        viewModel.viewState.distinctUntilChanged().observeWithLifecycle(viewLifecycleOwner, ::onViewState)
        // Each event is handed to a new TripMapStateHandler wrapping this fragment, which decides
        // what the event does.
        viewModel.events.observe(viewLifecycleOwner) { event -> event.consume(TripMapStateHandler(this)) }
        // Bearing changes from the sensor helper go back to the view model, closing the loop
        // between sensor and view state.
        orientationHelper.bearingState.observeWithLifecycle(viewLifecycleOwner, viewModel::onSensorBearingState)
    }

    private fun onViewState(viewState: TripMapViewModel.ViewState) {
        val addressSelectorState = viewState.addressSelectorState
        // The pin is visible only for levels ranked above NotSettledLevel.
        binding.addressSelector.isVisible = addressSelectorState.level.rank > SheetLevel.NotSettledLevel.rank

        // MovingLevel always uses the moving bitmap whatever the anchor; the origin and
        // destination bitmaps are only used when settled once or idle, and every other combination
        // keeps the current image.
        if (addressSelectorState.level == SheetLevel.MovingLevel) {
            setPinBitmapOnMoving(movingPinBitmap, addressSelectorMovingBinding.center.height)
        } else if (addressSelectorState is SheetAnchor.OriginAnchor &&
            (addressSelectorState.level is SheetLevel.SettledOnceLevel || addressSelectorState.level is SheetLevel.IdleLevel)
        ) {
            setPinBitmapOnMoving(originPinBitmap, addressSelectorOriginBinding.center.height)
        } else if (addressSelectorState is SheetAnchor.DestinationAnchor &&
            (addressSelectorState.level is SheetLevel.SettledOnceLevel || addressSelectorState.level is SheetLevel.IdleLevel)
        ) {
            setPinBitmapOnMoving(destinationPinBitmap, addressSelectorDestinationBinding.center.height)
        }

        // Hiding the navigate button also dismisses both navigation dialogs;
        // dismissAllowingStateLoss does not throw once state has been saved.
        when (val navigateButtonState = viewState.navigateButtonState) {
            is NavigationTarget.HiddenNavigation -> {
                findDialogFragment("NAVIGATION_APP_GOOGLE_MAPS_DIALOG")?.dismissAllowingStateLoss()
                findDialogFragment("NAVIGATION_APP_OPTIONS_DIALOG")?.dismissAllowingStateLoss()
                binding.navigateButton.hide()
            }
            is NavigationTarget.NavigateToPickUp -> {
                binding.navigateButton.show()
                binding.navigateButton.animateFloatingActionButton(navigateButtonState.enabled)
            }
            is NavigationTarget.NavigateToDestination -> {
                binding.navigateButton.show()
                binding.navigateButton.animateFloatingActionButton(navigateButtonState.enabled)
            }
        }

        // Locked and Unlocked differ only in tint and content description.
        when (val zoomButtonState = viewState.zoomButtonState) {
            is LockStatus.Hidden -> binding.zoomButton.hide()
            is LockStatus.Unlocked -> {
                binding.zoomButton.animateFloatingActionButton(zoomButtonState.enabled)
                binding.zoomButton.show()
                binding.zoomButton.setImageResource(R.drawable.ic_position)
                binding.zoomButton.setColorFilter(requireContext().getColorOrFallback(R.attr.colorActionSecondaryDefault))
                binding.zoomButton.contentDescription = getString(R.string.boardingPass_locationFinderButton_unlocked_contentDescription)
            }
            is LockStatus.Locked -> {
                binding.zoomButton.animateFloatingActionButton(zoomButtonState.enabled)
                binding.zoomButton.show()
                binding.zoomButton.setImageResource(R.drawable.ic_position)
                binding.zoomButton.setColorFilter(requireContext().getColorOrFallback(R.attr.colorAccentDefault))
                binding.zoomButton.contentDescription = getString(R.string.boardingPass_locationFinderButton_locked_contentDescription)
            }
        }

        when (val backButtonState = viewState.backButtonState) {
            is TrackingState.HiddenTracking -> {
                // The guards make the offset animation run only on a real transition; a repeated
                // state leaves a running animation alone.
                if (!binding.backButton.isOrWillBeHidden()) {
                    binding.backButton.hide()
                    animateButtonsOffset(showBack = false)
                }
            }
            is TrackingState.ShownTracking -> {
                if (!binding.backButton.isOrWillBeShown()) {
                    binding.backButton.show()
                    animateButtonsOffset(showBack = true)
                }
                // The enabled flag is applied on every shown state, even when the button was
                // already visible.
                binding.backButton.animateFloatingActionButton(backButtonState.enabled)
            }
        }

        // The vehicle state picks which of the two stacked buttons is shown; each show or hide
        // helper runs the offset animation only when the visibility actually changes.
        when (val vehicleButtonState = viewState.vehicleButtonState) {
            is TripDisplayState.Hidden -> {
                hideVehicleButton()
                hideVehicleAssignmentButton()
            }
            is TripDisplayState.FixedAndLocked -> {
                hideVehicleAssignmentButton()
                showVehicleButton()
                // Locked fades the pulsing dot in and the icon out; Unlocked below does the
                // reverse and stops the pulse.
                crossFadeViews(binding.vehicleDot, binding.vehicleIcon)
                binding.boardingPassLabel.text = vehicleButtonState.vehicleLabel
                binding.vehicleDot.startPulseAnimation()
                binding.vehicleButton.contentDescription = getVehicleButtonContentDescription(vehicleButtonState.vehicleLabel, vehicleButtonState.waypointsState)
                binding.vehicleButton.animateFloatingActionButtonLayout(vehicleButtonState.enabled)
                updateWaypointsVisibility(vehicleButtonState.waypointsState)
            }
            is TripDisplayState.FixedAndUnlocked -> {
                hideVehicleAssignmentButton()
                showVehicleButton()
                crossFadeViews(binding.vehicleIcon, binding.vehicleDot)
                binding.boardingPassLabel.text = vehicleButtonState.vehicleLabel
                val vehicleDot = binding.vehicleDot
                vehicleDot.pulseAnimator?.cancel()
                vehicleDot.pulseAnimator = null
                vehicleDot.pulseRadius = 0f
                vehicleDot.invalidate()
                binding.vehicleButton.contentDescription = getVehicleButtonContentDescription(vehicleButtonState.vehicleLabel, vehicleButtonState.waypointsState)
                binding.vehicleButton.animateFloatingActionButtonLayout(vehicleButtonState.enabled)
                updateWaypointsVisibility(vehicleButtonState.waypointsState)
            }
            is TripDisplayState.NotFixed -> {
                hideVehicleButton()
                // Shown only if not already showing, so the offset animation is not restarted on
                // repeated NotFixed states.
                if (!binding.vehicleAssignmentButton.isShownOrShowing()) {
                    binding.vehicleAssignmentButton.show()
                    animateButtonsOffset(showAssignment = true)
                }
                binding.vehicleAssignmentButton.animateFloatingActionButtonLayout(vehicleButtonState.enabled)
            }
        }

        when (val pickupStopPreviewButtonState = viewState.pickupStopPreviewButtonState) {
            is SheetDisplay.HiddenDisplay -> binding.pickupStopPreviewButton.hide()
            is SheetDisplay.ShownDisplay -> {
                binding.pickupStopPreviewButton.animateFloatingActionButton(pickupStopPreviewButtonState.enabled)
                binding.pickupStopPreviewButton.show()
                binding.pickupStopPreviewButton.setColorFilter(requireContext().getColorOrFallback(R.attr.colorActionSecondaryDefault))
            }
        }

        // The layout animation gets the state's visibility flag before the branch below shows or
        // hides the button.
        binding.areaFinderButton.animateFloatingActionButtonLayout(viewState.areaFinderButtonState.isVisible)

        when (viewState.areaFinderButtonState) {
            is AreaFinder.HiddenVisibility -> binding.areaFinderButton.hide()
            is AreaFinder.PickupVisibility -> {
                binding.areaFinderButton.show()
                binding.areaFinderIcon.setImageResource(R.drawable.ic_route_start)
                binding.areaFinderTitle.setText(R.string.orderReview_areaFinder_pickUp)
                binding.areaFinderButton.contentDescription = requireContext().getString(R.string.orderReview_areaFinder_pickUp)
            }
            is AreaFinder.DropOffVisibility -> {
                binding.areaFinderButton.show()
                binding.areaFinderIcon.setImageResource(R.drawable.ic_route_end)
                binding.areaFinderTitle.setText(R.string.orderReview_areaFinder_dropOff)
                binding.areaFinderButton.contentDescription = requireContext().getString(R.string.orderReview_areaFinder_dropOff)
            }
        }
    }

    /**
     * Zero uses its own string; any other amount picks the plural for that amount and formats it
     * in, e.g. amount 3 gives the plural for 3 with 3 inserted.
     */
    private fun updateWaypointsVisibility(waypointsState: WaypointsState) {
        when (waypointsState) {
            is WaypointsState.BeforePickup -> {
                binding.vehicleWaypointsSeparator.isVisible = true
                binding.vehicleWaypoints.isVisible = true

                binding.vehicleWaypoints.text = requireContext().getStringOrPlural(
                    if (waypointsState.amount == 0) R.string.boardingPass_zeroWaypoints_android else R.plurals.boardingPass_waypoints_android,
                    waypointsState.amount,
                    waypointsState.amount
                )
            }
            is WaypointsState.Unknown -> {
                binding.vehicleWaypointsSeparator.isVisible = false
                binding.vehicleWaypoints.isVisible = false
            }
        }
    }

    private fun hideVehicleAssignmentButton() {
        // The hide and show helpers share one pattern: act and animate only when the button's
        // visibility would change, passing just the flag that changed.
        if (!binding.vehicleAssignmentButton.isHidden()) {
            binding.vehicleAssignmentButton.hide()
            animateButtonsOffset(showAssignment = false)
        }
    }

    private fun hideVehicleButton() {
        if (!binding.vehicleButton.isHidden()) {
            binding.vehicleButton.hide()
            animateButtonsOffset(showVehicle = false)
        }
    }

    private fun showVehicleButton() {
        if (!binding.vehicleButton.isShownOrShowing()) {
            binding.vehicleButton.show()
            animateButtonsOffset(showVehicle = true)
        }
    }

    private fun getVehicleButtonContentDescription(
        vehicleName: String,
        waypointsState: WaypointsState
    ): String {
        // Built like the waypoint label: zero waypoints uses a separate string, other amounts a
        // plural with the vehicle name and amount as arguments, and an unknown state only names
        // the vehicle.
        return when (waypointsState) {
            is WaypointsState.BeforePickup -> {
                requireContext().getStringOrPlural(
                    if (waypointsState.amount == 0) {
                        R.string.boardingPass_vehicleWithWaypointsButton_zeroWaypoints_contentDescription_android
                    } else {
                        R.plurals.boardingPass_vehicleWithWaypointsButton_contentDescription_android
                    },
                    waypointsState.amount,
                    vehicleName,
                    waypointsState.amount
                )
            }
            is WaypointsState.Unknown -> {
                requireContext().getString(R.string.boardingPass_vehicleButton_contentDescription, vehicleName)
            }
        }
    }

    // region Internal View Animations.

    private fun animateButtonsOffset(
        showBack: Boolean = binding.backButton.isOrWillBeShown(),
        showVehicle: Boolean = binding.vehicleButton.isShownOrShowing(),
        showAssignment: Boolean = binding.vehicleAssignmentButton.isShownOrShowing()
    ) {
        // The running animation is cancelled first, so a new target always replaces an old one
        // rather than racing it.
        actionsAnimator?.cancel()
        actionsAnimator = null

        // Default arguments read the current button states, so callers pass only the flag they
        // just changed. Example: actionsOffset 40, only the back button shown at height 120 with
        // top margin 8 and bottom margin 108 gives 236 - 100 = 136, so the target is 176.
        val newOffset = actionsOffset + computeActionsHeight(showBack, showVehicle, showAssignment)

        val onUpdate = { offset: Int ->
            mapOffset = offset
            applyMapPadding(topInset, offset, this)
        }

        // Animates from mapOffset, the value last stored by updateMapOffset or by an earlier
        // offset animation frame, to the new target.
        // Each frame pushes the value into the map padding.
        val animator = ValueAnimator.ofInt(mapOffset, newOffset).apply {
            addUpdateListener { onUpdate(animatedValue as Int) }
        }

        // No duration is set, so the platform default duration is used.
        animator.start()
        actionsAnimator = animator
    }

    private fun computeActionsHeight(
        showBack: Boolean,
        showVehicle: Boolean,
        showAssignment: Boolean
    ): Int {
        // Sums height plus both margins of each shown button and subtracts 100 once if any is
        // shown; with none shown the result is 0. Example: back 120+8+108 and vehicle 80+8+108
        // give 432 - 100 = 332. Heights are 0 before layout, which is why updateMapOffset waits
        // for a laid-out container.
        var height = 0
        if (showBack) height += binding.backButton.height + binding.backButton.marginTop + binding.backButton.marginBottom
        if (showVehicle) height += binding.vehicleButton.height + binding.vehicleButton.marginTop + binding.vehicleButton.marginBottom
        if (showAssignment) height += binding.vehicleAssignmentButton.height + binding.vehicleAssignmentButton.marginTop + binding.vehicleAssignmentButton.marginBottom

        return height - if (showBack || showVehicle || showAssignment) 100 else 0
    }

    fun updateMapOffset(inset: Int, offset: Int) {
        // Public entry point: it cancels any offset animation and sets the padding directly, with
        // no animation.
        actionsAnimator?.cancel()
        actionsAnimator = null

        // actionsOffset and mapOffset are only updated inside this block, so a deferred call keeps
        // the old values until leftActions is laid out.
        val onResult = {
            mapOffset = offset + computeActionsHeight(
                binding.backButton.isOrWillBeShown(),
                binding.vehicleButton.isShownOrShowing(),
                binding.vehicleAssignmentButton.isShownOrShowing()
            )
            actionsOffset = offset
            applyMapPadding(inset, mapOffset, this)
        }

        // Runs at once when leftActions is laid out with no layout pending; otherwise it waits one
        // layout so the button heights are real.
        if (binding.leftActions.isLaidOut && !binding.leftActions.isLayoutRequested) {
            onResult()
        } else {
            binding.leftActions.doOnNextLayout { onResult() }
        }

        // Both containers move up by the offset, less 100; offset 300 gives translationY -200.
        // This happens at once, even when the padding waits for layout.
        binding.leftActions.translationY = -offset.toFloat() + 100
        binding.nextStopButton.translationY = -offset.toFloat() + 100
    }

    /**
     * The bitmap is set at once; only the guideline position depends on the root's laid-out
     * height.
     */
    private fun setPinBitmapOnMoving(bitmap: Bitmap, centerHeight: Int) {
        binding.addressSelector.setImageBitmap(bitmap)

        val root = binding.tripMapRoot
        if (ViewCompat.isLaidOut(root) && !root.isLayoutRequested) {
            val height = binding.tripMapRoot.height.toFloat()

            ConstraintSet().apply {
                clone(binding.addressSelectorLayout)
                // Percent is (centerHeight/2 + height/2) / height, placing the guideline half the
                // pin center's height below the middle: root 1000 and center 60 give (30 + 500) /
                // 1000 = 0.53.
                setGuidelinePercent(
                    R.id.addressSelector_guideline,
                    (centerHeight / 2f + height / 2f) / height
                )
                applyTo(binding.addressSelectorLayout)
            }
        } else {
            // When not yet laid out, a one-shot listener removes itself on the first layout
            // change, then applies the same guideline math.
            root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    val height = binding.tripMapRoot.height.toFloat()
                    ConstraintSet().apply {
                        clone(binding.addressSelectorLayout)
                        setGuidelinePercent(
                            R.id.addressSelector_guideline,
                            (centerHeight / 2f + height / 2f) / height
                        )
                        applyTo(binding.addressSelectorLayout)
                    }
                }
            })
        }
    }

    private fun crossFadeViews(fadeInView: View, fadeOutView: View?) {
        // The previous cross-fade is cancelled, so rapid state changes never leave two fades
        // fighting over the same views.
        pinAnimator?.cancel()
        pinAnimator = null

        // With no view to fade out only the fade-in runs; listOfNotNull drops any null animator
        // before combining, and start is skipped when no animator results.
        val animator = if (fadeOutView == null) {
            fadeInView.fadeIn()
        } else {
            listOfNotNull(fadeOutView.fadeOut(), fadeInView.fadeIn()).toAnimatorSet()
        }

        pinAnimator = animator
        animator?.start()
    }
    // endregion

    companion object {

        // region Internal View Actions.

        fun applyMapPadding(inset: Int, offset: Int, fragment: TripMapFragment) {
            // Left and right padding are 8dp rounded to pixels, top is the system-bar inset and
            // bottom is the button offset.
            val context = fragment.requireContext()
            val boundsInset = context.dpToPx(8f).roundToInt()
            fragment.viewModel.mapPadding.value = MapPaddingState(boundsInset, inset, boundsInset, offset)
            // Moves the pin up by half of (offset - inset), keeping it centered in the padded
            // area: offset 400 and inset 100 give -150.
            fragment.binding.addressSelector.translationY = (-(offset - inset) / 2f)
        }

        /**
         * Adds 100 to the existing bottom margin; updateMargins leaves the other three margins as
         * they were.
         */
        private fun View.addBottomMargin() {
            (layoutParams as ViewGroup.MarginLayoutParams).updateMargins(
                bottom = ((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) + 100
            )
        }
        // endregion
    }
}
