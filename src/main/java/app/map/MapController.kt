/*
 * Wires a GoogleMap to a MapDelegate and applies display settings to it. onMapReady registers the
 * delegate for camera events, installs a cluster manager with a HideClusters renderer and
 * publishes the map, while applySettings routes a SettingsUpdater through the delegate's
 * executeOnMap. The Maps SDK initialization callback only logs which renderer was chosen.
 */
package app.map

import android.content.Context
import app.config.SettingsReader
import app.map.clustering.MapClusterRenderer
import app.map.items.MapSettings
import app.settings.IconResources
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.google.maps.android.clustering.ClusterManager
import io.jallalio.neptune.shared.map.view.item.BaseMapItem
import io.jallalio.neptune.shared.map.view.item.MapItem

class MapController(
  val context: Context,
  val configProvider: SettingsReader,
  val mapDelegate: MapDelegate
) : OnMapsSdkInitializedCallback {

  /**
   * Nothing is changed on a map here; the updater runs whenever executeOnMap calls it with one.
   */
  fun applySettings(mapSettings: MapSettings) {
    val update = SettingsUpdater(mapSettings, this)
    mapDelegate.executeOnMap(update)
  }

  /**
   * A call made while a map is already held does nothing, so the first map's listeners and cluster
   * manager stay in place.
   */
  fun onMapReady(googleMap: GoogleMap) {
    // Setup runs only while no map is attached yet
    if (mapDelegate.getGoogleMap() == null) {
      // The delegate receives the move-started, move and idle camera events.
      googleMap.setOnCameraMoveStartedListener(mapDelegate)
      googleMap.setOnCameraMoveListener(mapDelegate)
      googleMap.setOnCameraIdleListener(mapDelegate)
      // Items from any earlier state are cleared before a newly created cluster manager takes
      // over.
      mapDelegate.clearItems()
      val mapContext = mapDelegate.context
      val clusterManager = ClusterManager<BaseMapItem<MapItem.ItemData>>(mapContext, googleMap)
      val renderer =
        MapClusterRenderer(
          mapContext,
          googleMap,
          clusterManager,
          MapClusterRenderer.ClusteringMode.HideClusters
        )
      // Swap the cluster manager's renderer for the clustering renderer
      clusterManager.setRenderer(renderer)
      // An initial cluster pass runs before the manager is handed to the delegate.
      clusterManager.cluster()
      // The map is set last, so anyone observing it sees a delegate whose clusterManager is
      // already in place.
      mapDelegate.itemCollection = clusterManager
      mapDelegate.googleMap.value = googleMap
    }
  }


  /**
   * Only logs; renderer values other than LEGACY and LATEST are ignored.
   */
  override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) {
    when (renderer) {
      MapsInitializer.Renderer.LEGACY ->  logging.Logger.i("Map SDK was initialized with the legacy renderer")
      MapsInitializer.Renderer.LATEST ->  logging.Logger.i("Map SDK was initialized with the latest renderer")
      else ->  Unit
    }
  }

  /**
   * A null setting keeps the map's current value; for example compassEnabled=null with
   * tiltEnabled=false changes only the tilt gestures.
   */
  class SettingsUpdater(
    private val mapSettings: MapSettings,
    private val mapController: MapController
  ) : (GoogleMap) -> Unit {

    override fun invoke(googleMap: GoogleMap) {
      mapSettings.compassEnabled?.apply {
        googleMap.uiSettings.isCompassEnabled = this
      }
      mapSettings.rotateEnabled?.apply {
        googleMap.uiSettings.isRotateGesturesEnabled = this
      }
      mapSettings.scrollEnabled?.apply {
        googleMap.uiSettings.isScrollGesturesEnabled = this
      }
      mapSettings.zoomEnabled?.apply {
        googleMap.uiSettings.isZoomGesturesEnabled = this
      }
      mapSettings.tiltEnabled?.apply {
        googleMap.uiSettings.isTiltGesturesEnabled = this
      }
      mapSettings.zoomControlsEnabled?.apply {
        googleMap.uiSettings.isZoomControlsEnabled = this
      }
      mapSettings.myLocationButtonEnabled?.apply {
        googleMap.uiSettings.isMyLocationButtonEnabled = this
      }
      mapSettings.myLocationEnabled?.apply {
        googleMap.isMyLocationEnabled = this
      }
      mapSettings.trafficEnabled?.apply {
        googleMap.isTrafficEnabled = this
      }
      mapSettings.indoorEnabled?.apply {
        googleMap.setIndoorEnabled(this)
      }
      // The buildings layer is set on every run, from the config value under
      // IconResources.settingKey rather than from mapSettings.
      googleMap.isBuildingsEnabled = mapController.configProvider.readValue(IconResources.settingKey)
    }
  }

}
