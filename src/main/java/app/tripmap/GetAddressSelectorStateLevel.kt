package app.tripmap

/**
 * The address selector's sheet level (P12; not in the tree, written from its callers: `TripZoomInputs`
 * holds it and calls no member of it).
 */
class GetAddressSelectorStateLevel
