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
import databinding.MapStopPinLayoutBinding as PinViews
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import app.config.SettingsReader
import io.jallalio.neptune.R
import mapitems.MapLayer
import app.map.items.PinMarkerVariant
import app.map.items.PinType
import app.map.clustering.PinPositionCalculator
import app.animation.setTextOrHide
import app.animation.toBitmap

/**
 * Adds a pin that has a stable position and dynamic appearance. The placement of the pin depends
 * on the camera position and given locations that the pin needs to avoid.
 *
 * @param position The position of the pin
 * @param title The title to display on the pin
 * @param dallaTo The walking duration to display on the pin
 * @param address The address to display on the pin
 * @param locationsToAvoid List of locations that the pin must avoid
 */
class TripEndpointMapItem : MapItem<TripEndpointMapItem.Data> {

    @Keep
    data class Data(
        val position: LatLng,
        val title: String? = null,
        val dallaTo: String? = null,
        val address: String? = null,
        val locationsToAvoid: List<LatLng> = emptyList()
    ) : MapItem.ItemData

    /**
     * Starts at 0, so a first camera update with bearing 0 is skipped. attach reads the
     * bearing from the map itself instead.
     */
    private var lastBearing: Float = 0.0f

    /**
     * Each PinType gets its own inflated view and pre-rendered variant. A bearing change then only
     * swaps icon and anchor, and the text is not rendered again.
     */
    private var downPlacement: PinMarkerVariant? = null
    private var downBinding: PinViews? = null

    private var upPlacement: PinMarkerVariant? = null
    private var upBinding: PinViews? = null

    private var rightPlacement: PinMarkerVariant? = null
    private var rightBinding: PinViews? = null

    private var leftPlacement: PinMarkerVariant? = null
    private var leftBinding: PinViews? = null

    /**
     * Set by attach and render. Calling onCameraChanged before either throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var data: Data
    private var marker: Marker? = null
    private var pinType: PinType = PinType.Bottom

    /**
     * Drops the views as well as the marker. A later render then draws nothing and leaves every
     * placement null until attach runs again.
     */
    override fun clear() {
        marker?.remove()
        marker = null
        downBinding = null
        upBinding = null
        rightBinding = null
        leftBinding = null
        downPlacement = null
        upPlacement = null
        rightPlacement = null
        leftPlacement = null
    }

    override fun render(data: Data) {
        val updatedData = data
        this.data = updatedData
        // Renders all four bitmaps again, so the new title, duration and address show on whichever
        // side is chosen now or after a later rotation.
        updatePlacements(updatedData)
        val updatedPinType = PinPositionCalculator.findBestPinPosition(
            lastBearing,
            pinPosition = updatedData.position,
            locationsToAvoid = updatedData.locationsToAvoid
        )
        val placement = placementFor(updatedPinType)
        pinType = updatedPinType
        marker?.setPosition(updatedData.position)
        marker?.setIcon(placement?.icon)
        // A null placement, with no views inflated, falls back to anchor 0,0, the icon's top-left
        // corner.
        marker?.setAnchor(placement?.anchorU ?: 0.0f, placement?.anchorV ?: 0.0f)
    }

    override fun onCameraChanged(cameraPosition: CameraPosition) {
        val bearing = cameraPosition.bearing

        // Uses an exact float comparison, so any bearing change re-runs the search. Zoom or tilt
        // changes alone do nothing.
        if (bearing != lastBearing) {
            lastBearing = bearing

            val updatedPinType = PinPositionCalculator.findBestPinPosition(
                bearing,
                pinPosition = data.position,
                locationsToAvoid = data.locationsToAvoid
            )
            val placement = placementFor(updatedPinType)
            if (updatedPinType != pinType) { // since binding does not change, we only need to update if the pin has moved
                pinType = updatedPinType
                marker?.setIcon(placement?.icon)
                marker?.setAnchor(placement?.anchorU ?: 0.0f, placement?.anchorV ?: 0.0f)
            }
        }
    }

    override fun attach(
        configProvider: SettingsReader,
        context: Context,
        layoutInflater: LayoutInflater,
        data: Data,
        mapInteractor: MapItem.MapInteractor
    ) {
        val newData = data

        // create binding for all 4 placements
        downBinding = inflatePin(layoutInflater, centerDown = true)
        upBinding = inflatePin(layoutInflater, centerUp = true)
        rightBinding = inflatePin(layoutInflater, centerRight = true)
        leftBinding = inflatePin(layoutInflater, centerLeft = true)

        // render the 4 placements
        this.data = newData
        // Must follow the inflation above. updatePlacements only renders non-null bindings, so
        // swapping the order would leave every placement and the marker icon null.
        updatePlacements(newData)
        val cameraPosition = mapInteractor.getCameraPosition()
        // With no camera position yet, the bearing counts as 0.
        val placementType = PinPositionCalculator.findBestPinPosition(
            cameraPosition?.bearing ?: 0.0f,
            pinPosition = newData.position,
            locationsToAvoid = newData.locationsToAvoid
        )
        val placement = placementFor(placementType)
        pinType = placementType
        lastBearing = cameraPosition?.bearing ?: 0.0f
        marker = mapInteractor.addCircle(
            MarkerOptions().apply {
                icon(placement?.icon)
                position(newData.position)
                // Not flat, so the pin stays upright on screen as the map rotates. Only the side
                // it sits on changes.
                flat(false)
                zIndex(MapLayer.TripEnd.zIndex)
                anchor(placement?.anchorU ?: 0.0f, placement?.anchorV ?: 0.0f)
            }
        )
    }

