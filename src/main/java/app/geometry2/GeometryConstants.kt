/*
 * Defines a single ratio derived from 2/√3 by a fixed correction term.
 */
package app.geometry2

import kotlin.math.cos
import kotlin.math.sqrt

internal val MECHANICAL_STAR_RATIO = with(2f / sqrt(3f)) {
    this - cos(1.0471976f) * this * 0.046296295f
}
