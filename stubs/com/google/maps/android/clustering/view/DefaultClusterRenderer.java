// Stand-in for android-maps-utils clustering (its play-services-maps base is not served on Maven Central): draws each item as its own marker (the stand-in forms no clusters), with the hooks subclasses override.
package com.google.maps.android.clustering.view;

import android.content.Context;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Map;

public class DefaultClusterRenderer<T> implements ClusterRenderer<T> {
    private final GoogleMap map;
    private final Map<T, Marker> markers = new IdentityHashMap<>();

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.map = map;
    }

    @Override
    public void onClustersChanged(Collection<T> items) {
        markers.entrySet().removeIf(entry -> {
            if (items.contains(entry.getKey())) return false;
            entry.getValue().remove();
            return true;
        });
        for (T item : items) {
            if (markers.containsKey(item)) continue;
            // Options start empty, whereas android-maps-utils sets the item's position before this
            // hook, so here a subclass hook has to set it.
            MarkerOptions options = new MarkerOptions();
            onBeforeClusterItemRendered(item, options);
            Marker marker = map.addMarker(options);
            markers.put(item, marker);
            onClusterItemRendered(item, marker);
        }
    }

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }

    protected void onClusterItemRendered(T clusterItem, Marker marker) {
    }

    protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
    }

    protected void onClusterRendered(Cluster<T> cluster, Marker marker) {
    }

    /**
     * Never called here, and neither are the two cluster hooks; android-maps-utils by default
     * makes a cluster only from four items up.
     */
    protected boolean shouldRenderAsCluster(Cluster<T> cluster) {
        return cluster.getSize() > 1;
    }
}
