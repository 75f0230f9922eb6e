// Stand-in for android-maps-utils clustering (its play-services-maps base is not served on Maven Central): keeps the items and has the renderer draw them; this stand-in never merges items, each is drawn as its own marker.
package com.google.maps.android.clustering;

import android.content.Context;
import com.google.android.gms.maps.GoogleMap;
import com.google.maps.android.clustering.view.ClusterRenderer;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class ClusterManager<T> implements GoogleMap.OnCameraIdleListener {
    private final Set<T> items = new LinkedHashSet<>();
    private ClusterRenderer<T> renderer;

    public ClusterManager(Context context, GoogleMap map) {
        renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    public void setRenderer(ClusterRenderer<T> renderer) {
        this.renderer = renderer;
    }

    public ClusterRenderer<T> getRenderer() {
        return renderer;
    }

    public synchronized boolean addItem(T item) {
        return items.add(item);
    }

    public synchronized boolean removeItem(T item) {
        return items.remove(item);
    }

    public synchronized void clearItems() {
        items.clear();
    }

    public synchronized Collection<T> getItems() {
        return new ArrayList<>(items);
    }

    public void cluster() {
        renderer.onClustersChanged(getItems());
    }

    @Override
    public void onCameraIdle() {
        cluster();
    }
}
