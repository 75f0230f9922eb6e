/*
 * Shows one stop on a Google map as a marker whose icon is a rendered pin layout, with a pointer
 * on one of four sides. attach inflates one binding per side, and updatePlacements turns each into
 * a bitmap plus anchor biases. PinPositionCalculator then picks the side that fits the current
 * zoom and the locations to avoid, and attach adds the marker. render rebinds all sides with new
 * data and reapplies position, icon and anchor. onCameraChanged recomputes the side only when zoom
 * changes, and clear removes the marker and drops every binding and placement.
 */
package io.jallalio.neptune.shared.map.view.item

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import app.config.SettingsReader
import databinding.MapStopPinLayoutBinding
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import io.jallalio.neptune.R
import mapitems.MapLayer
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import app.map.items.PinMarkerVariant
import app.map.items.PinType
import app.map.clustering.PinPositionCalculator
import app.animation.setTextOrHide
import app.animation.toBitmap

class StopMapItem : MapItem<StopMapItem.Data> {

    @Keep
    data class Data(
        val position: LatLng,
        val title: String? = null,
        val dallaTo: String? = null,
        val address: String? = null,
        val locationsToAvoid: List<LatLng>
    ) : MapItem.ItemData

    /**
     * One binding per pointer side, each inflated with only its own pointer visible. They are null
     * before attach and after clear, so updatePlacements then leaves every placement null.
     */
    private var downPin: MapStopPinLayoutBinding? = null
    private var upPin: MapStopPinLayoutBinding? = null
    private var rightPin: MapStopPinLayoutBinding? = null
    private var leftPin: MapStopPinLayoutBinding? = null

    /**
     * Rendered icon and anchor for each side; placementFor maps default to Bottom, first to Top,
     * second to Right and third to Left.
     */
    private var defaultPlacement: PinMarkerVariant? = null
    private var firstStatePlacement: PinMarkerVariant? = null
    private var secondStatePlacement: PinMarkerVariant? = null
    private var thirdStatePlacement: PinMarkerVariant? = null

    /**
     * Starts as Bottom, so a first computed Bottom result does not swap the icon.
     */
    private var pinState: PinType = PinType.Bottom
    /**
     * Starts at 0 and is set by attach from the camera position when one is available.
     */
    private var zoom = 0f

    /**
     * Null until attach and after clear; render and onCameraChanged go through safe calls, so they
     * then change nothing on the map.
     */
    private var marker: Marker? = null
    /**
     * Set by attach or render; onCameraChanged before either throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var data: Data

    private fun createBinding(
        inflater: LayoutInflater,
        isUpVisible: Boolean = false,
        isDownVisible: Boolean = false,
        isLeftVisible: Boolean = false,
        isRightVisible: Boolean = false
    ): MapStopPinLayoutBinding {
        // Every view of the layout is required, the text container included
        val view = inflater.inflate(R.layout.map_stop_pin_layout, null, false)
        // Each lookup throws a NullPointerException naming the missing resource, so a layout
        // lacking any of these views fails at attach.
        val address = ViewBindings.findChildViewById<TextView>(view, R.id.address)
            ?: throw missingViewException(view, R.id.address)
        val centerDown = ViewBindings.findChildViewById<ImageView>(view, R.id.centerDown)
            ?: throw missingViewException(view, R.id.centerDown)
        val centerLeft = ViewBindings.findChildViewById<ImageView>(view, R.id.centerLeft)
            ?: throw missingViewException(view, R.id.centerLeft)
        val centerRight = ViewBindings.findChildViewById<ImageView>(view, R.id.centerRight)
            ?: throw missingViewException(view, R.id.centerRight)
        val centerUp = ViewBindings.findChildViewById<ImageView>(view, R.id.centerUp)
            ?: throw missingViewException(view, R.id.centerUp)
        // Throws ClassCastException if the layout root is not a ConstraintLayout.
        val root = view as ConstraintLayout
        // textContainer is only checked for presence and is not kept in the binding.
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.textContainer)
            ?: throw missingViewException(view, R.id.textContainer)
        val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
            ?: throw missingViewException(view, R.id.title)
        val dallaTo = ViewBindings.findChildViewById<TextView>(view, R.id.dallaTo)
            ?: throw missingViewException(view, R.id.dallaTo)
        val pin = MapStopPinLayoutBinding(
            root,
            address,
            centerDown,
            centerLeft,
            centerRight,
            centerUp,
            title,
            dallaTo
        )
        // GONE takes the other pointers out of layout, so the rendered bitmap shows only the
        // requested one.
        pin.centerUp.visibility = if (isUpVisible) View.VISIBLE else View.GONE
        pin.centerDown.visibility = if (isDownVisible) View.VISIBLE else View.GONE
        pin.centerLeft.visibility = if (isLeftVisible) View.VISIBLE else View.GONE
        pin.centerRight.visibility = if (isRightVisible) View.VISIBLE else View.GONE
        return pin
    }

    private fun missingViewException(view: View, id: Int) =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    private fun bindPin(
        binding: MapStopPinLayoutBinding,
        data: Data,
        pinType: PinType
    ): PinMarkerVariant {
        // The pointer image for each side: Top points up, Right right, Left left and Bottom
        // down.
        val stateImage = when (pinType) {
            PinType.Top -> binding.centerUp
            PinType.Right -> binding.centerRight
            PinType.Left -> binding.centerLeft
            PinType.Bottom -> binding.centerDown
        }

        // Texts are set before toBitmap so the snapshot carries the current data.
        binding.title.setTextOrHide(data.title)
        binding.dallaTo.setTextOrHide(data.dallaTo)
        binding.address.setTextOrHide(data.address)

        // The icon is a bitmap snapshot; later view changes reach the marker only after bindPin
        // runs again and the icon is reset.
        val icon = BitmapDescriptorFactory.fromBitmap(binding.root.toBitmap())

        val horizontalBias = PinPositionCalculator.computeHorizontalBias(
            binding.root,
            stateImage,
            pinType
        )
        val verticalBias =
            PinPositionCalculator.computeVerticalBias(
                binding.root,
                stateImage,
                pinType
            )
        // The horizontal and vertical biases are later read back as anchorU and anchorV for the
        // marker anchor.
        return PinMarkerVariant(icon, horizontalBias, verticalBias)
    }

    /**
     * After this the marker and placements are null, so later render or camera calls do not touch
     * the map until attach runs again.
     */
    override fun clear() {
        // The marker is removed from the map before its reference is dropped, otherwise it would
        // stay visible with nothing able to remove it.
        marker?.remove()
        marker = null
        downPin = null
        upPin = null
        rightPin = null
        leftPin = null
        defaultPlacement = null
        firstStatePlacement = null
        secondStatePlacement = null
        thirdStatePlacement = null
    }

