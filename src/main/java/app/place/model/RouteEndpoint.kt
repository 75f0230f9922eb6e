/*
 * Marks a route endpoint as origin or destination, each holding optional input text and location.
 * Both subclasses override the open base properties and pass the same values to the sealed parent,
 * so code typed as RouteEndpoint reads them the same way.
 */
package app.place.model

import android.os.Parcelable
import io.jallalio.neptune.contract.model.Location
import kotlinx.parcelize.Parcelize

public sealed class RouteEndpoint(
    public open val baseInputText: String?,
    public open val baseLocation: Location?
) : Parcelable {

    @Parcelize
    public data class Origin(
        public override val baseInputText: String?,
        public override val baseLocation: Location?
    ) : RouteEndpoint(
        baseInputText = baseInputText,
        baseLocation = baseLocation
    )

    @Parcelize
    public data class Destination(
        public override val baseInputText: String?,
        public override val baseLocation: Location?
    ) : RouteEndpoint(
        baseInputText = baseInputText,
        baseLocation = baseLocation
    )
}
