package io.jallalio.neptune.shared.map.scene

import android.content.Context
import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.os.Bundle
import android.os.RemoteException
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.google.android.gms.internal.measurement.g5_2
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.RuntimeRemoteException
import app.animation.collectFlowWithLifecycle
import app.animation.collectWithLifecycle
import extensions.dispatchToChildren
import app.animation.dpToPx
import app.animation.getParcelableCompat
import extensions.viewBinding
import geo.offsetBy
import geo.toLatLng
import geo.toLocation
import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.LocationHeading
import io.jallalio.neptune.shared.map.view.item.CustomerMapItem
import io.jallalio.neptune.shared.map.view.item.LabelMapItem
import io.jallalio.neptune.shared.map.view.item.MinimisedMapItem
import io.jallalio.neptune.shared.map.view.item.PolygonMapItem
import io.jallalio.neptune.shared.map.view.item.ServiceAreasMapItem
import io.jallalio.neptune.shared.map.view.item.StopAreaMapItem
import io.jallalio.neptune.shared.map.view.item.StopMapItem
import io.jallalio.neptune.shared.map.view.item.TripEndpointMapItem
import io.jallalio.neptune.shared.map.view.item.VehicleWithBearingMapItem
import io.jallalio.neptune.shared.map.view.item.WalkingRoutePolylineMapItem
import kotlin.math.roundToInt
import kotlin.reflect.KClass
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import localization.appLocale
import logging.Logger
import mapbinding.MapFragmentBinding
import app.map.clustering.ItemChangeListener
import mapconfig.MapFeatureFlags
import mapdelegate.AnimateCameraOperation
import app.map.BoundsCameraUpdate
import app.map.CameraResetUpdate
import mapdelegate.DoubleTapZoomUpdate
import app.map.LocationCameraUpdate
import app.map.MapController
import app.map.MapDelegate
import app.map.MapDelegateHolder
import mapdelegate.MapPaddingReset
import app.map.MapStyleApplier
import app.map.MapStyleLoader
import mapdelegate.MapZoomDelegate
import app.map.PaddingUpdater
import app.map.ZoomCameraUpdate
import mapitem.MinimisedIcon
import mapitem.ServiceAreaBoundingBoxMapItem
import mapitem.ServiceAreaOutlineMapItem
import mapmodel.CameraMoveState
import mapmodel.CustomerItem
import app.map.items.MapGestureMode
import app.map.items.MapMetrics
import app.map.items.MapPaddingState
import mapmodel.MapSettingsDetails
import app.map.items.MapZoomState
import app.map.items.MinimisedItem
import app.map.items.ServiceAreaBoundingBoxItem
import app.map.items.ServiceAreaOutlineItem
import app.map.items.ServiceAreasItem
import app.map.items.StopAreaItem
import app.map.items.StopAreaLabelItem
import app.map.items.StopItem
import app.map.items.TripEndpointItem
import app.map.items.VehicleWithBearingItem
import app.map.items.WalkingRoutePolylineItem
import app.map.items.ZoomLevel
import mapoverlay.PauseAction
import mapoverlay.ResumeAction
import mapscene.BaseMapFragment
import mapscene.CustomerItemsFlow
import app.map2.MapOperationsConsumer
import mapscene.MinimisedItemsFlow
import mapscene.RequestMapAction
import mapscene.StopAreaItemsFlow
import mapscene.StopAreaLabelItemsFlow
import mapscene.StopItemsFlow
import mapscene.TripEndpointItemsFlow
import mapscene.VehicleItemsFlow
import mapscene.WalkingRouteItemsFlow
import servicearea.ServiceAreaItemsFlow
import util.letIfBothNotNull

class MapFragment : BaseMapFragment(0), OnMapReadyCallback, ItemChangeListener {

    companion object {
        private const val ARG_MAP_STYLE = "ARG_MAP_STYLE"
        private const val ARG_MAP_SETTINGS_DETAILS = "ARG_MAP_SETTINGS_DETAILS"

        /**
         * Tilt stays off in every interactive mode; rotation is switched per mode through
         * withRotateGesturesEnabled.
         */
        val interactiveSettings = MapSettingsDetails(
            tiltGesturesEnabled = false,
            scrollGesturesEnabled = true,
            zoomGesturesEnabled = true,
        )
        /**
         * Applied when gestureMode is Disabled or the touch wrapper turns gestures off.
         */
        val lockedSettings = MapSettingsDetails(gesturesEnabled = false)
    }

