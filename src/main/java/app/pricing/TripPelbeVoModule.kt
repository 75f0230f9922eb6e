package app.pricing

/**
 * The trip price reduction module: its instance selects the provider of `trip.dialogs.TripPelbeVoFactory`.
 */
class TripPelbeVoModule