    /**
     * Get the placement for the given pin type
     */
    private fun placementFor(pinType: PinType): PinMarkerVariant? {
        return when (pinType) {
            PinType.Bottom -> downPlacement
            PinType.Top -> upPlacement
            PinType.Right -> rightPlacement
            PinType.Left -> leftPlacement
        }
    }

    /**
     * Updates the placements and the bindings
     */
    private fun updatePlacements(newData: Data) {
        downPlacement = downBinding?.let { bindPin(it, newData, PinType.Bottom) }
        upPlacement = upBinding?.let { bindPin(it, newData, PinType.Top) }
        rightPlacement = rightBinding?.let { bindPin(it, newData, PinType.Right) }
        leftPlacement = leftBinding?.let { bindPin(it, newData, PinType.Left) }
    }

    companion object {
        /**
         * Inflate the pin layout and show only the requested center views
         */
        fun inflatePin(
            inflater: LayoutInflater,
            centerUp: Boolean = false,
            centerDown: Boolean = false,
            centerLeft: Boolean = false,
            centerRight: Boolean = false
        ): PinViews {
            // No parent and not attached. The view only serves as the source for the bitmap made
            // in bindPin.
            val view = inflater.inflate(
                R.layout.map_trip_endpoint_pin_default_layout,
                null,
                false
            )

            // look up a required child view, failing with its resource name if it is missing
            fun <T : View> requireChild(id: Int): T =
                ViewBindings.findChildViewById<T>(view, id)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(id)
                    )

            val address = requireChild<TextView>(R.id.address)
            val centerDownView = requireChild<ImageView>(R.id.centerDown)
            val centerLeftView = requireChild<ImageView>(R.id.centerLeft)
            val centerRightView = requireChild<ImageView>(R.id.centerRight)
            val centerUpView = requireChild<ImageView>(R.id.centerUp)
            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            val layout = view as ConstraintLayout
            // Looked up only so that a layout without textContainer fails here.
            requireChild<LinearLayout>(R.id.textContainer)
            val title = requireChild<TextView>(R.id.title)
            val dallaTo = requireChild<TextView>(R.id.dallaTo)
            val pinViews =
                PinViews(
                    layout,
                    address,
                    centerDownView,
                    centerLeftView,
                    centerRightView,
                    centerUpView,
                    title,
                    dallaTo
                )
            // Only the requested center views stay visible, and GONE views are left out of the
            // rendered pin. attach passes exactly one flag per pin.
            pinViews.centerUp.visibility = if (centerUp) View.VISIBLE else View.GONE
            pinViews.centerDown.visibility = if (centerDown) View.VISIBLE else View.GONE
            pinViews.centerLeft.visibility = if (centerLeft) View.VISIBLE else View.GONE
            pinViews.centerRight.visibility = if (centerRight) View.VISIBLE else View.GONE
            return pinViews
        }

        /**
         * Bind the pin and return a PinMarkerVariant
         */
        fun bindPin(
            pinViews: PinViews,
            data: Data,
            pinType: PinType
        ): PinMarkerVariant {
            val selectedCenterView = when (pinType) {
                PinType.Bottom -> pinViews.centerDown
                PinType.Top -> pinViews.centerUp
                PinType.Right -> pinViews.centerRight
                PinType.Left -> pinViews.centerLeft
            }
            // Text must be set before the snapshot below. Changing it afterwards does not change
            // the icon.
            pinViews.title.setTextOrHide(data.title)
            pinViews.dallaTo.setTextOrHide(data.dallaTo)
            pinViews.address.setTextOrHide(data.address)
            val icon = BitmapDescriptorFactory.fromBitmap(pinViews.root.toBitmap())
            // Both anchor values are derived from the root and the center view for this pin type,
            // so each of the four variants carries its own anchor.
            return PinMarkerVariant(
                icon = icon,
                anchorU = PinPositionCalculator.computeHorizontalBias(
                    root = pinViews.root,
                    centerPoint = selectedCenterView,
                    pinPosition = pinType
                ),
                anchorV = PinPositionCalculator.computeVerticalBias(
                    root = pinViews.root,
                    centerPoint = selectedCenterView,
                    pinPosition = pinType
                )
            )
        }
    }
}
