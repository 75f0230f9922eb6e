package app.route

import b1.f_2
import b1.g_2
import kotlin.math.abs
import w1.m_2
import w1.r_2
import w1.v_2

/**
 * Sums up the horizontal and vertical distances between the centers of neighbouring nodes and tells whether the
 * horizontal sum is the larger one.
 */
fun ArrayList<r_2>.isWithinDistance(): Boolean {

    // Empty or single-node lists have no neighbouring pairs, so they count as within distance.
    if (this.size < 2) {
        return true
    }

    // One delta per neighbouring pair, so n nodes give n - 1 entries.
    val deltas = zipWithNext { origin, destination ->
        f_2(
            g_2.a(
                abs(f_2.c(origin.e().a()) - f_2.c(destination.e().a())),
                abs(f_2.d(origin.e().a()) - f_2.d(destination.e().a()))
            )
        )
    }
    val total = if (deltas.size == 1) {
        deltas.first().a
    } else {
        // Folds all pair deltas into one running total through f_2.f.
        deltas.reduce { sum, delta -> f_2(f_2.f(sum.a, delta.a)) }.a
    }
    return f_2.d(total) < f_2.c(total)
}

/**
 * True if either lookup is non-null; the second lookup runs only when the first is null.
 */
fun r_2.hasAccessibilityFeature() =
    m_2.a(
        this.h(),
        v_2.f_4
    )?.let {
        true
    } ?: m_2.a(
        this.h(),
        v_2.e_4
    )?.let {
        true
    } ?: false
