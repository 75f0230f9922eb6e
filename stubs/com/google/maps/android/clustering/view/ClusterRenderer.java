// Stand-in for android-maps-utils clustering (its play-services-maps base is not served on Maven Central): draws the items of a ClusterManager.
package com.google.maps.android.clustering.view;

import java.util.Collection;

public interface ClusterRenderer<T> {
    void onClustersChanged(Collection<T> items);
}
