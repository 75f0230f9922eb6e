/*
 * Controls how map items and their clusters are drawn. Each single item fills in its own marker
 * options before it is drawn and updates its marker afterwards. In HideClusters mode, cluster
 * markers are made invisible and then removed from the map.
 */
package app.map.clustering

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import io.jallalio.neptune.shared.map.view.item.BaseMapItem
import io.jallalio.neptune.shared.map.view.item.MapItem

class MapClusterRenderer(
  context: Context,
  map: GoogleMap,
  clusterManager: ClusterManager<BaseMapItem<MapItem.ItemData>>,
  private val clusteringMode: ClusteringMode,
) : DefaultClusterRenderer<BaseMapItem<MapItem.ItemData>>(context, map, clusterManager) {

 enum class ClusteringMode {
  Default,
  HideClusters,
 }

 private val minClusterSize: Int = 1

 override fun onBeforeClusterItemRendered(item: BaseMapItem<MapItem.ItemData>, markerOptions: MarkerOptions) {
  item.createItem(markerOptions)
 }

 override fun onBeforeClusterRendered(cluster: Cluster<BaseMapItem<MapItem.ItemData>>, markerOptions: MarkerOptions) {
  // Clustered items are still not drawn one by one, so in this mode a grouped item shows no marker
  // at all.
  if (clusteringMode == ClusteringMode.HideClusters) {
   markerOptions.visible(false)
  }
 }

 override fun onClusterItemRendered(item: BaseMapItem<MapItem.ItemData>, marker: Marker) {
  item.updateItem(marker)
 }

 override fun onClusterRendered(cluster: Cluster<BaseMapItem<MapItem.ItemData>>, marker: Marker) {
  // In this mode cluster markers are taken off the map right after rendering
  if (clusteringMode == ClusteringMode.HideClusters) {
   marker.remove()
  }
 }

 /**
  * With the threshold at 1, two or more items render as a cluster, while a group of one is drawn
  * as its single item.
  */
 override fun shouldRenderAsCluster(cluster: Cluster<BaseMapItem<MapItem.ItemData>>): Boolean {
  return cluster.size > minClusterSize
 }
}
