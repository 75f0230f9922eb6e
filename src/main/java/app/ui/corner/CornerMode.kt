/*
 * Selects which corners of a CornerSurface get rounded: all, top, or bottom.
 */
package app.ui.corner

internal enum class CornerMode {
  All,
  OnlyTop,
  OnlyBottom,
}
