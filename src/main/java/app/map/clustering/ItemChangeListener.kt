package app.map.clustering

import com.google.android.gms.maps.model.LatLng

/**
 * Items are addressed by an integer position; a move also reports the new coordinates.
 */
interface ItemChangeListener {

 fun onItemMoved(position: Int, coordinates: LatLng?)

 fun onItemRemoved(position: Int)
}
