/*
 * Hosts a Google map inside a child SupportMapFragment and wires it to MapViewModel so the view
 * model's state drives what the map shows. Layout attributes read in onInflate are stored in the
 * arguments bundle, and onViewCreated reads them back to apply a style and the gesture settings.
 * onViewCreated then collects the view model's flows: availability, gesture mode, camera
 * animation, one map-item flow per item kind, and zoom requests. Each item flow goes through
 * collectMapItems, which hands its lists of ItemOperation to a MapOperationsConsumer with a
 * converter to map data. Camera start and idle events go back to the view model, and onDestroy
 * tears down the map delegate's listeners, queues, scopes and references.
 */
package io.jallalio.neptune.shared.map.scene

import android.content.Context
import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.viewModels
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import app.activity.BaseFragment
import app.animation.collectFlowWithLifecycle
import app.animation.collectWithLifecycle
import app.animation.dpToPx
import app.animation.getParcelableCompat
import app.locale.LocaleUtils
import app.location.toLatLng
import app.money.letBoth
import app.settings.IconResources
import extensions.viewBinding
import geo.offsetBy
import geo.toLocation
import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.LocationHeading
import io.jallalio.neptune.shared.map.view.item.CustomerMapItem
import io.jallalio.neptune.shared.map.view.item.LabelMapItem
import io.jallalio.neptune.shared.map.view.item.MapItem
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
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import logging.Logger
import mapbinding.MapFragmentBinding
import app.map.clustering.MapCameraListener
import app.map.BoundsCameraUpdate
import app.map.CameraResetUpdate
import app.map.LocationCameraUpdate
import app.map.MapController
import app.map.MapDelegate
import app.map.MapDelegateHolder
import app.map.MapZoomDelegateHolder
import app.map.MapReadyHandler
import app.map.MapStyleApplier
import app.map.MapStyleLoader
import app.map.PaddingUpdater
import app.map.ZoomCameraUpdate
import mapitem.MinimisedIcon
import mapitems.OperatingAreaPolygonItem
import mapitems.ServiceAreaPolygonItem
import app.map.items.CustomerItem
import app.map.items.ItemOperation
import app.map.items.MapCameraTransition
import app.map.items.MapGestureMode
import app.map.items.MapMetrics
import app.map.items.MapPaddingState
import app.map.items.MapSettings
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
import app.map2.ChatSettingsMergeFlow
import app.map2.DeviceSettingsMergeFlow
import app.map2.MapFeaturesFlow
import app.map2.MapItemsFlow
import app.map2.MapOperationsConsumer
import app.map2.MapReadyCallback
import app.map2.NotifySettingsMergeFlow
import app.map2.PrivacySettingsMergeFlow
import app.map2.StorageSettingsMergeFlow
import app.map2.UserSettingsMergeFlow
import app.mapitems.HeaderedMapItemsFlow
import map.touch.ViewPauseInvoker
import map.touch.ViewResumeInvoker

/**
 * The fragment is its own map-ready callback and camera listener; onViewCreated registers it with
 * mapDelegate.cameraListener and onDestroyView removes it.
 */
class MapFragment : BaseFragment(R.layout.map_fragment), OnMapReadyCallback, MapCameraListener {

    companion object {
        /**
         * Bundle keys written in onInflate and read in onViewCreated; the two methods must use the
         * same keys for the style and settings to survive.
         */
        private const val ARG_MAP_STYLE = "ARG_MAP_STYLE"
        private const val ARG_MAP_SETTINGS_DETAILS = "ARG_MAP_SETTINGS_DETAILS"

        /**
         * Base settings for the Enabled gesture modes; every use copies it and sets rotateEnabled,
         * so rotation depends on the mode and not on this value.
         */
        val interactiveSettings = MapSettings(
            tiltEnabled = false,
            scrollEnabled = true,
            zoomEnabled = true,
        )
        /**
         * Applied while gestures are Disabled, or while the touch wrapper reports gestures as off;
         * it turns off rotate, scroll, zoom and tilt together.
         */
        val lockedSettings = MapSettings(
            rotateEnabled = false,
            scrollEnabled = false,
            zoomEnabled = false,
            tiltEnabled = false,
        )
    }

