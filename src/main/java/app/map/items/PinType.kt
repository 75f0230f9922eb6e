package app.map.items

/**
 * Side of the marker point on which a pin's label is drawn (PinPositionCalculator picks the side
 * with the fewest other points).
 */
enum class PinType {
    Bottom,
    Top,
    Right,
    Left
}