    override fun attach(
        configProvider: SettingsReader,
        context: Context,
        inflater: LayoutInflater,
        data: Data,
        mapInteractor: MapItem.MapInteractor
    ) {
        // Bindings must exist before updatePlacements; otherwise every placement stays null and
        // the marker gets a null icon anchored at (0, 0).
        downPin = createBinding(inflater, isDownVisible = true)
        upPin = createBinding(inflater, isUpVisible = true)
        rightPin = createBinding(inflater, isRightVisible = true)
        leftPin = createBinding(inflater, isLeftVisible = true)
        this.data = data
        updatePlacements(data)

        // A null camera position leaves zoom at 0, and the first side is chosen for that zoom.
        zoom = mapInteractor.getCameraPosition()?.zoom ?: 0f
        pinState = PinPositionCalculator.findBestPinPosition(
            zoom,
            data.position,
            data.locationsToAvoid
        )
        val placement = placementFor(pinState)

        // With no placement the anchor falls back to (0, 0), the icon's top-left corner.
        val options = MarkerOptions()
            .icon(placement?.icon)
            .position(data.position)
            .draggable(false)
            .zIndex(MapLayer.Stops.zIndex)
            .anchor(placement?.anchorU ?: 0f, placement?.anchorV ?: 0f)
        // The returned marker is kept so render and onCameraChanged can update it in place.
        marker = mapInteractor.addCircle(options)
    }

    /**
     * Uses the stored zoom rather than the live camera, and redraws all four bitmaps on every
     * call. Called before attach, it only stores data, since marker is null.
     */
    override fun render(data: Data) {
        this.data = data
        updatePlacements(data)
        pinState = PinPositionCalculator.findBestPinPosition(
            zoom,
            data.position,
            data.locationsToAvoid
        )
        val placement = placementFor(pinState)

        with(marker) {
            this?.setPosition(data.position)
            this?.setIcon(placement?.icon)
            this?.setAnchor(
                placement?.anchorU ?: 0f,
                placement?.anchorV ?: 0f
            )
        }
    }

    override fun onCameraChanged(cameraPosition: CameraPosition) {
        // Exact float comparison: a pan or tilt at the same zoom skips the work. For example, 14.0
        // to 14.0 does nothing, while 14.0 to 14.5 recomputes the side.
        if (zoom != cameraPosition.zoom) {
            zoom = cameraPosition.zoom

            val newPinPosition =
                PinPositionCalculator.findBestPinPosition(
                    zoom,
                    data.position,
                    data.locationsToAvoid
                )

            // Looked up on every zoom change, but only applied when the side differs.
            val placement = placementFor(newPinPosition)
            // If the side stays Bottom from zoom 14 to 15, the marker is left untouched.
            if (newPinPosition != pinState) {
                pinState = newPinPosition
                with(marker) {
                    this?.setIcon(placement?.icon)
                    this?.setAnchor(
                        placement?.anchorU ?: 0f,
                        placement?.anchorV ?: 0f
                    )
                }
            }
        }
    }

    private fun placementFor(pinPosition: PinType): PinMarkerVariant? = when (pinPosition) {
        PinType.Bottom -> defaultPlacement
        PinType.Top -> firstStatePlacement
        PinType.Right -> secondStatePlacement
        PinType.Left -> thirdStatePlacement
    }

    /**
     * Redraws every side with the same data, so a later side switch in onCameraChanged needs no
     * rebinding, only a lookup in placementFor.
     */
    private fun updatePlacements(data: Data) {
        defaultPlacement = downPin?.let { bindPin(it, data, PinType.Bottom) }
        firstStatePlacement = upPin?.let { bindPin(it, data, PinType.Top) }
        secondStatePlacement = rightPin?.let { bindPin(it, data, PinType.Right) }
        thirdStatePlacement = leftPin?.let { bindPin(it, data, PinType.Left) }
    }
}
