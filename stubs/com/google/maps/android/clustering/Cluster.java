// Stand-in for android-maps-utils clustering (its play-services-maps base is not served on Maven Central): a group of items drawn as one marker.
package com.google.maps.android.clustering;

import java.util.Collection;

public interface Cluster<T> {
    Collection<T> getItems();

    int getSize();
}
