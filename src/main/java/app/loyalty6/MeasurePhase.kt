/*
 * File-private enum for two phases: initial measurement, then layout.
 */
package app.loyalty6

private enum class MeasurePhase {
  InitialMeasurement,
  Layout
}
