/*
 * A two-value visibility flag: Hidden or Shown.
 */
package trip.guidance

enum class Visibility {
    Hidden,
    Shown,
}
