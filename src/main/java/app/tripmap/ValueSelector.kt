package app.tripmap

import service.area.ServiceArea2

/**
 * Maps a service area to its uuid; no other field is read.
 */
internal object ValueSelector : Function1<ServiceArea2, String> {
    override fun invoke(p1: ServiceArea2): String {
        return p1.uuid
    }
}
