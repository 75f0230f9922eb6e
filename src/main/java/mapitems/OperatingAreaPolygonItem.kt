/*
 * Marks operating-area polygons as their own PolygonMapItem type without adding behaviour.
 */
package mapitems

import io.jallalio.neptune.shared.map.view.item.PolygonMapItem

internal class OperatingAreaPolygonItem : PolygonMapItem()
