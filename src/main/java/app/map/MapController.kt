package app.map

import android.content.Context
import android.os.RemoteException
import app.config.SettingsReader
import app.map.clustering.MapClusterRenderer
import app.map.items.MapSettings
import app.settings.IconResources
import com.google.android.gms.maps.model.RuntimeRemoteException
import io.jallalio.neptune.shared.map.view.item.BaseMapItem
import io.jallalio.neptune.shared.map.view.item.MapItem

class MapController(
  val context: Context,
  val configProvider: SettingsReader,
  val mapDelegate: MapDelegate
) {

  /**
   * The update is queued through executeOnMap rather than applied here, so it runs whenever the
   * delegate runs map actions.
   */
  fun applySettings(mapSettings: MapSettings) {
    val update = SettingsUpdater(mapSettings, this)
    mapDelegate.executeOnMap(MapAction(update))
  }

  fun onMapReady(googleMap: mf.b_2) {
    val delegate = googleMap.a
    // Setup runs only while no map is attached yet
    if (mapDelegate.currentMap == null) {
      // Each RemoteException is rethrown unchecked, so a failed registration aborts the rest of
      // setup and mapFlow is never set.
      try {
        delegate.T0(mf.c0_2(mapDelegate))
      } catch (e: RemoteException) {
        throw RuntimeRemoteException(e)
      }
      try {
        delegate.Z(mf.d0_2(mapDelegate))
      } catch (e: RemoteException) {
        throw RuntimeRemoteException(e)
      }
      try {
        delegate.W(mf.e0_2(mapDelegate))
      } catch (e: RemoteException) {
        throw RuntimeRemoteException(e)
      }
      val markerManager = al.b_2(googleMap)
      mapDelegate.clearItems()
      val mapContext = mapDelegate.context
      val clusterManager = xk.c_2<MapItem<BaseMapItem.Clusterable>>(mapContext, googleMap, markerManager)
      val renderer: zk.d_2<MapItem<BaseMapItem.Clusterable>> =
        MapClusterRenderer(
          mapContext,
          googleMap,
          clusterManager,
          MapClusterRenderer.ClusteringMode.HideClusters
        )
      // Swap the cluster manager's renderer for the clustering renderer
      clusterManager.e.g()
      clusterManager.e.a()
      clusterManager.c.a()
      clusterManager.b.a()
      clusterManager.e.i()
      // The calls above act on the previous renderer and those below on the new one, so this
      // assignment must stay between them.
      clusterManager.e = renderer
      renderer.d()
      clusterManager.e.g()
      clusterManager.e.b()
      clusterManager.e.h()
      clusterManager.e.a()
      clusterManager.e.e()
      clusterManager.e.c()
      clusterManager.b()
      // mapFlow is set last, so anyone observing it sees a delegate whose clusterManager is
      // already in place.
      mapDelegate.clusterManager = clusterManager
      mapDelegate.mapFlow.value = googleMap
    }
  }


  /**
   * Only LEGACY and LATEST are logged; any other value is silently ignored.
   */
  fun logRenderer(renderer: mf.c_2.a_2) {
    when (renderer) {
      mf.c_2.a_2.LEGACY ->  logging.Logger.i("Map SDK was initialized with the legacy renderer")
      mf.c_2.a_2.LATEST ->  logging.Logger.i("Map SDK was initialized with the latest renderer")
      else ->  Unit
    }
  }

  /**
   * Applies only the settings that are non-null; a null field leaves that map setting unchanged.
   */
  class SettingsUpdater(
    private val mapSettings: MapSettings,
    private val mapController: MapController
  ) : (mf.b_2) -> Unit {

    override fun invoke(googleMap: mf.b_2) {
      // A RemoteException in any step is rethrown unchecked and skips every later setting,
      // including the theme.
      mapSettings.compassEnabled?.apply {
        val uiSettings = googleMap.d()
        try {
          uiSettings.a.O(this)
        } catch (e: RemoteException) {
          throw RuntimeRemoteException(e)
        }
      }
      mapSettings.rotateEnabled?.apply {
        val uiSettings = googleMap.d()
        try {
          uiSettings.a.P(this)
        } catch (e: RemoteException) {
          throw RuntimeRemoteException(e)
        }
      }
      mapSettings.scrollEnabled?.apply {
        val uiSettings = googleMap.d()
        try {
          uiSettings.a.c1(this)
        } catch (e: RemoteException) {
          throw RuntimeRemoteException(e)
        }
      }
      mapSettings.zoomEnabled?.apply {
        try {
          googleMap.a.N(this)
        } catch (e: RemoteException) {
          throw RuntimeRemoteException(e)
        }
      }
      mapSettings.tiltEnabled?.apply {
        val uiSettings = googleMap.d()
        try {
          uiSettings.a.P1(this)
        } catch (e: RemoteException) {
          throw RuntimeRemoteException(e)
        }
      }
      mapSettings.zoomControlsEnabled?.apply {
        val uiSettings = googleMap.d()
        try {
          uiSettings.a.t0(this)
        } catch (e: RemoteException) {
          throw RuntimeRemoteException(e)
        }
      }
      mapSettings.myLocationButtonEnabled?.apply {
        val uiSettings = googleMap.d()
        try {
          uiSettings.a.n1(this)
        } catch (e: RemoteException) {
          throw RuntimeRemoteException(e)
        }
      }
      mapSettings.myLocationEnabled?.apply {
        val uiSettings = googleMap.d()
        try {
          uiSettings.a.w0(this)
        } catch (e: RemoteException) {
          throw RuntimeRemoteException(e)
        }
      }
      mapSettings.trafficEnabled?.apply {
        val uiSettings = googleMap.d()
        try {
          uiSettings.a.F0(this)
        } catch (e: RemoteException) {
          throw RuntimeRemoteException(e)
        }
      }
      mapSettings.indoorEnabled?.apply {
        val uiSettings = googleMap.d()
        try {
          uiSettings.a.h1(this)
        } catch (e: RemoteException) {
          throw RuntimeRemoteException(e)
        }
      }
      // Unlike the optional settings above, this is applied on every invocation from the stored
      // value under IconResources.settingKey.
      val useDarkTheme: Boolean = mapController.configProvider.readValue(IconResources.settingKey)
      try {
        googleMap.a.D(useDarkTheme)
      } catch (e: RemoteException) {
        throw RuntimeRemoteException(e)
      }
    }
  }

}
