package app.loyalty6

import app.ui3.a1_2
import app.ui3.h0_2

/**
 * Pairs the first measurement result with the element still to be measured.
 */
private data class MeasuredElement(
    val initialMeasurement: a1_2,
    val toBeMeasured: h0_2
)