    lateinit var lifecycleDelegate: MapDelegateHolder
    lateinit var configurationDelegate: MapController
    lateinit var zoomDelegate: MapZoomDelegate
    lateinit var mapDelegate: MapDelegate

    var mapSetupPending = false

    /**
     * Kept so a later Available state can reattach this map rather than request a new one.
     */
    var googleMap: GoogleMap? = null

    val viewModel: MapViewModel by viewModels()

    val binding: MapFragmentBinding by viewBinding(MapFragmentBinding::bind)

    /**
     * Requires the layout to contain a SupportMapFragment under R.id.supportMapFragment; otherwise
     * the cast throws on first access.
     */
    val mapFragment: SupportMapFragment by lazy {
        childFragmentManager.findFragmentById(R.id.supportMapFragment) as SupportMapFragment
    }

    var mapState: MapGestureMode = MapGestureMode.Disabled

    /**
     * Returns 0 x 0 while the map view doesn't exist.
     */
    private fun getMapMetrics(): MapMetrics {
        return MapMetrics(
            mapFragment.view?.width ?: 0,
            mapFragment.view?.height ?: 0,
        )
    }

    /**
     * Only type 1 is reported as a gesture; every other value is reported as Other.
     */
    override fun onItemRemoved(type: Int) {
        val state = if (type == 1) {
            CameraMoveState.Started.ByGesture
        } else {
            CameraMoveState.Started.Other
        }
        viewModel.transitionTarget.post(state)
    }

    /**
     * A null latLng yields a state whose location is null.
     */
    override fun onItemMoved(type: Int, latLng: LatLng?) {
        val state = if (type == 1) {
            CameraMoveState.Moved.ByGesture(latLng?.toLocation())
        } else {
            CameraMoveState.Moved.Other(latLng?.toLocation())
        }
        viewModel.transitionTarget.post(state)
    }

    /**
     * The callback can arrive after the fragment was removed, so nothing is attached then. The
     * metrics provider is set only after attachMap.
     */
    override fun onMapReady(map: GoogleMap) {
        // Skip any UI work when the fragment is no longer added.
        if (isAdded) {
            mapSetupPending = false
            configurationDelegate.attachMap(map)
            googleMap = map
            configurationDelegate.mapDelegate.mapMetricsProvider = ::getMapMetrics
        }
    }

