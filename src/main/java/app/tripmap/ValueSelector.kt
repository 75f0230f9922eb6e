/*
 * Maps a service area to its uuid string.
 */
package app.tripmap

import service.area.ServiceArea

internal object ValueSelector : Function1<ServiceArea, String> {
    override fun invoke(p1: ServiceArea): String {
        return p1.uuid
    }
}