    /**
     * The lateinit delegates must be assigned before the lifecycle calls that read them:
     * configurationDelegate is already read in onCreate, and reading any of them unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var lifecycleDelegate: MapDelegateHolder
    lateinit var configurationDelegate: MapController
    internal lateinit var zoomDelegate: MapZoomDelegateHolder
    lateinit var mapDelegate: MapDelegate

    var mapSetupPending = false

    /**
     * Set by onMapReady; onViewState reuses it to reconfigure the map instead of requesting a new
     * one.
     */
    var googleMap: GoogleMap? = null

    val viewModel: MapViewModel by viewModels()

    val binding: MapFragmentBinding by viewBinding(MapFragmentBinding::bind)

    /**
     * Resolved on first access and cast without a check, so it may only be read once the layout
     * holding supportMapFragment has been inflated; otherwise the cast throws.
     */
    val mapFragment: SupportMapFragment by lazy {
        childFragmentManager.findFragmentById(R.id.supportMapFragment) as SupportMapFragment
    }

    /**
     * Starts as Disabled and is updated by the gesture-mode collector; double tap, scale and the
     * gesture-toggle listener act only while it is an Enabled mode.
     */
    var mapState: MapGestureMode = MapGestureMode.Disabled

    /**
     * Installed in onMapReady as the delegate's metrics provider; it reports 0 by 0 while the
     * child map view is null.
     */
    internal fun getMapMetrics(): MapMetrics {
        return MapMetrics(
            mapFragment.view?.width ?: 0,
            mapFragment.view?.height ?: 0,
        )
    }

