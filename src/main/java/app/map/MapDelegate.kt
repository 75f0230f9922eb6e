/*
 * Connects a Google map, which may arrive later, to the map items and camera animations the app
 * requests. Work that needs the map goes through executeOnMap, which waits on the googleMap flow
 * until a non-null map appears. Item updates queued in pendingUpdates are applied one at a time by
 * drainOperations and dispatched by executeOperation to addItem, render or removeItem. Items stay
 * keyed by map tag, and clusterable ones are mirrored into itemCollection. Camera animations wait
 * in pendingCameraAnimation until the movement idler reports idle; a gesture discards them and the
 * finish callback clears them.
 */
package app.map

import android.content.Context
import android.view.LayoutInflater
import app.auth.flow.createCoroutineScope
import app.config.SettingsReader
import logging.Logger
import app.map.clustering.MapCameraListener
import app.map.clustering.MapCameraMovementIdler
import app.map.items.CameraAnimation
import app.map.items.MapItemUpdate
import app.map.items.MapMetrics
import app.map.items.MapPaddingState
import app.money.letBoth
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.clustering.ClusterManager
import io.jallalio.neptune.shared.map.view.MapOverlayView
import io.jallalio.neptune.shared.map.view.item.BaseMapItem
import io.jallalio.neptune.shared.map.view.item.MapItem
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import maps.camera.CameraPositionHelper
import maps.camera.toCameraUpdate