    /**
     * The renderer has to be chosen before the child SupportMapFragment creates its map, which is
     * why this runs in onCreate rather than with the view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val configuration = configurationDelegate
        val renderer = if (configuration.featureFlags.get(MapFeatureFlags.modernRenderer)) {
            MapsInitializer.Renderer.LATEST
        } else {
            MapsInitializer.Renderer.LEGACY
        }
        MapsInitializer.initialize(configuration.context, renderer, configuration)
    }

    /**
     * Teardown order matters: the map-level calls run while currentMap() still returns the map,
     * and only then is it cleared. super.onDestroy() runs last so the delegates are still usable
     * above.
     */
    override fun onDestroy() {
        val delegate = lifecycleDelegate.mapDelegate
        delegate.currentMap()?.let { map ->
            try {
                // RemoteException is checked, so it is rethrown unchecked as the Maps SDK's
                // RuntimeRemoteException.
                map.a.T0(null)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        delegate.currentMap()?.let { map ->
            try {
                map.a.Z(null)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        delegate.currentMap()?.let { map ->
            try {
                map.a.W(null)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        delegate.clearMap()
        // The scope is cancelled before pending operations are cleared, so no running coroutine
        // can queue new work after the clear.
        delegate.scopeProvider.scope.cancel(null)
        delegate.pendingOperations.clear()
        delegate.itemStores.clear()
        for ((_, item) in delegate.mapItems) {
            item.remove()
        }
        delegate.googleMapState.value = null
        delegate.mapOverlay.value = null
        val cameraMoveHandler = delegate.cameraMoveHandler
        cameraMoveHandler.isActive = false
        cameraMoveHandler.scopeProvider.scope.cancel(null)
        // The provider captures this fragment, so it is dropped to keep the delegate from holding
        // it after destruction.
        delegate.mapMetricsProvider = null

        super.onDestroy()
    }

    /**
     * cameraListener was set to this in onViewCreated. It is cleared with the view, as is the view
     * model's padding callback, which reads the view's overlay.
     */
    override fun onDestroyView() {
        mapDelegate.cameraListener = null
        viewModel.onMapReady.setValue(null)

        super.onDestroyView()
    }

    /**
     * This only runs when the fragment is declared in XML, and it replaces any existing arguments.
     * Missing attributes fall back to 0 and false. onViewCreated requires the settings entry, so a
     * fragment created in code must supply the same arguments.
     */
    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        super.onInflate(context, attrs, savedInstanceState)
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.MapFragment, 0, 0)
        arguments = bundleOf(
            ARG_MAP_STYLE to attributes.getResourceId(3, 0),
            ARG_MAP_SETTINGS_DETAILS to MapSettingsDetails(
                attributes.getBoolean(5, false),
                attributes.getBoolean(0, false),
                attributes.getBoolean(4, false),
                attributes.getBoolean(1, false),
                attributes.getBoolean(2, false),
            ),
        )
        // The TypedArray must not be read after recycle(), so every value is copied into the
        // bundle first.
        attributes.recycle()
    }

    /**
     * Children are paused before super.onPause(), and onResume resumes them after
     * super.onResume(), mirroring the order.
     */
    override fun onPause() {
        lifecycleDelegate.mapDelegate.mapOverlay.value?.let { overlay ->
            Logger.instance.debug("onPause")
            overlay.dispatchToChildren(PauseAction)
        }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        lifecycleDelegate.mapDelegate.mapOverlay.value?.let { overlay ->
            Logger.instance.debug("onResume")
            overlay.dispatchToChildren(ResumeAction)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.mapTouchControlWrapper.setDoubleTapListener(::onMapDoubleTap)
        binding.mapTouchControlWrapper.setScaleListener(::onMapScale)
        binding.mapTouchControlWrapper.setEnableMapGesturesListener(::onMapGesturesEnabledChanged)

        mapFragment.requireView().setImportantForAccessibility(
            View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        )

        // A style id of 0 is what onInflate stores when no style was declared, and it means no
        // style is applied.
        if (requireArguments().getInt(ARG_MAP_STYLE) != 0) {
            val styleResId = requireArguments().getInt(ARG_MAP_STYLE)
            configurationDelegate.mapDelegate.execute(
                MapStyleApplier(MapStyleLoader(configurationDelegate, styleResId))
            )
        }

        // requireNotNull throws if the arguments carry no settings.
        configurationDelegate.set(
            requireNotNull(
                requireArguments().getParcelableCompat(ARG_MAP_SETTINGS_DETAILS, MapSettingsDetails::class)
            )
        )
        // The overlay is registered before the listener so that onPause and onResume dispatch
        // reach it.
        configurationDelegate.mapDelegate.mapOverlay.value = binding.mapOverlay
        mapDelegate.cameraListener = this

        // Remove the margins around the Google watermark.
        binding.mapTouchControlWrapper.findViewWithTag<View>("GoogleWatermark")?.let { watermark ->
            (watermark.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(0, 0, 0, 0)
        }

        viewModel.viewState.asStateFlow().collectWithLifecycle(viewLifecycleOwner, ::onViewState)

        viewModel.viewState.asStateFlow()
            .map { it.gestureMode }
            .distinctUntilChanged()
            .collectWithLifecycle(viewLifecycleOwner) { mode ->
                mapState = mode
                // Rotation is allowed unless the mode is PanAndZoomOnly. distinctUntilChanged
                // means the camera reset is queued once per switch into PanAndZoomOnly, not on
                // every state. Modes other than Enabled and Disabled leave the settings as they
                // are.
                if (mode is MapGestureMode.Enabled) {
                    val isPanAndZoomOnly = mode is MapGestureMode.Enabled.PanAndZoomOnly
                    configurationDelegate.set(
                        MapSettingsDetails.withRotateGesturesEnabled(interactiveSettings, !isPanAndZoomOnly)
                    )
                    if (isPanAndZoomOnly) {
                        zoomDelegate.cameraController.enqueue(null, CameraResetUpdate)
                    }
                    binding.mapTouchControlWrapper.setPanAndZoomOnly(isPanAndZoomOnly)
                } else if (mode is MapGestureMode.Disabled) {
                    configurationDelegate.set(lockedSettings)
                }
            }

        val cameraConfiguration = configurationDelegate
        viewModel.viewState.asStateFlow()
            .map { it.animateCameraEnabled }
            .distinctUntilChanged()
            .collectWithLifecycle(viewLifecycleOwner) { enabled ->
                Logger.instance.debug("setMapCameraAnimationsEnabled to enabled = $enabled")
                val delegate = cameraConfiguration.mapDelegate
                delegate.animateCameraEnabled = enabled
                // Disabling only flips the flag; enabling also runs AnimateCameraOperation.
                if (enabled) {
                    delegate.execute(AnimateCameraOperation(delegate))
                }
            }

        collectMapItems(
            viewModel.toItemsState(StopItemsFlow(viewModel.stopItems.store.items())),
            StopMapItem::class,
            { item: StopItem ->
                val context = requireContext()
                when (item.type) {
                    StopItem.Type.Pickup -> {
                        // Uses the app locale with short width, so 5 minutes reads "5 min" in
                        // English.
                        val dallaTo = MeasureFormat
                            .getInstance(context.appLocale(), MeasureFormat.FormatWidth.SHORT)
                            .format(Measure(item.dallaToMinutes, MeasureUnit.MINUTE))
                        StopMapItem.Data(
                            position = item.location.toLatLng(),
                            subtitle = context.getString(
                                R.string.map_pins_dallaTo_toPickup_android,
                                dallaTo
                            ),
                            caption = g5_2.a(item.label, context.appLocale()),
                            area = item.area.map { it.toLatLng() },
                        )
                    }
                    StopItem.Type.DropOff -> StopMapItem.Data(
                        position = item.location.toLatLng(),
                        title = context.getString(R.string.map_pins_dropOff),
                        area = item.area.map { it.toLatLng() },
                    )
                }
            },
            false
        )

        collectMapItems(
            viewModel.toItemsState(StopAreaItemsFlow(viewModel.stopAreaItems.store.items())),
            StopAreaMapItem::class,
            { item: StopAreaItem -> StopAreaMapItem.Data(item.location.toLatLng(), item.radius) },
            false
        )

        val boundingBoxSource = viewModel.serviceAreaBoundingBox
        collectMapItems(
            viewModel.toItemsState(ServiceAreaItemsFlow(boundingBoxSource.store.items(), boundingBoxSource)),
            ServiceAreaBoundingBoxMapItem::class,
            { item: ServiceAreaBoundingBoxItem ->
                val corner = item.topLeft
                val oppositeCorner = item.bottomRight
                // The rectangle is built from two corners, going clockwise. For example, topLeft
                // (53.6, 9.9) and bottomRight (53.5, 10.1) give (53.6, 9.9), (53.6, 10.1), (53.5,
                // 10.1), (53.5, 9.9).
                PolygonMapItem.Data(
                    listOf(
                        corner.toLatLng(),
                        LatLng(corner.lat, oppositeCorner.lon),
                        oppositeCorner.toLatLng(),
                        LatLng(oppositeCorner.lat, corner.lon),
                    ),
                    R.attr.colorContentReduced,
                    R.dimen.map_serviceArea_lineString_width
                )
            },
            false
        )

        val outlineSource = viewModel.serviceAreaOutline
        collectMapItems(
            viewModel.toItemsState(ServiceAreaItemsFlow(outlineSource.store.items(), outlineSource)),
            ServiceAreaOutlineMapItem::class,
            { item: ServiceAreaOutlineItem ->
                PolygonMapItem.Data(
                    item.outline.map { it.toLatLng() },
                    R.attr.colorContentReduced,
                    R.dimen.map_serviceArea_lineString_width
                )
            },
            false
        )

        val serviceAreasSource = viewModel.serviceAreas
        collectMapItems(
            viewModel.toItemsState(ServiceAreaItemsFlow(serviceAreasSource.store.items(), serviceAreasSource)),
            ServiceAreasMapItem::class,
            { item: ServiceAreasItem ->
                ServiceAreasMapItem.Data(
                    item.areas.map { area -> area.map { it.toLatLng() } },
                    R.attr.colorBackgroundDimmedReducedAlternative,
                    R.attr.colorContentReduced,
                    R.dimen.map_serviceAreas_polygon_strokeWidth
                )
            },
            false
        )

        // Customer items are the only ones collected with isOnlyChanged set to true.
        collectMapItems(
            viewModel.toItemsState(CustomerItemsFlow(viewModel.customerItems.store.items())),
            CustomerMapItem::class,
            { item: CustomerItem -> CustomerMapItem.Data(item.location.toLatLng(), item.accuracy) },
            true
        )

        collectMapItems(
            viewModel.toItemsState(StopAreaLabelItemsFlow(viewModel.stopAreaLabelItems.store.items())),
            LabelMapItem::class,
            { item: StopAreaLabelItem ->
                val context = requireContext()
                // The label sits south of the area's centre.
                val position = item.location
                    .offsetBy(item.radius * 0.8, LocationHeading.South)
                    .toLatLng()
                val minMinutes = item.minMinutes
                val maxMinutes = item.maxMinutes
                // With no maximum, one formatted duration is shown. Otherwise the minimum is
                // passed as a bare number and only the maximum carries the unit. For example, 3
                // and 7 become "3" and "7 min".
                val text = if (maxMinutes == null) {
                    val resId = when (item.type as StopAreaLabelItem.Type) {
                        StopAreaLabelItem.Type.Pickup -> R.string.map_areas_pickUp_single_android
                        StopAreaLabelItem.Type.Delivery -> R.string.map_areas_dropOff_single_android
                    }
                    val duration = MeasureFormat
                        .getInstance(context.appLocale(), MeasureFormat.FormatWidth.SHORT)
                        .format(Measure(minMinutes.toLong(), MeasureUnit.MINUTE))
                    context.getString(resId, duration)
                } else {
                    val resId = when (item.type as StopAreaLabelItem.Type) {
                        StopAreaLabelItem.Type.Pickup -> R.string.map_areas_pickUp_android
                        StopAreaLabelItem.Type.Delivery -> R.string.map_areas_dropOff_android
                    }
                    val maxDuration = MeasureFormat
                        .getInstance(context.appLocale(), MeasureFormat.FormatWidth.SHORT)
                        .format(Measure(maxMinutes.toLong(), MeasureUnit.MINUTE))
                    context.getString(resId, minMinutes, maxDuration)
                }
                LabelMapItem.Data(position, text)
            },
            false
        )

        collectMapItems(
            viewModel.toItemsState(VehicleItemsFlow(viewModel.vehicleItems.store.items())),
            VehicleWithBearingMapItem::class,
            { item: VehicleWithBearingItem ->
                VehicleWithBearingMapItem.Data(item.location.toLatLng(), item.location.bearing)
            },
            false
        )

        collectMapItems(
            viewModel.toItemsState(WalkingRouteItemsFlow(viewModel.walkingRouteItems.store.items())),
            WalkingRoutePolylineMapItem::class,
            { item: WalkingRoutePolylineItem ->
                WalkingRoutePolylineMapItem.Data(
                    item.route.map { it.toLatLng() },
                    R.attr.colorContentDefault,
                    R.dimen.map_polyline_thickness,
                    R.dimen.map_polyline_gap
                )
            },
            false
        )

        collectMapItems(
            viewModel.toItemsState(TripEndpointItemsFlow(viewModel.tripEndpointItems.store.items())),
            TripEndpointMapItem::class,
            { item: TripEndpointItem ->
                val context = requireContext()
                when (item.type) {
                    TripEndpointItem.Type.Origin -> TripEndpointMapItem.Data(
                        item.location.toLatLng(),
                        context.getString(R.string.map_pins_origin)
                    )
                    TripEndpointItem.Type.Destination -> TripEndpointMapItem.Data(
                        item.location.toLatLng(),
                        context.getString(R.string.map_pins_destination)
                    )
                    TripEndpointItem.Type.WalkingTarget -> {
                        val dallaTo = MeasureFormat
                            .getInstance(context.appLocale(), MeasureFormat.FormatWidth.SHORT)
                            .format(Measure(item.dallaToMinutes, MeasureUnit.MINUTE))
                        TripEndpointMapItem.Data(
                            position = item.location.toLatLng(),
                            subtitle = context.getString(R.string.map_pins_dallaTo_to_android, dallaTo),
                            caption = item.label,
                            area = item.area.map { it.toLatLng() },
                        )
                    }
                }
            },
            false
        )

        collectMapItems(
            viewModel.toItemsState(MinimisedItemsFlow(viewModel.minimisedItems.store.items())),
            MinimisedMapItem::class,
            { item: MinimisedItem ->
                val position = item.location.toLatLng()
                val icon = when (item.type) {
                    MinimisedItem.Type.Origin -> MinimisedIcon.TripEnd
                    MinimisedItem.Type.Delivery -> MinimisedIcon.Stops
                }
                MinimisedMapItem.Data(position, icon)
            },
            false
        )

        // Padding is reset only when both the map and the overlay exist, but PaddingUpdater is
        // always queued. Metrics are read through the provider when it runs, not captured here.
        viewModel.onMapReady.setValue { paddingState: MapPaddingState ->
            val configuration = configurationDelegate
            val metricsProvider: () -> MapMetrics = ::getMapMetrics
            val delegate = configuration.mapDelegate
            (delegate.currentMap() to delegate.mapOverlay.value).letIfBothNotNull(MapPaddingReset)
            delegate.execute(PaddingUpdater(configuration, metricsProvider, paddingState))
        }

        viewModel.viewAction.asStateFlow().collectFlowWithLifecycle(viewLifecycleOwner, ::onViewAction)
    }

    /**
     * Touch callbacks are ignored unless gestureMode is Enabled. mapState starts as Disabled, so
     * they do nothing until the first state arrives.
     */
    private fun onMapDoubleTap() {
        if (mapState is MapGestureMode.Enabled) {
            zoomDelegate.cameraController.execute(DoubleTapZoomUpdate, false)
        }
    }

    private fun onMapScale(scale: Float) {
        if (mapState is MapGestureMode.Enabled) {
            zoomDelegate.cameraController.execute(ZoomCameraUpdate(scale), true)
        }
    }

    /**
     * This only acts in Enabled mode. When gestures come back it applies the same rotate rule as
     * the gestureMode collector, but it queues no camera reset.
     */
    private fun onMapGesturesEnabledChanged(enabled: Boolean) {
        val mode = mapState
        if (mode is MapGestureMode.Enabled) {
            if (enabled) {
                val isPanAndZoomOnly = mode is MapGestureMode.Enabled.PanAndZoomOnly
                configurationDelegate.set(
                    MapSettingsDetails.withRotateGesturesEnabled(interactiveSettings, !isPanAndZoomOnly)
                )
            } else {
                configurationDelegate.set(lockedSettings)
            }
        }
    }

    /**
     * Available shows the map and reuses a map already received instead of requesting another.
     * Unavailable hides it with GONE. Any other state leaves visibility unchanged.
     */
    private fun onViewState(state: MapViewModel.ViewState) {
        if (state is MapViewModel.ViewState.Available) {
            mapFragment.view?.visibility = View.VISIBLE
            val requestMap = RequestMapAction(this)
            googleMap?.let { configurationDelegate.attachMap(it) } ?: requestMap.invoke()
        } else if (state is MapViewModel.ViewState.Unavailable) {
            mapFragment.view?.visibility = View.GONE
        }
    }

    private fun onViewAction(action: MapViewModel.ViewAction) {
        if (action is MapViewModel.ViewAction.ZoomToLocation) {
            val zoom = zoomDelegate
            // Zoomed uses 15 and any other level uses 17.5, the closer view.
            val zoomLevel = if (action.zoomLevel is ZoomLevel.Zoomed) 15f else 17.5f
            zoom.cameraController.execute(LocationCameraUpdate(action.location, zoomLevel), false)
            // Idle is posted right after the update is handed to the controller.
            viewModel.onMapZoomState.post(MapZoomState.Idle)
        } else if (action is MapViewModel.ViewAction.ZoomToBounds) {
            val zoom = zoomDelegate
            // dp are converted to whole pixels, so 16 dp at density 2.0 gives 32 px. An empty
            // bounds list makes LatLngBounds.Builder.build() throw IllegalStateException.
            val padding = requireContext().dpToPx(action.zoomPadding).roundToInt()
            val builder = LatLngBounds.Builder()
            for (location in action.bounds) {
                builder.include(location.toLatLng())
            }
            val bounds = builder.build()
            zoom.cameraController.execute(BoundsCameraUpdate(bounds, padding), false)
            viewModel.onMapZoomState.post(MapZoomState.Idle)
        }
    }

    /**
     * Each call starts a collection bound to viewLifecycleOwner, so it stops with the view and
     * must be started again from onViewCreated. The item, class and mapper types are erased here,
     * so toMapData must accept exactly what the flow emits and return the Data of itemClass. A
     * mismatch fails only at runtime.
     */
    @Synchronized
    fun collectMapItems(
        items: StateFlow<*>,
        itemClass: KClass<*>,
        toMapData: Function1<*, *>,
        isOnlyChanged: Boolean,
    ) {
        items.collectWithLifecycle(
            viewLifecycleOwner,
            MapOperationsConsumer(this, itemClass, toMapData, isOnlyChanged)
        )
    }
}