    /**
     * Only reason 1 is reported as a gesture; every other value is reported as Other.
     */
    override fun onCameraMoveStarted(reason: Int) {
        // Maps the platform reason onto the repository's trigger, so the view model can tell user
        // drags from programmatic moves.
        val state = if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            MapCameraTransition.TransitionTrigger.ViaGesture
        } else {
            MapCameraTransition.TransitionTrigger.Default
        }
        viewModel.mapMovementRepository.setStatus(state)
    }

    override fun onCameraIdle(reason: Int, latLng: LatLng?) {
        // Same rule as for the start event, applied to the idle target; the location is null when
        // the listener passes no LatLng.
        val state = if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            MapCameraTransition.TransitionTarget.AfterGesture(latLng?.toLocation())
        } else {
            MapCameraTransition.TransitionTarget.Default(latLng?.toLocation())
        }
        viewModel.mapMovementRepository.setStatus(state)
    }

    override fun onMapReady(map: GoogleMap) {
        // Skip any UI work when the fragment is no longer added.
        if (isAdded) {
            // Order matters: the controller configures the map before the fragment stores it, and
            // only then does the delegate get a metrics provider that reads the child view size.
            mapSetupPending = false
            configurationDelegate.onMapReady(map)
            googleMap = map
            configurationDelegate.mapDelegate.mapMetricsProvider = ::getMapMetrics
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val configuration = configurationDelegate
        // The renderer is chosen from a stored flag before the Maps SDK is initialised; LATEST
        // when the flag reads true, otherwise LEGACY.
        val renderer = if (configuration.configProvider.readValue(IconResources.latestRendererEnabledKey)) {
            MapsInitializer.Renderer.LATEST
        } else {
            MapsInitializer.Renderer.LEGACY
        }
        // Initialised in onCreate so the renderer is set before the child map fragment asks for
        // its map.
        MapsInitializer.initialize(configuration.context, renderer, configuration)
    }

    override fun onDestroy() {
        // Teardown runs before super.onDestroy: camera listeners are detached first so no callback
        // lands while items, queues and scopes are cleared.
        val delegate = lifecycleDelegate.mapDelegate
        delegate.getGoogleMap()?.setOnCameraMoveStartedListener(null)
        delegate.getGoogleMap()?.setOnCameraMoveListener(null)
        delegate.getGoogleMap()?.setOnCameraIdleListener(null)
        delegate.clearItems()
        // Cancelling the delegate scope stops its coroutine work; the pending updates and queued
        // operations are then cleared so nothing runs later against a dropped map.
        delegate.scope.cancel(null)
        delegate.pendingUpdates.clear()
        delegate.operationQueue.clear()
        // Each stored item is cleared on its own after the bulk clearItems call, and only then are
        // the map and overlay references set to null.
        for ((_, item) in delegate.items) {
            item.clear()
        }
        delegate.googleMap.value = null
        delegate.mapOverlay.value = null
        val cameraMoveHandler = delegate.mapCameraMovementIdler
        // The camera idler is marked not idling and its scope cancelled, so it can no longer
        // report idle after the fragment is gone.
        cameraMoveHandler.isIdling = false
        cameraMoveHandler.scope.cancel(null)
        delegate.mapMetricsProvider = null

        super.onDestroy()
    }

    override fun onDestroyView() {
        // Undoes the two hooks set in onViewCreated, so the camera listener and the padding
        // callback stop reaching this fragment once its view is destroyed.
        mapDelegate.cameraListener = null
        viewModel.mapConfigurationRepository.setOnStateChanged(null)

        super.onDestroyView()
    }

    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        super.onInflate(context, attrs, savedInstanceState)
        // Reads the MapFragment styleable from the XML tag; index 3 feeds the style resource (0
        // when absent) and indices 5, 0, 4, 1 and 2 feed zoom, compass, tilt, rotate and scroll,
        // each false when unset.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.MapFragment, 0, 0)
        // This replaces any arguments already set, so an inflated fragment always carries exactly
        // the style and settings from its XML.
        arguments = bundleOf(
            ARG_MAP_STYLE to attributes.getResourceId(3, 0),
            ARG_MAP_SETTINGS_DETAILS to MapSettings(
                zoomEnabled = attributes.getBoolean(5, false),
                compassEnabled = attributes.getBoolean(0, false),
                tiltEnabled = attributes.getBoolean(4, false),
                rotateEnabled = attributes.getBoolean(1, false),
                scrollEnabled = attributes.getBoolean(2, false),
            ),
        )
        // The typed array is recycled only after every value has been copied out, since it cannot
        // be read after recycle.
        attributes.recycle()
    }

    override fun onPause() {
        // Overlay child views are paused before super.onPause, and onResume resumes them after
        // super.onResume, so the overlay follows the fragment's own order; nothing happens while
        // no overlay is attached.
        lifecycleDelegate.mapDelegate.mapOverlay.value?.let { overlay ->
            Logger.debug("onPause")
            overlay.children.forEach(ViewPauseInvoker)
        }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        lifecycleDelegate.mapDelegate.mapOverlay.value?.let { overlay ->
            Logger.debug("onResume")
            overlay.children.forEach(ViewResumeInvoker)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The touch wrapper sends double tap, pinch scale and gesture on/off events here, and each
        // handler checks mapState itself.
        binding.mapTouchControlWrapper.setDoubleTapListener(::onMapDoubleTap)
        binding.mapTouchControlWrapper.setScaleListener(::onMapScale)
        binding.mapTouchControlWrapper.setEnableMapGesturesListener(::onMapGesturesEnabledChanged)

        // Hides the map view and its children from accessibility services.
        mapFragment.requireView().setImportantForAccessibility(
            View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        )

        // A style id of 0 means no style attribute was given, so a style is queued on the map only
        // for a non-zero id.
        if (requireArguments().getInt(ARG_MAP_STYLE) != 0) {
            val styleResId = requireArguments().getInt(ARG_MAP_STYLE)
            configurationDelegate.mapDelegate.executeOnMap(
                MapStyleApplier(MapStyleLoader(configurationDelegate, styleResId))
            )
        }

        // requireNotNull throws when the settings argument is missing, so this fragment must be
        // inflated from XML or be given that argument by other means.
        configurationDelegate.applySettings(
            requireNotNull(
                requireArguments().getParcelableCompat(ARG_MAP_SETTINGS_DETAILS, MapSettings::class)
            )
        )
        // The overlay is handed to the delegate here and cleared in onDestroy; onPause, onResume
        // and the padding callback read it back.
        configurationDelegate.mapDelegate.mapOverlay.value = binding.mapOverlay
        mapDelegate.cameraListener = this

        // Remove the margins around the Google watermark.
        binding.mapTouchControlWrapper.findViewWithTag<View>("GoogleWatermark")?.let { watermark ->
            (watermark.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(0, 0, 0, 0)
        }

        // Availability shows or hides the map and triggers map setup; see onViewState.
        viewModel.interactionState.collectFlowWithLifecycle(viewLifecycleOwner, ::onViewState)

        // Only changes of gesture mode pass distinctUntilChanged, so settings are reapplied, and
        // the camera reset is issued, only when the mode actually changes.
        viewModel.interactionState
            .map { it.mapInteractionState }
            .distinctUntilChanged()
            .collectFlowWithLifecycle(viewLifecycleOwner) { mode ->
                mapState = mode
                // Enabled allows rotation unless the mode is PanAndZoomOnly; PanAndZoomOnly also
                // sends a CameraResetUpdate and switches the touch wrapper to pan and zoom only.
                // Disabled applies lockedSettings, and any other mode only updates mapState.
                if (mode is MapGestureMode.Enabled) {
                    val isPanAndZoomOnly = mode is MapGestureMode.Enabled.PanAndZoomOnly
                    configurationDelegate.applySettings(
                        interactiveSettings.copy(rotateEnabled = !isPanAndZoomOnly)
                    )
                    if (isPanAndZoomOnly) {
                        zoomDelegate.mapDelegate.updateCamera(CameraResetUpdate, false)
                    }
                    binding.mapTouchControlWrapper.setPanAndZoomOnly(isPanAndZoomOnly)
                } else if (mode is MapGestureMode.Disabled) {
                    configurationDelegate.applySettings(lockedSettings)
                }
            }

        val cameraConfiguration = configurationDelegate
        viewModel.interactionState
            .map { it.isMapAnimateCameraEnabled }
            .distinctUntilChanged()
            .collectFlowWithLifecycle(viewLifecycleOwner) { enabled ->
                Logger.debug("setMapCameraAnimationsEnabled to enabled = $enabled")
                val delegate = cameraConfiguration.mapDelegate
                // The flag is set before the handler runs, and a MapReadyHandler is queued only
                // when the flag turns on.
                delegate.animateCameraEnabled = enabled
                if (enabled) {
                    delegate.executeOnMap(MapReadyHandler(delegate))
                }
            }

        // Each collectMapItems call pairs one item flow, wrapped by the view model's stateIn, with
        // the map item class to draw and a converter from item to that class's data.
        collectMapItems(
            viewModel.stateIn(DeviceSettingsMergeFlow(viewModel.stopItemOperations.mapItemRepository.getItemsFlow())),
            StopMapItem::class,
            { item: StopItem ->
                val context = requireContext()
                when (item.stopType) {
                    StopItem.StopType.Pickup -> {
                        // The pickup time is formatted as a short, locale-aware minute measure and
                        // then placed into the pickup string.
                        val dallaTo = MeasureFormat
                            .getInstance(LocaleUtils.currentLocale(context), MeasureFormat.FormatWidth.SHORT)
                            .format(Measure(item.dallaToMinutes, MeasureUnit.MINUTE))
                        // The stop's name in the app's language, else in the first language it has.
                        val names = item.address
                        // The address is looked up by the current locale's language code; when
                        // that key is missing the first stored name is used, and an empty map
                        // gives a null address.
                        StopMapItem.Data(
                            position = item.location.toLatLng(),
                            dallaTo = context.getString(
                                R.string.map_pins_dallaTo_toPickup_android,
                                dallaTo
                            ),
                            address = names[LocaleUtils.currentLocale(context).language] ?: names.values.firstOrNull(),
                            locationsToAvoid = item.locationsToAvoid.map { it.toLatLng() },
                        )
                    }
                    // Drop-off stops get a fixed title and no time or address, only their position
                    // and locations to avoid.
                    StopItem.StopType.Delivery -> StopMapItem.Data(
                        position = item.location.toLatLng(),
                        title = context.getString(R.string.map_pins_dropOff),
                        locationsToAvoid = item.locationsToAvoid.map { it.toLatLng() },
                    )
                }
            },
            false
        )

        collectMapItems(
            viewModel.stateIn(ChatSettingsMergeFlow(viewModel.stopAreaItemOperations.mapItemRepository.getItemsFlow())),
            StopAreaMapItem::class,
            { item: StopAreaItem -> StopAreaMapItem.Data(item.center.toLatLng(), item.radiusMeters.toDouble()) },
            false
        )

        val boundingBoxSource = viewModel.serviceAreaBoundingBoxItemOperations
        collectMapItems(
            viewModel.stateIn(HeaderedMapItemsFlow(boundingBoxSource.mapItemRepository.getItemsFlow(), boundingBoxSource)),
            OperatingAreaPolygonItem::class,
            { item: ServiceAreaBoundingBoxItem ->
                val corner = item.topLeft
                val oppositeCorner = item.bottomRight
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

        val outlineSource = viewModel.serviceAreaOutlineItemOperations
        collectMapItems(
            viewModel.stateIn(HeaderedMapItemsFlow(outlineSource.mapItemRepository.getItemsFlow(), outlineSource)),
            ServiceAreaPolygonItem::class,
            { item: ServiceAreaOutlineItem ->
                PolygonMapItem.Data(
                    item.outline.map { it.toLatLng() },
                    R.attr.colorContentReduced,
                    R.dimen.map_serviceArea_lineString_width
                )
            },
            false
        )

        val serviceAreasSource = viewModel.serviceAreasItemOperations
        collectMapItems(
            viewModel.stateIn(HeaderedMapItemsFlow(serviceAreasSource.mapItemRepository.getItemsFlow(), serviceAreasSource)),
            ServiceAreasMapItem::class,
            { item: ServiceAreasItem ->
                ServiceAreasMapItem.Data(
                    item.areaGeometries.map { area -> area.map { it.toLatLng() } },
                    R.attr.colorBackgroundDimmedReducedAlternative,
                    R.attr.colorContentReduced,
                    R.dimen.map_serviceAreas_polygon_strokeWidth
                )
            },
            false
        )

        // The customer flow is the only one collected with isOnlyChanged set to true; every other
        // flow passes false.
        collectMapItems(
            viewModel.stateIn(MapItemsFlow(viewModel.customerItemOperations.mapItemRepository.getItemsFlow())),
            CustomerMapItem::class,
            { item: CustomerItem -> CustomerMapItem.Data(item.location.toLatLng(), item.accuracy) },
            true
        )

        collectMapItems(
            viewModel.stateIn(UserSettingsMergeFlow(viewModel.stopAreaLabelItemOperations.mapItemRepository.getItemsFlow())),
            LabelMapItem::class,
            { item: StopAreaLabelItem ->
                val context = requireContext()
                // The label sits south of the area's centre.
                val position = item.center
                    .offsetBy(item.radiusMeters * 0.8, LocationHeading.South)
                    .toLatLng()
                val minMinutes = item.dallaToMinutesMin
                val maxMinutes = item.dallaToMinutesMax
                // With no maximum, the single-value string gets the minimum formatted as minutes;
                // with a maximum, for example min 3 and max 7, the range string gets the raw 3 and
                // the formatted 7-minute duration.
                val text = if (maxMinutes == null) {
                    val resId = when (item.stopAreaLabelType) {
                        StopAreaLabelItem.StopAreaLabelType.Pickup -> R.string.map_areas_pickUp_single_android
                        StopAreaLabelItem.StopAreaLabelType.Delivery -> R.string.map_areas_dropOff_single_android
                    }
                    val duration = MeasureFormat
                        .getInstance(LocaleUtils.currentLocale(context), MeasureFormat.FormatWidth.SHORT)
                        .format(Measure(minMinutes.toLong(), MeasureUnit.MINUTE))
                    context.getString(resId, duration)
                } else {
                    val resId = when (item.stopAreaLabelType) {
                        StopAreaLabelItem.StopAreaLabelType.Pickup -> R.string.map_areas_pickUp_android
                        StopAreaLabelItem.StopAreaLabelType.Delivery -> R.string.map_areas_dropOff_android
                    }
                    val maxDuration = MeasureFormat
                        .getInstance(LocaleUtils.currentLocale(context), MeasureFormat.FormatWidth.SHORT)
                        .format(Measure(maxMinutes.toLong(), MeasureUnit.MINUTE))
                    context.getString(resId, minMinutes, maxDuration)
                }
                LabelMapItem.Data(position, text)
            },
            false
        )

        collectMapItems(
            viewModel.stateIn(PrivacySettingsMergeFlow(viewModel.vehicleWithBearingItemOperations.mapItemRepository.getItemsFlow())),
            VehicleWithBearingMapItem::class,
            { item: VehicleWithBearingItem ->
                VehicleWithBearingMapItem.Data(item.location.toLatLng(), item.location.bearing)
            },
            false
        )

        collectMapItems(
            viewModel.stateIn(StorageSettingsMergeFlow(viewModel.walkingRoutePolylineItemOperations.mapItemRepository.getItemsFlow())),
            WalkingRoutePolylineMapItem::class,
            { item: WalkingRoutePolylineItem ->
                WalkingRoutePolylineMapItem.Data(
                    item.locations.map { it.toLatLng() },
                    R.attr.colorContentDefault,
                    R.dimen.map_polyline_thickness,
                    R.dimen.map_polyline_gap
                )
            },
            false
        )

        collectMapItems(
            viewModel.stateIn(NotifySettingsMergeFlow(viewModel.tripEndpointItemOperations.mapItemRepository.getItemsFlow())),
            TripEndpointMapItem::class,
            { item: TripEndpointItem ->
                val context = requireContext()
                // Origin and Destination carry only a title; DestinationExtended carries a
                // formatted time, address and locations to avoid instead.
                when (item.tripEndpointType) {
                    TripEndpointItem.TripEndpointType.Origin -> TripEndpointMapItem.Data(
                        item.position.toLatLng(),
                        context.getString(R.string.map_pins_origin)
                    )
                    TripEndpointItem.TripEndpointType.Destination -> TripEndpointMapItem.Data(
                        item.position.toLatLng(),
                        context.getString(R.string.map_pins_destination)
                    )
                    TripEndpointItem.TripEndpointType.DestinationExtended -> {
                        val dallaTo = MeasureFormat
                            .getInstance(LocaleUtils.currentLocale(context), MeasureFormat.FormatWidth.SHORT)
                            .format(Measure(item.dallaToMinutes, MeasureUnit.MINUTE))
                        TripEndpointMapItem.Data(
                            position = item.position.toLatLng(),
                            dallaTo = context.getString(R.string.map_pins_dallaTo_to_android, dallaTo),
                            address = item.address,
                            locationsToAvoid = item.locationsToAvoid.map { it.toLatLng() },
                        )
                    }
                }
            },
            false
        )

        collectMapItems(
            viewModel.stateIn(MapFeaturesFlow(viewModel.minimisedItemOperations.mapItemRepository.getItemsFlow())),
            MinimisedMapItem::class,
            { item: MinimisedItem ->
                val position = item.location.toLatLng()
                // Each minimised type picks one icon: Origin shows TripEnd and Delivery shows
                // Stops.
                val icon = when (item.type) {
                    MinimisedItem.MinimisedType.Origin -> MinimisedIcon.TripEnd
                    MinimisedItem.MinimisedType.Delivery -> MinimisedIcon.Stops
                }
                MinimisedMapItem.Data(position, icon)
            },
            false
        )

        // On every padding change the overlay projection is refreshed first, only when both the
        // map and the overlay exist, and a PaddingUpdater is then queued on the map with the new
        // state and a metrics getter for this fragment.
        viewModel.mapConfigurationRepository.setOnStateChanged { paddingState: MapPaddingState ->
            val configuration = configurationDelegate
            val metricsProvider = MapMetricsGetter(this)
            val delegate = configuration.mapDelegate
            (delegate.getGoogleMap() to delegate.mapOverlay.value).letBoth { map, overlay ->
                overlay.updateProjection(map.projection)
            }
            delegate.executeOnMap(PaddingUpdater(configuration, metricsProvider, paddingState))
        }

        // Zoom requests are collected for the view lifecycle; see onViewAction.
        viewModel.zoomTarget.collectWithLifecycle(viewLifecycleOwner, ::onViewAction)
    }

    private fun onMapDoubleTap() {
        if (mapState is MapGestureMode.Enabled) {
            // A double tap zooms by the fixed factor 1.55 and is ignored unless gestures are
            // enabled.
            zoomDelegate.mapDelegate.updateCamera(ZoomCameraUpdate(1.55f), false)
        }
    }

    private fun onMapScale(scale: Float) {
        if (mapState is MapGestureMode.Enabled) {
            // The pinch factor from the touch wrapper is forwarded unchanged, passing true where
            // the double tap passes false.
            zoomDelegate.mapDelegate.updateCamera(ZoomCameraUpdate(scale), true)
        }
    }

    private fun onMapGesturesEnabledChanged(enabled: Boolean) {
        val mode = mapState
        // Only matters while a mode is Enabled: off applies lockedSettings and on restores the
        // same settings the mode collector applies. In Disabled mode the map is already locked, so
        // nothing is done.
        if (mode is MapGestureMode.Enabled) {
            if (enabled) {
                val isPanAndZoomOnly = mode is MapGestureMode.Enabled.PanAndZoomOnly
                configurationDelegate.applySettings(
                    interactiveSettings.copy(rotateEnabled = !isPanAndZoomOnly)
                )
            } else {
                configurationDelegate.applySettings(lockedSettings)
            }
        }
    }

    private fun onViewState(state: MapViewModel.MapAvailability) {
        if (state is MapViewModel.MapAvailability.Available) {
            mapFragment.view?.visibility = View.VISIBLE
            val requestMap = MapReadyCallback(this)
            // With a map already stored, the controller is just reconfigured with it; otherwise
            // MapReadyCallback is invoked for this fragment, whose map arrives through onMapReady.
            googleMap?.let { configurationDelegate.onMapReady(it) } ?: requestMap.invoke()
        } else if (state is MapViewModel.MapAvailability.Unavailable) {
            // An unavailable map is hidden with GONE and no map setup is started.
            mapFragment.view?.visibility = View.GONE
        }
    }

    private fun onViewAction(action: MapViewModel.ZoomRequest) {
        if (action is MapViewModel.ZoomRequest.ZoomToLocation) {
            val zoom = zoomDelegate
            // ZoomLevel.Zoomed targets zoom 15 and any other level targets 17.5, the closer view.
            val zoomLevel = if (action.zoomLevel is ZoomLevel.Zoomed) 15f else 17.5f
            zoom.mapDelegate.updateCamera(LocationCameraUpdate(action.location, zoomLevel), false)
            // The zoom repository is set back to Idle right after the camera update is issued, for
            // both kinds of request.
            viewModel.mapZoomRepository.setConfig(MapZoomState.Idle)
        } else if (action is MapViewModel.ZoomRequest.ZoomToBounds) {
            val zoom = zoomDelegate
            // The dp padding becomes pixels through dpToPx and is rounded to the nearest whole
            // pixel, so 40.5 px becomes 41.
            val padding = requireContext().dpToPx(action.zoomPaddingInDp).roundToInt()
            val builder = LatLngBounds.Builder()
            for (location in action.bounds) {
                builder.include(location.toLatLng())
            }
            // LatLngBounds.Builder.build throws when no point was included, so a bounds request
            // must carry at least one location.
            val bounds = builder.build()
            zoom.mapDelegate.updateCamera(BoundsCameraUpdate(bounds, padding), false)
            viewModel.mapZoomRepository.setConfig(MapZoomState.Idle)
        }
    }

    /**
     * Synchronised on the fragment instance. The casts are unchecked, so each caller must pass a
     * flow of ItemOperation lists and a converter whose parameter type matches the items in that
     * flow; a mismatch throws ClassCastException only when an item is converted.
     */
    @Synchronized
    fun collectMapItems(
        items: StateFlow<*>,
        itemClass: KClass<*>,
        toMapData: Function1<*, *>,
        isOnlyChanged: Boolean,
    ) {
        // The flow is collected for the view lifecycle, so each consumer stops when the view is
        // destroyed and a new one is started on the next onViewCreated.
        @Suppress("UNCHECKED_CAST")
        (items as StateFlow<List<ItemOperation>>).collectFlowWithLifecycle(
            viewLifecycleOwner,
            MapOperationsConsumer(
                this,
                itemClass as KClass<out MapItem<MapItem.ItemData>>,
                toMapData as (Any) -> MapItem.ItemData,
                isOnlyChanged,
            )
        )
    }
}