class MapDelegate(
    val context: Context,
    private val configProvider: SettingsReader,
    val mapCameraMovementIdler: MapCameraMovementIdler,
    mainDispatcher: CoroutineDispatcher
) : GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraIdleListener, MapItem.MapInteractor {

    /**
     * executeOnMap launches all its work here, so that work runs on the supplied dispatcher, not
     * on the caller's thread.
     */
    internal val scope = mainDispatcher.createCoroutineScope()

    private val layoutInflater by lazy { LayoutInflater.from(context) }

    /**
     * Null until a map is set. executeOnMap suspends on this flow, while the direct getters return
     * null and skip their work while it is unset.
     */
    internal val googleMap = MutableStateFlow<GoogleMap?>(null)

    val googleMapState: StateFlow<GoogleMap?> get() = googleMap

    internal val mapOverlay = MutableStateFlow<MapOverlayView?>(null)

    internal val operationQueue = ConcurrentLinkedQueue<Any>()

    /**
     * Lets only one drainOperations run at a time, so two drains cannot interleave their polls.
     */
    private val operationMutex = Mutex()

    /**
     * Updates waiting for drainOperations, taken in insertion order.
     */
    internal val pendingUpdates = ConcurrentLinkedQueue<MapItemUpdate<out MapItem.ItemData>>()

    /**
     * Subtracted from the map metrics when the padding of a Bounds animation is clamped.
     */
    var mapPadding = MapPaddingState(0, 0, 0, 0)

    /**
     * When false, executeAnimateCameraCore leaves the pending animation in place but does not run
     * it.
     */
    internal var animateCameraEnabled = true

    /**
     * Each live item keyed by its map tag; an Update for a tag already present replaces or
     * re-renders that entry instead of adding a second one.
     */
    internal val items: ConcurrentHashMap<Any, MapItem<out MapItem.ItemData>> = ConcurrentHashMap()

    /**
     * Null after clearItems; the add, remove and cluster calls on it are then skipped, while items
     * still tracks everything.
     */
    var itemCollection: ClusterManager<BaseMapItem<MapItem.ItemData>>? = null

    var cameraListener: MapCameraListener? = null

    /**
     * Supplies the map's pixel size for Bounds clamping; when it is null or returns null, a 0x0
     * size is used, which clamps the padding to 0.
     */
    var mapMetricsProvider: (() -> MapMetrics?)? = null

    /**
     * Last reason seen by onCameraMoveStarted, passed on again to the listener when the camera
     * goes idle.
     */
    var cameraMoveReason: Int = 0

    /**
     * Set by the non-animated branch of updateCamera, run again at idle, cleared by a gesture or
     * by onFinish of the callback.
     */
    var pendingCameraAnimation: CameraAnimation? = null

    fun getGoogleMap() = googleMap.value

    /**
     * Moves at once when a map is passed in; otherwise the move waits until the flow yields a map.
     */
    fun updateCameraPosition(
        googleMap: GoogleMap?,
        newCameraPositionProvider: (GoogleMap) -> CameraPosition?
    ) {
        if (googleMap != null) {
            moveCamera(googleMap, newCameraPositionProvider)
        } else {
            executeOnMap {
                moveCamera(it, newCameraPositionProvider)
            }
        }
    }

    /**
     * A null position from the provider means no move. The move is instant, not animated.
     */
    fun moveCamera(googleMap: GoogleMap, cameraPositionProvider: (GoogleMap) -> CameraPosition?) {
        val cameraPosition = cameraPositionProvider.invoke(googleMap)
        if (cameraPosition != null) {
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
        }
    }

    /**
     * With animate true the animation runs at once without the idle check, padding clamp or finish
     * callback, and is dropped if no map is set yet. Otherwise it is stored as pending and handed
     * to executeAnimateCameraCore once a map exists.
     */
    fun updateCamera(
        updateProvider: (CameraPosition) -> CameraAnimation,
        animate: Boolean
    ) {
        if (animate) {
            val googleMap = getGoogleMap()
            if (googleMap != null) {
                val cameraPosition = googleMap.cameraPosition
                val newCameraAnimation = updateProvider.invoke(cameraPosition)
                googleMap.animateCamera(
                    newCameraAnimation.toCameraUpdate(),
                    newCameraAnimation.duration(),
                    null
                )
            }
        } else {
            executeOnMap {
                pendingCameraAnimation = updateProvider.invoke(it.cameraPosition)
                executeAnimateCameraCore(it)
            }
        }
    }

    /**
     * Empties and re-clusters the manager before dropping it; the items map is left as it is.
     */
    fun clearItems() {
        itemCollection?.clearItems()
        itemCollection?.cluster()
        itemCollection = null
    }

    @Suppress("UNCHECKED_CAST")
    fun <D : MapItem.ItemData> addItem(operation: MapItemUpdate.Update<D>) {
        // Calls the first declared constructor with no arguments, so that constructor must take
        // none.
        val item = operation.itemClass.constructors.first().call()
        item.attach(
            configProvider = configProvider,
            context = context,
            layoutInflater = layoutInflater,
            data = operation.data,
            mapInteractor = this
        )
        // Only BaseMapItem instances join clustering; any other item is tracked in items alone.
        if (item is BaseMapItem<*>) {
            itemCollection?.addItem(item as BaseMapItem<MapItem.ItemData>)
            itemCollection?.cluster()
        }

        // Stored after attach, replacing any entry under the same tag.
        items[operation.mapTag] = item
    }

    /**
     * Only takes the item out of the cluster manager; clearing it and removing it from items is up
     * to the caller. With removeFromList false the re-cluster is skipped, because executeOperation
     * calls addItem right after, and addItem clusters.
     */
    @Suppress("UNCHECKED_CAST")
    fun <D : MapItem.ItemData> removeItem(item: MapItem<D>, removeFromList: Boolean) {
        if (item is BaseMapItem<*>) {
            itemCollection?.removeItem(item as BaseMapItem<MapItem.ItemData>)
            if (removeFromList) {
                itemCollection?.cluster()
            }
        }
    }

    /**
     * Gives the overlay the current projection on every move, then tells all items the camera
     * changed.
     */
    override fun onCameraMove() {
        (getGoogleMap() to mapOverlay.value).letBoth { map, overlay ->
            overlay.updateProjection(map.projection)
        }
        notifyItemsCameraChanged()
    }

    override fun onCameraMoveStarted(reason: Int) {
        // Cancels the idler that the last onCameraIdle started, before the new movement is
        // recorded.
        mapCameraMovementIdler.cancel()
        cameraMoveReason = reason
        when (reason) {
            // A user gesture drops the pending animation, so idle handling does not run it over
            // the user's own movement.
            GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE -> {
                Logger.log("onCameraMoveStarted - REASON_GESTURE, dismissing animateCamera = $pendingCameraAnimation")
                pendingCameraAnimation = null
            }
            else -> Logger.log("onCameraMoveStarted - unhandled reason = $reason")
        }
        notifyItemsCameraChanged()
        cameraListener?.onCameraMoveStarted(cameraMoveReason)
    }

    override fun onCameraIdle() {
        // Runs when the idler calls back. A pending animation is run in place of telling the
        // listener; with none, the listener gets the last move reason and the camera target.
        fun finishOnCameraIdle() {
                val animation = pendingCameraAnimation
                if (animation != null) {
                    Logger.log("MapCameraMovementIdler - finished - animateCamera != null - executeAnimateCameraCore")
                    executeOnMap {
                        executeAnimateCameraCore(it)
                    }
                } else {
                    Logger.log("MapCameraMovementIdler - finished - animateCamera = null - onMapCameraListeners")
                    val listener = cameraListener
                    if (listener != null) {
                        val newCameraPosition = getGoogleMap()?.cameraPosition?.target
                        listener.onCameraIdle(cameraMoveReason, newCameraPosition)
                    }
                }
            }

        // Items and the cluster manager are updated right away, while the steps above wait for the
        // idler.
        mapCameraMovementIdler.start(::finishOnCameraIdle)

        notifyItemsCameraChanged()

        itemCollection?.onCameraIdle()
    }

    /**
     * Runs the pending animation only when it is enabled and the idler reports idle; otherwise the
     * animation stays pending for a later idle. It is not cleared here;
     * CameraAnimationCallback.onFinish clears it.
     */
    fun executeAnimateCameraCore(googleMap: GoogleMap) {
        val animation = pendingCameraAnimation
        if (animation != null) {
            val cameraIdle = mapCameraMovementIdler.idle
            Logger.log("executeAnimateCameraCore - animateCamera != null, animateCameraEnabled = $animateCameraEnabled, cameraIdle = $cameraIdle")
            if (animateCameraEnabled && cameraIdle) {
                // First moves the camera at once to the position stripTiltAndBearing returns for
                // the current camera, and only then animates.
                updateCameraPosition(googleMap) { googleMap ->
                    CameraPositionHelper.stripTiltAndBearing(googleMap.cameraPosition)
                }
                val adjustedAnimation =
                    when (animation) {
                        is CameraAnimation.Position,
                        is CameraAnimation.Zoom,
                        is CameraAnimation.Stop -> {
                            animation
                        }
                        is CameraAnimation.Bounds -> {
                            // With no metrics the size is 0x0, so the free sides are zero or
                            // negative and the clamp below yields 0.
                            val mapMetrics = mapMetricsProvider?.invoke() ?: MapMetrics(0, 0)
                            val mapAvailableWidthPx = mapMetrics.width - mapPadding.left - mapPadding.right
                            val mapAvailableHeightPx = mapMetrics.height - mapPadding.top - mapPadding.bottom
                            // the padding may take at most half of the smaller free side, minus one pixel
                            val maxAvailablePaddingPx = (min(mapAvailableWidthPx, mapAvailableHeightPx) / 2) - 1
                            // Example: a 1080x1920 map with top padding 200 and bottom padding 100
                            // has 1080x1620 free, so the limit is 1080/2-1=539; a desired 600
                            // becomes 539 and a desired 100 stays 100. A negative limit gives 0.
                            val adjustedPadding = max(
                                0,
                                min(
                                    maxAvailablePaddingPx,
                                    animation.padding
                                )
                            )
                            if (adjustedPadding < animation.padding) {
                                Logger.log("Desired padding for camera animation was constrained, desired=${animation.padding}, constrained=$adjustedPadding")
                            }
                            // Changes only the padding of the Bounds animation.
                            animation.copy(padding = adjustedPadding)
                        }
                    }
                // If the animation is cancelled it stays pending and the next idle runs it again,
                // unless a gesture started the move and cleared it.
                googleMap.animateCamera(
                    adjustedAnimation.toCameraUpdate(),
                    adjustedAnimation.duration(),
                    CameraAnimationCallback(this)
                )
            }
        } else {
            Logger.log("executeAnimateCameraCore - animateCamera == null")
        }
    }

    /**
     * Does nothing without a map or a position; otherwise each tracked item, clustered or not,
     * gets the same position.
     */
    fun notifyItemsCameraChanged() {
        val googleMap = getGoogleMap()
        if (googleMap != null) {
            val cameraPosition = googleMap.cameraPosition
            if (cameraPosition != null) {
                items.forEach {
                    it.value.onCameraChanged(cameraPosition)
                }
            }
        }
    }

    /**
     * These MapInteractor methods return null while no map is set, so an item attached before the
     * map arrives gets no shape back.
     */
    override fun addPolygon(polygonOptions: PolygonOptions): Polygon? {
        return getGoogleMap()?.addPolygon(polygonOptions)
    }

    override fun addGroundOverlay(groundOverlayOptions: GroundOverlayOptions): GroundOverlay? {
        return getGoogleMap()?.addGroundOverlay(groundOverlayOptions)
    }

    override fun addPolyline(polylineOptions: PolylineOptions): Polyline? {
        return getGoogleMap()?.addPolyline(polylineOptions)
    }

    override fun getCameraPosition(): CameraPosition? {
        return getGoogleMap()?.cameraPosition
    }

    /**
     * Adds a marker built from the given options.
     */
    override fun addCircle(markerOptions: MarkerOptions): Marker? {
        return getGoogleMap()?.addMarker(markerOptions)
    }

    /**
     * Each call launches its own coroutine, so every operation requested before the map exists
     * runs once it appears. If the scope is cancelled first, the operation never runs.
     */
    fun executeOnMap(operation: (GoogleMap) -> Unit) {
        scope.launch {
            // waits until a map is available
            googleMap.filterNotNull().firstOrNull()?.let {
                operation(it)
            }
        }
    }

    /**
     * Polls until the queue is empty, so updates added during a drain are applied in the same
     * pass; frequent operations are applied without being logged.
     */
    suspend fun drainOperations() {
        operationMutex.withLock {
            while (pendingUpdates.isNotEmpty()) {
                val operation = pendingUpdates.poll()
                if (operation != null) {
                    if (!operation.isFrequent) {
                        Logger.log("MapDelegate execute pending map-operation = $operation")
                    }
                    executeOperation(operation)
                }
            }
        }
    }

    /**
     * An Update for a clustered item removes it and builds a new instance, while an item that is
     * not clustered re-renders in place and a new tag is added. Remove does nothing for an unknown
     * tag.
     */
    @Suppress("UNCHECKED_CAST")
    fun <D : MapItem.ItemData> executeOperation(operation: MapItemUpdate<D>) {
        when (operation) {
            is MapItemUpdate.Update<D> -> {
                val oldItem = items[operation.mapTag]
                if (oldItem is BaseMapItem<*>) {
                    removeItem(oldItem, removeFromList = false)
                    items.remove(operation.mapTag)
                    addItem(operation)
                } else if (oldItem != null) {
                    (oldItem as MapItem<D>).render(operation.data)
                } else {
                    addItem(operation)
                }
            }
            is MapItemUpdate.Remove -> {
                val item = items[operation.mapTag]
                if (item is MapItem<*>) {
                    removeItem(item, removeFromList = true)
                    item.clear()
                    items.remove(operation.mapTag)
                }
            }
            is MapItemUpdate.RemoveAll -> {
                // Matches the exact runtime class, so subclasses of itemClass are kept. filter
                // returns a new map, so removing entries inside the loop is allowed.
                val itemsToRemove = items.filter { it.value::class == operation.itemClass }
                itemsToRemove.forEach {
                    removeItem(it.value, removeFromList = true)
                    it.value.clear()
                    items.remove(it.key)
                }
            }
        }
    }
}
